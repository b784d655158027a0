// Stand-in for the posted failure delivery to a callback.
package dispatch;

import androidx.activity.result.MultiPurposeHolder;
import callback.TaskCallback;

public final class FailureRunnable implements Runnable {
    private final TaskCallback callback;
    private final int code;

    public FailureRunnable(MultiPurposeHolder holder, TaskCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.deliver(null, code);
    }
}
