package com.google.android.gms.dynamic;

import android.os.Bundle;

/**
 * Stand-in for Play services' delegate that receives a host's lifecycle calls.
 */
public interface LifecycleDelegate {
    void onCreate(Bundle savedInstanceState);
}
