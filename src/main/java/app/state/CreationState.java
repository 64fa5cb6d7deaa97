/*
 * Three creation stages; ordinal() gives PENDING 0, CREATING 1, CREATED 2.
 */
package app.state;

public enum CreationState {
  PENDING,
  CREATING,
  CREATED
}
