/*
 * Binds the four view fields of ConsumerDetailsActivity. The constructor looks up each id under a
 * root view, fails if a view is missing or of the wrong type, and writes it into the activity's
 * package-visible fields. unbind sets them back to null.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class ConsumerDetailsActivity_ViewBinding implements Unbinder {
  private ConsumerDetailsActivity target;

  @UiThread
  public ConsumerDetailsActivity_ViewBinding(ConsumerDetailsActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerDetailsActivity_ViewBinding(ConsumerDetailsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.total_orders = Utils.findRequiredViewAsType(source, R.id.total_orders, "field 'total_orders'", TextViewFont.class);
    target.spinneritem = Utils.findRequiredViewAsType(source, R.id.spinner_person, "field 'spinneritem'", Spinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerDetailsActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again; target is nulled right after
    // this check so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.total_orders = null;
    target.spinneritem = null;
    target.toolbar = null;
  }
}
