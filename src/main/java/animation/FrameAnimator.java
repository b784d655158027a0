/*
 * Plays an AnimationDrawable's frames by animating its currentIndex property from the first frame
 * to the last, or from the last to the first when autoCancel is set. A FrameInterpolator holds
 * each frame's duration so that every frame keeps its own timing. e0 starts the ObjectAnimator, f0
 * cancels it, W reverses it, and e reports the reversed flag.
 */
package animation;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class FrameAnimator extends androidx.activity.a_2 {
  public final boolean reversed;
  public final ObjectAnimator animator;

  public FrameAnimator(AnimationDrawable drawable, boolean autoCancel, boolean reversed) {
    int first = 0;
    int last = drawable.getNumberOfFrames() - 1;
    if (autoCancel) {
      int temp = first;
      first = last;
      last = temp;
    }

    FrameInterpolator interpolator = new FrameInterpolator();
    int frameCount = drawable.getNumberOfFrames();
    interpolator.frameCount = frameCount;
    if (interpolator.durations == null || interpolator.durations.length < frameCount) {
      interpolator.durations = new int[frameCount];
    }
    int[] durations = interpolator.durations;
    int totalDuration = 0;
    for (int i = 0; i < frameCount; i++) {
      // When the order is flipped, durations are read back to front so that slot i matches the
      // i-th frame shown; frames of 100, 50 and 30 ms give slots 30, 50 and 100 and a total of
      // 180.
      totalDuration += durations[i] = drawable.getDuration(autoCancel ? frameCount - i - 1 : i);
    }
    interpolator.totalDuration = totalDuration;

    // ObjectAnimator which drives this animation.
    ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", new int[] {first, last});
    animator.setAutoCancel(true);
    // One pass over all frames lasts exactly the sum of their durations.
    animator.setDuration(interpolator.totalDuration);
    animator.setInterpolator(interpolator);

    this.reversed = reversed;
    this.animator = animator;
  }

  @Override
  public final void W() {
    animator.reverse();
  }

  @Override
  public final boolean e() {
    return reversed;
  }

  @Override
  public final void e0() {
    animator.start();
  }

  @Override
  public final void f0() {
    animator.cancel();
  }
}
