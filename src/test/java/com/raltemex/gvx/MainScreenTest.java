/*
 * Runs GvxActivity under Robolectric and checks the main screen through the activity's own fields.
 * Each test first uses the TestApps helpers to install packages or set battery and memory
 * readings, then calls startMain, then clicks views and moves the main looper's clock with idle so
 * that delayed work runs. The helper labels turns an app list into its labels, and shown reads the
 * labels of the rows a list holds. Because both keep order, each list assertion also checks order.
 * Each test starts from a fresh Robolectric application, so installs and preferences don't carry
 * over between tests.
 */
package com.raltemex.gvx;

import static com.raltemex.gvx.TestApps.app;
import static com.raltemex.gvx.TestApps.await;
import static com.raltemex.gvx.TestApps.idle;
import static com.raltemex.gvx.TestApps.install;
import static com.raltemex.gvx.TestApps.readings;
import static com.raltemex.gvx.TestApps.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import model.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's jobs, through GvxActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Keeps the list's order, so comparing with List.of also checks the order of the apps.
     */
    static List<String> labels(List<AppInfo> apps) {
        List<String> labels = new ArrayList<>();
        for (AppInfo app : apps) labels.add(app.label);
        return labels;
    }

    /**
     * Only counts child views attached to the list, not the adapter's items, so a row must exist
     * as a view to be seen here.
     */
    static List<String> shown(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.t_label)).getText().toString());
        }
        return labels;
    }

    @Test
    public void firstStartListsLaunchableAppsAndPreAddsGames() {
        install("com.example.notes", "Notes", true, false);
        // Launchable and not a game, like Notes, yet the assertion below expects it to be missing
        // from installedApps.
        install("com.example.fhrz", "Hidden", true, false);
        // Not launchable, so it gets no launcher activity and is expected to stay off the list.
        install("com.example.lib", "Library", false, false);
        install("com.example.game", "Arcade", true, true);
        GvxActivity activity = startMain();
        assertEquals("60", activity.ePowerText.getText().toString());
        assertEquals(0, activity.energyLevel);
        // Energy 0 with the next unit 40 minutes away: the cooldown ends 120 minutes from now.
        assertTrue(activity.cooldownEnergyText.getText().toString().startsWith("39:5"));
        List<String> installed = labels(activity.installedApps);
        assertTrue(installed.contains("Notes"));
        assertFalse(installed.contains("Hidden") || installed.contains("Library"));
        // Only the app installed in the game category is on the main list at first start.
        assertEquals(List.of("Arcade"), labels(activity.mainAppItems));
        // The added flag is stored under the package name followed by ":addApp".
        assertTrue(activity.preferences.getBoolean("com.example.game:addApp", false));
        // With at least one app added, the list shows and the empty-state button hides; the next
        // test sees the reverse.
        assertEquals(View.VISIBLE, activity.appList.getVisibility());
        assertEquals(View.GONE, activity.addEmptyButton.getVisibility());
    }

    @Test
    public void addAppPanelMovesCheckedAppsToMainList() {
        install("com.example.notes", "Notes", true, false);
        GvxActivity activity = startMain();
        // No game is installed, so nothing is pre-added and only the empty-state button shows.
        assertEquals(View.GONE, activity.appList.getVisibility());
        assertEquals(View.VISIBLE, activity.addEmptyButton.getVisibility());
        activity.addEmptyButton.performClick();
        assertEquals(View.VISIBLE, activity.addAppView.getVisibility());
        // The row is found by its label, so the test doesn't depend on where Notes sits among the
        // addable apps.
        int row = shown(activity.addAppList).indexOf("Notes");
        ((CheckBox) activity.addAppList.getChildAt(row).findViewById(R.id.cb_added)).performClick();
        // Checking the box saves the flag at once, before the panel closes.
        assertTrue(activity.preferences.getBoolean("com.example.notes:addApp", false));
        activity.addingAppLabel.performClick();
        assertEquals(View.GONE, activity.addAppView.getVisibility());
        assertEquals(List.of("Notes"), shown(activity.addedAppList));
        assertFalse(shown(activity.addAppList).contains("Notes"));
        // The main list is only checked after 300 ms of looper time, so it is filled by delayed
        // work and not at the click.
        idle(300);
        assertEquals(List.of("Notes"), shown(activity.appList));
        assertEquals(View.VISIBLE, activity.appList.getVisibility());
    }

    @Test
    public void searchFiltersBothPanelListsIgnoringCase() {
        install("com.example.notes", "Notes", true, false);
        install("com.example.nodes", "Nodes", true, true);
        install("com.example.game", "Arcade", true, true);
        GvxActivity activity = startMain();
        // The unfiltered rows are kept here so they can be compared once the search is cleared.
        List<String> addable = shown(activity.addAppList);
        activity.searchField.setText("NOTE");
        // "NOTE" matches "Notes" in any case, and "Nodes" is absent because as a game it sits in
        // the added list.
        assertEquals(List.of("Notes"), shown(activity.addAppList));
        assertEquals(List.of(), shown(activity.addedAppList));
        activity.searchField.setText("no");
        // "no" matches both names, but only Nodes is in the added panel; Notes stays in the other
        // list.
        assertEquals(List.of("Nodes"), shown(activity.addedAppList));
        activity.searchField.setText("");
        assertEquals(addable, shown(activity.addAppList));
        assertEquals(List.of("Arcade", "Nodes"), shown(activity.addedAppList));
    }

    @Test
    public void optionsSetCostAndProfileAndShowTheScore() {
        // The battery is at 30.0 °C and 80 %, with half the memory in use.
        readings(300, 80);
        GvxActivity activity = startMain();
        activity.optionButton.performClick();
        assertEquals(View.VISIBLE, activity.optionView.getVisibility());
        activity.maxRadio.performClick();
        // Each mode radio sets energyCost: max gives 3, low gives 2 and the plain mode gives 1; at
        // cost 3 the third energy icon is dimmed to 0.4.
        assertEquals(3, activity.energyCost);
        assertEquals(0.4F, activity.energyIcon3.getAlpha(), 0);
        assertEquals(3, activity.preferences.getInt("sMode", -1));
        assertTrue(activity.batteryRadio.isEnabled());
        activity.batteryRadio.performClick();
        assertEquals(1, activity.preferences.getInt("sProf", -1));
        activity.lowRadio.performClick();
        assertEquals(2, activity.energyCost);
        assertEquals(1.0F, activity.energyIcon3.getAlpha(), 0);
        activity.modeRadio.performClick();
        assertEquals(1, activity.energyCost);
        // The plain mode turns off the battery profile choice.
        assertFalse(activity.batteryRadio.isEnabled());
        idle(600);
        // The score bar is read after 600 ms, since it only reaches its value over time.
        assertEquals(57, activity.optionProgress.getProgress());
        activity.optionView.performClick();
        // A click on the option view starts its closing, which is over within the next 600 ms.
        assertEquals(View.VISIBLE, activity.optionView.getVisibility());
        idle(600);
        assertEquals(View.GONE, activity.optionView.getVisibility());
    }

    @Test
    public void energyComesBackOneUnitEachFortyMinutes() {
        GvxActivity activity = startMain();
        // This drops what the activity had queued on mainHandler at start, so the rises below come
        // from work that is not queued on that handler.
        activity.mainHandler.removeCallbacksAndMessages(null);
        // 40 × 60000 ms is 40 minutes, so each idle adds one unit, up to 3.
        idle(40 * 60000);
        assertEquals(1, activity.energyLevel);
        idle(40 * 60000);
        assertEquals(2, activity.energyLevel);
        idle(40 * 60000);
        assertEquals(3, activity.energyLevel);
        assertFalse(activity.rechargeActive);
        // At full energy recharging stops, and the recharge layout is moved up by the _minus27sdp
        // dimension.
        assertEquals(activity.getResources().getDimension(R.dimen._minus27sdp), activity.rechargeLayout.getTranslationY(), 0);
        // The text is overwritten to see whether anything still writes it; it stays, so the
        // countdown has stopped.
        activity.cooldownEnergyText.setText("stopped");
        idle(5000);
        assertEquals("stopped", activity.cooldownEnergyText.getText().toString());
    }

    @Test
    public void infoBarShowsThermalScoreAndPing() throws InterruptedException {
        readings(301, 80);
        GvxActivity activity = startMain();
        // The battery temperature of 301 tenths is shown as 30.1.
        assertEquals("30.1", activity.thermalText.getText().toString());
        assertEquals("57.42", activity.performText.getText().toString());
        // The ping runs off the main thread against the local host that startMain stores, so the
        // test polls until the text looks like "<number> ms".
        await(() -> activity.pingText.getText().toString().matches("\\d+ ms"));
    }

    @Test
    public void linkButtonsShareAndBack() {
        GvxActivity activity = startMain();
        activity.findViewById(R.id.btn_yt).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The data string is compared exactly as the activity builds it.
        assertEquals("16TXsNew16zXr9a21qvWq9e116vXsdew17HXnteh1qrXn9er16nWq9a816LXpNeu17bWrA==", link.getDataString());
        activity.findViewById(R.id.btn_ig).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent, whose text is checked here.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Are you experiencing lag"));
        activity.onBackPressed();
        // Back moves the task to the background without finishing the activity.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }
}
