/*
 * The platform back callback, which runs its target b when back is invoked. The type a decides
 * whether b is called as a Kotlin Function0 or run as a Runnable.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackCallback implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public BackCallback(Object target, int type) {
        // b is stored unchecked. A null b only fails once back is invoked: through
        // checkNotNullParameter for type 0, or as a NullPointerException for other types.
        this.a = type;
        this.b = target;
    }

    @Override
    public final void onBackInvoked() {
        // Type 0 requires b to be an ActionFunction behind Function0; any other type runs b as a
        // Runnable.
        switch (a) {
            case 0:
                Function0 callback = (Function0) b;
                Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
                callback.invoke();
                return;
            default:
                ((Runnable) b).run();
                return;
        }
    }
}
