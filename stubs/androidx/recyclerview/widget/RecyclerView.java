// Stand-in for androidx.recyclerview's RecyclerView: a list that shows one view per item and scrolls.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public r0_2 o;
    public boolean y;
    public ArrayList<v0_2> mScrollListeners = new ArrayList<>();
    final y0_2 rec = new y0_2();
    final e1_2 st = new e1_2();
    private b0_2 fling;
    private ValueAnimator anim;
    private int state;
    private final int slop;
    private float lx, ly;
    private boolean dragging;
    private final ArrayList<i1_2> holders = new ArrayList<>();

    public RecyclerView(Context c) { this(c, null); }
    public RecyclerView(Context c, AttributeSet a) {
        super(c, a);
        slop = ViewConfiguration.get(c).getScaledTouchSlop();
    }

    public void setLayoutManager(r0_2 lm) {
        if (o != null) o.rv = null;
        o = lm;
        if (lm != null) lm.rv = this;
        place();
        requestLayout();
    }

    // Creates and binds a holder for every item at once; the scroll goes back to the start.
    public void setAdapter(Adapter<?> a) {
        for (i1_2 h : holders) h.pos = -1;
        holders.clear();
        removeAllViews();
        if (a != null) fill(a);
        if (o != null) o.off = 0;
        place();
        requestLayout();
    }

    private <VH extends i1_2> void fill(Adapter<VH> a) {
        for (int i = 0; i < a.getItemCount(); i++) {
            // viewType is always 0 here, because this Adapter has no getItemViewType as androidx's
            // has.
            VH h = a.onCreateViewHolder(this, 0);
            h.pos = i;
            a.onBindViewHolder(h, i);
            holders.add(h);
            addView(h.itemView);
        }
    }

    public void addOnScrollListener(v0_2 l) {
        if (mScrollListeners == null) mScrollListeners = new ArrayList<>();
        mScrollListeners.add(l);
    }

    public void setOnFlingListener(b0_2 f) { fling = f; }
    public b0_2 getOnFlingListener() { return fling; }

    // Stops a running smooth scroll.
    public void d0() { stopAnim(); setState(0); }

    @Override
    protected void onMeasure(int w, int h) { setMeasuredDimension(MeasureSpec.getSize(w), MeasureSpec.getSize(h)); }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { place(); }

    // Lays the children out at the kept offset, then lets the layout manager style them.
    private void place() {
        if (o == null || getWidth() == 0 && getHeight() == 0) return;
        o.layout();
        o.n0(0, rec, st);
        o.p0(0, rec, st);
    }

    // Moves the children (within the ends) and tells the listeners.
    private void moveBy(int dx, int dy) {
        if (o == null || y) return;
        int mx = o.n0(dx, rec, st), my = o.p0(dy, rec, st);
        if ((mx != 0 || my != 0) && mScrollListeners != null) {
            for (v0_2 l : new ArrayList<>(mScrollListeners)) l.b(this, mx, my);
        }
    }

    private void setState(int s) {
        if (s == state) return;
        state = s;
        if (mScrollListeners == null) return;
        for (v0_2 l : new ArrayList<>(mScrollListeners)) {
            if (state != s) break; // a listener changed the state again
            l.a(s);
        }
    }

    // Animates a scroll by (dx, dy), cut to what the ends allow; state 2 while it runs.
    void smooth(int dx, int dy) {
        if (o == null || y) return;
        final int tx = o.fit(dx, true), ty = o.fit(dy, false);
        if (tx == 0 && ty == 0) return;
        stopAnim();
        final ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        final int[] done = new int[2];
        // The duration is a fixed 300 ms, where androidx works it out from the distance.
        a.setDuration(300);
        a.setInterpolator(new DecelerateInterpolator());
        a.addUpdateListener(v -> {
            float f = (Float) v.getAnimatedValue();
            int nx = Math.round(tx * f), ny = Math.round(ty * f);
            moveBy(nx - done[0], ny - done[1]);
            done[0] = nx; done[1] = ny;
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator x) {
                if (anim != a) return; // stopped or replaced
                anim = null;
                setState(0);
            }
        });
        anim = a;
        setState(2);
        a.start();
    }

    // Cancels the animation without reporting a state.
    private void stopAnim() {
        ValueAnimator a = anim;
        anim = null;
        if (a != null) a.cancel();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) { return track(e, slop); }

    @Override
    public boolean onTouchEvent(MotionEvent e) { return track(e, 0) || o != null && !y; }

    // Finger drag; slop is how far the finger must go along the axis before the drag starts.
    private boolean track(MotionEvent e, int slop) {
        if (o == null || y) return false;
        float x = e.getX(), yy = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lx = x; ly = yy; dragging = false;
                stopAnim(); // the finger catches a running scroll
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(o.h() ? lx - x : ly - yy) > slop) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    setState(1);
                }
                if (dragging) {
                    int dx = (int) (lx - x), dy = (int) (ly - yy);
                    lx -= dx; ly -= dy; // keeps the fraction for the next move
                    moveBy(dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger ends the drag with no fling, unlike androidx's, which keeps
                // scrolling at the finger's speed and consults the fling listener.
                dragging = false;
                setState(0);
                break;
        }
        return dragging;
    }

    public abstract static class Adapter<VH extends i1_2> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
    }
}
