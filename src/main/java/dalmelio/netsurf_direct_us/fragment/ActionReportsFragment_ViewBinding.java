package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

/**
 * Binds the notification list of ActionReportsFragment. Each lookup throws if the id is missing
 * from the layout or the view has another type.
 */
public class ActionReportsFragment_ViewBinding implements Unbinder {
  private ActionReportsFragment target;

  @UiThread
  public ActionReportsFragment_ViewBinding(ActionReportsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionReportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
