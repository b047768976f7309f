/*
 * Binds PendingFragment's recycler, pending-count label and spinner to the views with matching ids
 * under a given root, and clears them again. Each lookup throws, naming the field, if the view is
 * missing or of another type. unbind sets the three fields to null and then refuses a second call.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  @UiThread
  public PendingFragment_ViewBinding(PendingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textViewFont_pending_cnt = Utils.findRequiredViewAsType(source, R.id.total_cnt_pending, "field 'textViewFont_pending_cnt'", TextViewFont.class);
    target.spinneritem = Utils.findRequiredViewAsType(source, R.id.spinner_person, "field 'spinneritem'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingFragment target = this.target;
    // target is set to null on the first unbind, so repeating the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewFont_pending_cnt = null;
    target.spinneritem = null;
  }
}
