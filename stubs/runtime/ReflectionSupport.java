// Stand-in for the Kotlin runtime's reflection factory holder.
package runtime;

public final class ReflectionSupport {
    public static final ReflectionSupport FACTORY = new ReflectionSupport();
}
