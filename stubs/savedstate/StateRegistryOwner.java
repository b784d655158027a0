// Stand-in for androidx.savedstate's registry owner.
package savedstate;

public interface StateRegistryOwner {
}
