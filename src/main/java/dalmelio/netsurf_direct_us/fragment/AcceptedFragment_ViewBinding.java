/*
 * Connects AcceptedFragment's annotated fields to views found by id in the inflated layout, and
 * clears them again in unbind. The constructor writes straight into the fragment's package-visible
 * fields, which is why those fields are not private. unbind nulls every bound field and the stored
 * target, and a second unbind throws IllegalStateException.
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

/**
 * Binds the annotated fields by id. Field names do not follow the ids: textViewFont_four comes
 * from R.id.tab_nine.
 */
public class AcceptedFragment_ViewBinding implements Unbinder {
  private AcceptedFragment target;

  @UiThread
  public AcceptedFragment_ViewBinding(AcceptedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.spinneritem = Utils.findRequiredViewAsType(source, R.id.spinner_person, "field 'spinneritem'", Spinner.class);
    target.textViewFont_accepted_cnt = Utils.findRequiredViewAsType(source, R.id.total_cnt_accepted, "field 'textViewFont_accepted_cnt'", TextViewFont.class);
    target.textViewFont_eight = Utils.findRequiredViewAsType(source, R.id.tab_eight, "field 'textViewFont_eight'", TextViewFont.class);
    target.textViewFont_five = Utils.findRequiredViewAsType(source, R.id.tab_five, "field 'textViewFont_five'", TextViewFont.class);
    target.tab_three = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'tab_three'", TextViewFont.class);
    target.textViewFont_four = Utils.findRequiredViewAsType(source, R.id.tab_nine, "field 'textViewFont_four'", TextViewFont.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcceptedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.spinneritem = null;
    target.textViewFont_accepted_cnt = null;
    target.textViewFont_eight = null;
    target.textViewFont_five = null;
    target.tab_three = null;
    target.textViewFont_four = null;
  }
}
