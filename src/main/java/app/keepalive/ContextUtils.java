package app.keepalive;

import android.content.Context;

/** The context behind a source: the source itself when it is one, otherwise null. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getContext(Object source) {
        return source instanceof Context ? (Context) source : null;
    }
}
