// Stand-in for the Play services task API: only the members the app calls.
package com.google.android.gms.tasks;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addOnCompleteListener(java.util.concurrent.Executor executor, OnCompleteListener listener);

    public abstract Task continueWithTask(java.util.concurrent.Executor executor, Continuation continuation);
}
