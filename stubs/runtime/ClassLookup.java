// Stand-in for the Kotlin runtime's class reference lookup.
package runtime;

public final class ClassLookup {
    public static final ClassLookup INSTANCE = new ClassLookup();
}
