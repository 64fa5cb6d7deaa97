package session;

import app.channel.EventChannel;
import kotlinx.coroutines.Job;

/** One listen of the position stream: its generation, the Dart sink and the collecting job. */
public final class State {
  public final int generation;
  public final EventChannel.EventSink events;
  public Job job;

  public State(int generation, EventChannel.EventSink events) {
    this.generation = generation;
    this.events = events;
  }
}
