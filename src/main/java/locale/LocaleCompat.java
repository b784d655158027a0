/*
 * Gets and sets a Configuration's locale list through the platform LocaleList API.
 */
package locale;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleCompat {
    public static LocaleList getLocales(Configuration configuration) {
        return configuration.getLocales();
    }

    public static void setLocales(Configuration configuration, LocaleListCompat localeListCompat) {
        // The compat object's source must wrap a real LocaleList, as LocaleListWrapper does. Any
        // other wrapped object makes this cast throw.
        configuration.setLocales((LocaleList) localeListCompat.a.getWrapped());
    }
}
