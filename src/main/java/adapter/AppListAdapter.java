/*
 * Binds a list of AppInfo to RecyclerView items in one of two layouts chosen by mode. Mode 0 uses
 * the row layout and any other value uses the card layout. onCreateViewHolder inflates that layout
 * into an AppViewHolder. onBindViewHolder fills the icon and label, then attaches the listener
 * that mode needs. getItemCount follows the apps list the adapter was given.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActivityRef;
import app.ui.AddAppCheckListener;
import app.ui.MultiClickListener;

import com.raltemex.gvx.GvxActivity;
import com.raltemex.gvx.R;

import java.util.List;

import model.AppInfo;

/**
 * Mode 0 shows the add-app panel's rows, with a check box for the added flag; mode 1 shows the
 * main list's cards, where a tap goes to MultiClickListener 0.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppViewHolder> {
    public final GvxActivity activity;
    /**
     * The caller's list is stored, not copied, so the adapter shows whatever that list holds when
     * RecyclerView next binds.
     */
    public final List<AppInfo> apps;
    public final ActivityRef ref;
    public final int mode;

    public AppListAdapter(GvxActivity activity, List<AppInfo> apps, ActivityRef ref, int mode) {
        this.activity = activity;
        this.apps = apps;
        this.ref = ref;
        this.mode = mode;
    }

    @Override
    public final AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = mode == 0 ? R.layout.app_row : R.layout.app_card;
        // With attachToRoot false, RecyclerView attaches the view itself; parent only supplies the
        // layout params.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.label.setText(app.label);
        if (mode == 0) {
            holder.check.setChecked(app.added);
            // A new listener is set on every bind, so a recycled row's check box acts on the app
            // it now shows.
            holder.check.setOnCheckedChangeListener(new AddAppCheckListener(activity, new AppListItem(app)));
        } else {
            // Card taps get a fresh listener on each bind, built from the activity, this holder
            // and index 0.
            holder.itemView.setOnClickListener(new MultiClickListener(activity, holder, 0));
        }
    }

    @Override
    public final int getItemCount() {
        return apps.size();
    }
}
