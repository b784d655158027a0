// Stand-in for androidx.lifecycle's initializer view model factory.
package viewmodel;

public final class InitializerFactory {
    private final ClassInitializer[] initializers;

    public InitializerFactory(ClassInitializer... initializers) {
        this.initializers = initializers;
    }

    public <T> T create(Class<T> type) {
        for (ClassInitializer init : initializers) {
            if (init.type == type) {
                try {
                    // Builds the model by its no-arg constructor; androidx runs the initializer's
                    // own lambda instead.
                    return type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("No initializer for " + type);
    }
}
