package app.errors;

import java.util.NoSuchElementException;

public final class Errors {
  /** An iterator was asked for an element past its end. */
  public static void throwNoSuchElement() {
    throw new NoSuchElementException();
  }
}
