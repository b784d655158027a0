/*
 * Fills the overlay's progress bar by reposting itself on the main looper every 20 ms, adding step
 * each time until the bar reaches target.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import com.raltemex.gvx.Services.LaunchService;

/** Fills the overlay's progress bar from 0 to target, step by step, reposting itself until there. */
public final class ProgressRunnable implements Runnable {
    public final int target;
    public final int step;
    public final LaunchService service;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int progress;

    public ProgressRunnable(int target, int step, LaunchService service) {
        this.target = target;
        this.step = step;
        this.service = service;
    }

    @Override
    public final void run() {
        // min clamps the last step: with target 57 and step 5, the bar reaches 55 and then 57, not
        // 60.
        progress = Math.min(progress + step, target);
        service.progressBar.setProgress(progress);
        // The chain stops once target is reached, so a step of zero or less never ends it.
        if (progress < target) handler.postDelayed(this, 20L);
    }
}
