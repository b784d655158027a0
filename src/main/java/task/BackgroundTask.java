/*
 * Wraps playing one SoundPool sound in a Runnable so it can be posted or executed later.
 */
package task;

import android.media.SoundPool;

/** Task 4 plays the loaded sound soundId. */
public final class BackgroundTask implements Runnable {
    public final int soundId;
    public final int task;
    public final SoundPool soundPool;

    public BackgroundTask(int soundId, int task, SoundPool soundPool) {
        this.soundId = soundId;
        this.task = task;
        this.soundPool = soundPool;
    }

    @Override
    public final void run() {
        // Plays at full volume on both channels, priority 1, no loop, normal rate; any other task
        // value does nothing.
        if (task == 4) soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }
}
