// Stand-in for Play services' tagged logger (no registry serves it): only the members the app calls.
package app.logging;

import java.util.Locale;

public final class TaggedLogger {
  public final Object tag;

  public TaggedLogger(Object tag) {
    this.tag = tag;
  }

  public String format(String message, Object... args) {
    return args.length == 0 ? message : String.format(Locale.US, message, args);
  }
}
