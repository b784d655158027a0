/*
 * Keeps the recharge countdown and the info-bar refresh going by reposting itself on the handlers
 * of the GvxActivity it holds. Mode 0 stops once cooldownEnd has passed; nothing in this class
 * stops mode 1.
 */
package app.ui;

import androidx.activity.PostedTask;

import com.raltemex.gvx.GvxActivity;
import com.raltemex.gvx.R;

/**
 * Mode 0 is the recharge countdown: each second it shows the time to the next energy unit, one
 * unit coming back every 40 minutes counted back from cooldownEnd, and at cooldownEnd it fills
 * energy, slides the recharge bar away and stops. Mode 1 refreshes the info bar every five
 * seconds: the performance readings on the UI thread and the ping on a background thread.
 */
public final class CooldownTimer implements Runnable {
    public final GvxActivity activity;
    public final int mode;

    public CooldownTimer(GvxActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 1) {
            activity.runOnUiThread(new PostedTask(this, 7));
            new Thread(activity.delayedTask).start();
            // Mode 1 reposts on mainHandler, so the uiHandler clearing in mode 0 leaves this loop
            // running.
            activity.mainHandler.postDelayed(this, 5000L);
            return;
        }
        // Drops any other countdown still pending, so the newest one runs alone.
        activity.uiHandler.removeCallbacksAndMessages(null);
        long left = activity.cooldownEnd - System.currentTimeMillis();
        if (left <= 0L) {
            // Energy is set to 3, the value reached when no units are missing, with -2 and false
            // passed as given.
            activity.updateEnergy(3, -2, false);
            activity.animationHelper.slideY(activity.rechargeLayout, 100,
                    activity.getResources().getDimension(R.dimen._minus27sdp), false);
            return;
        }
        // Rounds up to whole 40-minute units. With 50 minutes left (3,000,000 ms), (3,000,000 +
        // 2,399,999) / 2,400,000 = 2 units missing, so energy is at least 1.
        long missing = (left + 2399999L) / 2400000L;
        // Energy never goes down here: a level already above 3 minus missing is kept.
        int energy = Math.max(activity.energyLevel, 3 - (int) missing);
        if (energy != activity.energyLevel) activity.updateEnergy(energy, -2, false);
        // Time to the next unit: 3,000,000 − 2,400,000 = 600,000 ms, shown as 10:00.
        long next = left - (missing - 1) * 2400000L;
        activity.cooldownEnergyText.setText(String.format("%02d:%02d", next / 60000L, next / 1000L % 60L));
        activity.uiHandler.postDelayed(this, 1000L);
    }
}
