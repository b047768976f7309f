/*
 * Looks up each required view in a fragment's inflated layout and stores it in the matching field
 * of that fragment, then clears all those fields again on unbind. The constructor runs with the
 * root view of the layout, and unbind may run only once after it, because the first call nulls the
 * stored target and any later call throws.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class CycleComparisonFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; null after unbind, which is how a repeated unbind
   * is detected.
   */
  private CycleComparisonFragment target;

  /**
   * Utils.findRequiredViewAsType finds the id under source and casts it to the given class,
   * throwing if the view is absent or of another type, with the quoted field text in the message,
   * so the layout must hold every id listed below.
   */
  @UiThread
  public CycleComparisonFragment_ViewBinding(CycleComparisonFragment target, View source) {
    this.target = target;

    target.daysTv = Utils.findRequiredViewAsType(source, R.id.days_tv, "field 'daysTv'", TextViewFont.class);
    target.hoursTv = Utils.findRequiredViewAsType(source, R.id.hours_tv, "field 'hoursTv'", TextViewFont.class);
    target.minutesTv = Utils.findRequiredViewAsType(source, R.id.minutes_tv, "field 'minutesTv'", TextViewFont.class);
    target.secondsTv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'secondsTv'", TextViewFont.class);
    target.lastUpdatedTv = Utils.findRequiredViewAsType(source, R.id.last_updated_tv, "field 'lastUpdatedTv'", TextViewFont.class);
    // Fields and ids are paired one by one here, not by name: trcLastTv receives the view with id
    // totalvalue, and trtLastTv receives tocyclevalue.
    target.trcLastTv = Utils.findRequiredViewAsType(source, R.id.totalvalue, "field 'trcLastTv'", TextViewFont.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.trcCurrentTv = Utils.findRequiredViewAsType(source, R.id.current, "field 'trcCurrentTv'", TextViewFont.class);
    target.rrcLastTv = Utils.findRequiredViewAsType(source, R.id.trc_current_tv, "field 'rrcLastTv'", TextViewFont.class);
    target.rrcCurrentTv = Utils.findRequiredViewAsType(source, R.id.rrc_current_tv, "field 'rrcCurrentTv'", TextViewFont.class);
    target.trtLastTv = Utils.findRequiredViewAsType(source, R.id.tocyclevalue, "field 'trtLastTv'", TextViewFont.class);
    target.rrtLastTv = Utils.findRequiredViewAsType(source, R.id.rrt_last_tv, "field 'rrtLastTv'", TextViewFont.class);
    target.rrtCurrentTv = Utils.findRequiredViewAsType(source, R.id.rrt_current_tv, "field 'rrtCurrentTv'", TextViewFont.class);
    target.currentCycleTv = Utils.findRequiredViewAsType(source, R.id.current_cycle_tv, "field 'currentCycleTv'", TextViewFont.class);
    target.cycleCompareChart = Utils.findRequiredViewAsType(source, R.id.cycle_compare_chart, "field 'cycleCompareChart'", LineChart.class);
    target.progressWheelLayout = Utils.findRequiredViewAsType(source, R.id.rel_progress_wheel, "field 'progressWheelLayout'", RelativeLayout.class);
    target.mRelativeLayoutDataAvailable = Utils.findRequiredViewAsType(source, R.id.rel_cycle_comparison_data_available, "field 'mRelativeLayoutDataAvailable'", RelativeLayout.class);
    target.mTextViewFontDataNotAvailable = Utils.findRequiredViewAsType(source, R.id.txt_data_not_available, "field 'mTextViewFontDataNotAvailable'", TextViewFont.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CycleComparisonFragment target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view tree be garbage-collected while the fragment
    // instance itself lives on.
    target.daysTv = null;
    target.hoursTv = null;
    target.minutesTv = null;
    target.secondsTv = null;
    target.lastUpdatedTv = null;
    target.trcLastTv = null;
    target.toolbar = null;
    target.trcCurrentTv = null;
    target.rrcLastTv = null;
    target.rrcCurrentTv = null;
    target.trtLastTv = null;
    target.rrtLastTv = null;
    target.rrtCurrentTv = null;
    target.currentCycleTv = null;
    target.cycleCompareChart = null;
    target.progressWheelLayout = null;
    target.mRelativeLayoutDataAvailable = null;
    target.mTextViewFontDataNotAvailable = null;
  }
}
