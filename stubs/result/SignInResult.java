// Stand-in for Play services' sign-in result.
package result;

public class SignInResult {
}
