package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' result of an API call.
 */
public interface Result {
}
