// Stand-in for Play services' client API (GoogleApi and its calls; no registry serves it): only the members the app calls.
package app.keepalive;

/** A notice for a held listener. */
public abstract class AbstractRequest {
  public abstract void deliver(Object listener);

  /** Called instead of deliver when the listener is gone. */
  public void dispatch() {}
}
