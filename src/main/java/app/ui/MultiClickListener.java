/*
 * Handles two kinds of taps, chosen by actionId. Action 0 reacts to a tap on an app row in
 * GvxActivity's list, and any other action continues past a dialog on the splash screen. The
 * payload's type depends on the action: an AppViewHolder for action 0 and an ActionDialog
 * otherwise.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i1_2;
import androidx.recyclerview.widget.r0_2;

import anim.ViewAnimator;

import com.raltemex.gvx.GvxActivity;
import com.raltemex.gvx.GvxSplash;
import com.raltemex.gvx.R;

public final class MultiClickListener implements View.OnClickListener {
    public final Activity host;
    public final Object payload;

    public MultiClickListener(Activity activity, Object payload, int actionId) {
        this.actionId = actionId;
        this.host = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                GvxActivity gvxActivity = (GvxActivity) this.host;
                i1_2 holder = (adapter.AppViewHolder) this.payload;
                int adapterPosition = holder.getAdapterPosition();
                // A tap on the row that is already selected does nothing. Any other row moves the
                // panels and targets that row's position.
                if (adapterPosition != gvxActivity.selectedIndex) {
                    // The info and recharge panels move by the negative _minus7sdp dimension, and
                    // the option and optimize buttons by _7sdp. This matches the offsets
                    // ScrollStateListener uses when a drag starts.
                    ViewAnimator.animateTranslation(gvxActivity.infoTopLayout, 50, gvxActivity.getResources().getDimension(R.dimen._minus7sdp), false);
                    if (gvxActivity.rechargeActive) {
                        ViewAnimator.animateTranslation(gvxActivity.rechargeLayout, 50, gvxActivity.getResources().getDimension(R.dimen._minus7sdp), false);
                    }
                    ViewAnimator.animateTranslation(gvxActivity.optionButton, 100, gvxActivity.getResources().getDimension(R.dimen._7sdp), false);
                    ViewAnimator.animateTranslation(gvxActivity.optimizeButton, 50, gvxActivity.getResources().getDimension(R.dimen._7sdp), false);
                    gvxActivity.updateAddAppButtons(true);
                    RecyclerView appList = gvxActivity.appList;
                    if (!appList.y) {
                        r0_2 layoutManager = appList.o;
                        // Without appList.o, only the RecyclerView error is logged.
                        if (layoutManager == null) {
                            Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                        } else {
                            layoutManager.y0(appList, adapterPosition);
                        }
                    }
                }
                return;
            }
            default: {
                // Here the host must be a GvxSplash and the payload an ActionDialog, otherwise the
                // casts throw.
                GvxSplash gvxSplash = (GvxSplash) this.host;
                ActionDialog actionDialog = (ActionDialog) this.payload;
                gvxSplash.launchAfterDelay(500);
                actionDialog.dismiss();
                return;
            }
        }
    }
    public final int actionId;
}
