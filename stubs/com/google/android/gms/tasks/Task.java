// Stand-in for Play services' Task: an outcome set once.
package com.google.android.gms.tasks;

import callback.TaskCallback;
import java.util.ArrayList;
import java.util.List;

public class Task {
    public boolean complete;
    public Object result;
    public Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    /**
     * Runs the continuation inline when the task finishes; Play services posts it to the main
     * thread.
     */
    public Task continueWithTask(TaskCallback next) {
        TaskCompletionSource out = new TaskCompletionSource();
        whenDone(() -> {
            Task then = next.then(this);
            then.whenDone(() -> out.task.finish(then.result, then.exception));
        });
        return out.task;
    }

    void whenDone(Runnable action) {
        if (complete) {
            action.run();
        } else {
            waiting.add(action);
        }
    }

    boolean finish(Object value, Exception error) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        exception = error;
        waiting.forEach(Runnable::run);
        return true;
    }
}
