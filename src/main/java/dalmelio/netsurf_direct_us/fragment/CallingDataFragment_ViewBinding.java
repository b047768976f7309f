/*
 * Connects CallingDataFragment's view fields to the views of an inflated layout, and clears them
 * again. ButterKnife.bind creates this object. The constructor finds each id in source and casts
 * it to the field's type; unbind sets every field back to null so the fragment no longer holds the
 * views.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class CallingDataFragment_ViewBinding implements Unbinder {
  private CallingDataFragment target;

  @UiThread
  public CallingDataFragment_ViewBinding(CallingDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field description goes into the exception message.
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressBar.class);
    target.textViewAchievedCallingValue = Utils.findRequiredViewAsType(source, R.id.txt_achieved_calling_value, "field 'textViewAchievedCallingValue'", TextViewFont.class);
    target.textViewRemainingCallingValue = Utils.findRequiredViewAsType(source, R.id.txt_remaining_calling_value, "field 'textViewRemainingCallingValue'", TextViewFont.class);
    target.textViewCallingTarget = Utils.findRequiredViewAsType(source, R.id.txt_home_calling_target, "field 'textViewCallingTarget'", TextViewFont.class);
    target.calling_target_data = Utils.findRequiredViewAsType(source, R.id.calling_target, "field 'calling_target_data'", LinearLayout.class);
    target.textViewDataNotAvailable = Utils.findRequiredViewAsType(source, R.id.txt_data_not_available, "field 'textViewDataNotAvailable'", TextViewFont.class);
    target.textViewEditCallingTarget = Utils.findRequiredViewAsType(source, R.id.txt_home_edit_calling_target, "field 'textViewEditCallingTarget'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallingDataFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind fails fast at the check
    // above.
    this.target = null;

    target.progressWheel = null;
    target.textViewAchievedCallingValue = null;
    target.textViewRemainingCallingValue = null;
    target.textViewCallingTarget = null;
    target.calling_target_data = null;
    target.textViewDataNotAvailable = null;
    target.textViewEditCallingTarget = null;
  }
}
