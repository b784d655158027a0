/*
 * Callbacks an ApiClient gets when sign-in ends with a result or is cancelled.
 */
package auth.signin;

import api.ApiClient;
import result.SignInResult;

public interface SignInListener extends ApiClient {
    void onSignInResult(SignInResult result);

    void onCancelled();
}
