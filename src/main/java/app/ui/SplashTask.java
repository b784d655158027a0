/*
 * Does the work of GvxSplash's startup. Mode 0 reads the address from its remoteConfig, downloads
 * on a new thread and hands the result back on the UI thread. Any other mode hands over to
 * GvxActivity.
 */
package app.ui;

import android.content.Intent;

import com.raltemex.gvx.GvxActivity;
import com.raltemex.gvx.GvxSplash;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Mode 0 fetches the update text from remoteConfig.tag off the UI thread and hands it, or null on
 * any failure, to applyUpdateJson on the UI thread. Mode 1 opens the main screen and finishes the
 * splash.
 */
public final class SplashTask implements Runnable {
    public final GvxSplash splash;
    public final int mode;

    public SplashTask(GvxSplash splash, int mode) {
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            new Thread(() -> {
                String body = fetch(splash.remoteConfig.tag);
                splash.runOnUiThread(() -> splash.applyUpdateJson(body));
            }).start();
            return;
        }
        // The splash finishes right after starting the main screen, so back does not return to it.
        splash.startActivity(new Intent(splash, GvxActivity.class));
        splash.finish();
    }

    private static String fetch(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // The connect and read timeouts are each 3 seconds, so a stalled server ends in null
            // instead of blocking this thread for long.
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the body in 4 KB chunks until read stops returning bytes.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // The body is decoded as UTF-8 whatever charset the response declares.
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            // Any failure ends as null, including a malformed address or an HTTP error status, for
            // which getInputStream throws.
            return null;
        }
    }
}
