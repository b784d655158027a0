// Stand-in for androidx.recyclerview's RecyclerView: its LayoutManager, which keeps the scroll offset.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class r0_2 {
    RecyclerView rv;
    int off;

    // Smooth-scrolls the list to the item at position.
    public abstract void y0(RecyclerView rv, int position);

    // Scrolls by dx / dy; returns the distance moved.
    public int n0(int dx, y0_2 r, e1_2 s) { return 0; }
    public int p0(int dy, y0_2 r, e1_2 s) { return 0; }

    abstract void layout();
    abstract boolean h();

    // d cut to what the ends allow along the axis (0 if h is not this manager's axis).
    abstract int fit(int d, boolean h);

    // A child's adapter position: every item has a child, in order (-1 for a view not in a list).
    public static int H(View v) {
        return v.getParent() instanceof RecyclerView ? ((RecyclerView) v.getParent()).indexOfChild(v) : -1;
    }

    public static int B(View v) { return v.getLeft(); }
    public static int A(View v) { return v.getRight(); }
    public static int y(View v) { return v.getTop(); }
    public static int C(View v) { return v.getBottom(); }

    // How far the child's centre lies past the centre of the list's padded area.
    static int mid(RecyclerView r, View v, boolean h) {
        return h ? (v.getLeft() + v.getRight() - r.getWidth() - r.getPaddingLeft() + r.getPaddingRight()) / 2
                : (v.getTop() + v.getBottom() - r.getHeight() - r.getPaddingTop() + r.getPaddingBottom()) / 2;
    }
}
