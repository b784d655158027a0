// Stand-in for androidx.recyclerview's RecyclerView: its OnScrollListener; both calls do nothing here.
package androidx.recyclerview.widget;

public class v0_2 {
    // newState: 0 idle, 1 dragged, 2 settling.
    public void a(int newState) {}

    // Called after each move by (dx, dy).
    public void b(RecyclerView rv, int dx, int dy) {}
}
