/*
 * Carries a measured latency onto the UI thread as a Runnable and writes it into the activity's
 * ping label.
 */
package com.applovin.impl;

import com.raltemex.gvx.GvxActivity;

/** The app's UI-thread step after a ping: mode 2 shows the latency in pingText. */
public final class PingResult implements Runnable {
    public final GvxActivity activity;
    public final long latency;
    public final int mode;

    public PingResult(GvxActivity activity, long latency, int mode) {
        this.activity = activity;
        this.latency = latency;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Any other mode does nothing; a latency of 42, for example, shows as "42 ms".
        if (mode == 2) activity.pingText.setText(latency + " ms");
    }
}
