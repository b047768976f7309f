/*
 * Connects UpdateYourStockFragment to its inflated layout and detaches it again. The constructor
 * looks up the recycler view and both section labels by id, casts each to its field type and sets
 * the label clicks to call the matching section method. The clickable views are kept so unbind can
 * remove their listeners. unbind clears every field and may run only once.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

public class UpdateYourStockFragment_ViewBinding implements Unbinder {
  private UpdateYourStockFragment target;

  /**
   * Holds the health care label view so unbind can remove its click listener.
   */
  private View view2131296508;

  /**
   * Holds the personal care label view for the same reason.
   */
  private View view2131296691;

  @UiThread
  public UpdateYourStockFragment_ViewBinding(final UpdateYourStockFragment target, View source) {
    this.target = target;

    View view;
    // A missing view throws, and the quoted text names the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_update_stock, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.health_care_section, "field 'health_care_section' and method 'health_care_section_activated'");
    target.health_care_section = Utils.castView(view, R.id.health_care_section, "field 'health_care_section'", TextView.class);
    view2131296508 = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops rapid repeat clicks, so a
    // double tap does not start two fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.health_care_section_activated();
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_care_section, "field 'personal_care_section' and method 'personal_care_section_activated'");
    target.personal_care_section = Utils.castView(view, R.id.personal_care_section, "field 'personal_care_section'", TextView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personal_care_section_activated();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateYourStockFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.health_care_section = null;
    target.personal_care_section = null;

    // Removing the listeners ensures the views no longer refer to the fragment after unbinding.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
