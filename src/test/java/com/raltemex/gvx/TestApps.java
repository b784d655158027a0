/*
 * Sets up the host that both test classes share and moves Robolectric's main looper for them.
 * install adds packages to Robolectric's package manager, and readings sends the battery and
 * memory values. startMain turns automatic time on and stores the ping host, then builds
 * GvxActivity. The activity reads all of these at start, so install and readings must be called
 * before startMain. idle moves the looper's clock forward, while await waits in real time for work
 * done on other threads.
 */
package com.raltemex.gvx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** The host as the tests set it up: installed apps, automatic time, the ping's host, the looper. */
final class TestApps {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs an app, launchable when it has a launcher activity, in the game category if asked. */
    static void install(String packageName, String label, boolean launchable, boolean game) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        // nonLocalizedLabel lets the label load without a resource lookup.
        info.nonLocalizedLabel = label;
        info.category = game ? ApplicationInfo.CATEGORY_GAME : ApplicationInfo.CATEGORY_UNDEFINED;
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = packageName;
        pkg.applicationInfo = info;
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        pm.installPackage(pkg);
        // Only packages with a MAIN/LAUNCHER activity are found by launcher queries; without one
        // the package is installed but never listed as launchable.
        if (launchable) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter("android.intent.action.MAIN");
            filter.addCategory("android.intent.category.LAUNCHER");
            pm.addIntentFilterForActivity(main, filter);
        }
    }

    /** Battery at tenthsOfDegree / 10 °C and level percent, and half the memory in use. */
    static void readings(int tenthsOfDegree, int level) {
        // The broadcast is sticky, so registering for ACTION_BATTERY_CHANGED returns it at once. A
        // scale of 100 makes the level a percentage.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // With 1000 total and 500 available, exactly half the memory is in use.
        memory.totalMem = 1000;
        memory.availMem = 500;
        shadowOf(app().getSystemService(ActivityManager.class)).setMemoryInfo(memory);
    }

    static GvxActivity startMain() {
        Settings.Global.putInt(app().getContentResolver(), Settings.Global.AUTO_TIME, 1);
        // The ping goes to the local machine, stored in the "settings" preferences file that the
        // activity reads.
        app().getSharedPreferences("settings", 0).edit().putString("ping_host", "127.0.0.1").apply();
        GvxActivity activity = Robolectric.buildActivity(GvxActivity.class).setup().get();
        // Runs the start-up work that is due in the first second.
        idle(1000);
        return activity;
    }

    static void idle(long ms) {
        // Moves the looper's clock and runs the tasks that fall due, without taking real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper until background work has handed its answer back. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s of real time. Each sleep gives the other thread
        // time to finish, and each idle runs whatever it posted. The assertion fails if the
        // condition is still false.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
