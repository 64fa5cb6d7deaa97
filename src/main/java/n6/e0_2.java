package n6;

import android.content.Intent;
import android.os.PowerManager;

/** Wake lock held for a wakeful intent; c(intent) releases it once the intent's work is done. */
public final class e0_2 {
    static final String EXTRA = "wakefulintent";
    public static PowerManager.WakeLock a;

    public static synchronized void c(Intent intent) {
        if (a != null && intent.getBooleanExtra(EXTRA, false)) {
            intent.putExtra(EXTRA, false);
            if (a.isHeld()) a.release();
        }
    }
}
