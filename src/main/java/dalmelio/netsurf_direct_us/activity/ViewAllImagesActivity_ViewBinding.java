/*
 * Connects ViewAllImagesActivity to its layout: the constructor finds the image_pager view and
 * stores it in the activity's viewPager field, and unbind later clears that field and the
 * binding's own reference.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.CustomViewPager;

public class ViewAllImagesActivity_ViewBinding implements Unbinder {
  private ViewAllImagesActivity target;

  @UiThread
  public ViewAllImagesActivity_ViewBinding(ViewAllImagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewAllImagesActivity_ViewBinding(ViewAllImagesActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.image_pager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllImagesActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
