/*
 * Binds LoginActivityView's two text fields, progress bar, login button and forgot-password text
 * view to views found by id, the fields its onCreate then uses. With only the activity given,
 * lookups search its window decor view. unbind nulls the five fields and can run only once.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class LoginActivityView_ViewBinding implements Unbinder {
  private LoginActivityView target;

  @UiThread
  public LoginActivityView_ViewBinding(LoginActivityView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityView_ViewBinding(LoginActivityView target, View source) {
    this.target = target;

    target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'editTextUserName'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'editTextPassword'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressBar'", ProgressBar.class);
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.login_bt, "field 'buttonLogin'", Button.class);
    // The forgot-password view is looked up as TextViewFont, matching the field's declared type,
    // so a view of another class with this id fails the type check and throws.
    target.buttonForgotPassword = Utils.findRequiredViewAsType(source, R.id.forgot_bt, "field 'buttonForgotPassword'", TextViewFont.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityView target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextUserName = null;
    target.editTextPassword = null;
    target.progressBar = null;
    target.buttonLogin = null;
    target.buttonForgotPassword = null;
  }
}
