/*
 * Binds the page fragment's fields to the views in its inflated layout and routes clicks on the
 * hot, cold, warm and go views to the fragment's handlers. The constructor runs on the UI thread
 * with the inflated root as source. It fills the fragment's fields and keeps the four clickable
 * views in its own fields. unbind reverses this once: it nulls the fragment's fields and removes
 * the listeners, so the fragment holds no view references after its view is gone.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class EditCategorizedContactActivity$EditCategorizedContactFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private EditCategorizedContactActivity.EditCategorizedContactFragment target;

  /**
   * Kept only so unbind can detach the hot view's listener; the next three view fields do the same
   * for cold, warm and go.
   */
  private View view2131296979;

  private View view2131296959;

  private View view2131297002;

  private View view2131296349;

  @UiThread
  public EditCategorizedContactActivity$EditCategorizedContactFragment_ViewBinding(final EditCategorizedContactActivity.EditCategorizedContactFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // type, so a layout change that drops or retypes one of these views fails here, at bind time,
    // rather than later when the fragment uses it.
    target.mImageViewPrevContact = Utils.findRequiredViewAsType(source, R.id.img_previous_contact, "field 'mImageViewPrevContact'", ImageView.class);
    target.mImageViewNextContact = Utils.findRequiredViewAsType(source, R.id.img_next_contact, "field 'mImageViewNextContact'", ImageView.class);
    target.mImageViewContactImage = Utils.findRequiredViewAsType(source, R.id.img_contact_image, "field 'mImageViewContactImage'", ImageView.class);
    target.textViewContactName = Utils.findRequiredViewAsType(source, R.id.txt_contact_name, "field 'textViewContactName'", TextViewFont.class);
    target.textViewContactPosition = Utils.findRequiredViewAsType(source, R.id.txt_contact_position, "field 'textViewContactPosition'", TextViewFont.class);
    // Hot, cold and warm are each assigned to a field and also wired to a handler. The view is
    // fetched once and cast separately, and the description string names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.txt_hot_contact, "field 'textViewHotContact' and method 'onClickHot'");
    target.textViewHotContact = Utils.castView(view, R.id.txt_hot_contact, "field 'textViewHotContact'", TextViewFont.class);
    view2131296979 = view;
    // The debouncing listener guards against repeated rapid clicks, so a quick double tap normally
    // reaches onClickHot once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHot(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cold_contact, "field 'textViewColdContact' and method 'onClickCold'");
    target.textViewColdContact = Utils.castView(view, R.id.txt_cold_contact, "field 'textViewColdContact'", TextViewFont.class);
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCold(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_warm_contact, "field 'textViewWarmContact' and method 'onClickWarm'");
    target.textViewWarmContact = Utils.castView(view, R.id.txt_warm_contact, "field 'textViewWarmContact'", TextViewFont.class);
    view2131297002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWarm(p0);
      }
    });
    target.textViewCity = Utils.findRequiredViewAsType(source, R.id.city_edit, "field 'textViewCity'", EditText.class);
    target.cbHC = Utils.findRequiredViewAsType(source, R.id.cb_health_care, "field 'cbHC'", CheckBox.class);
    target.cbHO = Utils.findRequiredViewAsType(source, R.id.cb_home_care, "field 'cbHO'", CheckBox.class);
    target.cbPC = Utils.findRequiredViewAsType(source, R.id.cb_personal_care, "field 'cbPC'", CheckBox.class);
    target.cbBZ = Utils.findRequiredViewAsType(source, R.id.cb_business, "field 'cbBZ'", CheckBox.class);
    target.textViewCategoryName = Utils.findRequiredViewAsType(source, R.id.txt_category_name, "field 'textViewCategoryName'", TextViewFont.class);
    target.textViewHealthCare = Utils.findRequiredViewAsType(source, R.id.txt_hc, "field 'textViewHealthCare'", TextViewFont.class);
    target.textViewPersonalCare = Utils.findRequiredViewAsType(source, R.id.txt_pc, "field 'textViewPersonalCare'", TextViewFont.class);
    target.textViewHomeCare = Utils.findRequiredViewAsType(source, R.id.txt_ho, "field 'textViewHomeCare'", TextViewFont.class);
    target.textViewBusiness = Utils.findRequiredViewAsType(source, R.id.txt_bz, "field 'textViewBusiness'", TextViewFont.class);
    target.mScrollViewUiToEdit = Utils.findRequiredViewAsType(source, R.id.sc_ui_edit, "field 'mScrollViewUiToEdit'", ScrollView.class);
    target.mLinearLayoutHeader = Utils.findRequiredViewAsType(source, R.id.lin_ui_header, "field 'mLinearLayoutHeader'", LinearLayout.class);
    target.mLinearLayoutNormalUi = Utils.findRequiredViewAsType(source, R.id.lin_ui_normal, "field 'mLinearLayoutNormalUi'", LinearLayout.class);
    target.mainHeader = Utils.findRequiredViewAsType(source, R.id.rel_ui_main_header, "field 'mainHeader'", RelativeLayout.class);
    // The go button has no field on the fragment; only its listener is bound, and the view is kept
    // just so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.button_go, "method 'onClickGo'");
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGo(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCategorizedContactActivity.EditCategorizedContactFragment target = this.target;
    // Calling unbind a second time fails loudly instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the check above.
    this.target = null;

    target.mImageViewPrevContact = null;
    target.mImageViewNextContact = null;
    target.mImageViewContactImage = null;
    target.textViewContactName = null;
    target.textViewContactPosition = null;
    target.textViewHotContact = null;
    target.textViewColdContact = null;
    target.textViewWarmContact = null;
    target.textViewCity = null;
    target.cbHC = null;
    target.cbHO = null;
    target.cbPC = null;
    target.cbBZ = null;
    target.textViewCategoryName = null;
    target.textViewHealthCare = null;
    target.textViewPersonalCare = null;
    target.textViewHomeCare = null;
    target.textViewBusiness = null;
    target.mScrollViewUiToEdit = null;
    target.mLinearLayoutHeader = null;
    target.mLinearLayoutNormalUi = null;
    target.mainHeader = null;

    // Removing each listener drops the view's reference back to the fragment through the anonymous
    // listener; the view field is cleared afterwards.
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
