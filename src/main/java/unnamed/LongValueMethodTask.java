/*
 * Calls a reflected static method with the task context's Context and a playing flag, then writes
 * the long it returns into a shared builder while holding that builder's lock.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbv$zza;

import java.lang.reflect.InvocationTargetException;

/**
 * Reflect task that invokes a method that returns a long value.
 */
public final class LongValueMethodTask extends BaseMethodTask {

    public final boolean isPlaying;

    public LongValueMethodTask(
            TaskContext taskContext,
            String className,
            String methodName,
            zzbv$zza.zza builder,
            int id,
            int respId) {
        super(taskContext, className, methodName, builder, id, 61);
        // Read once here, so execute passes the flag as it was at construction, not its value at
        // run time.
        this.isPlaying = taskContext.isPlaying();
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // Static call with a null receiver; the return value is cast to Long, so the method must
        // return a boxed long or this throws ClassCastException.
        long result = ((Long) this.method.invoke(null, this.taskContext.getContext(), this.isPlaying)).longValue();
        // Locks on the builder so this write is serialized with any other code that synchronizes
        // on the same builder object.
        synchronized (this.builder) {
            this.builder.zzah(result);
        }
    }
}
