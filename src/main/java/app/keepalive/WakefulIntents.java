package app.keepalive;

import android.content.Intent;
import android.os.PowerManager;

/** Wake lock held for a wakeful intent; completeWakefulIntent(intent) releases it once the intent's work is done. */
public final class WakefulIntents {
    static final String EXTRA = "wakefulintent";
    public static PowerManager.WakeLock wakeLock;

    public static synchronized void completeWakefulIntent(Intent intent) {
        if (wakeLock != null && intent.getBooleanExtra(EXTRA, false)) {
            intent.putExtra(EXTRA, false);
            if (wakeLock.isHeld()) wakeLock.release();
        }
    }
}
