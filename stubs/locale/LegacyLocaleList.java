// Stand-in for androidx.core's locale list before API 24.
package locale;

import java.util.Locale;

public final class LegacyLocaleList {
    public LegacyLocaleList(Locale[] locales) {
    }
}
