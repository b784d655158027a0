// Stand-in for a Play services continuation and result callback.
package callback;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCallback extends TaskCompletionSource {
    public TaskCallback(Object owner, int kind) {
    }

    // As a continuation it hands the earlier task on.
    public Task then(Task previous) {
        return previous;
    }

    public void deliver(Object value, int code) {
        if (code == 0) {
            trySetResult(value);
        } else {
            trySetException(new ApiException(new Status(code)));
        }
    }
}
