// Stand-in for androidx.activity's animation controller base.
package androidx.activity;

public abstract class a_2 {
    public abstract void e0();

    public abstract void f0();

    public void W() {
    }

    public boolean e() {
        return false;
    }

    public void g0() {
    }

    public void O() {
    }
}
