/*
 * Shows an overlay window along the bottom of the screen, at full width, when the service is
 * started and drawing over other apps is allowed. onCreate inflates the gvx_launch layout and
 * prepares the window parameters and view references. Each start command computes a percentage
 * from battery temperature, battery level and memory usage. If the overlay is not yet attached, it
 * adds the overlay, animates the two arrows, and posts a ProgressRunnable after 350 ms and an
 * OverlayRunnable after 2 s. onDestroy removes the overlay if it is still attached.
 */
package com.raltemex.gvx.Services;

import tasks.ProgressRunnable;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import anim.ViewAnimator;

import com.raltemex.gvx.R;

import overlay.OverlayRunnable;

import app.security.EnvironmentChecker;

// ------------------------------------------------
public class LaunchService extends Service {
  // ------------------------------------------------
  // VARIABLES
  // ------------------------------------------------
  public final ViewAnimator arrowAnimator = new ViewAnimator(24, null);
  public View overlayView;

  public LinearLayout infoLayout;
  public ImageView downArrow, upArrow;
  public ProgressBar progressBar;
  public TextView percentageText;

  public WindowManager windowManager;
  public WindowManager.LayoutParams params;
  public EnvironmentChecker usageMonitor;
  /**
   * Starting translations for the up and down arrows, six times the _60sdp and _minus60sdp
   * dimensions.
   */
  public float shownOffset, hiddenOffset;

  // ------------------------------------------------
  // SERVICE LIFECYCLE
  // ------------------------------------------------
  @Override
  public final IBinder onBind(Intent i){ return(null); }
    
  @Override
  public final void onCreate() {
    super.onCreate();
    usageMonitor = new EnvironmentChecker(this);

    // ---
    shownOffset = getResources().getDimension(R.dimen._60sdp) * 6.0F;
    hiddenOffset = getResources().getDimension(R.dimen._minus60sdp) * 6.0F;
    
    // ---
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    overlayView = inflater.inflate(R.layout.gvx_launch, null);

    windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
    params = new WindowManager.LayoutParams();
    
    // API 26 and later require TYPE_APPLICATION_OVERLAY for windows drawn over other apps; older
    // releases use TYPE_PHONE.
    params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    // The overlay never takes key focus, so the app underneath keeps receiving key input.
    params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // From API 28 this lets the overlay extend into a display cutout on the short edges.
      params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
    params.format = PixelFormat.RGBA_8888;

    // The overlay spans the full width and takes its height from its content.
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.WRAP_CONTENT;

    // ---
    infoLayout = overlayView.findViewById(R.id.ll_info);

    progressBar = overlayView.findViewById(R.id.lProgressBar);

    upArrow = overlayView.findViewById(R.id.i_lgup);
    downArrow = overlayView.findViewById(R.id.i_lgdown);
    percentageText = overlayView.findViewById(R.id.t_percentage);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // WindowManager.removeView throws for a view that is not attached, hence the attachment check.
    if (overlayView != null && windowManager != null && overlayView.isAttachedToWindow()) windowManager.removeView(overlayView);
  }
    
  // ------------------------------------------------
  // SERVICE HANDLER
  // ------------------------------------------------
  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    // Before API 23 the overlay permission is granted at install, so no runtime check is made;
    // without the permission nothing is shown.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
        // The arrows are reset on every start command, even when the overlay is already attached.
        upArrow.setTranslationY(shownOffset);
        downArrow.setTranslationY(hiddenOffset);

        // Weighted score shown as the boost percentage
        int tempFactor = (int)((float)(100 - (usageMonitor.getBatteryTemperature() / 60.0) * 100) * 0.45);
        double batteryFactor = usageMonitor.getBatteryLevel() * 0.25;
        double cpuFactor = usageMonitor.getMemoryUsage() * 0.30;
        // The sum is truncated toward zero and is not clamped to 0..100.
        int finalPercentage = (int)(batteryFactor + tempFactor + cpuFactor);
        percentageText.setText("CPU & GPU Boosted " + finalPercentage + "%");

        // Checking attachment keeps repeated start commands from adding the same view twice.
        if (!overlayView.isAttachedToWindow()) {
            windowManager.addView(overlayView, params);
            ViewAnimator.animate(upArrow, 200, 0.0F, true);
            ViewAnimator.animate(downArrow, 200, 0.0F, true);

            new Handler().postDelayed(new ProgressRunnable(finalPercentage, 5, this), 350);
            new Handler().postDelayed(new OverlayRunnable(this, 0), 2000);
        }
    }
    return super.onStartCommand(intent, flags, startId);
  }
}
