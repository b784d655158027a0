// Stand-in for androidx.lifecycle's view model store owner.
package androidx.lifecycle;

import java.util.Map;

public interface o0_2 {
    Map<String, Object> getStore();
}
