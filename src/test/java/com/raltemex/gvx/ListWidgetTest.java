/*
 * Robolectric tests that install apps, start the main activity and drive its RecyclerViews with
 * touch events and clicks. They check the scale each item gets by its distance from the centre,
 * which item is selected after a drag or tap, the selection sounds, and how the add-app panel lays
 * out every app.
 */
package com.raltemex.gvx;

import static com.raltemex.gvx.TestApps.await;
import static com.raltemex.gvx.TestApps.idle;
import static com.raltemex.gvx.TestApps.install;
import static com.raltemex.gvx.TestApps.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ScrollStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

/** The app's lists on the list widget, through GvxActivity as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ListWidgetTest {
    private static GvxActivity startWithGames(int count) {
        // Each game is installed as added, so it appears in the main list.
        for (int i = 0; i < count; i++) install("com.example.game" + i, "Game " + i, true, true);
        return startMain();
    }

    /** A finger put down at the first point and moved through the others, lifted when up is set. */
    private static void drag(View view, boolean up, float... xy) {
        long time = SystemClock.uptimeMillis();
        // Even indices of xy are x and odd ones y, so an odd-length array throws on its last pair.
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, xy[i], xy[i + 1], 0));
        }
        // Leaving up false keeps the finger down, so a test can check the state in the middle of a
        // drag.
        if (up) view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    @Test
    public void mainListZoomsTheCentredApp() {
        GvxActivity activity = startWithGames(3);
        RecyclerView list = activity.appList;
        assertEquals(3, list.getChildCount());
        // The first app sits centred at full scale, and the others shrink with distance, the
        // farthest smallest.
        assertEquals(1.0F, list.getChildAt(0).getScaleX(), 0.01F);
        assertTrue(list.getChildAt(1).getScaleX() < 0.9F);
        assertTrue(list.getChildAt(2).getScaleX() < list.getChildAt(1).getScaleX());
    }

    @Test
    public void dragSelectsTheAppThatEndsCentred() throws InterruptedException {
        GvxActivity activity = startWithGames(3);
        // Taking index 0 relies on the app's ScrollStateListener being the first scroll listener
        // registered.
        ScrollStateListener listener = (ScrollStateListener) activity.appList.mScrollListeners.get(0);
        ShadowSoundPool sounds = shadowOf(listener.soundPool);
        float minus7 = activity.getResources().getDimension(R.dimen._minus7sdp);
        // A held drag of 40 px lifts the info header by _minus7sdp and plays the selection sound
        // once.
        drag(activity.appList, false, 300, 100, 280, 100, 260, 100);
        idle(200);
        assertEquals(minus7, activity.infoTopLayout.getTranslationY(), 0.01F);
        await(() -> sounds.getResourcePlaybacks(R.raw.scroll_selected_app).size() == 1);
        // Releasing after a further 200 px lets the list settle on the third app, which restores
        // the header and button and plays the sound again.
        drag(activity.appList, true, 260, 100, 60, 100);
        idle(1000);
        assertEquals(2, activity.selectedIndex);
        assertEquals(1.0F, activity.appList.getChildAt(2).getScaleX(), 0.01F);
        assertEquals(0.0F, activity.infoTopLayout.getTranslationY(), 0.01F);
        assertEquals(0.0F, activity.addAppRightButton.getTranslationX(), 0.01F);
        await(() -> sounds.getResourcePlaybacks(R.raw.scroll_selected_app).size() == 2);
    }

    @Test
    public void tapOnAnotherAppScrollsItToTheCentre() {
        GvxActivity activity = startWithGames(3);
        // Clicking an item that is not centred scrolls it to the centre and selects it.
        activity.appList.getChildAt(1).performClick();
        idle(1000);
        assertEquals(1, activity.selectedIndex);
        assertEquals(1.0F, activity.appList.getChildAt(1).getScaleX(), 0.01F);
    }

    @Test
    public void addAppPanelListsShowEveryAppAndScroll() {
        // Thirty tools installed without being added show only in the addable list.
        for (int i = 0; i < 30; i++) install("com.example.tool" + i, "Tool " + i, true, false);
        GvxActivity activity = startWithGames(2);
        activity.addEmptyButton.performClick();
        idle(100);
        assertEquals(2, activity.addedAppList.getChildCount());
        // The child count equals addableAppItems.size(), so every addable item is laid out at
        // once.
        assertEquals(activity.addableAppItems.size(), activity.addAppList.getChildCount());
        assertTrue(activity.addableAppItems.size() > 30);
        View first = activity.addAppList.getChildAt(0);
        int top = first.getTop();
        drag(activity.addAppList, true, 50, 200, 50, 150, 50, 50);
        // With no fling after lifting, the first item moves up by exactly the 150 px dragged.
        assertEquals(top - 150, first.getTop());
    }
}
