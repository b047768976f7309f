package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

/**
 * Binds the contact pager and the toolbar of CategorizeContactActivity. Each lookup throws if the
 * id is missing from the layout or the view has another type.
 */
public class CategorizeContactActivity_ViewBinding implements Unbinder {
  private CategorizeContactActivity target;

  @UiThread
  public CategorizeContactActivity_ViewBinding(CategorizeContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategorizeContactActivity_ViewBinding(CategorizeContactActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_contact_list, "field 'mViewPager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorizeContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mToolbar = null;
  }
}
