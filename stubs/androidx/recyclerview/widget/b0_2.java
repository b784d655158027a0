// Stand-in for androidx.recyclerview's RecyclerView: its snap helper, which centres the nearest item.
package androidx.recyclerview.widget;

import android.view.View;
import android.widget.Scroller;

public class b0_2 {
    public RecyclerView a;
    public Scroller b;
    public l1_2 c;

    public b0_2() { c = new l1_2(this); }

    // The child nearest the list's centre, or null.
    public View d(r0_2 lm) {
        RecyclerView r = lm.rv;
        View best = null;
        int bd = Integer.MAX_VALUE;
        for (int i = 0; r != null && i < r.getChildCount(); i++) {
            View v = r.getChildAt(i);
            int dist = Math.abs(r0_2.mid(r, v, lm.h()));
            if (dist < bd) {
                bd = dist;
                best = v;
            }
        }
        return best;
    }

    // Smooth-scrolls so that the nearest child is centred.
    public void g() {
        if (a == null || a.o == null) return;
        View v = d(a.o);
        if (v == null) return;
        boolean h = a.o.h();
        int d = r0_2.mid(a, v, h);
        a.smooth(h ? d : 0, h ? 0 : d);
    }
}
