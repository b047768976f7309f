/*
 * Connects RefundActivity's six annotated view fields to their layout views and sets them to null
 * on unbind. The one-argument constructor searches the activity's decor view. Each required lookup
 * fails if its id is missing or the view has another type, and the error names the field. unbind
 * clears target before the fields, so a second call throws "Bindings already cleared."
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    target.policy_clcik = Utils.findRequiredViewAsType(source, R.id.note_refund_click, "field 'policy_clcik'", TextViewFont.class);
    target.policy_words = Utils.findRequiredViewAsType(source, R.id.txt_policy_word, "field 'policy_words'", TextViewFont.class);
    target.btn_partial_refund = Utils.findRequiredViewAsType(source, R.id.btn_partial_refund, "field 'btn_partial_refund'", Button.class);
    target.btn_ini_refund = Utils.findRequiredViewAsType(source, R.id.btn_initiate_refund, "field 'btn_ini_refund'", Button.class);
    target.edit_reason = Utils.findRequiredViewAsType(source, R.id.edit_refund_reason, "field 'edit_reason'", EditText.class);
    // Sets the toolbar as well; setUpToolBar later assigns it again by the same id, which gives
    // the same view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call fails at once instead of clearing them
    // twice.
    this.target = null;

    target.policy_clcik = null;
    target.policy_words = null;
    target.btn_partial_refund = null;
    target.btn_ini_refund = null;
    target.edit_reason = null;
    target.toolbar = null;
  }
}
