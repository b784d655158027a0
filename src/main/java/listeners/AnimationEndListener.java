/*
 * Ends the options panel's closing animation by setting the overlay view to GONE, so it stops
 * drawing and taking touches.
 */
package listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.ui.ActivityRef;

/** Hides the options overlay once its panel has slid away. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    /**
     * This must be set before the animation ends, or onAnimationEnd throws a NullPointerException.
     */
    public ActivityRef callback;

    @Override
    public final void onAnimationEnd(Animator animator) {
        callback.activity.optionView.setVisibility(View.GONE);
    }
}
