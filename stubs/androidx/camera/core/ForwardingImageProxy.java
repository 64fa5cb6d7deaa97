// Stand-in for CameraX's forwarding ImageProxy: only the members the app calls.
package androidx.camera.core;

import android.media.Image;

public class ForwardingImageProxy implements AutoCloseable {
    /** The wrapped proxy: `getImage` gives its media image. */
    public interface Proxy {
        Image getImage();

        void close();
    }

    public final Proxy proxy;
    public final ImageInfo imageInfo;

    public ForwardingImageProxy(Proxy proxy, ImageInfo imageInfo) {
        this.proxy = proxy;
        this.imageInfo = imageInfo;
    }

    @Override
    public void close() {
        proxy.close();
    }
}
