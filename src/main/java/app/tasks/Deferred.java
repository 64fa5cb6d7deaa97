package app.tasks;

/** A result that arrives once, as a continuation hands it on. */
public interface Deferred {
  Task addOnCompleteListener(OnCompleteListener listener);
}
