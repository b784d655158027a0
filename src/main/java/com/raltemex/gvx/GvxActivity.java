/*
 * Full-screen activity that lists launchable apps, lets the user pick a mode and a profile, and
 * spends energy units to close background processes before starting the selected app. onCreate
 * scans installed packages into installedApps, derives mainAppItems and addableAppItems from that
 * list, and restores energy, E-Power and cooldown from the "settings" preferences. Mode and
 * profile decide energyCost, which boostAndLaunch takes from energyLevel and turns into extra
 * cooldown time. updateEnergy, updateEnergyIcons and updateEPower keep the three energy icons, the
 * E-Power label and the stored preferences in step. Coming back from the launched app through
 * request code 1002 starts this activity again.
 */
package com.raltemex.gvx;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b0_2;
import androidx.recyclerview.widget.l1_2;

import anim.ViewAnimator;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.raltemex.gvx.Tools.ZoomLayoutManager;

import app.security.EnvironmentChecker;

import app.ui.ActivityRef;
import app.ui.ActivityTask;
import app.ui.ActionClickListener;
import app.ui.ActionDialog;
import app.ui.CooldownTimer;
import app.ui.DialogButtonListener;
import app.ui.ScrollStateListener;
import app.ui.SearchTextWatcher;

import sorting.SortKeyComparator;

import adapter.AppListAdapter;

import ads.RewardedAdListener;

import handlers.RewardHandler;

import listeners.AnimationEndListener;

import model.AppInfo;

import util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * State is held in public fields declared at the end of the class, and most helpers created here
 * (listeners, timers, tasks) are given this activity as an argument.
 */
public class GvxActivity extends Activity {

    /**
     * Launches mainAppItems[selectedIndex], so selectedIndex must be a valid index into that list.
     * The cost is paid before the launch intent is checked, so energy is spent even when the
     * package has no launcher entry.
     */
    public final void boostAndLaunch() {
        AppInfo app = mainAppItems.get(selectedIndex);
        energyLevel -= energyCost;
        // Paying energy also credits E-Power by the same amount, capped at 120.
        updateEPower(energyCost, 1);
        // Check value -1 extends the cooldown by 40 minutes per cost unit while energy is 2 or
        // less; with energy 3 and cost 2, energy drops to 1 and the cooldown grows by 4,800,000 ms
        // (80 minutes).
        updateEnergy(energyLevel, -1, true);

        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(app.packageName);
        if (launchIntent != null) {
            String packageName = app.packageName;
            List<AppInfo> apps = new ArrayList<AppInfo>();
            // 30.0 is kept only for profile 0 with a mode outside 1 to 3, and for profile 1 with
            // mode 3.
            double targetTemperature = 30.0D;

            // Chosen case by case: profile 0 takes filterAndSort(..., true) with targets 35, 40
            // and 45 for modes 1, 2 and 3; profile 1 takes filterAndSort(..., false) with 40 for
            // mode 1 and 35 for mode 2; profile 2 picks its list by mode and uses 0. Any other
            // profile value also takes the profile 2 branch and keeps the empty list.
            if (profile != 0) {
                if (profile != 1) {
                    if (profile == 2) {
                        if (mode == 1) {
                            apps = appHelper.filterAndSort(installedApps, true);
                        } else if (mode == 2) {
                            apps = installedApps;
                        }
                    }
                    targetTemperature = 0.0D;
                } else {
                    apps = appHelper.filterAndSort(installedApps, false);
                    if (mode == 1) {
                        targetTemperature = 40.0D;
                    } else if (mode == 2) {
                        targetTemperature = 35.0D;
                    } else if (mode != 3) {
                        targetTemperature = 0.0D;
                    }
                }
            } else {
                apps = appHelper.filterAndSort(installedApps, true);
                if (mode == 1) {
                    targetTemperature = 35.0D;
                } else if (mode == 2) {
                    targetTemperature = 40.0D;
                } else if (mode == 3) {
                    targetTemperature = 45.0D;
                }
            }

            try {
                ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                PackageManager packageManager = getPackageManager();

                // Three separate cases: profile 1 with mode 3 closes only the app being launched,
                // modes 1 and 2 close each package in the list chosen above, and mode 3 with
                // profile 2 closes every installed application.
                if (profile == 1 && mode == 3) {
                    activityManager.killBackgroundProcesses(packageName);
                } else if (mode > 0 && mode < 3) {
                    if (profile >= 2 || !(thermalTemp > targetTemperature) || apps != null) {
                        for (AppInfo appInfo : apps) {
                            activityManager.killBackgroundProcesses(appInfo.packageName);
                        }
                    }
                } else if (mode == 3 && profile == 2) {
                    for (ApplicationInfo appInfo : packageManager.getInstalledApplications(0)) {
                        activityManager.killBackgroundProcesses(appInfo.packageName);
                    }
                }
            } catch (Exception e) {
                // Any failure while closing processes is shown as a short toast, and the launch
                // below still goes ahead.
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
            }

            launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Request code 1002 is what onActivityResult checks for.
            startActivityForResult(launchIntent, 1002);
        }
    }

    /**
     * energyValue is the number of filled slots, 0 to 3, and each icon lights when the value
     * passes its position. checkValue picks how cooldownEnd changes: -2 leaves it alone, 0
     * rebuilds it from the missing slots, 1 shortens it, and -1 lengthens it by the current cost.
     */
    public final void updateEnergy(int energyValue, int checkValue, boolean isRecharge) {
        // A full bar clears rechargeActive, though a true isRecharge sets it again below.
        if (energyValue == 3) rechargeActive = false;
        energyLevel = energyValue;
        prefsEditor.putInt("energy", energyValue).apply();
        energyIcon1.setColorFilter(energyValue > 0 ? primaryColor : greyColor);
        energyIcon2.setColorFilter(energyValue > 1 ? primaryColor : greyColor);
        energyIcon3.setColorFilter(energyValue > 2 ? primaryColor : greyColor);
        // Repaints the slots that the current cost would use, on top of the colors set above.
        updateEnergyIcons(energyCost);
        if (checkValue != -2) {
            long currentTime = System.currentTimeMillis();
            long value = cooldownEnd;
            // An expired or unset end time counts from now, so added time never stacks on a past
            // deadline.
            if (value - currentTime <= 0L || value == 0L) value = currentTime;
            if (checkValue != -1) {
                if (checkValue != 0) {
                    if (checkValue == 1) {
                        // Refunds one 40-minute step (2,400,000 ms) while at least one slot is
                        // filled.
                        if (energyValue >= 1) value -= 2400000;
                    }
                } else {
                    // Adds 40 minutes for each empty slot: energy 0 gives +120 minutes, 1 gives
                    // +80, 2 gives +40, and 3 gives nothing.
                    if (energyValue <= 0) value += 2400000;
                    if (energyValue <= 1) value += 2400000;
                    if (energyValue <= 2) value += 2400000;
                }
            } else {
                if (energyValue <= 2) value += 2400000L * energyCost;
            }
            cooldownEnd = value;
            prefsEditor.putLong("cooldown", value).apply();
        }
        if (isRecharge) {
            // Slides the recharge layout to translationY 0 over 100 ms and starts the cooldown
            // timer on the main-thread handler.
            animationHelper.slideY(rechargeLayout, 100, 0.0F, true);
            rechargeActive = true;
            uiHandler.post(new CooldownTimer(this, 0));
        }
    }

    /**
     * Previews a cost on the slots above the current energy level: they turn primary if the cost
     * reaches them and are dimmed to 0.4 alpha. With energyLevel 1 and cost 2, slot 1 keeps full
     * alpha, slot 2 turns primary at 0.4, and slot 3 turns grey at full alpha.
     */
    public final void updateEnergyIcons(int energyValue) {
        if (energyLevel < 1) energyIcon1.setColorFilter(energyValue > 0 ? primaryColor : greyColor);
        if (energyLevel < 2) energyIcon2.setColorFilter(energyValue > 1 ? primaryColor : greyColor);
        if (energyLevel < 3) energyIcon3.setColorFilter(energyValue > 2 ? primaryColor : greyColor);
        energyIcon1.setAlpha(energyValue > 0 && energyLevel < 1 ? 0.4F : 1.0F);
        energyIcon2.setAlpha(energyValue > 1 && energyLevel < 2 ? 0.4F : 1.0F);
        energyIcon3.setAlpha(energyValue > 2 && energyLevel < 3 ? 0.4F : 1.0F);
    }

    /**
     * Sign 1 adds, up to 120; sign -1 subtracts only while the value is above zero; any other
     * sign returns without saving or updating the label.
     */
    public final void updateEPower(int amount, int sign) {
        // Starting from 0 in onCreate, this path loads the stored value and caps it at 120.
        if (sign == 1) {
            ePowerValue = Math.min(ePowerValue + amount, 120);
        } else {
            if (sign != -1) return;
            if (ePowerValue <= 0) return;
            ePowerValue -= amount;
        }
        prefsEditor.putInt("ePower", ePowerValue).apply();
        ePowerText.setText(String.valueOf(ePowerValue));
    }

    /** Reclame */
    public final void showRechargeDialog() {
        ActionDialog dialog = new ActionDialog(this);
        String msg = getString(R.string.recharge_energy);
        // Both listeners share the dialog and differ only by index: 0 is wired to the ads button
        // and 1 to the E-Power button.
        DialogButtonListener onAds = new DialogButtonListener(this, dialog, 0);
        DialogButtonListener onPower = new DialogButtonListener(this, dialog, 1);

        dialog.titleView.setText("Fast Recharge?");
        dialog.subtitleView.setText(msg);

        TextView adsBtn = dialog.primaryButton;
        adsBtn.setText("Watch Ads (+10 E-Power)");
        adsBtn.setVisibility(View.VISIBLE);
        adsBtn.setOnClickListener(onAds);

        TextView powerBtn = dialog.secondaryButton;
        powerBtn.setText("Use 60 Energy Power");
        powerBtn.setVisibility(View.VISIBLE);
        powerBtn.setOnClickListener(onPower);

        dialog.show();
    }

    /**
     * Called from onCreate before any view is looked up; it only needs this activity as the
     * context.
     */
    public final void loadRewardedAd() {
        rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", this);
        RewardHandler callback = new RewardHandler(this, 21);
        RewardedAdListener listener = new RewardedAdListener();
        // The reward callback is set on the listener before the listener is registered, so events
        // from the load below reach RewardHandler.
        listener.callback = callback;
        rewardedAd.setListener(listener);
        rewardedAd.loadAd();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002) {
            startActivity(new Intent(this, GvxActivity.class));
            new Handler().postDelayed(new ActivityTask(this, 0), 1000L);
        }
    }

    /** Option */
    public final void showOptions(boolean visible) {
        // Reloads mode and profile from preferences so the radios match the stored values, not
        // earlier unsaved field values.
        mode = preferences.getInt("sMode", 0);
        profile = preferences.getInt("sProf", 0);
        modeRadio.setChecked(mode == 0);
        lowRadio.setChecked(mode == 1);
        highRadio.setChecked(mode == 2);
        maxRadio.setChecked(mode == 3);
        profileRadio.setChecked(profile == 0);
        batteryRadio.setChecked(profile == 1);
        performanceRadio.setChecked(profile == 2);
        // Mode is applied before profile because the mode branch reads the battery and performance
        // radios, and the profile branch may then override energyCost when the low radio is
        // checked.
        applyModeAndProfile(mode, -1);
        applyModeAndProfile(-1, profile);

        // The hidden path slides the panel back to optionOffset over 500 ms; the end listener
        // still fires even though it is added after start.
        if (!visible) {
            ActivityRef callback = new ActivityRef(this);
            AnimationEndListener endListener = new AnimationEndListener();
            endListener.callback = callback;
            ObjectAnimator animator = ObjectAnimator.ofFloat(optionPanel, "translationY",
                    optionPanel.getTranslationY(), optionOffset);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
            animator.addListener(endListener);
            return;
        }

        optionView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enter_anim));
        optionView.setVisibility(View.VISIBLE);
        animationHelper.slideY(optionPanel, 500, 0.0F, true);
        modeRadio.setOnClickListener(new ActionClickListener(this, 11));
        lowRadio.setOnClickListener(new ActionClickListener(this, 12));
        highRadio.setOnClickListener(new ActionClickListener(this, 13));
        maxRadio.setOnClickListener(new ActionClickListener(this, 14));
        profileRadio.setOnClickListener(new ActionClickListener(this, 15));
        batteryRadio.setOnClickListener(new ActionClickListener(this, 16));
        performanceRadio.setOnClickListener(new ActionClickListener(this, 17));

        // Builds a score from three parts: temperature is scaled to 0 to 100 against 60, weighted
        // 0.45 and truncated to int; battery level is weighted 0.25; memory usage is weighted 0.3.
        // Temperature 30, level 80 and usage 50 give (int)22.5 = 22, plus 20, plus 15, so the
        // score is 57.
        double thermal = (int) ((float) (100.0D - ((double) appHelper.getBatteryTemperature() / 60.0D) * 100.0D) * 0.45D);
        double battery = ((double) appHelper.getBatteryLevel() * 0.25D) + thermal;
        int usage = (int) ((appHelper.getMemoryUsage() * 0.3D) + battery);
        animationHelper.animateProgress(optionProgress, usage);
    }

    /**
     * Passing -1 for either argument skips that half, which lets showOptions apply mode and
     * profile one at a time.
     */
    public final void applyModeAndProfile(int mode2, int profile2) {
        if (mode2 != -1) {
            // Profile choices are only enabled when the mode is above 0.
            profileRadio.setEnabled(mode2 > 0);
            batteryRadio.setEnabled(mode2 > 0);
            performanceRadio.setEnabled(mode2 > 0);
            if (mode2 == 0) {
                this.mode = 0;
                energyCost = 1;
                updateEnergyIcons(energyCost);
            } else if (mode2 == 1) {
                this.mode = 1;
                // In mode 1 the cost is 2 when the battery or performance profile is checked,
                // otherwise 1; modes 0, 2 and 3 cost 1, 2 and 3.
                int cost = batteryRadio.isChecked() || performanceRadio.isChecked() ? 2 : 1;
                energyCost = cost;
                updateEnergyIcons(cost);
            } else if (mode2 == 2) {
                this.mode = 2;
                energyCost = 2;
                updateEnergyIcons(energyCost);
            } else if (mode2 == 3) {
                this.mode = 3;
                energyCost = 3;
                updateEnergyIcons(energyCost);
            }
            // The value is saved even when it is outside 0 to 3, although in that case the mode
            // field and the cost stay as they were.
            prefsEditor.putInt("sMode", mode2).apply();
        }
        if (profile2 != -1) {
            if (profile2 == 0) {
                this.profile = 0;
                // The profile only changes the cost while the low radio is checked: profile 0
                // costs 1, and profiles 1 and 2 cost 2.
                if (lowRadio.isChecked()) {
                    energyCost = 1;
                    updateEnergyIcons(energyCost);
                }
            } else if (profile2 == 1) {
                this.profile = 1;
                if (lowRadio.isChecked()) {
                    energyCost = 2;
                    updateEnergyIcons(energyCost);
                }
            } else if (profile2 == 2) {
                this.profile = 2;
                if (lowRadio.isChecked()) {
                    energyCost = 2;
                    updateEnergyIcons(energyCost);
                }
            }
            prefsEditor.putInt("sProf", profile2).apply();
        }
    }

    /** Control */
    public final void refreshAppLists() {
        // Both lists are rebuilt from installedApps, the flag false giving the main list and true
        // the list of apps that can be added.
        mainAppItems = appHelper.filterAndSort(installedApps, false);
        addableAppItems = appHelper.filterAndSort(installedApps, true);
        addedAppList.setAdapter(new AppListAdapter(this, mainAppItems, new ActivityRef(this), 0));
        addAppList.setAdapter(new AppListAdapter(this, addableAppItems, new ActivityRef(this), 0));
        // An empty main list is GONE, otherwise INVISIBLE until the tasks posted at 250 and 300 ms
        // run.
        appList.setVisibility(mainAppItems.isEmpty() ? View.GONE : View.INVISIBLE);
        new Handler().postDelayed(new ActivityTask(this, 2), 250L);
        new Handler().postDelayed(new ActivityTask(this, 3), 300L);
    }

    /**
     * A true animate hides both side buttons. Otherwise the left button shows when the first item
     * is selected and the list is not empty, and the right button shows when the last of two or
     * more items is selected. A one-item list takes the left-button case.
     */
    public final void updateAddAppButtons(boolean animate) {
        addEmptyButton.setVisibility(mainAppItems.isEmpty() ? View.VISIBLE : View.GONE);
        if (animate) {
            animationHelper.slideX(addAppLeftButton, leftOffset, false);
            animationHelper.slideX(addAppRightButton, rightOffset, false);
        } else {
            if (selectedIndex == 0 && !mainAppItems.isEmpty()) {
                animationHelper.slideX(addAppLeftButton, 0.0F, true);
            } else if (selectedIndex == mainAppItems.size() - 1 && mainAppItems.size() > 1) {
                animationHelper.slideX(addAppRightButton, 0.0F, true);
            } else {
                animationHelper.slideX(addAppLeftButton, leftOffset, false);
                animationHelper.slideX(addAppRightButton, rightOffset, false);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back sends the task to the background instead of finishing this activity.
        moveTaskToBack(true);
    }

    /** Inisialisasi awal aplikasi seperti UI, preferences, dan listener */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen, sticky immersive mode with the navigation bar hidden, and the screen kept
        // on while this activity is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.gvx_main);
        appHelper = new EnvironmentChecker(this);
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        // The shared editor must exist before updateEPower and updateEnergy run, since both save
        // through it.
        prefsEditor = preferences.edit();
        addAppView = findViewById(R.id.view_addApp);
        optionView = findViewById(R.id.view_option);
        loadRewardedAd();
        mainHandler = new Handler();
        optionProgress = findViewById(R.id.pg_option);
        optionPanel = findViewById(R.id.l_option);
        appList = findViewById(R.id.listApp);
        addAppList = findViewById(R.id.listAddApp);
        addedAppList = findViewById(R.id.listAddedApp);
        infoTopLayout = findViewById(R.id.l_info_top);
        addAppLeftButton = findViewById(R.id.btn_addAppLeft);
        addAppRightButton = findViewById(R.id.btn_addAppRight);
        addEmptyButton = findViewById(R.id.btn_addEmpty);
        addingAppLabel = findViewById(R.id.btn_addingApp);
        optimizeButton = findViewById(R.id.btn_optimize);
        rechargeLayout = findViewById(R.id.btn_recharge);
        optionButton = findViewById(R.id.btn_option);
        modeRadio = findViewById(R.id.rb_mode);
        lowRadio = findViewById(R.id.rb_low);
        highRadio = findViewById(R.id.rb_high);
        maxRadio = findViewById(R.id.rb_max);
        profileRadio = findViewById(R.id.rb_prof);
        batteryRadio = findViewById(R.id.rb_battery);
        performanceRadio = findViewById(R.id.rb_performance);
        cooldownEnergyText = findViewById(R.id.t_cdEnergy);
        performText = findViewById(R.id.t_perform);
        ePowerText = findViewById(R.id.t_epower);
        thermalText = findViewById(R.id.t_thermal);
        pingText = findViewById(R.id.t_ping);
        searchField = findViewById(R.id.et_search);
        primaryColor = getResources().getColor(R.color.color_primary);
        greyColor = getResources().getColor(R.color.grey_primary);
        performanceIcon = findViewById(R.id.i_perfIndic);
        energyIcon1 = findViewById(R.id.i_energy1);
        energyIcon2 = findViewById(R.id.i_energy2);
        energyIcon3 = findViewById(R.id.i_energy3);
        findViewById(R.id.btn_yt).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.btn_ig).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.btn_share).setOnClickListener(new ActionClickListener(this, 2));
        // These two objects are built before the app scan; the scan below sorts with
        // checker.comparator, not with sortKeyComparator.
        zoomLayoutManager = new ZoomLayoutManager(0);
        sortKeyComparator = new SortKeyComparator(1);

        /** Kumpulkan aplikasi yang bisa dijalankan */
        EnvironmentChecker checker = appHelper;
        ArrayList<AppInfo> apps = new ArrayList<>();
        PackageManager packageManager = checker.context.getPackageManager();
        // Every app is skipped while isEnvironmentValid is false.
        for (ApplicationInfo info : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (!checker.isEnvironmentValid()) {
                continue;
            }
            String packageName = info.packageName;
            if (packageManager.getLaunchIntentForPackage(packageName) != null
                    && !packageName.contains("fhrz") || checker.isDefaultApp(info.packageName)) {
                String appPackage = info.packageName;
                String label = packageManager.getApplicationLabel(info).toString();
                String addKey = StringUtils.concat(appPackage, ":addApp");
                Drawable icon = info.loadIcon(packageManager);
                // Default apps get the added flag only when the key does not exist yet, so a flag
                // stored later is not overwritten on the next start.
                if (!checker.prefs.contains(addKey) && checker.isDefaultApp(appPackage)) {
                    checker.editor.putBoolean(addKey, true).apply();
                }
                boolean added = checker.prefs.getBoolean(addKey, false);
                AppInfo appInfo = new AppInfo();
                appInfo.label = label;
                appInfo.packageName = appPackage;
                appInfo.icon = icon;
                appInfo.originalIcon = icon;
                appInfo.added = added;
                apps.add(appInfo);
            }
        }
        // Sorting happens once here, and refreshAppLists builds its lists from this sorted list.
        Collections.sort(apps, checker.comparator);
        installedApps = apps;

        addedAppList.setLayoutManager(new LinearLayoutManager(1));
        addAppList.setLayoutManager(new LinearLayoutManager(1));
        appList.setLayoutManager(zoomLayoutManager);
        refreshAppLists();
        // Clears anything already queued on mainHandler before the cooldown timer is posted to run
        // at once.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(new CooldownTimer(this, 1), 0L);
        // A single stream means a new scroll sound replaces one that is still playing; the loaded
        // sound id is passed to the scroll listener.
        soundPool = new SoundPool.Builder().setMaxStreams(1).build();
        int scrollSound = soundPool.load(this, R.raw.scroll_selected_app, 1);
        currentSoundIndex = 0;
        cooldownEnd = preferences.getLong("cooldown", 0L);
        // Default 60 for a first run.
        updateEPower(preferences.getInt("ePower", 60), 1);

        int energyValue = preferences.getInt("energy", 0);
        long cooldownValue = cooldownEnd;
        // A stored cooldown of 0 uses check value 0, which rebuilds the cooldown from the missing
        // slots; any other value is kept with -2. isRecharge is true for every value of 0 or more,
        // including the default. On a first run, energy 0 and cooldown 0 set the cooldown to now
        // plus 120 minutes.
        updateEnergy(energyValue, cooldownValue == 0L ? 0 : -2, cooldownValue >= 0L);
        // Three times the dimension puts the side buttons outside the visible area at start, and
        // six times does the same for the option panel; the slide animations move them back to 0.
        leftOffset = getResources().getDimension(R.dimen._minus60sdp) * 3.0F;
        rightOffset = getResources().getDimension(R.dimen._60sdp) * 3.0F;
        optionOffset = getResources().getDimension(R.dimen._60sdp) * 6.0F;
        addAppLeftButton.setTranslationX(leftOffset);
        addAppRightButton.setTranslationX(rightOffset);
        optionPanel.setTranslationY(optionOffset);
        rechargeLayout.setTranslationY(getResources().getDimension(R.dimen._minus27sdp));
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        addEmptyButton.setOnClickListener(new ActionClickListener(this, 3));
        addAppLeftButton.setOnClickListener(new ActionClickListener(this, 4));
        addAppRightButton.setOnClickListener(new ActionClickListener(this, 5));
        addingAppLabel.setOnClickListener(new ActionClickListener(this, 6));
        rechargeLayout.setOnClickListener(new ActionClickListener(this, 7));
        optionButton.setOnClickListener(new ActionClickListener(this, 8));
        optimizeButton.setOnClickListener(new ActionClickListener(this, 9));
        optionView.setOnClickListener(new ActionClickListener(this, 10));
        appList.addOnScrollListener(new ScrollStateListener(this, soundPool, scrollSound));

        /** Pasang snap helper ke daftar aplikasi */
        RecyclerView target = appList;
        // Attaches the snap helper to appList. If it was on another list, its scroll listener c
        // and fling listener are first removed there. It throws when appList already has a fling
        // listener, then registers c and itself, creates a Scroller with a decelerate interpolator
        // in b, and calls g().
        b0_2 helper = snapHelper;
        RecyclerView current = helper.a;
        if (current != target) {
            l1_2 snapScrollListener = helper.c;
            if (current != null) {
                ArrayList scrollListeners = current.mScrollListeners;
                if (scrollListeners != null) {
                    scrollListeners.remove(snapScrollListener);
                }
                helper.a.setOnFlingListener(null);
            }
            helper.a = target;
            if (target != null) {
                if (target.getOnFlingListener() != null) {
                    throw new IllegalStateException("An instance of OnFlingListener already set.");
                }
                helper.a.addOnScrollListener(snapScrollListener);
                helper.a.setOnFlingListener(helper);
                Context context = helper.a.getContext();
                DecelerateInterpolator interpolator = new DecelerateInterpolator();
                helper.b = new Scroller(context, interpolator);
                helper.g();
            }
        }
        // Runs the hidden path of showOptions, which loads the saved mode and profile, sets
        // energyCost, and parks the option panel at optionOffset.
        showOptions(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes pending timers and tasks from both handlers so none of them runs against a
        // destroyed activity, then frees the sound pool.
        mainHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        soundPool.release();
    }

    /**
     * End of the recharge cooldown in epoch milliseconds, also saved as "cooldown"; 0 means it has
     * not been set.
     */
    public long cooldownEnd;
    public MaxRewardedAd rewardedAd;
    public EnvironmentChecker appHelper;
    /**
     * Filled energy slots, 0 to 3, saved as "energy".
     */
    public int energyLevel;
    /**
     * Saved as "ePower" and capped at 120 when added to.
     */
    public int ePowerValue;
    public SoundPool soundPool;
    /**
     * Compared with the target temperature in boostAndLaunch.
     */
    public double thermalTemp = 0.0D;
    /**
     * Profile 0 to 2 and mode 0 to 3, saved as "sProf" and "sMode".
     */
    public int profile;
    public int mode;
    /**
     * Slots one boost takes, 1 to 3, set by applyModeAndProfile.
     */
    public int energyCost = 1;
    public int primaryColor;
    public int greyColor;
    public RecyclerView appList;
    public RecyclerView addAppList;
    public RecyclerView addedAppList;
    public SharedPreferences preferences;
    public SortKeyComparator sortKeyComparator;
    /**
     * Every app found by the scan in onCreate; the two lists below are derived from it by
     * refreshAppLists.
     */
    public ArrayList<AppInfo> installedApps = new ArrayList<>();
    public ArrayList<AppInfo> mainAppItems = new ArrayList<>();
    public ArrayList<AppInfo> addableAppItems = new ArrayList<>();
    public LinearLayout addAppLeftButton;
    public LinearLayout addAppRightButton;
    public LinearLayout addEmptyButton;
    public LinearLayout rechargeLayout;
    public LinearLayout optionButton;
    public ConstraintLayout optimizeButton;
    public ConstraintLayout optionPanel;
    /**
     * Index into mainAppItems of the app that boostAndLaunch starts.
     */
    public int selectedIndex;
    public final ViewAnimator animationHelper = new ViewAnimator(24, null);
    public TextView addingAppLabel;
    public RadioButton modeRadio;
    public RadioButton lowRadio;
    public RadioButton highRadio;
    public RadioButton maxRadio;
    public RadioButton profileRadio;
    public RadioButton batteryRadio;
    public RadioButton performanceRadio;
    public ZoomLayoutManager zoomLayoutManager;
    public int currentSoundIndex = 0;
    public View addAppView;
    public View optionView;
    public TextView cooldownEnergyText;
    public EditText searchField;
    public TextView performText;
    public TextView ePowerText;
    public TextView pingText;
    public ConstraintLayout infoTopLayout;
    public ImageView energyIcon1;
    public ImageView energyIcon2;
    public ImageView energyIcon3;
    public ImageView performanceIcon;
    public TextView thermalText;
    public SharedPreferences.Editor prefsEditor;
    public final b0_2 snapHelper = new b0_2();
    /**
     * Off-screen translations worked out in onCreate from sdp dimensions.
     */
    public float rightOffset;
    public float leftOffset;
    public float optionOffset;
    public ProgressBar optionProgress;
    /**
     * Bound to the main looper; used for the cooldown timer and cleared in onDestroy.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public Handler mainHandler;
    /**
     * True while the recharge layout has been slid in by updateEnergy.
     */
    public boolean rechargeActive = false;
    public final ActivityTask delayedTask = new ActivityTask(this, 1);

    public static final int DEFAULT_VALUE = 0x0;
}
