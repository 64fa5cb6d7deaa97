package position;

/** One update of the position stream; PositionEventSink has a branch for each subtype. */
public abstract class PositionUpdate {}
