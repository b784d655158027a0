/*
 * Filters the installed apps into the two add-app lists as the user types in the search box. Only
 * the after-change callback does any work; the other two are empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.raltemex.gvx.GvxActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import model.AppInfo;

public final class SearchTextWatcher implements TextWatcher {
    public final GvxActivity activity;

    public SearchTextWatcher(GvxActivity gvxActivity) {
        this.activity = gvxActivity;
    }

    /**
     * Rebuilds both lists on every edit: a case-insensitive substring match on the app name, split
     * by the added flag, with each side sorted by sortKeyComparator.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        String query = editable.toString();
        GvxActivity gvxActivity = this.activity;
        ArrayList otherApps = new ArrayList();
        ArrayList addedApps = new ArrayList();
        Iterator it = gvxActivity.installedApps.iterator();
        while (it.hasNext()) {
            AppInfo appInfo = (AppInfo) it.next();
            // Both sides are lowercased, and an empty query is contained in every label, so
            // clearing the box brings back all installed apps.
            if (appInfo.label.toLowerCase().contains(query.toLowerCase())) {
                if (appInfo.added) {
                    addedApps.add(appInfo);
                } else {
                    otherApps.add(appInfo);
                }
            }
        }
        // Both lists are sorted with the activity's sortKeyComparator, so search results use the
        // same order as the full lists.
        Collections.sort(addedApps, gvxActivity.sortKeyComparator);
        Collections.sort(otherApps, gvxActivity.sortKeyComparator);
        // Apps that are not added fill addAppList and added apps fill addedAppList. Both get new
        // mode-0 adapters on every edit.
        gvxActivity.addAppList.setAdapter(new adapter.AppListAdapter(gvxActivity, otherApps, new ActivityRef(gvxActivity), 0));
        gvxActivity.addedAppList.setAdapter(new adapter.AppListAdapter(gvxActivity, addedApps, new ActivityRef(gvxActivity), 0));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
