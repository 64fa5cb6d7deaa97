/*
 * Static wrappers around android.view.ContentInfo.Builder, an API 31 class: a builder is made from
 * a clip and source, then given extras, flags and a URI.
 */
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** The ContentInfo.Builder calls (API 31). */
public final class ContentInfoHelper {
  public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
    return new ContentInfo.Builder(clip, source);
  }

  public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
    builder.setExtras(extras);
  }

  public static void setFlags(ContentInfo.Builder builder, int flags) {
    builder.setFlags(flags);
  }

  /**
   * The URI is stored as the builder's link URI.
   */
  public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
    builder.setLinkUri(uri);
  }
}
