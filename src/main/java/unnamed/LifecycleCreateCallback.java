/*
 * Holds a helper and a saved-state bundle so that, when run, it forwards that bundle to onCreate
 * on the delegate returned by DeferredLifecycleHelper.zab(helper), and reports a fixed state of 1.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * A callback implementation for the {@link DeferredLifecycleHelper#onCreate} method.
 */
public final class LifecycleCreateCallback implements DeferredLifecycleHelper.a {

  public final DeferredLifecycleHelper helper;
  public final Bundle savedState;

  public LifecycleCreateCallback(DeferredLifecycleHelper helper, Bundle savedState) {
    this.helper = helper;
    this.savedState = savedState;
  }

  @Override
  public final void a(LifecycleDelegate lifecycleDelegate) {
    // The lifecycleDelegate argument is ignored; the target is reached only through the helper
    // captured at construction.
    DeferredLifecycleHelper.zab(helper).onCreate(savedState);
  }

  @Override
  public final int getState() {
    return 1;
  }
}
