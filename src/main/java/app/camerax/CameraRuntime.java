/*
 * Holds the camera runtime's shared state: an init state that starts at UNINITIALIZED, a handler
 * on the main looper, an optional worker thread, a shutdown future and a list of wrapped
 * observers, along with a lock object.
 */
package app.camerax;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import java.util.ArrayList;
import java.util.concurrent.Future;

/** The camera runtime: its state, worker thread, retry handler and the observers of its providers. */
public class CameraRuntime {
  public static class Observer {
    public final Object observer;

    public Observer(Object observer) {
      this.observer = observer;
    }
  }

  public static class Observers {
    public final ArrayList<Observer> entries = new ArrayList<>();
  }

  public final Object lock = new Object();
  public final Observers observers = new Observers();
  public final Handler handler = new Handler(Looper.getMainLooper());
  public InitState state = InitState.UNINITIALIZED;
  public HandlerThread worker;
  public Future<Object> shutdownFuture;

  public static void stopWorker(HandlerThread worker) {
    // quitSafely lets messages already due run before the looper stops; a null worker is ignored.
    if (worker != null) worker.quitSafely();
  }
}
