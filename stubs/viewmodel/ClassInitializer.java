// Stand-in for androidx.lifecycle's view model initializer.
package viewmodel;

public final class ClassInitializer {
    public final Class<?> type;

    public ClassInitializer(Class<?> type) {
        this.type = type;
    }
}
