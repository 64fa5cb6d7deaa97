/*
 * An immutable record of one creation request; PlatformViewsHandler turns its id, direction and
 * logical bounds into a FrameLayout in its container.
 */
package app.platform;

import java.nio.ByteBuffer;

/** What the Dart side asked for when creating a platform view. */
public class PlatformViewCreationRequest {
  public final int viewId;
  public final String viewType;
  /**
   * Logical pixels: top and left become the view's margins and width and height its size, each
   * multiplied by display density.
   */
  public final double logicalTop;
  public final double logicalLeft;
  public final double logicalWidth;
  public final double logicalHeight;
  /**
   * Passed as is to View.setLayoutDirection.
   */
  public final int direction;
  public final RenderMode displayMode;
  public final ByteBuffer params;

  public PlatformViewCreationRequest(int viewId, String viewType, double logicalTop, double logicalLeft,
      double logicalWidth, double logicalHeight, int direction, RenderMode displayMode, ByteBuffer params) {
    this.viewId = viewId;
    this.viewType = viewType;
    this.logicalTop = logicalTop;
    this.logicalLeft = logicalLeft;
    this.logicalWidth = logicalWidth;
    this.logicalHeight = logicalHeight;
    this.direction = direction;
    this.displayMode = displayMode;
    this.params = params;
  }
}
