// Stand-in for the Kotlin runtime's parameter null checks.
package runtime;

public final class ParameterChecks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter " + name + " must not be null");
        }
    }
}
