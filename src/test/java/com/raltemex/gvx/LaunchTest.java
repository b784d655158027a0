/*
 * Robolectric tests that click the main activity's optimize button under different permissions,
 * settings and stored energy, then check which dialog, settings screen, kill or launch follows.
 * Overlay permission is granted before each test and revoked where a test needs it. The overlay
 * service is built directly with the choreographer paused, so idling one millisecond at a time
 * controls its animations.
 */
package com.raltemex.gvx;

import static com.raltemex.gvx.TestApps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import app.ui.ActionDialog;
import com.raltemex.gvx.Services.LaunchService;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

/** Issue "Launch": optimize's checks and launch, the return, the boost overlay. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private GvxActivity activity;

    @Before
    public void allowOverlay() {
        // Granting by default lets each test reach the check it targets.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Writes to the settings file that startMain's activity reads, so call it before startMain for
     * the value to apply.
     */
    private static void put(String key, int value) {
        app().getSharedPreferences("settings", 0).edit().putInt(key, value).apply();
    }

    private static void autoTime(int on) {
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, on);
    }

    private ActionDialog optimize() {
        activity.optimizeButton.performClick();
        return (ActionDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Asserts the title, accepts with the primary button, checks the dialog closed and returns the
     * started intent, or null if nothing started.
     */
    private Intent gate(String title) {
        ActionDialog dialog = optimize();
        assertEquals(title, dialog.titleView.getText().toString());
        dialog.primaryButton.performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    private ShadowActivity.IntentForResult launched() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void asksForOverlayPermissionThenForAnApp() {
        ShadowSettings.setCanDrawOverlays(false);
        activity = startMain();
        // Without overlay permission, optimize leads to the system overlay screen for this
        // package.
        var intent = gate("Permission Needed!");
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:com.raltemex.gvx", intent.getDataString());

        ShadowSettings.setCanDrawOverlays(true);
        // With permission but no app added, the gate starts nothing and opens the add-app panel.
        assertNull(gate("Where is the App?"));
        assertEquals(View.VISIBLE, activity.addAppView.getVisibility());
    }

    @Test
    public void asksForAutoTimeThenEnergyThenSpendsWithoutLaunch() {
        install("my.old", "Old", false, true);
        put("energy", 1);
        put("sMode", 2);
        activity = startMain();
        // Auto time is switched off after start, so the check happens at click time and leads to
        // date settings.
        autoTime(0);
        assertEquals(Settings.ACTION_DATE_SETTINGS, gate("Hack Detected!").getAction());

        autoTime(1);
        // Energy 1 with sMode 2 brings the recharge dialog instead of a launch.
        assertEquals("Fast Recharge?", optimize().titleView.getText().toString());
        activity.updateEnergy(3, -2, false);
        // After updateEnergy(3, -2, false) the click spends down to 1 but starts nothing, since no
        // app was added to launch.
        activity.optimizeButton.performClick();
        assertEquals(1, activity.energyLevel);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void requiredUpdateBlocksUntilItsButtonSkipsOrExits() {
        install("my.game", "Game", true, true);
        put("energy", 3);
        activity = startMain();
        // The JSON is left unclosed so each case adds its own ending; here btn_visibility is true
        // and there is no url.
        String json = "{\"version_code\": 2, \"btn_visibility\": true";
        activity.prefsEditor.putString("update_json", json + "}").apply();
        ActionDialog dialog = optimize();
        assertEquals("Update Available", dialog.titleView.getText().toString());
        // Back is ignored, so nothing launches until the button is pressed; without a url, the
        // button closes the dialog and the launch goes ahead.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertNull(launched());
        dialog.primaryButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("my.game", launched().intent.getComponent().getPackageName());

        activity.prefsEditor.putString("update_json", json + ", \"url\": \"exit\"}").apply();
        // A url of exit makes the same button finish the activity.
        optimize().primaryButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void spendsEnergyKillsByModeAndProfileAndLaunches() {
        install("my.game", "Game", true, true);
        install("my.zulu", "Zulu", true, true);
        install("my.chat", "Zed Chat", true, false);
        put("energy", 3);
        put("sMode", 2);
        activity = startMain();
        var am = activity.getSystemService(ActivityManager.class);
        long now = ShadowSystem.currentTimeMillis();
        activity.optimizeButton.performClick();
        // The click takes energy from 3 to 1 and E-Power from 60 to 62, and sets cooldownEnd two
        // 2,400,000 ms periods ahead, within the time the click took.
        assertEquals(1, activity.energyLevel);
        assertEquals("62", activity.ePowerText.getText().toString());
        assertEquals(now + 2 * 2_400_000L, activity.cooldownEnd, ShadowSystem.currentTimeMillis() - now);
        // Profile 0 kills the apps not added, last "Zed Chat".
        assertEquals("my.chat", shadowOf(am).getBackgroundPackage());
        var launch = launched();
        // The launch is for a result under code 1002, the code the return test feeds back.
        assertEquals(1002, launch.requestCode);
        assertEquals("my.game", launch.intent.getComponent().getPackageName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION, launch.intent.getFlags());

        activity.updateEnergy(3, -2, false);
        // Mode 3 with profile 1 uses all 3 energy, and the last package killed is my.game.
        activity.applyModeAndProfile(3, 1);
        activity.optimizeButton.performClick();
        assertEquals(0, activity.energyLevel);
        assertEquals("my.game", shadowOf(am).getBackgroundPackage()); // not the added "Zulu"
    }

    @Test
    public void returnFromLaunchedAppReopensMainThenStartsOverlay() {
        activity = startMain();
        // Feeding back request code 1002 reopens the main activity at once.
        activity.onActivityResult(1002, -1, null);
        assertEquals(".GvxActivity", shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
        // The overlay service starts exactly 1000 ms later: not at 999, but at 1000.
        idle(999);
        assertNull(shadowOf(app()).getNextStartedService());
        idle(1);
        assertEquals(".Services.LaunchService", shadowOf(app()).getNextStartedService().getComponent().getShortClassName());
    }

    private static List<View> views(LaunchService service) {
        // The window-manager shadow lists the views the service has added.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    /** Paused frames run at an idle's end, and posts wait for them. */
    private static void tick(int ms) {
        for (int i = 0; i < ms; i++) idle(1);
    }

    @Test
    public void overlayShowsBoostThenStopsItselfOnlyWithPermission() {
        ShadowSettings.setCanDrawOverlays(false);
        // Without permission the service adds no view at all.
        assertTrue(views(Robolectric.buildService(LaunchService.class).create().startCommand(0, 1).get()).isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing frames stops animations from jumping to their end, so tick advances them.
        ShadowChoreographer.setPaused(true);
        readings(300, 80);
        LaunchService service = Robolectric.buildService(LaunchService.class).create().startCommand(0, 1).get();
        assertEquals("CPU & GPU Boosted 57%", service.percentageText.getText().toString());
        assertEquals(service.shownOffset, service.upArrow.getTranslationY(), 0);
        // After 600 ms the up arrow has moved from shownOffset to 0 and the bar has filled to 57.
        tick(600);
        assertEquals(0, service.upArrow.getTranslationY(), 0);
        assertEquals(57, service.progressBar.getProgress());

        readings(300, 40);
        // A second start command recomputes the text but keeps the one overlay view.
        service.onStartCommand(null, 0, 2);
        assertEquals("CPU & GPU Boosted 47%", service.percentageText.getText().toString());
        assertEquals(List.of(service.overlayView), views(service));
        // The service stops itself exactly 1600 ms after the second start, and not one tick
        // sooner.
        tick(1599);
        assertFalse(shadowOf(service).isStoppedBySelf());
        tick(1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
