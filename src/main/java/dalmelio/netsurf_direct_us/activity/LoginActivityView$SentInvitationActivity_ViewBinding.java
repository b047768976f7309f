/*
 * Wires SentInvitationActivity's okay button, toolbar and link text to the views with matching ids
 * inside a source view, and clears those fields again on unbind. The one-argument constructor
 * searches the activity's whole window decor view. unbind nulls the stored target first, so it can
 * run only once and a second call throws IllegalStateException.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class LoginActivityView$SentInvitationActivity_ViewBinding implements Unbinder {
  private LoginActivityView.SentInvitationActivity target;

  @UiThread
  public LoginActivityView$SentInvitationActivity_ViewBinding(
      LoginActivityView.SentInvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityView$SentInvitationActivity_ViewBinding(
      LoginActivityView.SentInvitationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has another type,
    // and the message names the field, so all three ids must be in the layout.
    target.okay = Utils.findRequiredViewAsType(source, R.id.btn_okay, "field 'okay'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.text_url = Utils.findRequiredViewAsType(source, R.id.text_click_link, "field 'text_url'", TextViewFont.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityView.SentInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okay = null;
    target.toolbar = null;
    target.text_url = null;
  }
}
