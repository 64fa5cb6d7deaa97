package app.core;

import android.view.View;

/** Reads and sets the content sensitivity of the app's view. */
public class SensitiveContentHandler {
  public final View view;

  public SensitiveContentHandler(View view) {
    this.view = view;
  }

  public int getContentSensitivity() {
    return view.getContentSensitivity();
  }

  public void setContentSensitivity(int sensitivity) {
    view.setContentSensitivity(sensitivity);
  }
}
