package dalmelio.netsurf_direct_us.fragment;

import dalmelio.netsurf_direct_us.R;

/**
 * The network management (product information) page of the signed-in distributor. Its address is
 * the setting R.string.product_info_url. LandingActivity reads webView to go back inside the page.
 */
public class ProductInfoFragment extends ShopOnlineFragment {

    public ProductInfoFragment() {
        urlId = R.string.product_info_url;
        title = "MANAGE NETWORK";
        colorId = R.color.prod_info;
    }
}
