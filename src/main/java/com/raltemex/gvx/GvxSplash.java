/*
 * Shows a full-screen splash that keeps the display on, then posts SplashTask mode 0 after one
 * second. applyUpdateJson takes a JSON response, stores it in the settings preferences, and
 * compares its version_code with the installed versionCode. A higher code opens an ActionDialog
 * configured from the JSON. A lower or equal code, a null response or any exception instead posts
 * SplashTask mode 1 after two seconds through launchAfterDelay.
 */
package com.raltemex.gvx;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.ui.ActionDialog;
import app.ui.ConfigButtonListener;
import app.ui.MultiClickListener;
import app.ui.SplashTask;
import app.ui.TaggedContext;

import util.JsonUtils;

public class GvxSplash extends Activity {
    // ------------------------------------------------
    // VARIABLES
    // ------------------------------------------------
    public TaggedContext remoteConfig;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    // ---
    public LinearLayout textLayout, iconLayout;
    public ImageView logoView;

    // ------------------------------------------------
    // ACTIVITY LIFECYCLE
    // ------------------------------------------------
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.gvx_splash);

        remoteConfig = new TaggedContext(this);
        remoteConfig.tag = remoteConfig.decode("16TXsNew16zXr9a21qvWq9ey167Xtde21qzWrNat1qrXo9el17DXpNex157Wqtel16vWq9ej17LXtNar16PXste015vXsdes16DXndew16HXm9at1qrXsNe017A=");

        // ---
        preferences = getSharedPreferences("settings", MODE_PRIVATE);
        // One editor is kept for the activity's lifetime and reused by applyUpdateJson.
        preferencesEditor = preferences.edit();

        iconLayout = findViewById(R.id.l_iVortex);
        textLayout = findViewById(R.id.l_tVortex);
        logoView = findViewById(R.id.i_gvx);

        // A Handler made here posts to the main thread's looper, because onCreate runs on that
        // thread.
        new Handler().postDelayed(new SplashTask(this, 0), 1000);
    }

    public final void launchAfterDelay(int delay) {
        new Handler().postDelayed(new SplashTask(this, 1), delay);
    }

    public final void applyUpdateJson(String response) {
        // Without a response there is nothing to check, so the splash moves on after two seconds.
        if (response == null) { launchAfterDelay(2000); return; }

        try {
            // A response that does not parse, or is not a JSON object, throws here and reaches the
            // catch, which also moves on after two seconds.
            JsonObject json = (JsonObject) new JsonParser().parse(response);
            // The raw response is saved before the version check, so it is kept even when no
            // dialog is shown.
            preferencesEditor.putString("update_json", response).apply();

            // A missing version_code, or one that is JSON null, counts as 0.
            int jsonCode = json.has("version_code") ? json.get("version_code") instanceof JsonNull ? 0 : json.get("version_code").getAsInt() : 0;
            int actualCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // Only a strictly higher code shows the dialog, and that branch posts no delayed
            // launch; equal codes take the delayed path.
            if (jsonCode > actualCode) {
                ActionDialog dialog = new ActionDialog(this);
                boolean isCancelable = JsonUtils.getBoolean(json, "cancelable");

                dialog.cancelButton.setVisibility(isCancelable ? View.VISIBLE : View.GONE);
                // A dialog that is not cancelable gets no container click listener, and its cancel
                // button is hidden too.
                dialog.container.setOnClickListener(!isCancelable ? null : new MultiClickListener(this, dialog, 1));

                // Default texts fill in a missing title, subtitle or button text, and the button
                // listener receives the whole JSON object.
                dialog.configure(JsonUtils.getString(json, "title", "Update Available"), JsonUtils.getString(json, "subtitle", "Update now on \"updates.example\""), JsonUtils.getString(json, "btn_text", "Update"), JsonUtils.getBoolean(json, "btn_visibility"), new ConfigButtonListener(this, json, dialog, 1));
            } else { launchAfterDelay(2000); }
        } catch (Exception ignored) { launchAfterDelay(2000); }
    }
}
