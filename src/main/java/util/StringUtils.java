/*
 * Joins two strings with +, and the language turns a null argument into the text "null".
 */
package util;

public final class StringUtils {
    public static String concat(String a, String b) {
        return a + b;
    }
}
