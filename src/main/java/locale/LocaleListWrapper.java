package locale;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Adapts a platform LocaleList to the LocaleSource interface for LocaleListCompat.
 */
public final class LocaleListWrapper implements LocaleSource {
    public LocaleListWrapper(Object obj) {
        this.localeList = (LocaleList) obj;
    }

    @Override
    public final Object getWrapped() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // The argument is cast to LocaleSource, so comparing with any other type throws. Two
        // wrappers are equal when their wrapped lists are equal.
        return this.localeList.equals(((LocaleSource) obj).getWrapped());
    }

    @Override
    public final Locale get() {
        // Returns the first locale in the list, at index 0.
        return this.localeList.get(0);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
    public final LocaleList localeList;
}
