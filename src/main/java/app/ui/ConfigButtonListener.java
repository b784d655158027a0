/*
 * Handles the button of a dialog built from a remote JSON config by acting on the config's url
 * value. Action 0 expects a GvxActivity host and goes on to boostAndLaunch. Any other action
 * expects a GvxSplash host and continues after a 500 ms delay.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;

import com.raltemex.gvx.GvxActivity;
import com.raltemex.gvx.GvxSplash;

import util.JsonUtils;

public final class ConfigButtonListener implements View.OnClickListener {
    public final JsonObject config;
    public final ActionDialog dialog;
    public final Activity hostActivity;

    public ConfigButtonListener(Activity activity, JsonObject config, ActionDialog actionDialog, int actionId) {
        this.actionId = actionId;
        this.hostActivity = activity;
        this.config = config;
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        // The host is cast to GvxActivity or GvxSplash depending on the action. Passing the wrong
        // activity type throws a ClassCastException.
        switch (this.actionId) {
            case 0: {
                GvxActivity gvxActivity = (GvxActivity) this.hostActivity;
                // A missing url counts as "skip". The three tests are separate ifs, not else-ifs,
                // but "skip" and "exit" contain no "http", so at most one of them acts on a given
                // value.
                String url = JsonUtils.getString(this.config, "url", "skip");
                if (url.equals("skip")) {
                    gvxActivity.boostAndLaunch();
                    this.dialog.dismiss();
                }
                if (url.equals("exit")) {
                    gvxActivity.finish();
                }
                // Any value that contains "http", such as an https address, opens in a viewer. The
                // dialog stays open on this path and on the exit path.
                if (url.contains("http")) {
                    gvxActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
                    return;
                }
                return;
            }
            default: {
                GvxSplash gvxSplash = (GvxSplash) this.hostActivity;
                String url = JsonUtils.getString(this.config, "url", "skip");
                if (url.equals("skip")) {
                    // On the splash screen, skip continues after a 500 ms delay and then closes
                    // the dialog.
                    gvxSplash.launchAfterDelay(500);
                    this.dialog.dismiss();
                }
                if (url.equals("exit")) {
                    gvxSplash.finish();
                }
                if (url.contains("http")) {
                    gvxSplash.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
                    return;
                }
                return;
            }
        }
    }
    public final int actionId;
}
