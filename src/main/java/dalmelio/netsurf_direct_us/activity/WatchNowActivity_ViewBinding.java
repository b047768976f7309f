/*
 * Fills WatchNowActivity's nine annotated view fields from its layout and clears them again. The
 * constructor looks up each view by the ID named in its annotation and casts it to the field's
 * type. unbind may run only once; it drops its own reference and then sets every one of those
 * fields to null.
 */
package dalmelio.netsurf_direct_us.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class WatchNowActivity_ViewBinding implements Unbinder {
  private WatchNowActivity target;

  @UiThread
  public WatchNowActivity_ViewBinding(WatchNowActivity target) {
    // Searching from the window's decor view needs the layout to be in place, which
    // WatchNowActivity ensures by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchNowActivity_ViewBinding(WatchNowActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here with the field's name, so renaming an ID in the
    // layout makes onCreate fail at bind time.
    target.textViewFont_prod_name = Utils.findRequiredViewAsType(source, R.id.prod_name, "field 'textViewFont_prod_name'", TextViewFont.class);
    target.textViewFont_trainer_name = Utils.findRequiredViewAsType(source, R.id.trainer_name, "field 'textViewFont_trainer_name'", TextViewFont.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewFont_time = Utils.findRequiredViewAsType(source, R.id.time_txt, "field 'textViewFont_time'", TextViewFont.class);
    target.textViewFont_attend = Utils.findRequiredViewAsType(source, R.id.set_value, "field 'textViewFont_attend'", TextViewFont.class);
    target.textViewFont_share = Utils.findRequiredViewAsType(source, R.id.share_val, "field 'textViewFont_share'", TextViewFont.class);
    target.prod_image = Utils.findRequiredViewAsType(source, R.id.img_prod, "field 'prod_image'", ImageView.class);
    target.prod_image_watch = Utils.findRequiredViewAsType(source, R.id.img_watch, "field 'prod_image_watch'", ImageView.class);
    target.relative_attend = Utils.findRequiredViewAsType(source, R.id.rl_attend, "field 'relative_attend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchNowActivity target = this.target;
    // A null target means unbind already ran, and the exception stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewFont_prod_name = null;
    target.textViewFont_trainer_name = null;
    target.toolbar = null;
    target.textViewFont_time = null;
    target.textViewFont_attend = null;
    target.textViewFont_share = null;
    target.prod_image = null;
    target.prod_image_watch = null;
    target.relative_attend = null;
  }
}
