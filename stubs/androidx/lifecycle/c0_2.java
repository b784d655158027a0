// Stand-in for androidx.lifecycle's process lifecycle owner.
package androidx.lifecycle;

public final class c0_2 implements s_2 {
    public static final c0_2 j = new c0_2();
    public int a;
    public int b;
    public boolean c = true; // pause counts as sent until something resumes
    public boolean d = true; // likewise stop
    public final u_2 g = new u_2();
}
