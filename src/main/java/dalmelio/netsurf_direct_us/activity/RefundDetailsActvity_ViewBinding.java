/*
 * Fills RefundDetailsActvity's toolbar, recyclerView and submit_refund fields by id and clears
 * them again in unbind. Each lookup is required and type-checked, so a missing or mistyped view
 * fails during binding rather than later.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

public class RefundDetailsActvity_ViewBinding implements Unbinder {
  private RefundDetailsActvity target;

  @UiThread
  public RefundDetailsActvity_ViewBinding(RefundDetailsActvity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActvity_ViewBinding(RefundDetailsActvity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.submit_refund = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'submit_refund'", FloatingTextButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsActvity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.submit_refund = null;
  }
}
