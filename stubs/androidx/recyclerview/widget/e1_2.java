// Stand-in for androidx.recyclerview's RecyclerView: its State, passed to scroll calls.
package androidx.recyclerview.widget;

public class e1_2 {}
