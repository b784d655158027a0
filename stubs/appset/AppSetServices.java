// Stand-in for Play services' app set services client.
package appset;

import android.content.Context;
import availability.AvailabilityChecker;
import com.google.android.gms.appset.AppSetIdClient;

public final class AppSetServices {
    public static AppSetIdClient create(Context context) {
        return new AppSetClient(context, AvailabilityChecker.INSTANCE);
    }
}
