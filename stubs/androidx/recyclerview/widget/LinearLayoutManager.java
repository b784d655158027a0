// Stand-in for androidx.recyclerview's RecyclerView: LinearLayoutManager lays items in one row or column.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class LinearLayoutManager extends r0_2 {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public int p; // orientation
    public int n; // list width
    public int o; // list height
    int range;    // largest offset

    public LinearLayoutManager(int orientation) { p = orientation; }

    public int v() { return rv == null ? 0 : rv.getChildCount(); }
    public View u(int i) { return rv == null ? null : rv.getChildAt(i); }

    @Override
    public int n0(int dx, y0_2 r, e1_2 s) { return p == HORIZONTAL ? move(dx) : 0; }
    @Override
    public int p0(int dy, y0_2 r, e1_2 s) { return p == VERTICAL ? move(dy) : 0; }

    private int move(int d) {
        d = fit(d, h());
        for (int i = 0; i < v(); i++) {
            if (h()) u(i).offsetLeftAndRight(-d);
            else u(i).offsetTopAndBottom(-d);
        }
        off += d;
        return d;
    }

    @Override
    boolean h() { return p == HORIZONTAL; }
    @Override
    int fit(int d, boolean hz) { return hz == h() ? Math.max(-off, Math.min(d, range - off)) : 0; }

    // Horizontal: centres the item; vertical: scrolls just enough to show it.
    @Override
    public void y0(RecyclerView r, int position) {
        for (int i = 0; i < r.getChildCount(); i++) {
            View c = r.getChildAt(i);
            if (H(c) != position) continue;
            int top = r.getPaddingTop(), bottom = r.getHeight() - r.getPaddingBottom();
            int d = h() ? mid(r, c, true)
                    : c.getTop() < top ? c.getTop() - top : Math.max(0, c.getBottom() - bottom);
            r.smooth(h() ? d : 0, h() ? 0 : d);
            return;
        }
    }

    @Override
    void layout() {
        n = rv.getWidth();
        o = rv.getHeight();
        boolean h = h();
        int pl = rv.getPaddingLeft(), pt = rv.getPaddingTop();
        int aw = n - pl - rv.getPaddingRight(), ah = o - pt - rv.getPaddingBottom();
        int end = 0;
        for (int i = 0; i < v(); i++) {
            View c = u(i);
            ViewGroup.LayoutParams lp = c.getLayoutParams();
            c.measure(spec(lp.width, aw, !h), spec(lp.height, ah, h));
            int l = pl + (h ? end : 0), t = pt + (h ? 0 : end);
            c.layout(l, t, l + c.getMeasuredWidth(), t + c.getMeasuredHeight());
            end += h ? c.getMeasuredWidth() : c.getMeasuredHeight();
        }
        range = Math.max(0, end - (h ? aw : ah));
        int keep = off;
        off = 0;
        move(keep); // back to the kept offset, within the new ends
    }

    // A fixed size is kept; otherwise the cross axis fills the list and the main axis wraps.
    private static int spec(int size, int avail, boolean cross) {
        // A wrap_content item fills the cross axis here, where androidx gives it at most that
        // size. A match_parent item wraps along the main axis here but fills the list in androidx.
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        return cross ? MeasureSpec.makeMeasureSpec(Math.max(0, avail), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }
}
