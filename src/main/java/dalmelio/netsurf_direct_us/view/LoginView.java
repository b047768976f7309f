/*
 * Callbacks a login flow uses to report validation, success and failure.
 */
package dalmelio.netsurf_direct_us.view;

public interface LoginView {

    void loginvalidation();
    void loginSuccess(String response, String message);
    void loginError();
}
