package unnamed;

import com.google.android.gms.internal.ads.zzbv$zza;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the ad SDK's reflective signal task: holds the builder that the result goes into
 * and the method that the task context finds by class and method name.
 */
public abstract class BaseMethodTask {
    public final TaskContext taskContext;
    public final zzbv$zza.zza builder;
    public final Method method;

    public BaseMethodTask(TaskContext taskContext, String className, String methodName, zzbv$zza.zza builder, int id, int respId) {
        this.taskContext = taskContext;
        this.builder = builder;
        this.method = taskContext.findMethod(className, methodName);
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;
}
