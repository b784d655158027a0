// Stand-in for the posted success delivery to a callback.
package fetch;

import androidx.activity.result.MultiPurposeHolder;
import callback.TaskCallback;

public final class SuccessRunnable implements Runnable {
    private final TaskCallback callback;
    private final Object value;

    public SuccessRunnable(MultiPurposeHolder holder, TaskCallback callback, Object value, int kind) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.deliver(value, 0);
    }
}
