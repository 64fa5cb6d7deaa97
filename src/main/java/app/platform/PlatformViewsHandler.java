/*
 * Each create method adds a view through add, and every other call finds it by id through view.
 * That lookup throws IllegalStateException for an unknown id, so a call must come after its id is
 * created and before it is disposed. Offset, resize and direction changes act on the view or its
 * layout params. Touches are rebuilt as MotionEvents in physical pixels.
 */
package app.platform;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.util.List;

/**
 * The platform views the Dart side embeds: each is a native view in the host's container, sized and
 * placed in logical pixels scaled by the display density. Texture views get increasing texture ids.
 */
public class PlatformViewsHandler {
  public final ViewGroup container;
  public final SparseArray<View> views = new SparseArray<>();
  /**
   * Starts at 0 and counts only texture views: the first gets 0, the next 1, whatever their view
   * ids.
   */
  private long nextTextureId;

  public PlatformViewsHandler(ViewGroup container) {
    this.container = container;
  }

  /**
   * Always false here.
   */
  public boolean usesSurfaceControl() {
    return false;
  }

  public void createSurfaceControlView(PlatformViewCreationRequest request) {
    add(request);
  }

  public void createHybridView(PlatformViewCreationRequest request) {
    add(request);
  }

  public long createTextureView(PlatformViewCreationRequest request) {
    add(request);
    return nextTextureId++;
  }

  /**
   * The duplicate check runs before anything is built, so a repeated id leaves the existing view
   * in place.
   */
  private View add(PlatformViewCreationRequest request) {
    if (views.get(request.viewId) != null) {
      throw new IllegalStateException("Trying to create an already created platform view, view id: " + request.viewId);
    }
    View view = new FrameLayout(container.getContext());
    view.setLayoutDirection(request.direction);
    // Example: density 2.0 and logical width 100.25 give 200.5, rounded to 201 px.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(px(request.logicalWidth), px(request.logicalHeight));
    params.topMargin = px(request.logicalTop);
    params.leftMargin = px(request.logicalLeft);
    container.addView(view, params);
    views.put(request.viewId, view);
    return view;
  }

  private View view(int id, String what) {
    View view = views.get(id);
    if (view == null) throw new IllegalStateException(what + " unknown platform view with id: " + id);
    return view;
  }

  private int px(double logical) {
    return (int) Math.round(logical * container.getResources().getDisplayMetrics().density);
  }

  private double logical(int px) {
    // Because px rounds, the trip back can differ from the request: 100.25 becomes 201 px and then
    // 100.5.
    return px / container.getResources().getDisplayMetrics().density;
  }

  public void offset(int id, double top, double left) {
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view(id, "Setting offset for").getLayoutParams();
    params.topMargin = px(top);
    params.leftMargin = px(left);
    // Setting the params again makes the view lay out with the new margins.
    views.get(id).setLayoutParams(params);
  }

  public void resize(ResizeRequest request, ResizeCallback callback) {
    View view = view(request.viewId, "Resizing");
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = px(request.newLogicalWidth);
    params.height = px(request.newLogicalHeight);
    view.setLayoutParams(params);
    // The callback gets the size actually applied, converted back from the rounded pixels.
    callback.run(logical(params.width), logical(params.height));
  }

  public void clearFocus(int id) {
    view(id, "Clearing focus on").clearFocus();
  }

  /** Views are always children of the container here, so there is nothing to move. */
  public void synchronizeToNativeViewHierarchy(boolean yes) {}

  /** Dispatches the touch at its first pointer's coordinates (logical x, y at indices 7 and 8). */
  public void onTouch(TouchEvent touch) {
    View view = view(touch.viewId, "Sending touch to");
    // Only the first pointer is used; a value that is not a list throws ClassCastException.
    List<?> coords = (List<?>) ((List<?>) touch.rawPointerCoords).get(0);
    MotionEvent event = MotionEvent.obtain(touch.downTime.longValue(), touch.eventTime.longValue(), touch.action,
        px(((Number) coords.get(7)).doubleValue()), px(((Number) coords.get(8)).doubleValue()), touch.metaState);
    view.dispatchTouchEvent(event);
    // The event goes back to the pool after dispatch and must not be kept.
    event.recycle();
  }

  public void setDirection(int id, int direction) {
    view(id, "Setting direction to").setLayoutDirection(direction);
  }

  public void dispose(int id) {
    // The lookup throws before anything is removed when the id is unknown.
    container.removeView(view(id, "Disposing"));
    views.remove(id);
  }
}
