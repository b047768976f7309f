/*
 * Attaches a HomeFragment to its inflated layout: the constructor finds thirty-one views in source
 * by resource id and writes each into a field of the fragment, and unbind writes null back into
 * all of them. The fragment can rely on these fields only between the constructor and unbind.
 * Utils.findRequiredViewAsType throws an IllegalStateException, whose message quotes the field
 * string, when an id is missing from the layout or its view is not of the requested class, so
 * construction fails as a whole rather than leaving one field null.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup goes by id alone, and several fields carry names unlike their ids, so a renamed
    // layout id has to be changed here, whatever the field is called.
    target.collapse_layout = Utils.findRequiredViewAsType(source, R.id.collapse_layout, "field 'collapse_layout'", CollapsingToolbarLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appbar_layout'", AppBarLayout.class);
    // toolbar_menu takes the img_nav_drawer view and setting_img the frame_setting view; both must
    // be ImageViews in the layout or the lookup throws.
    target.toolbar_menu = Utils.findRequiredViewAsType(source, R.id.img_nav_drawer, "field 'toolbar_menu'", ImageView.class);
    target.setting_img = Utils.findRequiredViewAsType(source, R.id.frame_setting, "field 'setting_img'", ImageView.class);
    target.toolname = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolname'", TextViewFont.class);
    target.dist_name = Utils.findRequiredViewAsType(source, R.id.text_dist_name, "field 'dist_name'", TextViewFont.class);
    // text_counter is a plain TextView, while the two lines above ask for TextViewFont, so a plain
    // TextView at those two ids would throw.
    target.text_counter = Utils.findRequiredViewAsType(source, R.id.cart_badge, "field 'text_counter'", TextView.class);
    // The four txt_ fields hold RelativeLayouts, not text views, and take frameLayout_online_one
    // through frameLayout_online_four in that order.
    target.txt_health_care = Utils.findRequiredViewAsType(source, R.id.frameLayout_online_one, "field 'txt_health_care'", RelativeLayout.class);
    target.txt_personal_care = Utils.findRequiredViewAsType(source, R.id.frameLayout_online_two, "field 'txt_personal_care'", RelativeLayout.class);
    target.txt_agriculture = Utils.findRequiredViewAsType(source, R.id.frameLayout_online_three, "field 'txt_agriculture'", RelativeLayout.class);
    target.txt_home_care = Utils.findRequiredViewAsType(source, R.id.frameLayout_online_four, "field 'txt_home_care'", RelativeLayout.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'profile_image'", CircleImageView.class);
    target.rl_my_account = Utils.findRequiredViewAsType(source, R.id.rl_my_account, "field 'rl_my_account'", RelativeLayout.class);
    target.rl_events = Utils.findRequiredViewAsType(source, R.id.relative_events, "field 'rl_events'", RelativeLayout.class);
    target.rl_my_region = Utils.findRequiredViewAsType(source, R.id.relative_my_region, "field 'rl_my_region'", RelativeLayout.class);
    target.rl_customer_support = Utils.findRequiredViewAsType(source, R.id.relative_customer_support, "field 'rl_customer_support'", RelativeLayout.class);
    target.rl_netsurf_live = Utils.findRequiredViewAsType(source, R.id.relative_netsurf_live, "field 'rl_netsurf_live'", RelativeLayout.class);
    target.rl_orders = Utils.findRequiredViewAsType(source, R.id.relative_my_orders, "field 'rl_orders'", RelativeLayout.class);
    // rl_shop_online is the only field typed LinearLayout, so the lin_shoponline view has to be
    // one.
    target.rl_shop_online = Utils.findRequiredViewAsType(source, R.id.lin_shoponline, "field 'rl_shop_online'", LinearLayout.class);
    target.rl_media = Utils.findRequiredViewAsType(source, R.id.relative_media, "field 'rl_media'", RelativeLayout.class);
    target.rl_guest_list = Utils.findRequiredViewAsType(source, R.id.relative_guest, "field 'rl_guest_list'", RelativeLayout.class);
    target.rl_prod_infos = Utils.findRequiredViewAsType(source, R.id.relative_prod_infos, "field 'rl_prod_infos'", RelativeLayout.class);
    // rl_profile takes row_text_portion, and rl_add_new_distributor below takes rl_add_new_nbo;
    // the quoted strings follow field names, so an error message names the field, not the id.
    target.rl_profile = Utils.findRequiredViewAsType(source, R.id.row_text_portion, "field 'rl_profile'", RelativeLayout.class);
    target.rl_everyday = Utils.findRequiredViewAsType(source, R.id.relative_everyday, "field 'rl_everyday'", RelativeLayout.class);
    target.rl_buissness = Utils.findRequiredViewAsType(source, R.id.relative_buissness, "field 'rl_buissness'", RelativeLayout.class);
    target.rl_geo = Utils.findRequiredViewAsType(source, R.id.relative_geo, "field 'rl_geo'", RelativeLayout.class);
    target.rl_add_new_distributor = Utils.findRequiredViewAsType(source, R.id.rl_add_new_nbo, "field 'rl_add_new_distributor'", RelativeLayout.class);
    target.rl_autoship = Utils.findRequiredViewAsType(source, R.id.relative_auto_ship, "field 'rl_autoship'", RelativeLayout.class);
    target.rl_consumer = Utils.findRequiredViewAsType(source, R.id.relative_consumer, "field 'rl_consumer'", RelativeLayout.class);
    target.promote_page_act = Utils.findRequiredViewAsType(source, R.id.promote_page, "field 'promote_page_act'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing this.target lets the nulling below still reach
    // the fragment, while a second unbind finds null and throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list matches the constructor field for field; a view added above without a matching
    // line here would stay referenced after unbind.
    target.collapse_layout = null;
    target.appbar_layout = null;
    target.toolbar_menu = null;
    target.setting_img = null;
    target.toolname = null;
    target.dist_name = null;
    target.text_counter = null;
    target.txt_health_care = null;
    target.txt_personal_care = null;
    target.txt_agriculture = null;
    target.txt_home_care = null;
    target.profile_image = null;
    target.rl_my_account = null;
    target.rl_events = null;
    target.rl_my_region = null;
    target.rl_customer_support = null;
    target.rl_netsurf_live = null;
    target.rl_orders = null;
    target.rl_shop_online = null;
    target.rl_media = null;
    target.rl_guest_list = null;
    target.rl_prod_infos = null;
    target.rl_profile = null;
    target.rl_everyday = null;
    target.rl_buissness = null;
    target.rl_geo = null;
    target.rl_add_new_distributor = null;
    target.rl_autoship = null;
    target.rl_consumer = null;
    target.promote_page_act = null;
    target.progressBar = null;
  }
}
