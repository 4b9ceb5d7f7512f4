/*
 * Bridges a Play services Task to a suspended coroutine: once the task completes, onComplete
 * resumes the held continuation with the task's result, with a failure, or by cancelling it.
 */
package app.exec;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class ContinuationResumer implements OnCompleteListener {
    public final CancellableContinuation continuation;

    public ContinuationResumer(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        // The exception is checked before cancellation, so a task that carries an exception
        // resumes with a failure rather than cancelling.
        if (exception == null) {
            if (task.isCanceled()) {
                this.continuation.cancel(null);
            } else {
                this.continuation.resumeWith(task.getResult());
            }
        } else {
            this.continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
