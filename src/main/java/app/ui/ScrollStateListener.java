/*
 * Reacts to the app list's scrolling. When a drag starts, the top panels and buttons slide away,
 * and when scrolling stops they slide back. On each scroll step it updates the activity's selected
 * index and may play a short sound on a background thread. It shares selectedIndex and
 * currentSoundIndex with GvxActivity, and MultiClickListener also reads selectedIndex.
 */
package app.ui;

import android.media.SoundPool;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r0_2;
import androidx.recyclerview.widget.v0_2;

import anim.ViewAnimator;

import com.raltemex.gvx.GvxActivity;
import com.raltemex.gvx.R;

import task.BackgroundTask;

/**
 * soundId is the loaded scroll sound, which the sound task plays.
 */
public final class ScrollStateListener extends v0_2 {
    public final GvxActivity activity;
    public final SoundPool soundPool;

    public ScrollStateListener(GvxActivity gvxActivity, SoundPool soundPool, int soundId) {
        this.activity = gvxActivity;
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public final void a(int newState) {
        // State 1 moves the panels by the 7sdp dimensions and state 0 returns them to 0, with the
        // last argument flipped. Other states change nothing.
        if (newState == 1) {
            ViewAnimator.animateTranslation(this.activity.infoTopLayout, 100, this.activity.getResources().getDimension(R.dimen._minus7sdp), false);
            // The recharge layout only moves while rechargeActive is set, so it stays in place
            // when it is not shown.
            if (this.activity.rechargeActive) {
                ViewAnimator.animateTranslation(this.activity.rechargeLayout, 100, this.activity.getResources().getDimension(R.dimen._minus7sdp), false);
            }
            ViewAnimator.animateTranslation(this.activity.optionButton, 100, this.activity.getResources().getDimension(R.dimen._7sdp), false);
            ViewAnimator.animateTranslation(this.activity.optimizeButton, 100, this.activity.getResources().getDimension(R.dimen._7sdp), false);
            this.activity.updateAddAppButtons(true);
        } else if (newState == 0) {
            ViewAnimator.animateTranslation(this.activity.infoTopLayout, 100, 0.0f, true);
            if (this.activity.rechargeActive) {
                ViewAnimator.animateTranslation(this.activity.rechargeLayout, 100, 0.0f, true);
            }
            ViewAnimator.animateTranslation(this.activity.optionButton, 100, 0.0f, true);
            ViewAnimator.animateTranslation(this.activity.optimizeButton, 100, 0.0f, true);
            this.activity.updateAddAppButtons(false);
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // The index comes from r0_2.H applied to the view that snapHelper.d returns. If that view
        // is null, the index falls back to 0.
        View snapView = this.activity.snapHelper.d(this.activity.zoomLayoutManager);
        if (snapView != null) {
            this.activity.selectedIndex = r0_2.H(snapView);
        } else {
            this.activity.selectedIndex = 0;
        }
        // Play the selection sound only when the centered item changed and no package is preselected
        if (this.activity.currentSoundIndex != this.activity.selectedIndex - 1 && this.activity.preferences.getString("sPkg", null) == null) {
            // Each sound starts a new thread running BackgroundTask with action 4.
            new Thread(new BackgroundTask(this.soundId, 4, this.soundPool)).start();
            this.activity.currentSoundIndex = this.activity.selectedIndex - 1;
        }
    }
    public final int soundId;
}
