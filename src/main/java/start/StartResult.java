package start;

/** What starting the position stream gave, with a message for the user. */
public abstract class StartResult {
  public final String message;

  public StartResult(String message) {
    this.message = message;
  }
}
