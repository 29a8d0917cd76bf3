/*
 * Keeps a tail task e: a wraps each runnable, hands it to e.f with the wrapped executor service
 * and makes the result the new tail, while execute passes work straight to that service.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class c implements Executor {

    public final Object d = new Object();
    public Task e = i.e_2.g(null);
    public final ExecutorService c;

    public c(ExecutorService executorService) {
        this.c = executorService;
    }

    // Chains the runnable after the previously queued task.
    public final Task a(Runnable runnable) {
        Task next;
        // The lock keeps the read and replacement of e atomic across callers.
        synchronized (d) {
            next = e.f(this.c, new taskimpl.TaskCallback(8, runnable));
            e = next;
        }
        return next;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.c.execute(runnable);
    }
}
