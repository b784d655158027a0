// Stand-in for androidx.recyclerview's RecyclerView: its ViewHolder.
package androidx.recyclerview.widget;

import android.view.View;

public class i1_2 {
    public final View itemView;
    int pos = -1;

    public i1_2(View itemView) { this.itemView = itemView; }

    // The position it was bound at; -1 if none.
    public int getAdapterPosition() { return pos; }
}
