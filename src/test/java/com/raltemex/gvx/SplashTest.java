/*
 * Drives GvxSplash under Robolectric against a local HttpServer that answers every request with
 * the text in body. start sets body, builds the splash, points splash.remoteConfig.tag at the
 * server and runs a second of looper time. The tests rely on the splash reading tag only after
 * setup returns. After that the tests wait for the background fetch to hand back its result, then
 * check one of three outcomes: GvxActivity is opened on a timer, the text is saved to preferences,
 * or an ActionDialog is shown. The dialog helper restarts the splash each time it is called, so
 * one test can check several responses in turn.
 */
package com.raltemex.gvx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.raltemex.gvx.TestApps.await;
import static com.raltemex.gvx.TestApps.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.ActionDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The splash as the app starts it, with the update text served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private HttpServer server;
    private String body;
    private GvxSplash splash;

    @Before
    public void serve() throws Exception {
        // Port 0 takes any free port; start reads the real port back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // body is read at request time, so each start can serve a different text from the same
            // server.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, which matches the bytes written even for
            // text outside ASCII.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Zero means the server stops without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * getNextScheduledTaskTime is zero while nothing delayed is queued on the main looper, so this
     * turns true once the splash has posted its timed launch.
     */
    private static boolean launchScheduled() {
        return !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero();
    }

    private GvxSplash start(String text) throws Exception {
        body = text;
        // Kept in the field so that the dialog tests can still check the splash after dialog has
        // returned.
        splash = Robolectric.buildActivity(GvxSplash.class).setup().get();
        // Set after setup, so the fetch only goes to this server if the splash reads tag after
        // creation.
        splash.remoteConfig.tag = "http://127.0.0.1:" + server.getAddress().getPort() + "/update";
        idle(1000);
        return splash;
    }

    private static void assertMainOpened(GvxSplash splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GvxActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private ActionDialog dialog(String text) throws Exception {
        // The last dialog from an earlier start in the same test is remembered, so the wait below
        // only ends on a new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        start(text);
        await(() -> ShadowDialog.getLatestDialog() != before);
        return (ActionDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void noUpdateReachableOpensMainScreenTwoSecondsLater() throws Exception {
        // tag is left as the splash sets it, so the fetch never reaches this server.
        GvxSplash splash = Robolectric.buildActivity(GvxSplash.class).setup().get();
        idle(1000);
        await(SplashTest::launchScheduled);
        // 1999 ms without a start, then 1 ms more with one, pins the launch delay at exactly 2000
        // ms after it was scheduled.
        idle(1999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertMainOpened(splash);
    }

    @Test
    public void textWithoutNewerVersionGoesOnAndIsSavedOnlyWhenParsed() throws Exception {
        // version_code 1 is not newer than the app's version, so the splash goes on to the main
        // screen.
        GvxSplash splash = start("{\"version_code\": 1}");
        await(SplashTest::launchScheduled);
        idle(2000);
        assertMainOpened(splash);
        assertEquals("{\"version_code\": 1}", splash.preferences.getString("update_json", null));

        // Preferences are cleared so that the null below shows text that fails to parse is not
        // saved.
        splash.preferencesEditor.clear().apply();
        splash = start("{not json");
        await(SplashTest::launchScheduled);
        idle(2000);
        assertMainOpened(splash);
        assertNull(splash.preferences.getString("update_json", null));
    }

    @Test
    public void newerVersionShowsDialogWithDefaultsOrGivenTexts() throws Exception {
        // With only version_code given, default texts are used, the button and cancel are hidden,
        // and the container has no click listener, so the dialog can't be dismissed.
        ActionDialog dialog = dialog("{\"version_code\": 2}");
        assertEquals("Update Available", dialog.titleView.getText().toString());
        assertEquals("Update now on \"updates.example\"", dialog.subtitleView.getText().toString());
        assertEquals("Update", dialog.primaryButton.getText().toString());
        assertEquals(View.GONE, dialog.primaryButton.getVisibility());
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        assertFalse(dialog.container.hasOnClickListeners());

        dialog = dialog("{\"version_code\": 2, \"title\": \"New\", \"subtitle\": \"Get it\", \"btn_text\": \"Go\","
                + " \"btn_visibility\": true, \"cancelable\": true}");
        assertEquals("New", dialog.titleView.getText().toString());
        assertEquals("Get it", dialog.subtitleView.getText().toString());
        assertEquals("Go", dialog.primaryButton.getText().toString());
        assertEquals(View.VISIBLE, dialog.primaryButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.cancelButton.getVisibility());
        // With cancelable set, a click on the container dismisses the dialog, and the main screen
        // opens exactly 500 ms later.
        dialog.container.performClick();
        idle(499);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertMainOpened(splash);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogButtonFollowsTheUrl() throws Exception {
        ActionDialog dialog = dialog("{\"version_code\": 2, \"btn_visibility\": true}");
        // No url is given, so the button just dismisses the dialog and the main screen follows
        // after 500 ms.
        dialog.primaryButton.performClick();
        assertFalse(dialog.isShowing());
        idle(500);
        assertMainOpened(splash);

        dialog = dialog("{\"version_code\": 2, \"btn_visibility\": true, \"url\": \"exit\"}");
        // The url "exit" makes the button finish the splash.
        dialog.primaryButton.performClick();
        assertTrue(splash.isFinishing());

        dialog = dialog("{\"version_code\": 2, \"btn_visibility\": true, \"url\": \"http://updates.example/gvx\"}");
        dialog.primaryButton.performClick();
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://updates.example/gvx", view.getDataString());
    }
}
