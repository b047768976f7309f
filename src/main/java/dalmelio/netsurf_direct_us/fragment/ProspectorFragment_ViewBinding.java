/*
 * Binds ProspectorFragment's toolbar, tabs, pager, layouts and three header texts to views in the
 * given root. It also routes clicks on the skip button, the bottom button bar and the
 * start-categorizing button to the fragment's handlers. The three clickable views are kept in
 * fields so that unbind can remove their listeners before nulling the fragment's view fields. Only
 * one unbind call is allowed per binding.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class ProspectorFragment_ViewBinding implements Unbinder {
  private ProspectorFragment target;

  private View btnSkipView;
  private View linBottomButtonsView;
  private View btnStartCategorizingView;

  @UiThread
  public ProspectorFragment_ViewBinding(final ProspectorFragment target, View source) {
    this.target = target;

    // One local is reused for each click target and then stored in that target's own field.
    View view;
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_prospector, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mRelativeLayoutTutorial = Utils.findRequiredViewAsType(source, R.id.prospector_tutorial, "field 'mRelativeLayoutTutorial'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_prospector, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_prospector, "field 'viewPager'", ViewPager.class);
    target.mTextViewFontColdContact = Utils.findRequiredViewAsType(source, R.id.txt_cold_contact_header, "field 'mTextViewFontColdContact'", TextViewFont.class);
    target.mTextViewFontHotContact = Utils.findRequiredViewAsType(source, R.id.txt_hot_contact_header, "field 'mTextViewFontHotContact'", TextViewFont.class);
    target.mTextViewFontWarmContact = Utils.findRequiredViewAsType(source, R.id.txt_warm_contact_header, "field 'mTextViewFontWarmContact'", TextViewFont.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onClickSkip'");
    btnSkipView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after an accepted one, so a
    // rapid double tap calls onClickSkip only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkip(p0);
      }
    });
    // The bottom bar gets a listener even though its handler does nothing. Setting the listener
    // makes the bar clickable, so taps on it are handled here rather than passing to views behind
    // it.
    view = Utils.findRequiredView(source, R.id.lin_bottom_buttons, "method 'onClickLinear'");
    linBottomButtonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLinear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_categorizing, "method 'onClickCategorizing'");
    btnStartCategorizingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategorizing(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProspectorFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mRelativeLayoutTutorial = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.viewPager = null;
    target.mTextViewFontColdContact = null;
    target.mTextViewFontHotContact = null;
    target.mTextViewFontWarmContact = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the unbound fragment.
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
    linBottomButtonsView.setOnClickListener(null);
    linBottomButtonsView = null;
    btnStartCategorizingView.setOnClickListener(null);
    btnStartCategorizingView = null;
  }
}
