// Stand-in for the AppLovin ad SDK.
package com.applovin.mediation;

public interface MaxRewardedAdListener {
    void onAdLoaded();

    void onUserRewarded();

    void onAdHidden();
}
