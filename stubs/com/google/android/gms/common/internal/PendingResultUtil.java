package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' helpers that turn a pending result into a task outcome.
 */
public final class PendingResultUtil {

    public interface ResultConverter<R extends Result, T> {
        T convert(R result);
    }

    /**
     * Maps a failed status to the exception that the task fails with.
     */
    public interface a {
        Exception a(Status status);
    }
}
