// Stand-in for the AppLovin ad SDK.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer) {}
}
