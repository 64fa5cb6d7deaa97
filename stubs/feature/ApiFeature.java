// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package feature;

public final class ApiFeature {
  public final String name;
  public final long version;

  public ApiFeature(String name, long version) {
    this.name = name;
    this.version = version;
  }
}
