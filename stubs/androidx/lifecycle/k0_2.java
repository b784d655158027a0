// Stand-in for androidx.lifecycle's saved state handles view model.
package androidx.lifecycle;

public class k0_2 {
}
