/*
 * Fills EditCategorizedContactActivity's toolbar and pager fields from a view tree and clears them
 * again in unbind. The one-argument constructor searches the window's decor view, so the
 * activity's layout must be set first; unbind may run only once.
 */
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
 * Binds the toolbar and the contact pager of EditCategorizedContactActivity. Each lookup throws if
 * the id is missing from the layout or the view has another type.
 */
public class EditCategorizedContactActivity_ViewBinding implements Unbinder {
  private EditCategorizedContactActivity target;

  @UiThread
  public EditCategorizedContactActivity_ViewBinding(EditCategorizedContactActivity target) {
    // The decor view is the root of the whole window, so it holds every view of the set layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCategorizedContactActivity_ViewBinding(EditCategorizedContactActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_contact_list, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCategorizedContactActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to the bound views.
    target.mToolbar = null;
    target.mViewPager = null;
  }
}
