package app.camera;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

/** The process camera provider: its runtime, futures, cameras and bound use cases. */
public class CameraProvider {
  public final Object lock = new Object();
  public Object cameraRuntime;
  public Future<Object> initFuture;
  public Future<Object> shutdownFuture;
  public final Map<Object, Object> cameraMap = new HashMap<>();
  public final Set<Object> useCaseSet = new HashSet<>();
  public Object lifecycleOwner;
  public Object camera;

  /** Binds the provider to a lifecycle owner and camera; null for both unbinds it. */
  public void bind(Object lifecycleOwner, Object camera) {
    this.lifecycleOwner = lifecycleOwner;
    this.camera = camera;
  }
}
