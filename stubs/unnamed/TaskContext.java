package unnamed;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Stand-in for the ad SDK's signal-task context: the app context, whether media plays, and the
 * static methods that the tasks invoke, found by class and method name.
 */
public class TaskContext {
    public final Context context;
    public final boolean playing;

    public TaskContext(Context context, boolean playing) {
        this.context = context;
        this.playing = playing;
    }

    public boolean isPlaying() {
        return playing;
    }

    public Context getContext() {
        return context;
    }

    /**
     * The first declared method of that name, or null when the class or the method is missing.
     */
    public Method findMethod(String className, String methodName) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        } catch (ClassNotFoundException e) {
            return null;
        }
        return null;
    }
}
