// Stand-in for androidx.lifecycle's lifecycle registry.
package androidx.lifecycle;

public class u_2 {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public State state = State.INITIALIZED;

    /**
     * Sets the state only; androidx's registry also notifies observers.
     */
    public void e(l_2 event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            case ON_DESTROY: state = State.DESTROYED; break;
            default: throw new IllegalArgumentException(event + " leads to no state");
        }
    }
}
