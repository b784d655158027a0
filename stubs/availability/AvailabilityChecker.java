// Stand-in for Play services' availability check: services missing.
package availability;

import android.content.Context;

public class AvailabilityChecker {
    public static final AvailabilityChecker INSTANCE = new AvailabilityChecker();

    /**
     * Ignores context and version; the real check inspects the device.
     */
    public int checkAvailability(Context context, int version) {
        return 1; // SERVICE_MISSING
    }
}
