// Stand-in for the AppLovin ad SDK.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdkInitializationConfiguration {
    public final String mediationProvider;

    AppLovinSdkInitializationConfiguration(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /**
     * Drops sdkKey and context, which the real builder keeps in the configuration.
     */
    public static Builder builder(String sdkKey, Context context) {
        return new Builder();
    }

    public static final class Builder {
        private String mediationProvider;

        public Builder setMediationProvider(String provider) {
            this.mediationProvider = provider;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(mediationProvider);
        }
    }
}
