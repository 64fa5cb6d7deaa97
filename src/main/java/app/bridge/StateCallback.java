package app.bridge;

import app.channel.Reply;

/** Answers a parked bridge reply once the companion app's state (or null when unreachable) arrives. */
public final class StateCallback {
  public final EngineHandle handle;
  public final Reply reply;
  public final int kind;

  public StateCallback(EngineHandle handle, Reply reply, int kind) {
    this.handle = handle;
    this.reply = reply;
    this.kind = kind;
  }

  public StateCallback(Reply reply, EngineHandle handle) {
    this(handle, reply, 0);
  }

  public void deliver(Object state) {
    reply.success(state);
  }
}
