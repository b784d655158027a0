// Stand-in for androidx.recyclerview's RecyclerView: its Recycler, passed to scroll calls (no recycling here).
package androidx.recyclerview.widget;

public class y0_2 {}
