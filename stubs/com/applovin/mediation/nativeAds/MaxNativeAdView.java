// Stand-in for the AppLovin ad SDK.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {}
}
