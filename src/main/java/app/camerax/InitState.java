/*
 * Lifecycle states of the camera runtime, from uninitialized through initialization to shutdown.
 */
package app.camerax;

public enum InitState {
  UNINITIALIZED,
  INITIALIZING,
  INITIALIZING_ERROR,
  INITIALIZED,
  SHUTDOWN
}
