package n8;

/** A successful result with no value. */
public final class Done {
  public static final Done INSTANCE = new Done();
}
