package app.bridge;

/** What the companion app should keep up: mobile data and location. */
public final class EnableArgs {
  public final boolean data;
  public final boolean location;

  public EnableArgs(boolean data, boolean location) {
    this.data = data;
    this.location = location;
  }
}
