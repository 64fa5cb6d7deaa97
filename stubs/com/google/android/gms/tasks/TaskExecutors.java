// Stand-in for the Play services task API: only the members the app calls.
package com.google.android.gms.tasks;

public final class TaskExecutors {
    public static final app.threads.MainThreadExecutor MAIN_THREAD = new app.threads.MainThreadExecutor();
}
