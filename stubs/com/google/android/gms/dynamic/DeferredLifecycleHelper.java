package com.google.android.gms.dynamic;

/**
 * Stand-in for Play services' helper that holds a lifecycle delegate.
 */
public class DeferredLifecycleHelper<T extends LifecycleDelegate> {
    public T delegate;

    public DeferredLifecycleHelper(T delegate) {
        this.delegate = delegate;
    }

    public static LifecycleDelegate zab(DeferredLifecycleHelper helper) {
        return helper.delegate;
    }

    /**
     * A lifecycle step to run on the delegate once it exists.
     */
    public interface a {
        void a(LifecycleDelegate delegate);

        int getState();
    }
}
