/*
 * Forwards the AppLovin rewarded ad's load, reward and hide events to one RewardHandler. callback
 * must be set before any event arrives, because each method calls it without a null check.
 */
package ads;

import com.applovin.mediation.MaxRewardedAdListener;

import handlers.RewardHandler;

/** Listener on the rewarded ad; hands each event to callback. */
public final class RewardedAdListener implements MaxRewardedAdListener {
    public RewardHandler callback;

    @Override
    public final void onAdLoaded() {
        callback.onAdLoaded();
    }

    @Override
    public final void onUserRewarded() {
        callback.onUserRewarded();
    }

    @Override
    public final void onAdHidden() {
        callback.onAdHidden();
    }
}
