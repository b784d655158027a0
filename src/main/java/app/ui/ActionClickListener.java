/*
 * Turns a numeric action id into the matching response when a view in the main screen is tapped.
 * Ids 0 to 2 open a link or a share sheet, ids 3 to 6 show or hide the add-app panel, and the rest
 * call into GvxActivity for recharge, options, launch and mode or profile changes. Id 9 runs
 * several checks in a fixed order before it launches anything, and it reads the update settings
 * that were stored in preferences. The dialogs it builds pass their button handling to
 * DialogButtonListener or ConfigButtonListener.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.raltemex.gvx.GvxActivity;

import util.JsonUtils;
import app.security.EnvironmentChecker;

public final class ActionClickListener implements View.OnClickListener {
    public final GvxActivity activity;

    /**
     * The same listener class serves many buttons, so actionId is fixed at construction and picks
     * the branch on every click.
     */
    public ActionClickListener(GvxActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                EnvironmentChecker appHelper = this.activity.appHelper;
                // The link is the text that appHelper.decodeText returns for the encoded string.
                // It is opened with ACTION_VIEW and started from appHelper's context rather than
                // from the activity.
                Uri uri = Uri.parse(appHelper.decodeText("16TXsNew16zXr9a21qvWq9e116vXsdew17HXnteh1qrXn9er16nWq9a816LXpNeu17bWrA=="));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                appHelper.context.startActivity(intent);
                return;
            }
            case 1: {
                EnvironmentChecker appHelper = this.activity.appHelper;
                Uri uri = Uri.parse(appHelper.decodeText("16TXsNew16zXr9a21qvWq9el16rXr9ew153Xo9eu153Xqdaq15/Xq9ep1qvXoted16TXrteh17bXm9er16rXoQ=="));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                appHelper.context.startActivity(intent);
                return;
            }
            case 2: {
                EnvironmentChecker appHelper = this.activity.appHelper;
                // Builds a plain-text share with a fixed subject and message, and wraps it in a
                // chooser so the user picks the target app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "G-Vortex X");
                intent.putExtra(Intent.EXTRA_TEXT, "Are you experiencing lag while playing games? Download Game Vortex - Game Space on your phone now at\nhttps://download-site.example");
                appHelper.context.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
            case 3:
                // Ids 3, 4 and 5 all open the add-app panel.
                this.activity.addAppView.setVisibility(View.VISIBLE);
                return;
            case 4:
            case 5:
                this.activity.addAppView.setVisibility(View.VISIBLE);
                return;
            case 6:
                // Hides the add-app panel before refreshing the app lists.
                this.activity.addAppView.setVisibility(View.GONE);
                this.activity.refreshAppLists();
                return;
            case 7: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.showRechargeDialog();
                return;
            }
            case 8: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.showOptions(true);
                return;
            }
            // The launch checks run in order and stop at the first one that fails: overlay
            // permission, then at least one main app, then automatic time, then enough energy,
            // then the update gate. Each failing check opens its own dialog.
            case 9: {
                GvxActivity gvxActivity = this.activity;
                // Overlay permission is only checked on API 23 and above. On older versions this
                // check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(gvxActivity)) {
                        ActionDialog actionDialog = new ActionDialog(gvxActivity);
                        actionDialog.configure("Permission Needed!", "Please allow \"Floating other apps\" Permission", "Allow Floating other apps", true, new DialogButtonListener(gvxActivity, actionDialog, 2));
                        return;
                    }
                }
                if (gvxActivity.mainAppItems.isEmpty()) {
                    ActionDialog actionDialog = new ActionDialog(gvxActivity);
                    actionDialog.configure("Where is the App?", "Please Add your selected App before :)\nYou can add by click \"+\" button or add now bellow", "Add App Now?", true, new DialogButtonListener(gvxActivity, actionDialog, 3));
                    return;
                }
                if (gvxActivity.appHelper.isAutoTimeDisabled()) {
                    ActionDialog actionDialog = new ActionDialog(gvxActivity);
                    actionDialog.configure("Hack Detected!", "Please use/enable your \"Auto set Time\"", "Enable Auto set Time", true, new DialogButtonListener(gvxActivity, actionDialog, 4));
                    return;
                }
                // For example, with energyLevel 0 and energyCost 1 the recharge dialog opens
                // instead of a launch.
                if (gvxActivity.energyLevel < gvxActivity.energyCost || gvxActivity.appHelper.isAutoTimeDisabled()) {
                    gvxActivity.showRechargeDialog();
                    return;
                }
                int latestVersionCode = 0;
                // Any exception in the block below sends control to boostAndLaunch. A value that
                // is not a JSON object makes the cast throw, which is one way this happens.
                String updateJson = gvxActivity.preferences.getString("update_json", null);
                try {
                    JsonObject updateConfig = (JsonObject) new JsonParser().parse(updateJson);
                    gvxActivity.prefsEditor.putString("update_json", updateJson).apply();
                    // latestVersionCode stays 0 when the key is missing or holds a JsonNull, so the
                    // version test below passes.
                    if (updateConfig.has("version_code")) {
                        JsonElement versionElement = updateConfig.get("version_code");
                        if (!(versionElement instanceof JsonNull)) {
                            latestVersionCode = versionElement.getAsInt();
                        }
                    }
                    // Launches when the installed versionCode is at least the remote version_code,
                    // or when the config marks the update as cancelable. For example, version_code
                    // 12 with installed 10 and cancelable false shows the update dialog instead.
                    if (latestVersionCode <= gvxActivity.getPackageManager().getPackageInfo(gvxActivity.getPackageName(), 0).versionCode || JsonUtils.getBoolean(updateConfig, "cancelable")) {
                        gvxActivity.boostAndLaunch();
                        return;
                    }
                    ActionDialog actionDialog = new ActionDialog(gvxActivity);
                    // The dialog cannot be dismissed by cancelling, so the user must use its
                    // button, which ConfigButtonListener action 0 handles from the config's url.
                    actionDialog.setCancelable(false);
                    // The title, subtitle and button text fall back to the given defaults when the
                    // config omits them, and btn_visibility controls the button.
                    actionDialog.configure(JsonUtils.getString(updateConfig, "title", "Update Available"), JsonUtils.getString(updateConfig, "subtitle", "Update now on \"download-site.example\""), JsonUtils.getString(updateConfig, "btn_text", "Update"), JsonUtils.getBoolean(updateConfig, "btn_visibility"), new ConfigButtonListener(gvxActivity, updateConfig, actionDialog, 0));
                    return;
                } catch (Exception ignored) {
                    gvxActivity.boostAndLaunch();
                    return;
                }
            }
            case 10: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.showOptions(false);
                return;
            }
            case 11: {
                GvxActivity gvxActivity = this.activity;
                // Ids 11 to 14 pass modes 0 to 3 with -1 as the profile, and ids 15 and 16 pass
                // profiles 0 and 1 with -1 as the mode.
                gvxActivity.applyModeAndProfile(0, -1);
                return;
            }
            case 12: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.applyModeAndProfile(1, -1);
                return;
            }
            case 13: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.applyModeAndProfile(2, -1);
                return;
            }
            case 14: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.applyModeAndProfile(3, -1);
                return;
            }
            case 15: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.applyModeAndProfile(-1, 0);
                return;
            }
            case 16: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.applyModeAndProfile(-1, 1);
                return;
            }
            // The default branch covers every id not listed above, including any id above 16 or
            // below 0, and it applies profile 2.
            default: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.applyModeAndProfile(-1, 2);
                return;
            }
        }
    }
    public final int actionId;
}
