package androidx.activity;

import android.window.OnBackInvokedCallback;

import function.Action;
import runtime.ParameterChecks;

public final class e_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public e_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void onBackInvoked() {
        // Type 0 requires b to be a d_2 behind the Action interface; any other type runs b as a
        // Runnable.
        switch (a) {
            case 0:
                Action callback = (Action) b;
                ParameterChecks.checkNotNull(callback, "$onBackInvoked");
                ((d_2) callback).invoke();
                return;
            default:
                ((Runnable) b).run();
                return;
        }
    }
}
