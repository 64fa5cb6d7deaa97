/*
 * Setters for extras, flags and URI, and build yields a ContentInfoWrapper.
 */
package app.view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentInfoBuilder {
  ContentInfoWrapper build();

  void setExtras(Bundle extras);

  void setFlags(int flags);

  void setUri(Uri uri);
}
