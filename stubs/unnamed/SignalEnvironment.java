package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad SDK's signal environment, which finds methods as TaskContext does.
 */
public class SignalEnvironment extends TaskContext {
    public SignalEnvironment(Context context) {
        super(context, false);
    }
}
