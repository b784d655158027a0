/*
 * Wraps a LocaleSource and sends equality, hashing and text output to it. Two compat objects are
 * equal only when their sources are equal.
 */
package locale;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final int b;

    static {
        b = 0;
        Locale[] locales = new Locale[0];
        // An empty LocaleList is built on API 24 and above, and a LegacyLocaleList otherwise.
        // Neither result is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            new LocaleList(locales);
        } else {
            new LegacyLocaleList(locales);
        }
    }

    public LocaleListCompat(LocaleSource localeSource) {
        this.a = localeSource;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof LocaleListCompat) && this.a.equals(((LocaleListCompat) obj).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        return this.a.toString();
    }
    public final LocaleSource a;
}
