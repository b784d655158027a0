/*
 * Keeps an app's add-app checkbox in step with both the stored preferences and the in-memory
 * AppInfo.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.raltemex.gvx.GvxActivity;

public final class AddAppCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GvxActivity activity;

    public AddAppCheckListener(GvxActivity gvxActivity, adapter.AppListItem appListItem) {
        this.activity = gvxActivity;
        this.item = appListItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        GvxActivity gvxActivity = this.activity;
        adapter.AppListItem appListItem = this.item;
        SharedPreferences.Editor edit = gvxActivity.prefsEditor;
        // The key is the package name followed by ":addApp", so com.example.game is saved under
        // com.example.game:addApp. Setting appInfo.added at the same time lets the search split
        // apps by this flag without reading preferences again.
        edit.putBoolean(appListItem.appInfo.packageName + ":addApp", isChecked).apply();
        this.item.appInfo.added = isChecked;
    }
    public final adapter.AppListItem item;
}
