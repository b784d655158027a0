/*
 * Looks up an item's icon, label and check box once, when the view holder is created, so each bind
 * only sets values on views it already holds.
 */
package adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.i1_2;

import com.raltemex.gvx.R;

/** An app list item's views; check is only in the add-app panel's rows. */
public final class AppViewHolder extends i1_2 {
    public final ImageView icon;
    public final TextView label;
    public final CheckBox check;

    public AppViewHolder(View itemView) {
        // The card layout has no cb_added view, so findViewById gives null and check stays null
        // for cards.
        super(itemView);
        this.icon = itemView.findViewById(R.id.i_icon);
        this.label = itemView.findViewById(R.id.t_label);
        this.check = itemView.findViewById(R.id.cb_added);
    }
}
