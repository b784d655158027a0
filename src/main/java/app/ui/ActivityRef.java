/*
 * Holds a GvxActivity reference that is passed to the app list adapters.
 */
package app.ui;

import com.raltemex.gvx.GvxActivity;

public final class ActivityRef {
    public final GvxActivity activity;
    public ActivityRef(GvxActivity gvxActivity) {
        this.activity = gvxActivity;
    }
}
