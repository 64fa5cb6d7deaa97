/*
 * Holds one shared int constant, DEFAULT, with the value 0.
 */
package app.ranging;

public final class ParcelConstants {
  public static final int DEFAULT = 0;
}
