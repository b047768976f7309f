/*
 * Attaches an EventsFragment to its inflated layout: the constructor finds six views in source by
 * resource id and stores each in a field of the fragment, and unbind sets those same fields back
 * to null. Utils.findRequiredViewAsType throws an IllegalStateException quoting the field string
 * when an id is absent or its view has another class, so any layout change must keep these ids and
 * types. A second unbind throws.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

public class EventsFragment_ViewBinding implements Unbinder {
  private EventsFragment target;

  @UiThread
  public EventsFragment_ViewBinding(EventsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.spinnerStates = Utils.findRequiredViewAsType(source, R.id.spinner_states, "field 'spinnerStates'", Spinner.class);
    target.spinner_city = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinner_city'", Spinner.class);
    target.editText_city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'editText_city_name'", EditText.class);
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the nulling below still reach the
    // fragment.
    EventsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With this.target null, any later unbind fails the check above.
    this.target = null;

    target.recyclerView = null;
    target.spinnerStates = null;
    target.spinner_city = null;
    target.editText_city_name = null;
    target.btn_search = null;
    target.toolbar = null;
  }
}
