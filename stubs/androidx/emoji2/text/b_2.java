// Stand-in for an API 28 window helper: use the display cutout.
package androidx.emoji2.text;

import android.view.WindowManager;

public final class b_2 {
    public static void o(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
