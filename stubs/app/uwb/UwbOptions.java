// Stand-in for Play services' Nearby UWB API (no registry serves it): only the members the app calls.
package app.uwb;

/** mode 1 controller, 2 controlee. */
public final class UwbOptions {
  public final int mode;

  public UwbOptions(int mode) {
    this.mode = mode;
  }
}
