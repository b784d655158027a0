// Stand-in for androidx.fragment's fragment manager.
package androidx.fragment.app;

/**
 * Empty, unlike androidx's, which manages fragments.
 */
public class FragmentManager {
}
