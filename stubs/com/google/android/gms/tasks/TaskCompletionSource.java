package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' task completion source: it ends once, with a result or an exception.
 */
public class TaskCompletionSource<T> {
    public T result;
    public Exception exception;
    public boolean complete;

    public void setResult(T result) {
        end();
        this.result = result;
    }

    public void setException(Exception exception) {
        end();
        this.exception = exception;
    }

    private void end() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
    }
}
