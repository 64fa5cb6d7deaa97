// Stand-in for Flutter's TextureRegistry: only the members the app calls.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    SurfaceProducer createSurfaceProducer();

    interface SurfaceProducer {
        interface Callback {
            void onSurfaceAvailable();

            void onSurfaceCleanup();
        }

        long id();

        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        void release();
    }
}
