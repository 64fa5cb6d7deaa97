package app.ranging;

/** A call held until its registration runs it. */
public interface PendingCall extends Runnable {}
