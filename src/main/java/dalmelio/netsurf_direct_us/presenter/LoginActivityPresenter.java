/*
 * Contract for handling the login button with a LoginUser request.
 */
package dalmelio.netsurf_direct_us.presenter;

import dalmelio.netsurf_direct_us.model.LoginUser;

public interface LoginActivityPresenter {
    void performLoginButton(LoginUser.Request request);
}
