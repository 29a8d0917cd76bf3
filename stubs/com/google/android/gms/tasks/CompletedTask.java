// Part of the Play services Task stand-in (no such class in play-services-tasks): a task that has
// already completed successfully with its result. A completion listener is called on the main
// looper, as Task calls it on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public final class CompletedTask<TResult> extends Task<TResult> {
    private final TResult result;

    public CompletedTask(TResult result) {
        this.result = result;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    public TResult getResult() {
        return result;
    }
}
