/*
 * Fills the tab strip, toolbar and pager fields of InvitationStatusFragment from its inflated view
 * using the tabs_media and pager_media_library ids, and nulls them on unbind.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

public class InvitationStatusFragment_ViewBinding implements Unbinder {
  private InvitationStatusFragment target;

  @UiThread
  public InvitationStatusFragment_ViewBinding(InvitationStatusFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_media, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_media_library, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationStatusFragment target = this.target;
    // Unbinding twice fails here, and the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.toolbar = null;
    target.viewPager = null;
  }
}
