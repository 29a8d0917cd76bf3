/*
 * Builds one returned task from two input tasks by attaching the same callback, holding one shared
 * flag, to both.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

import r2.g_2;
import r2.n_2;

public abstract class b_2 {
    /**
     * Executes each runnable inline on the calling thread, so callbacks run on whichever thread
     * completes a task.
     */
    public static final java.util.concurrent.Executor a = Runnable::run;

    // Registers one shared callback on both tasks.
    public static n_2 a(Task task, Task task2) {
        r2.a_2 source = new r2.a_2();
        g_2 result = new g_2(source.a);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        a_2 callback = new a_2(result, 0, atomicBoolean, source);
        java.util.concurrent.Executor executor = a;
        task.f(executor, callback);
        task2.f(executor, callback);
        return result.a;
    }
}
