// Stand-in for androidx.lifecycle's lifecycle owner interface.
package androidx.lifecycle;

public interface s_2 {
}
