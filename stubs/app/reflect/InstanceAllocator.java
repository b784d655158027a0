// Stand-in for Gson's allocator hook: uses Gson's UnsafeAllocator.
package app.reflect;

import com.google.gson.internal.UnsafeAllocator;

public final class InstanceAllocator {
    public static final InstanceAllocator INSTANCE = new InstanceAllocator();

    public <T> T allocate(Class<T> type) throws Exception {
        return UnsafeAllocator.INSTANCE.newInstance(type);
    }
}
