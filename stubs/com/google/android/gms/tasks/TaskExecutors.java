// Stand-in for the Play services task API: only the members the app calls.
package com.google.android.gms.tasks;

import app.threads.MainThreadExecutor;

public final class TaskExecutors {
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();
}
