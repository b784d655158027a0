/*
 * Handles the button of dialogs that GvxActivity shows, with the action chosen by actionId. The
 * actions are a rewarded ad, trading e-power for energy, overlay permission, the add-app panel and
 * the date settings. Every branch dismisses the dialog after acting.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.raltemex.gvx.GvxActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final ActionDialog dialog;
    public final GvxActivity activity;

    public DialogButtonListener(GvxActivity gvxActivity, ActionDialog actionDialog, int actionId) {
        this.actionId = actionId;
        this.activity = gvxActivity;
        this.dialog = actionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // When no ad is ready, a new load is started and a toast says so. The dialog
                // closes either way.
                if (this.activity.rewardedAd.isReady()) {
                    this.activity.rewardedAd.showAd();
                } else {
                    this.activity.loadRewardedAd();
                    Toast.makeText(this.activity, "ad not ready", Toast.LENGTH_SHORT).show();
                }
                this.dialog.dismiss();
                return;
            case 1:
                // The trade needs ePowerValue of at least 60 and energyLevel below 3. For example,
                // ePowerValue 75 with energyLevel 2 passes and raises energyLevel to 3, while
                // energyLevel 3 is refused.
                if (this.activity.ePowerValue < 60 || this.activity.energyLevel >= 3) {
                    Toast.makeText(this.activity, "Not Enough", Toast.LENGTH_SHORT).show();
                } else {
                    this.activity.updateEPower(60, -1);
                    // The pre-increment changes energyLevel on the activity before updateEnergy
                    // receives the new value.
                    this.activity.updateEnergy(++this.activity.energyLevel, 1, true);
                    Toast.makeText(this.activity, this.activity.appHelper.decodeText("14HXqteh167Xo9e11pzXjteh15/XpNed167Xo9eh16A="), Toast.LENGTH_SHORT).show();
                }
                this.dialog.dismiss();
                return;
            case 2: {
                // Opens the overlay permission screen for this package, using a "package:" URI
                // built from the package name.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + this.activity.getPackageName()));
                this.activity.startActivity(intent);
                this.dialog.dismiss();
                return;
            }
            case 3:
                this.activity.addAppView.setVisibility(View.VISIBLE);
                this.dialog.dismiss();
                return;
            // Action 4 and any other unlisted id open the system date settings, which
            // ActionClickListener uses when automatic time is off.
            default: {
                this.activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                this.dialog.dismiss();
                return;
            }
        }
    }
    public final int actionId;
}
