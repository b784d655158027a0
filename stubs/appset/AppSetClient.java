// Stand-in for Play services' app set id client: without them, it fails.
package appset;

import android.content.Context;
import availability.AvailabilityChecker;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetClient implements AppSetIdClient {
    public AppSetClient(Context context, AvailabilityChecker checker) {
    }

    @Override
    public Task getAppSetIdInfo() {
        TaskCompletionSource source = new TaskCompletionSource();
        // Always fails here; the real client returns the id when services exist.
        source.trySetException(new ApiException(new Status(17))); // 17: API unavailable
        return source.task;
    }
}
