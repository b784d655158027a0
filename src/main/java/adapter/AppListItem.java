/*
 * Wraps one AppInfo so a row's check-box listener knows which app it changes.
 */
package adapter;

import model.AppInfo;

/** The app a row's check box adds or removes. */
public final class AppListItem {
    public final AppInfo appInfo;

    public AppListItem(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
