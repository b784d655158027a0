// Stand-in for the AppLovin ad SDK.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity) {}
}
