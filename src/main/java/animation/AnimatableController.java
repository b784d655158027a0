/*
 * Starts and stops an Animatable through the e0 and f0 overrides, choosing by mode: mode 0 calls
 * the Animatable interface directly, and any other mode casts it to AnimatableDrawable first.
 */
package animation;

import android.graphics.drawable.Animatable;

import graphics.AnimatableDrawable;

public final class AnimatableController extends androidx.activity.a_2 {
  /**
   * Any value other than 0 needs drawable to be an AnimatableDrawable, or the casts in e0 and f0
   * throw ClassCastException.
   */
  public final int mode;
  public final Animatable drawable;

  public AnimatableController(Animatable drawable, int mode) {
    this.mode = mode;
    this.drawable = drawable;
  }

  /** Starts the animation. */
  @Override
  public final void e0() {
    switch (mode) {
      default:
        ((AnimatableDrawable) drawable).start();
        break;
      case 0:
        drawable.start();
        break;
    }
  }

  /** Stops the animation. */
  @Override
  public final void f0() {
    switch (mode) {
      default:
        ((AnimatableDrawable) drawable).stop();
        break;
      case 0:
        drawable.stop();
        break;
    }
  }
}
