// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package app.keepalive;

public final class StatusCodes {
  public static String describe(int code) {
    return "unknown status code: " + code;
  }
}
