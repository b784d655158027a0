// Stand-in for androidx.core's locale list interface.
package locale;

import java.util.Locale;

public interface LocaleSource {
    Object getWrapped();

    Locale get();
}
