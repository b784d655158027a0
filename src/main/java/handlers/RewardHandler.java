/*
 * Reacts to rewarded-ad callbacks for the main activity, adding E-Power when a reward is granted
 * and reloading the shared ad after one closes.
 */
package handlers;

import com.applovin.mediation.MaxRewardedAdListener;
import com.raltemex.gvx.GvxActivity;

/** Rewarded ad events: a view credits 10 E-Power, a hidden ad loads the next one. */
public final class RewardHandler implements MaxRewardedAdListener {
    public final GvxActivity activity;
    public final int mode;

    public RewardHandler(GvxActivity gvxActivity, int mode) {
        this.activity = gvxActivity;
        this.mode = mode;
    }

    @Override
    public final void onAdLoaded() {}

    @Override
    public final void onUserRewarded() {
        // AdsTest sees 60 become 70, and a stored 115 show as 120, so the activity caps the sum.
        this.activity.updateEPower(10, 1);
    }

    @Override
    public final void onAdHidden() {
        // Without this reload, the next Watch Ads click finds no ready ad.
        this.activity.rewardedAd.loadAd();
    }
}
