/*
 * Fills LandingActivity's drawer layout, drawer list, version text and user-name text from a view
 * tree, and clears them in unbind. The one-argument constructor searches the window's decor view,
 * so the activity's layout must be set before it runs. After unbind the four fields are null, and
 * a second unbind throws.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

/**
 * Binds LandingActivity's drawer, its list and the two header texts from the window's views. Each
 * lookup throws if the id is missing from the layout or the view has another type.
 */
public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target) {
    // The decor view is the root of the whole window, so both the drawer and the main content are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.navigation_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_left_drawer, "field 'listView'", ListView.class);
    target.version_name = Utils.findRequiredViewAsType(source, R.id.txt_version_name, "field 'version_name'", TextView.class);
    target.name_user = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'name_user'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActivity target = this.target;
    // The target is cleared before the fields are, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.listView = null;
    target.version_name = null;
    target.name_user = null;
  }
}
