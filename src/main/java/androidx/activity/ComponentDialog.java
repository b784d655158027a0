/*
 * An abstract Dialog base that is also an s_2 and a StateRegistryOwner. Its static a lets outside
 * code run Dialog's own back handling for a given dialog. PostedTask id 0 does this when posted.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.s_2;

import kotlin.jvm.internal.Intrinsics;
import savedstate.StateRegistryOwner;

public abstract class ComponentDialog extends Dialog implements s_2, StateRegistryOwner {
    // Runs the plain Dialog back handling, bypassing any override.
    public static void a(ComponentDialog dialog) {
        // A null dialog fails here, with the parameter named in the message, rather than on the
        // call below.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.superOnBackPressed();
    }

    protected ComponentDialog(Context context) {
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
