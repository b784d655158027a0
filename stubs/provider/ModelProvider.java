// Stand-in for androidx.lifecycle's view model provider.
package provider;

import androidx.lifecycle.o0_2;
import java.util.Map;
import viewmodel.InitializerFactory;

public final class ModelProvider {
    private final Map<String, Object> store;
    private final InitializerFactory factory;

    public ModelProvider(o0_2 owner, InitializerFactory factory) {
        this.store = owner.getStore();
        this.factory = factory;
    }

    public <T> T get(String key, Class<T> type) {
        Object model = store.get(key);
        if (!type.isInstance(model)) {
            model = factory.create(type);
            // Replaced model isn't cleared, unlike ViewModelStore, which calls onCleared.
            store.put(key, model);
        }
        return type.cast(model);
    }
}
