// Stand-in for Play services' Task (play-services-tasks, not served here): the members the app and the SDK
// internals call. The stand-ins only hand out tasks that are already complete (CompletedTask).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract boolean isSuccessful();

    public Task e(Executor executor, Object listener) {
        return this;
    }

    public Task f(Executor executor, Object continuation) {
        return this;
    }
}
