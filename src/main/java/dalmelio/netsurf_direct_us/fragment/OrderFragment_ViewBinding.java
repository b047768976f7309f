/*
 * Binds OrderFragment's view fields to the views with matching ids under a given root, and clears
 * them again. The constructor fills all six fields with checked lookups that throw, naming the
 * field, if a view is missing or of another type. unbind sets the same six fields to null and then
 * refuses a second call.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the message of the exception thrown when the
    // lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.total_orders = Utils.findRequiredViewAsType(source, R.id.total_orders, "field 'total_orders'", TextViewFont.class);
    target.total_orders_tab = Utils.findRequiredViewAsType(source, R.id.tool_two, "field 'total_orders_tab'", RelativeLayout.class);
    target.total_tab_two = Utils.findRequiredViewAsType(source, R.id.tool_one, "field 'total_tab_two'", LinearLayout.class);
    target.spinneritem = Utils.findRequiredViewAsType(source, R.id.spinner_person, "field 'spinneritem'", Spinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of touching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.total_orders = null;
    target.total_orders_tab = null;
    target.total_tab_two = null;
    target.spinneritem = null;
    target.toolbar = null;
  }
}
