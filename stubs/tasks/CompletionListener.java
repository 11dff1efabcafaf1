// Stand-in for the completion listener of kotlinx-coroutines-play-services' Task.await: resumes the
// waiting coroutine with the task's result, its exception, or a cancellation.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.Result;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class CompletionListener implements OnCompleteListener {
    private final CancellableContinuation continuation;

    public CompletionListener(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        if (exception != null) {
            continuation.resumeWith(ResultKt.createFailure(exception));
        } else if (task.isCanceled()) {
            continuation.cancel(null);
        } else {
            continuation.resumeWith(task.getResult());
        }
    }
}
