// Stand-in for Play services' Task (not served here); only the members the SDK internals call.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract Task e(Executor executor, Object listener);

    public abstract Task f(Executor executor, Object continuation);
}
