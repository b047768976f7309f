/*
 * Binds LoginActivity's username and password fields, progress bar and two buttons by id, and
 * makes a tap on the login button call the activity's no-argument startLoginProcedure. The login
 * button's view is kept in its own field so unbind can detach that listener after nulling the
 * target's fields. unbind can run only once.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View buttonLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'editTextUserName'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'editTextPassword'", EditText.class);
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressBar.class);
    // The login view is fetched untyped first so the same instance can both be cast into the field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'buttonLogin' and method 'startLoginProcedure'");
    target.buttonLogin = Utils.castView(view, R.id.login_bt, "field 'buttonLogin'", Button.class);
    buttonLoginView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.startLoginProcedure();
      }
    });
    target.buttonForgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_bt, "field 'buttonForgotPassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.editTextPassword = null;
    target.progressWheel = null;
    target.buttonLogin = null;
    target.buttonForgotPassword = null;

    // Removing the listener drops its reference to the activity held through the final target.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
  }
}
