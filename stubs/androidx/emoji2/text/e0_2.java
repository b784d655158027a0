// Stand-in for an API 24 locale list helper.
package androidx.emoji2.text;

import android.os.LocaleList;
import java.util.Locale;

public final class e0_2 {
    public static Locale n(LocaleList list) {
        return list.get(0);
    }
}
