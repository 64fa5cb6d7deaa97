/*
 * A request to resize a platform view; PlatformViewsHandler.resize scales the new logical width
 * and height by display density.
 */
package app.platform;

public class ResizeRequest {
  public final int viewId;
  public final double newLogicalWidth;
  public final double newLogicalHeight;

  public ResizeRequest(int viewId, double newLogicalWidth, double newLogicalHeight) {
    this.viewId = viewId;
    this.newLogicalWidth = newLogicalWidth;
    this.newLogicalHeight = newLogicalHeight;
  }
}
