/*
 * Robolectric tests that drive the main activity's recharge dialog by clicks and check E-Power,
 * energy, cooldown and toasts afterwards. Before startMain, saved settings are edited to set the
 * starting state. Pending ad loads are counted by walking the main looper's message queue through
 * reflection.
 */
package com.raltemex.gvx;

import static com.raltemex.gvx.TestApps.app;
import static com.raltemex.gvx.TestApps.idle;
import static com.raltemex.gvx.TestApps.startMain;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;

import app.ui.ActionDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Issue "Ads": the SDK and rewarded ad at start, and the recharge dialog's two choices. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Takes the most recent dialog as the recharge dialog, so nothing else may open a dialog
     * between the click and this read.
     */
    private static ActionDialog recharge(GvxActivity a) {
        a.rechargeLayout.performClick();
        return (ActionDialog) ShadowDialog.getLatestDialog();
    }

    /** Ad loads waiting on the main looper. */
    private static int loads() throws Exception {
        // The queue has no public listing, so this reads the private head and each message's next
        // link; these hidden framework field names tie the count to Android internals.
        Field head = MessageQueue.class.getDeclaredField("mMessages"), next = Message.class.getDeclaredField("next");
        head.setAccessible(true);
        next.setAccessible(true);
        int n = 0;
        for (Object m = head.get(Looper.getMainLooper().getQueue()); m != null; m = next.get(m)) {
            // A message counts when its callback's text contains MaxRewardedAd, so any ad load
            // posted this way matches.
            if (String.valueOf(((Message) m).getCallback()).contains("MaxRewardedAd")) n++;
        }
        return n;
    }

    @Test
    public void startInitialisesSdkAndLoadsRewardedAd() {
        // This check runs before startMain, so initialization and its log already happen when the
        // application is created.
        assertEquals("AppLovin SDK ready", ShadowLog.getLogsForTag("FahrezONE").get(0).msg);
        assertTrue(startMain().rewardedAd.isReady());
    }

    @Test
    public void rechargeBarOpensDialogWithBothChoices() {
        ActionDialog d = recharge(startMain());
        assertTrue(d.isShowing());
        assertEquals("Fast Recharge?", d.titleView.getText().toString());
        assertEquals(app().getString(R.string.recharge_energy), d.subtitleView.getText().toString());
        assertEquals("Watch Ads (+10 E-Power)", d.primaryButton.getText().toString());
        assertEquals("Use 60 Energy Power", d.secondaryButton.getText().toString());
        assertEquals(View.VISIBLE, d.primaryButton.getVisibility());
        assertEquals(View.VISIBLE, d.secondaryButton.getVisibility());
    }

    @Test
    public void watchAdsRewardsWhenReadyElseLoadsAndSaysNotReady() throws Exception {
        GvxActivity a = startMain();
        ActionDialog d = recharge(a);
        d.primaryButton.performClick();
        // With an ad ready, the starting 60 becomes 70, the dialog closes and exactly one reload
        // is queued.
        assertEquals("70", a.ePowerText.getText().toString());
        assertFalse(d.isShowing());
        assertEquals(1, loads());

        d = recharge(a);
        d.primaryButton.performClick();
        // The ad was used up, so a second watch only shows a toast, grants nothing, still closes
        // the dialog and queues another load.
        assertEquals("ad not ready", getTextOfLatestToast());
        assertEquals(70, a.ePowerValue);
        assertFalse(d.isShowing());
        assertEquals(2, loads());
        // Running the queued work makes the ad ready again.
        idle(0);
        assertTrue(a.rewardedAd.isReady());

        app().getSharedPreferences("settings", 0).edit().putInt("ePower", 115).apply();
        a = startMain();
        recharge(a).primaryButton.performClick();
        // 115 plus 10 shows as 120, so the total is capped.
        assertEquals("120", a.ePowerText.getText().toString());
    }

    @Test
    public void useEPowerTradesSixtyForOneEnergyOnlyWhenAllowed() {
        SharedPreferences.Editor prefs = app().getSharedPreferences("settings", 0).edit();
        prefs.putInt("energy", 3).apply();
        GvxActivity a = startMain();
        recharge(a).secondaryButton.performClick();
        // Energy 3 blocks the trade even though E-Power holds 60.
        assertEquals("Not Enough", getTextOfLatestToast());
        assertEquals("60", a.ePowerText.getText().toString());
        assertEquals(3, a.energyLevel);

        // With energy 0 and no saved cooldown, 60 E-Power buys one energy and moves cooldownEnd
        // 2,400,000 ms earlier.
        prefs.putInt("energy", 0).remove("cooldown").apply();
        a = startMain();
        long end = a.cooldownEnd;
        ActionDialog d = recharge(a);
        d.secondaryButton.performClick();
        assertEquals("0", a.ePowerText.getText().toString());
        assertEquals(1, a.energyLevel);
        assertEquals(end - 2400000, a.cooldownEnd);
        assertEquals("14HXqteh167Xo9e11pzXjteh15/XpNed167Xo9eh16A=", getTextOfLatestToast());
        assertFalse(d.isShowing());

        recharge(a).secondaryButton.performClick();
        // With E-Power at 0 the same trade is refused and nothing changes.
        assertEquals("Not Enough", getTextOfLatestToast());
        assertEquals(0, a.ePowerValue);
        assertEquals(1, a.energyLevel);
        assertEquals(end - 2400000, a.cooldownEnd);
    }
}
