/*
 * Application subclass whose onCreate starts the AppLovin SDK with mediation provider "max", so
 * the SDK is initialized before any activity of the process runs.
 */
package com.raltemex.gvx;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import callbacks.SdkInitCallback;

/** Kelas utama Aplikasi */
public class FahrezONE extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        AppLovinSdkInitializationConfiguration initConfig =
            AppLovinSdkInitializationConfiguration.builder("YOUR_SDK_KEY", this).setMediationProvider("max").build();
        // The SdkInitCallback built with 15 receives the initialization result; super.onCreate
        // must run first.
        AppLovinSdk.getInstance(this).initialize(initConfig, new SdkInitCallback(15));
    }

    public static final int ZERO_VALUE = 0x0;
}
