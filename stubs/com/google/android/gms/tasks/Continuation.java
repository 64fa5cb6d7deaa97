// Stand-in for the Play services task API: only the members the app calls.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task);
}
