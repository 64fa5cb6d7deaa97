// Stand-in for Play services' Nearby UWB session internals (no registry serves them): only the members the app calls.
package app.common;

/** A value that another thread may set later. */
public final class ObjectHolder {
  public volatile Object value;
}
