package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' status of an API call: code 0 and below is success.
 */
public final class Status {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}
