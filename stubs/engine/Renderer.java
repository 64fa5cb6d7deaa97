// Stand-in for the Flutter engine's renderer (a host program no registry serves): hands out
// texture ids, each backed by a SurfaceTexture whose Surface the app draws into.
package engine;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import io.flutter.view.TextureRegistry;

public class Renderer implements TextureRegistry {
  private long nextId;

  @Override
  public SurfaceProducer createSurfaceProducer() {
    long id = nextId++;
    return new SurfaceProducer() {
      private final SurfaceTexture texture = new SurfaceTexture((int) id);
      private Surface surface;
      private Callback callback;

      @Override
      public long id() {
        return id;
      }

      @Override
      public void setCallback(Callback value) {
        callback = value;
      }

      @Override
      public void setSize(int width, int height) {
        texture.setDefaultBufferSize(width, height);
      }

      @Override
      public Surface getSurface() {
        if (surface == null) {
          surface = new Surface(texture);
          if (callback != null) callback.onSurfaceAvailable();
        }
        return surface;
      }

      @Override
      public void release() {
        if (callback != null) callback.onSurfaceCleanup();
        texture.release();
      }
    };
  }
}
