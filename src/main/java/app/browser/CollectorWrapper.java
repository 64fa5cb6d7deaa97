package app.browser;

import app.flow.DataCollector;

/** Passes each value on to the wrapped collector. */
public class CollectorWrapper implements DataCollector {
  public final DataCollector collector;
  public final int kind;

  public CollectorWrapper(DataCollector collector, int kind) {
    this.collector = collector;
    this.kind = kind;
  }

  @Override
  public void emit(Object value) {
    collector.emit(value);
  }
}
