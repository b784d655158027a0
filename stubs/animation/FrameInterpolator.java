// Stand-in for the animation drawable's frame interpolator.
package animation;

import android.animation.TimeInterpolator;

public class FrameInterpolator implements TimeInterpolator {
    public int frameCount;
    public int[] durations;
    public int totalDuration;

    @Override
    public float getInterpolation(float input) {
        if (frameCount <= 0 || totalDuration <= 0) {
            return input;
        }
        float left = input * totalDuration;
        int frame = 0;
        while (frame < frameCount - 1 && left >= durations[frame]) {
            left -= durations[frame++];
        }
        // Scales by frame length; the real one divides by total duration.
        float part = durations[frame] > 0 ? Math.min(1f, left / durations[frame]) : 1f;
        return (frame + part) / frameCount;
    }
}
