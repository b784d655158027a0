/*
 * Runs the overlay's two-step exit on the main looper. The first pass animates both arrows to
 * their offsets over 200 ms and posts a second instance, which only stops the service.
 */
package overlay;

import android.os.Handler;
import android.os.Looper;

import anim.ViewAnimator;

import com.raltemex.gvx.Services.LaunchService;

/** Mode 0 slides the arrows back out, and mode 1, once they are out, stops the service. */
public final class OverlayRunnable implements Runnable {
    public final LaunchService service;
    public final int mode;

    public OverlayRunnable(LaunchService service, int mode) {
        this.service = service;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            ViewAnimator.animate(service.upArrow, 200, service.shownOffset, false);
            ViewAnimator.animate(service.downArrow, 200, service.hiddenOffset, false);
            // The 200 ms delay equals the animation length, so the arrows finish moving before the
            // overlay is removed.
            new Handler(Looper.getMainLooper()).postDelayed(new OverlayRunnable(service, 1), 200L);
            return;
        }
        // Stopping the service takes the overlay down: onDestroy removes the view.
        service.stopSelf();
    }
}
