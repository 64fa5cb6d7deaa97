/*
 * Stand-in for androidx.profileinstaller's ProfileInstaller, an androidx AAR that no registry here
 * serves. An ART profile belongs to the device's runtime, which this machine lacks, so writing one
 * does nothing.
 */
package v2;

import android.content.Context;
import java.util.concurrent.Executor;

public final class e_2 {
  /** The diagnostics callback that reports nothing. */
  public static final Object a = null;

  public static void t(Context context, Executor executor, Object diagnostics, boolean force) {}
}
