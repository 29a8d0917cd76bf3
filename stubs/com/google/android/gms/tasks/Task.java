// Stand-in for Play services' Task (play-services-tasks, not served here): the members the app calls.
// The stand-ins only hand out tasks that are already complete (CompletedTask).
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();
}
