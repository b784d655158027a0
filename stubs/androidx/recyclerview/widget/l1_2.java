// Stand-in for androidx.recyclerview's RecyclerView: the snap helper's scroll listener.
package androidx.recyclerview.widget;

public class l1_2 extends v0_2 {
    final b0_2 s;
    boolean moved;

    l1_2(b0_2 s) { this.s = s; }

    // Snaps once the list comes to rest after having moved.
    @Override
    public void a(int newState) {
        if (newState == 0 && moved) {
            moved = false;
            s.g();
        }
    }

    @Override
    public void b(RecyclerView rv, int dx, int dy) {
        if (dx != 0 || dy != 0) moved = true;
    }
}
