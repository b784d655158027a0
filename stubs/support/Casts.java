// Stand-in for an unchecked cast helper.
package support;

public final class Casts {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}
