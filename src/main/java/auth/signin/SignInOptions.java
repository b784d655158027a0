/*
 * Sign-in options with no per-instance state, shared through INSTANCE; equals reads only constants
 * once the type matches.
 */
package auth.signin;

import java.util.Arrays;

import api.ApiOptions;
import common.Checks;

public final class SignInOptions implements ApiOptions {
    public static final SignInOptions INSTANCE = new SignInOptions();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SignInOptions)) {
            return false;
        } else {
            return Checks.equal(null, null) && Checks.equal(null, null) && Checks.equal(null, null) && Checks.equal(null, null) && Checks.equal(null, null);
        }
    }

    public final int hashCode() {
        // The hash is built only from constants, so every instance gets the same value.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
