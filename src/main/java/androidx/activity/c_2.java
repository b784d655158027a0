package androidx.activity;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.s_2;

import kotlin.jvm.internal.Intrinsics;
import savedstate.StateRegistryOwner;

public abstract class c_2 extends Dialog implements s_2, StateRegistryOwner {
    // Runs the plain Dialog back handling, bypassing any override.
    public static void a(c_2 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.superOnBackPressed();
    }

    protected c_2(Context context) {
        super(context);
    }

    /**
     * Lets the static a reach Dialog.onBackPressed, since super calls only work inside an instance
     * method.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
