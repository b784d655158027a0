/*
 * Holds a shared ClientKey; its static block builds profile and email Scopes but keeps neither.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

import client.ClientKey;

public abstract class DefaultScopes {

    public static final ClientKey defaultScopes = new ClientKey(2);
    
    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
