/*
 * Reads device state for the main screen: battery temperature and level from the sticky battery
 * broadcast, and memory use from ActivityManager. It splits app lists by their added flag and
 * answers the game check. It also reports whether the running package is the app's own and whether
 * automatic time is off. prefs and editor open the private settings file once per instance for
 * callers to use.
 */
package app.security;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.AppInfo;
import sorting.SortKeyComparator;

/** Device readings, the app lists' split and the environment checks, over the "settings" preferences. */
public final class EnvironmentChecker {
    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    /**
     * Kind 1 of this comparator orders both lists filterAndSort returns.
     */
    public final SortKeyComparator comparator = new SortKeyComparator(1);

    public EnvironmentChecker(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /** °C from the sticky battery broadcast, which gives tenths of a degree. */
    public final double getBatteryTemperature() {
        // For example, an extra of 315 gives 31.5. With no broadcast the reading is 0.
        return batteryExtra(BatteryManager.EXTRA_TEMPERATURE) / 10.0D;
    }

    /** Percent of charge. */
    public final int getBatteryLevel() {
        int scale = batteryExtra(BatteryManager.EXTRA_SCALE);
        // A missing or zero scale returns 0 instead of dividing by zero. Level 40 over scale 50
        // gives 80. Each extra read fetches the broadcast again.
        return scale <= 0 ? 0 : batteryExtra(BatteryManager.EXTRA_LEVEL) * 100 / scale;
    }

    /** Percent of memory in use. */
    public final int getMemoryUsage() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Uses long arithmetic with bytes: 8 GB total and 2 GB available gives 6 × 100 / 8 = 75.
        return info.totalMem <= 0 ? 0 : (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    private int batteryExtra(String name) {
        // With a null receiver, registerReceiver only returns the last sticky battery broadcast
        // and registers nothing.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? 0 : battery.getIntExtra(name, 0);
    }

    /** notAdded true gives the apps not added, false the added ones, each sorted by comparator. */
    public final ArrayList<AppInfo> filterAndSort(List<AppInfo> apps, boolean notAdded) {
        ArrayList<AppInfo> result = new ArrayList<>();
        for (AppInfo app : apps) {
            if (app.added != notAdded) result.add(app);
        }
        // Sorting the new list leaves the caller's apps list in its original order.
        Collections.sort(result, comparator);
        return result;
    }

    /** Whether the installed app is a game; games are pre-added on first sight. */
    public final boolean isDefaultApp(String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // API 26 and later use the category field; older releases fall back to the game flag.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? info.category == ApplicationInfo.CATEGORY_GAME
                    : (info.flags & ApplicationInfo.FLAG_IS_GAME) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed counts as not a game.
            return false;
        }
    }

    /** The running package must be the app's own manifest package. */
    public final boolean isEnvironmentValid() {
        return "com.raltemex.gvx".equals(context.getPackageName());
    }

    /** An unset automatic time setting counts as off. */
    public final boolean isAutoTimeDisabled() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0;
    }

    /** The hidden strings are not decoded: s comes back unchanged. */
    public final String decodeText(String s) {
        return s;
    }
}
