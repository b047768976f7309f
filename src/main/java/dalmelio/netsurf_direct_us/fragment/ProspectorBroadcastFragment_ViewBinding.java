package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

/**
 * Binds the broadcast group list of ProspectorBroadcastFragment. Each lookup throws if the id is
 * missing from the layout or the view has another type.
 */
public class ProspectorBroadcastFragment_ViewBinding implements Unbinder {
  private ProspectorBroadcastFragment target;

  @UiThread
  public ProspectorBroadcastFragment_ViewBinding(ProspectorBroadcastFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProspectorBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
