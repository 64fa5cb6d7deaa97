package app.image;

import app.flow.DataCollector;

/** A pair of delegates; collected as a flow it emits each one that is set. */
public class DelegateHolder {
  public final Object first;
  public final Object second;

  public DelegateHolder(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  public void collect(DataCollector collector) {
    if (first != null) collector.emit(first);
    if (second != null) collector.emit(second);
  }
}
