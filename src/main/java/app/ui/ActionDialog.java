/*
 * A title-less Dialog built from the action_dialog layout. It looks up its texts, buttons, cancel
 * view and container once at construction, so callers can change them directly or through
 * configure. configure sets the title, subtitle and primary button, then shows the dialog in a
 * single call.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.raltemex.gvx.R;

/** The app's message dialog; its buttons and cancel mark stay hidden until a caller shows them. */
public final class ActionDialog extends Dialog {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView primaryButton;
    public final TextView secondaryButton;
    public final View cancelButton;
    public final View container;

    public ActionDialog(Activity activity) {
        super(activity);
        // The no-title feature has to be requested before setContentView; requesting it after
        // content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.action_dialog);
        titleView = findViewById(R.id.t_title);
        subtitleView = findViewById(R.id.t_subtitle);
        primaryButton = findViewById(R.id.btn_primary);
        secondaryButton = findViewById(R.id.btn_secondary);
        cancelButton = findViewById(R.id.btn_cancel);
        container = findViewById(R.id.container);
    }

    /** Fills the texts and the primary button, then shows the dialog. */
    public final void configure(String title, String subtitle, String buttonText, boolean buttonVisible,
            View.OnClickListener listener) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
        primaryButton.setText(buttonText);
        // GONE also removes the button's space from the layout, which INVISIBLE would keep.
        primaryButton.setVisibility(buttonVisible ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden, and it replaces any earlier
        // listener.
        primaryButton.setOnClickListener(listener);
        show();
    }
}
