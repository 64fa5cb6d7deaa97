/*
 * Receives the values a flow emits, one value per emit call.
 */
package app.flow;

public interface DataCollector {
  void emit(Object value);
}
