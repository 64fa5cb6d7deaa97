package app.tasks;

import java.util.ArrayList;
import java.util.List;

/** A result that arrives once; listeners hear of it when it does (at once if it already has). */
public class Task {
  private final List<OnCompleteListener> listeners = new ArrayList<>();
  public boolean complete;
  public Object result;

  public synchronized Task addOnCompleteListener(OnCompleteListener listener) {
    if (complete) listener.onComplete(this);
    else listeners.add(listener);
    return this;
  }

  synchronized void finish(Object value) {
    if (complete) throw new IllegalStateException("Task is already complete");
    complete = true;
    result = value;
    for (OnCompleteListener listener : listeners) listener.onComplete(this);
    listeners.clear();
  }
}
