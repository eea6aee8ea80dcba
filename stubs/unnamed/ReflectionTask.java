package unnamed;

import com.google.android.gms.internal.ads.zzbv$zza;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the ad SDK's reflective signal task on a SignalEnvironment: holds the builder and
 * the method found by class and method name.
 */
public abstract class ReflectionTask {
    public final zzbv$zza.zza adInfoBuilder;
    public final Method method;

    public ReflectionTask(SignalEnvironment environment, String className, String methodName, zzbv$zza.zza builder, int index, int id) {
        this.adInfoBuilder = builder;
        this.method = environment.findMethod(className, methodName);
    }

    public abstract void invokeMethod() throws IllegalAccessException, InvocationTargetException;
}
