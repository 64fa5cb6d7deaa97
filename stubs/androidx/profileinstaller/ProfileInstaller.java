/*
 * Stand-in for androidx.profileinstaller's ProfileInstaller, an androidx AAR that no registry here
 * serves. An ART profile belongs to the device's runtime, which this machine lacks, so writing one
 * does nothing.
 */
package androidx.profileinstaller;

import android.content.Context;
import java.util.concurrent.Executor;

public final class ProfileInstaller {
  /** The diagnostics callback that reports nothing. */
  public static final Object EMPTY_DIAGNOSTICS = null;

  public static void writeProfile(Context context, Executor executor, Object diagnostics, boolean force) {}
}
