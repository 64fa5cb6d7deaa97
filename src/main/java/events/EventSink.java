package events;

/** Sends one event towards the Dart side. */
public interface EventSink {
  void send(Object event);
}
