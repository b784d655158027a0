/*
 * Wraps a Context, forwarding every call to the base, and adds a public tag that stays null until
 * something sets it.
 */
package app.ui;

import android.content.Context;
import android.content.ContextWrapper;

/** The splash's context with the update address in tag. */
public final class TaggedContext extends ContextWrapper {
    public String tag;

    public TaggedContext(Context base) {
        super(base);
    }

    /** The hidden strings are not decoded: s comes back unchanged. */
    public final String decode(String s) {
        return s;
    }
}
