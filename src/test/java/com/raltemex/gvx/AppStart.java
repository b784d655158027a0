/*
 * Runs with native graphics so drawing the decor view into a bitmap gives real pixels. Settings
 * are seeded before the splash is built. The main looper is then idled repeatedly until the splash
 * starts its next activity, whose intent builds the main activity.
 */
package com.raltemex.gvx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: launches the launcher activity as a phone would, runs the splash's delays,
 * follows its hand-off to the main screen, prints what the main screen shows and saves a PNG of
 * each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The host's automatic time is on, and the ping goes to this machine.
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        app.getSharedPreferences("settings", 0).edit().putString("ping_host", "127.0.0.1").apply();
        // setup() runs the lifecycle through resume, so the splash is laid out before its
        // screenshot.
        Activity splash = Robolectric.buildActivity(GvxSplash.class).setup().get();
        save(splash, "target/screen-splash.png");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next;
        // Each pass sleeps in real time, then advances the looper clock 500 ms; the loop never
        // ends if the splash starts no activity.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Built from the splash's own intent, so the main screen gets whatever extras the hand-off
        // carried.
        Activity main = Robolectric.buildActivity(GvxActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("On screen: " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
        save(main, "target/screen-main.png");
    }

    private static void print(View view) {
        // Prints only shown, non-empty text views, depth first, so the output follows layout
        // order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size, and a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream fails.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
