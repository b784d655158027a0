// Stand-in for Play services' availability service.
package availability;

public class AvailabilityService extends AvailabilityChecker {
    public static final AvailabilityService INSTANCE = new AvailabilityService();
}
