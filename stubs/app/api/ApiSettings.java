// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package app.api;

public final class ApiSettings {
  public static final ApiSettings DEFAULT = new ApiSettings();
}
