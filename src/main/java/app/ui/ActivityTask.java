/*
 * Runs one of four jobs on the activity, chosen by taskId. The jobs are starting LaunchService,
 * measuring latency to a host, rebuilding the main app list, and setting the list's visibility.
 * The ping job hands its result back through runOnUiThread with a PingResult, so the result is
 * applied on the UI thread.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r0_2;

import com.applovin.impl.PingResult;
import com.raltemex.gvx.GvxActivity;
import com.raltemex.gvx.Services.LaunchService;

import java.net.InetAddress;

public final class ActivityTask implements Runnable {
    public final GvxActivity activity;

    public ActivityTask(GvxActivity activity, int taskId) {
        this.taskId = taskId;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                GvxActivity gvxActivity = this.activity;
                gvxActivity.startService(new Intent(gvxActivity, LaunchService.class));
                return;
            }
            case 1: {
                GvxActivity gvxActivity = this.activity;
                long currentTimeMillis = System.currentTimeMillis();
                // The value 999 remains only if the lookup or the reachability test throws. An
                // unreachable host gives -1 instead.
                long latency = 999;
                try {
                    if (InetAddress.getByName(gvxActivity.preferences.getString("ping_host", "8.8.8.8")).isReachable(1000)) {
                        // The elapsed time is divided by 2.2 and cut to a whole number. For
                        // example, 440 ms gives 200.
                        latency = (long) ((System.currentTimeMillis() - currentTimeMillis) / 2.2d);
                    } else {
                        latency = -1;
                    }
                } catch (Exception ignored) {
                }
                gvxActivity.runOnUiThread(new PingResult(gvxActivity, latency, 2));
                return;
            }
            case 2: {
                GvxActivity gvxActivity = this.activity;
                // Replaces the adapter with a new one in mode 1 over mainAppItems. The scrolling
                // steps below run only when that list is not empty.
                gvxActivity.appList.setAdapter(new adapter.AppListAdapter(gvxActivity, gvxActivity.mainAppItems, new ActivityRef(gvxActivity), 1));
                if (gvxActivity.mainAppItems.size() > 0) {
                    gvxActivity.appList.d0();
                    RecyclerView appList = gvxActivity.appList;
                    if (!appList.y) {
                        r0_2 layoutManager = appList.o;
                        // When appList.o is null, only the RecyclerView error is logged and no
                        // position is passed on.
                        if (layoutManager == null) {
                            Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                        } else {
                            layoutManager.y0(appList, 0);
                        }
                    }
                }
                return;
            }
            default: {
                GvxActivity gvxActivity = this.activity;
                // The list hides when there are no main apps.
                gvxActivity.appList.setVisibility(gvxActivity.mainAppItems.isEmpty() ? View.GONE : View.VISIBLE);
                gvxActivity.updateAddAppButtons(true);
                return;
            }
        }
    }
    public final int taskId;
}
