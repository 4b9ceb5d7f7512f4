package app.exec;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.coroutines.CancellableContinuation;
import app.coroutines.Continuation;

import app.util.ContextUtils;

public final class ContinuationResumer implements OnCompleteListener {
    public final Continuation continuation;

    public ContinuationResumer(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onComplete(Task task) {
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                this.continuation.cancel(null);
            } else {
                this.continuation.resumeWith(task.getResult());
            }
        } else {
            this.continuation.resumeWith(ContextUtils.createFailure(exception));
        }
    }
}
