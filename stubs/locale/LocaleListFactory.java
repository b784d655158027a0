// Stand-in for androidx.core's API 24 locale list maker.
package locale;

import android.os.LocaleList;
import java.util.Locale;

public final class LocaleListFactory {
    public static LocaleList create(Locale[] locales) {
        return new LocaleList(locales);
    }
}
