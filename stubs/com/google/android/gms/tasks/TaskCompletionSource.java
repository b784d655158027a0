// Stand-in for Play services' TaskCompletionSource.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public final Task task = new Task();

    public boolean trySetResult(Object value) {
        return task.finish(value, null);
    }

    public boolean trySetException(Exception error) {
        return task.finish(null, error);
    }
}
