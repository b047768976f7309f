/*
 * Binds the views of a calling-target screen to fields of the CallingTargetActivity and routes
 * clicks on four of them to its handler methods. The constructor looks up each required view by id
 * in a root view, casts it, stores it on the activity, and for clickable views attaches a listener
 * that calls the matching activity method. Those four clickable views are also kept here so that
 * unbind can detach their listeners. Binding must come before the activity uses the fields, and
 * unbind may run only once, after which the activity's bound fields are null.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.CustomAutoCompleteTextView;
import dalmelio.netsurf_direct_us.widgets.NetsurfSpinner;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class CallingTargetActivity_ViewBinding implements Unbinder {
  private CallingTargetActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View dateView;
  private View callTypeView;
  private View submitView;
  private View statusView;

  @UiThread
  public CallingTargetActivity_ViewBinding(CallingTargetActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallingTargetActivity_ViewBinding(final CallingTargetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the id is absent, so a
    // layout missing any bound view breaks at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.txt_calling_target_date, "field 'textViewFontDate' and method 'onClickDate'");
    target.textViewFontDate = Utils.castView(view, R.id.txt_calling_target_date, "field 'textViewFontDate'", TextView.class);
    dateView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a double tap calls onClickDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDate(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step and are not kept in this
    // binding.
    target.spinnerCallingTypes = Utils.findRequiredViewAsType(source, R.id.spinner_calling_types, "field 'spinnerCallingTypes'", NetsurfSpinner.class);
    target.textViewFontCallStatus = Utils.findRequiredViewAsType(source, R.id.txt_calling_target_call_status, "field 'textViewFontCallStatus'", TextViewFont.class);
    view = Utils.findRequiredView(source, R.id.txt_calling_target_call_type, "field 'textViewFontCallType' and method 'selectCallType'");
    target.textViewFontCallType = Utils.castView(view, R.id.txt_calling_target_call_type, "field 'textViewFontCallType'", TextViewFont.class);
    callTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectCallType(clickedView);
      }
    });
    target.editTextMobileNo = Utils.findRequiredViewAsType(source, R.id.edt_calling_target_mobile_no, "field 'editTextMobileNo'", EditText.class);
    target.mAutoCompleteTextViewName = Utils.findRequiredViewAsType(source, R.id.edt_calling_target_name, "field 'mAutoCompleteTextViewName'", CustomAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_calling_target_submit, "field 'buttonSubmit' and method 'onClickSubmit'");
    target.buttonSubmit = Utils.castView(view, R.id.btn_calling_target_submit, "field 'buttonSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSubmit(clickedView);
      }
    });
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.pw_calling_target, "field 'progressWheel'", ProgressBar.class);
    target.spinnerCallingStatus = Utils.findRequiredViewAsType(source, R.id.spinner_calling_status, "field 'spinnerCallingStatus'", NetsurfSpinner.class);
    view = Utils.findRequiredView(source, R.id.txt_calling_status, "field 'textViewFontstatus' and method 'selectStatusType'");
    target.textViewFontstatus = Utils.castView(view, R.id.txt_calling_status, "field 'textViewFontstatus'", TextViewFont.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.selectStatusType(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallingTargetActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of acting
    // on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy, so these views
    // cannot be used after unbind.
    target.textViewFontDate = null;
    target.spinnerCallingTypes = null;
    target.textViewFontCallStatus = null;
    target.textViewFontCallType = null;
    target.editTextMobileNo = null;
    target.mAutoCompleteTextViewName = null;
    target.buttonSubmit = null;
    target.progressWheel = null;
    target.spinnerCallingStatus = null;
    target.textViewFontstatus = null;
    target.toolbar = null;

    // The anonymous listeners capture the activity, so they are removed before the views are
    // released to break that reference chain.
    dateView.setOnClickListener(null);
    dateView = null;
    callTypeView.setOnClickListener(null);
    callTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    statusView.setOnClickListener(null);
    statusView = null;
  }
}
