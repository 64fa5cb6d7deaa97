package channels;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import uwb.PreparedSession;
import vn.antline.kien_tim.MainActivity;

/**
 * State of the UWB session channel. Its coroutines run on the main thread, so replies are sent
 * there. `generation` tells a running session whether it is still the current one.
 */
public class SessionChannelHandler {
    public final Context context;
    public final ContextScope scope;
    public int generation;
    public Job job;
    public PreparedSession preparedSession;
    public MainActivity activity;

    public SessionChannelHandler(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
        Handler main = new Handler(Looper.getMainLooper());
        scope = new ContextScope(SupervisorKt.SupervisorJob(null).plus(ExecutorsKt.from(main::post)));
    }
}
