/*
 * Runs one of several unrelated actions, picked by id, against the object b. Id 0 runs a dialog's
 * plain back handling. Id 1 sends pause and stop events for a c0_2 and updates its flags. Ids 2 to
 * 6 hand b to static methods of AppLovin classes. Any other id refreshes the main screen's thermal
 * and performance readings. Instances are built with a target and an id and then posted;
 * CooldownTimer mode 1 runs id 7 on the UI thread.
 */
package androidx.activity;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.u_2;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.raltemex.gvx.GvxActivity;
import com.raltemex.gvx.R;

import app.ui.CooldownTimer;

import kotlin.jvm.internal.Intrinsics;

/**
 * One posted task per id; b must match the type that id's case casts to, or run throws
 * ClassCastException.
 */
public final class PostedTask implements Runnable {
    public final  int a;
    public final Object b;

    public PostedTask(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void run() {
        int id = this.a;
        Object obj = b;
        switch (id) {
            case 0:
                ComponentDialog componentDialog = (ComponentDialog) obj;
                ComponentDialog.a(componentDialog);
                return;
            case 1:
                c0_2 processOwner = (c0_2) obj;
                c0_2 sharedOwner = c0_2.j;
                Intrinsics.checkNotNullParameter(processOwner, "this$0");
                // count is read before c changes, so the ON_PAUSE check uses the value b had when
                // the task started.
                int count = processOwner.b;
                u_2 registry = processOwner.g;
                // ON_PAUSE goes out only while b is zero; c is set first so the check below sees
                // it.
                if (count == 0) {
                    processOwner.c = true;
                    registry.e(l_2.ON_PAUSE);
                }
                // ON_STOP needs both a zero a and the flag c; d then records that stop went out.
                if (processOwner.a == 0 && processOwner.c) {
                    registry.e(l_2.ON_STOP);
                    processOwner.d = true;
                }
                return;
            case 2:
                AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) obj);
                return;
            case 3:
                com.applovin.exoplayer2.ui.b_2.b((com.applovin.exoplayer2.ui.b_2) obj);
                return;
            case 4:
                MessagingServiceImpl.b((AppLovinCommunicatorMessage) obj);
                return;
            case 5:
                MaxNativeAdView.c((MaxNativeAdView) obj);
                return;
            case 6:
                MaxAdPlacer.b((MaxAdPlacer) obj);
                return;
            // Any id outside 0 to 6 treats b as a CooldownTimer.
            default:
                final CooldownTimer timer = (CooldownTimer) obj;
                final GvxActivity activity = timer.activity;
                // The displayed temperature is read once, and the score reads it again, so the two
                // can differ if the battery broadcast changes between the reads.
                double thermal = activity.appHelper.getBatteryTemperature();
                // Weighted performance score, rounded to two decimals.
                double perf = (float) (100.0 - activity.appHelper.getBatteryTemperature() / 60.0 * 100.0) * 0.45;
                // The weights 0.45, 0.25 and 0.3 sum to 1; thermal 30, battery 80, memory 50 give 22.5
                // + 20 + 15 = 57.5. Thermal above 60 makes the first term negative.
                perf = perf + activity.appHelper.getBatteryLevel() * 0.25;
                perf = perf + activity.appHelper.getMemoryUsage() * 0.3;
                // Two-decimal rounding: 57.456 becomes 5745.6, rounds to 5746, and divides back to
                // 57.46.
                double roundPerf = (double) Math.round(perf * 100.0) / 100.0;
                // The raw reading is shown unrounded, for example 31.5.
                activity.thermalText.setText(String.valueOf(thermal));
                activity.performText.setText(String.valueOf(roundPerf));
                // The up arrow is set on every refresh, whatever the score is.
                int iconRes = R.drawable.ic_arrow_up;
                activity.performanceIcon.setImageResource(iconRes);
                break;
        }
    }
}
