/*
 * Maps cursor kind names to Android system pointer icon types and applies one to a held View. The
 * table is filled once in a static block. activateSystemCursor looks the kind up, falls back when
 * it is not found, loads the system icon for the view's context and sets it on the view.
 */
package app.holder;

import android.view.PointerIcon;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

/** Holds one value; when that value is a View, activateSystemCursor sets its pointer icon. */
public class ValueHolder {
  /**
   * Maps kind names to PointerIcon type constants; several names can share one type, as forbidden
   * and noDrop do.
   */
  private static final Map<String, Integer> CURSORS = new HashMap<>();

  static {
    CURSORS.put("alias", PointerIcon.TYPE_ALIAS);
    CURSORS.put("allScroll", PointerIcon.TYPE_ALL_SCROLL);
    CURSORS.put("basic", PointerIcon.TYPE_ARROW);
    CURSORS.put("cell", PointerIcon.TYPE_CELL);
    CURSORS.put("click", PointerIcon.TYPE_HAND);
    CURSORS.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU);
    CURSORS.put("copy", PointerIcon.TYPE_COPY);
    CURSORS.put("forbidden", PointerIcon.TYPE_NO_DROP);
    CURSORS.put("grab", PointerIcon.TYPE_GRAB);
    CURSORS.put("grabbing", PointerIcon.TYPE_GRABBING);
    CURSORS.put("help", PointerIcon.TYPE_HELP);
    CURSORS.put("move", PointerIcon.TYPE_ALL_SCROLL);
    CURSORS.put("none", PointerIcon.TYPE_NULL);
    CURSORS.put("noDrop", PointerIcon.TYPE_NO_DROP);
    CURSORS.put("precise", PointerIcon.TYPE_CROSSHAIR);
    CURSORS.put("text", PointerIcon.TYPE_TEXT);
    CURSORS.put("resizeColumn", PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW);
    CURSORS.put("resizeRow", PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW);
    CURSORS.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT);
    CURSORS.put("wait", PointerIcon.TYPE_WAIT);
    CURSORS.put("zoomIn", PointerIcon.TYPE_ZOOM_IN);
    CURSORS.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT);
  }

  public final Object value;

  public ValueHolder(Object value) {
    this.value = value;
  }

  /** Unknown kinds fall back to the arrow, as the engine does. */
  public void activateSystemCursor(String kind) {
    // The held value must be a View; any other value makes this cast throw ClassCastException.
    View view = (View) value;
    Integer type = CURSORS.get(kind);
    // Example: kind "text" gives TYPE_TEXT, while kind "unknown" finds null and gives TYPE_ARROW.
    view.setPointerIcon(PointerIcon.getSystemIcon(view.getContext(), type == null ? PointerIcon.TYPE_ARROW : type));
  }
}
