/*
 * An image plane's pixel buffer with its pixel and row strides.
 */
package app.image;

import java.nio.ByteBuffer;

public interface PlaneProxy {
  ByteBuffer getBuffer();

  int getPixelStride();

  int getRowStride();
}
