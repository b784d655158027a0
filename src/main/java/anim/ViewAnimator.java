/*
 * Starts short view animations: vertical and horizontal slides through each view's
 * ViewPropertyAnimator, and a tween of a ProgressBar's progress. slideY, animate and
 * animateTranslation all lead to the same vertical slide. slideX always takes 300 ms.
 */
package anim;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/** Translation slides: in decelerates into place, out accelerates away. */
public final class ViewAnimator {
    public final int id;
    public final Object target;

    public ViewAnimator(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    public final void slideY(View view, int duration, float y, boolean in) {
        animateTranslation(view, duration, y, in);
    }

    public final void slideX(View view, float x, boolean in) {
        slide(view.animate().translationX(x), 300, in);
    }

    public final void animateProgress(ProgressBar bar, int value) {
        // With one value given, ObjectAnimator reads the bar's current progress as the start and
        // animates setProgress up to value over 500 ms.
        ObjectAnimator.ofInt(bar, "progress", value).setDuration(500).start();
    }

    public static void animate(View view, int duration, float y, boolean in) {
        animateTranslation(view, duration, y, in);
    }

    public static void animateTranslation(View view, int duration, float y, boolean in) {
        // translationY is an offset from where layout placed the view, so sliding to 0 puts the
        // view back in its laid-out position.
        slide(view.animate().translationY(y), duration, in);
    }

    private static void slide(ViewPropertyAnimator animator, long duration, boolean in) {
        // A new slide on the same property replaces one still running, because the view shares a
        // single property animator.
        animator.setDuration(duration)
                .setInterpolator(in ? new DecelerateInterpolator() : new AccelerateInterpolator()).start();
    }
}
