// Stand-in for the AppLovin ad SDK.
package com.applovin.sdk;

import android.content.Context;

public final class a_2 {
    public static AppLovinSdkInitializationConfiguration.Builder a(String sdkKey, Context context) {
        return new AppLovinSdkInitializationConfiguration.Builder();
    }
}
