/*
 * Bridges a PendingResult to a Task. When the status callback fires, success reads the ready
 * result and completes the TaskCompletionSource with the converter's output. Failure completes it
 * with the exception that exceptionMapper builds from the status.
 */
package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

public final class ResultTaskListener implements PendingResult.StatusListener {

    public final PendingResult result;

    public final TaskCompletionSource taskSource;

    public final PendingResultUtil.ResultConverter converter;

    public final PendingResultUtil.a exceptionMapper;


    public ResultTaskListener(final PendingResult result,
                              final TaskCompletionSource taskSource,
                              final PendingResultUtil.ResultConverter converter, final PendingResultUtil.a exceptionMapper) {

        this.result = result;
        this.taskSource = taskSource;
        this.converter = converter;
        this.exceptionMapper = exceptionMapper;
    }

    @Override
    public final void onComplete(final Status status) {

        if (status.isSuccess()) {
            // A zero timeout means await does not wait; this relies on the result already being
            // ready when the status callback runs.
            final Result r = result.await(0, TimeUnit.MILLISECONDS);
            taskSource.setResult(converter.convert(r));
        } else {
            // Every status that is not a success, including cancellation or interruption, takes
            // this exception path.
            taskSource.setException(exceptionMapper.a(status));
        }

    }
}
