package polling;

/** Hears the Dart side's "polled" calls on the wake channel. */
public interface PollListener {
  void onPolled(long start, long end, boolean again);
}
