// Stand-in for androidx.core.uwb's session layer over Play services' Nearby UWB (an androidx AAR no registry serves): only the members the app calls.
package app.channels;

public final class Failures {
  public static Throwable cause(Failure failure) {
    return failure.cause;
  }
}
