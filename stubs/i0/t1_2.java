// Stand-in for CameraX's forwarding ImageProxy: only the members the app calls.
package i0;

import android.media.Image;

public class t1_2 implements AutoCloseable {
    /** The wrapped proxy: `u` gives its media image. */
    public interface Proxy {
        Image u();

        void close();
    }

    public final Proxy X;
    public final w0_2 a0;

    public t1_2(Proxy proxy, w0_2 imageInfo) {
        X = proxy;
        a0 = imageInfo;
    }

    @Override
    public void close() {
        X.close();
    }
}
