package com.google.android.gms.common.api;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Play services' pending result of an API call.
 */
public interface PendingResult<R extends Result> {
    R await(long time, TimeUnit unit);

    interface StatusListener {
        void onComplete(Status status);
    }
}
