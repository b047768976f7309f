package dalmelio.netsurf_direct_us.presenter;

import dalmelio.netsurf_direct_us.models.LoginModel;

/**
 * Implemented by whatever handles the login button. It receives the filled login request.
 */
public interface LoginActivityPresenter {
    void performLoginButton(LoginModel.Request request);
}
