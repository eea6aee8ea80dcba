/*
 * Reflection task that calls a static no-argument method returning a Long and writes the result
 * into the builder it holds. When a nonzero startValue was given, it also writes the difference
 * from startValue and startValue itself.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbv$zza;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveTimingTask extends ReflectionTask {
    public long startValue;

    public ReflectiveTimingTask(SignalEnvironment metaInfo, String className, String methodName, zzbv$zza.zza builder, long startValue, int index, int count) {
        // The count argument is not passed on; the superclass receives the constant 25.
        super(metaInfo, className, methodName, builder, index, 25);

        this.startValue = startValue;
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        // A null return fails when unboxed to long, with NullPointerException.
        long longValue = (Long) method.invoke(null, new Object[0]);
        // Locking on the builder makes these writes one unit with respect to any other code that
        // also synchronizes on it.
        synchronized (adInfoBuilder) {
            adInfoBuilder.zzak(longValue);
            if (this.startValue != 0) {
                // Example: startValue 1000 and a returned 1600 write 1600, then 600, then 1000;
                // with startValue 0 only 1600 is written.
                adInfoBuilder.zzm(longValue - this.startValue);
                adInfoBuilder.zzp(this.startValue);
            }
        }
    }
}
