/*
 * Binds PageViewActivty's two buttons to their layout views and clears them on unbind. The
 * one-argument constructor searches the activity's decor view, and each required lookup fails if
 * the id is missing or the view has another type. unbind works once; a second call throws because
 * target is already null.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;

public class PageViewActivty_ViewBinding implements Unbinder {
  private PageViewActivty target;

  @UiThread
  public PageViewActivty_ViewBinding(PageViewActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageViewActivty_ViewBinding(PageViewActivty target, View source) {
    this.target = target;

    target.btn_view = Utils.findRequiredViewAsType(source, R.id.button_view, "field 'btn_view'", Button.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'btn_share'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PageViewActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_view = null;
    target.btn_share = null;
  }
}
