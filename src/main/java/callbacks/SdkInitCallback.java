/*
 * Receives the ad SDK's one-time initialization callback and records it with a single info log
 * line; the configuration argument is never read.
 */
package callbacks;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

/** Listener FahrezONE hands the ad SDK; logs once the SDK is ready. */
public final class SdkInitCallback implements AppLovinSdk.SdkInitializationListener {
    public final int mode;

    public SdkInitCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkInitializationConfiguration configuration) {
        // AdsTest expects this exact message as the first entry under this tag, so changing either
        // breaks it.
        Log.i("FahrezONE", "AppLovin SDK ready");
    }
}
