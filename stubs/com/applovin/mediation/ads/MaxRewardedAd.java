// Stand-in for the AppLovin ad SDK.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public final class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> ADS = new HashMap<>();
    private final Activity activity;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(Activity activity) {
        this.activity = activity;
    }

    // One instance per ad unit id and host activity.
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = ADS.get(adUnitId);
        if (ad == null || ad.activity != activity) {
            ad = new MaxRewardedAd(activity);
            ADS.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always loads after one main-thread post; the real SDK fetches an ad and may report a failure
     * instead.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Rewards and hides straight away with nothing shown; the real SDK displays the ad and calls
     * these only after the user watches it.
     */
    public void showAd() {
        if (!ready) return;
        ready = false;
        if (listener != null) {
            listener.onUserRewarded();
            listener.onAdHidden();
        }
    }
}
