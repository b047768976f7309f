/*
 * Connects three views of a ConsumerFragment's layout to that fragment's fields, and clears them
 * again later. The constructor looks up each view by id under the given root view, and a missing
 * view or wrong type raises an error naming the field. unbind nulls the fields and the stored
 * target.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class ConsumerFragment_ViewBinding implements Unbinder {
  private ConsumerFragment target;

  @UiThread
  public ConsumerFragment_ViewBinding(ConsumerFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rel_orders = Utils.findRequiredViewAsType(source, R.id.orders, "field 'rel_orders'", TextViewFont.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerFragment target = this.target;
    // The target is cleared before the fields, so a second unbind call finds it null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.rel_orders = null;
  }
}
