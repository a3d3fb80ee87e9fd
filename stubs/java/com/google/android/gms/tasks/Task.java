/*
 * Stand-in for Google Play services Tasks (com.google.android.gms.tasks.Task), which is not served
 * here: a result that completes once, with a value, an exception or a cancellation, and tells its
 * listeners when it does.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private boolean complete;
    private boolean canceled;
    private T result;
    private Exception exception;
    private final List<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isComplete() { return complete; }

    public synchronized boolean isCanceled() { return canceled; }

    public synchronized boolean isSuccessful() { return complete && !canceled && exception == null; }

    public synchronized Exception getException() { return exception; }

    public synchronized T getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        // Play services throws CancellationException for a canceled task and
        // RuntimeExecutionException for a failed one; this stub throws IllegalStateException for
        // both.
        if (canceled) throw new IllegalStateException("Task was cancelled");
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // Runnable::run calls the listener on the thread that completes or adds it, whereas Play
        // services calls it on the main thread.
        return addOnCompleteListener(Runnable::run, listener);
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                listeners.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    boolean finish(T value, Exception error, boolean cancel) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = error;
            canceled = cancel;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        for (Runnable r : toRun) r.run();
        return true;
    }
}
