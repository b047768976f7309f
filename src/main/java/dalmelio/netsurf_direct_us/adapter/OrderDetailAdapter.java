/*
 * Feeds a RecyclerView with the product lines of one order, using the same three row kinds as the
 * order list: a loading wheel, a single "no data" text, or one row per product. The product list
 * and the loading flag are fixed by the constructor. getItemCount and getItemViewType derive the
 * row kind from them, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills
 * product rows, including an image loaded with Picasso from each product's URL.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.GetOrderDetails;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    // view types: product row, "no data" placeholder, loading wheel
    private static final int VIEW_TYPE_INFO = 1;
    private static final int VIEW_TYPE_DATA_NA = 2;
    private static final int VIEW_TYPE_PROGRESS = 3;

    private Activity activity;

    /**
     * Holds the caller's list reference; null is allowed and counts as empty.
     */
    private ArrayList<GetOrderDetails.Response> product_details;
    private int resourceId;
    private int currentView = VIEW_TYPE_PROGRESS;
    /**
     * Assigned only in the constructor, so the adapter keeps one row kind for its whole life.
     */
    private boolean isLoadingData = false;

    public OrderDetailAdapter(Activity activity, int resourceId, ArrayList<GetOrderDetails.Response> product_details, boolean isLoadingData) {
        this.activity = activity;
        this.product_details = product_details;
        this.resourceId = resourceId;
        this.isLoadingData = isLoadingData;
    }

    @Override
    public int getItemCount() {
        // One placeholder slot when there is no data: 4 products give 4, while an empty or null
        // list gives 1.
        if(product_details != null){
            return product_details.size() > 0 ? product_details.size() : 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The loading flag wins over the data, and the type is the same for every position.
        if(!isLoadingData){
            if(product_details != null && product_details.size() > 0) {
                currentView = VIEW_TYPE_INFO;
                return VIEW_TYPE_INFO;
            } else {
                currentView = VIEW_TYPE_DATA_NA;
                return VIEW_TYPE_DATA_NA;
            }
        }
        currentView = VIEW_TYPE_PROGRESS;
        return VIEW_TYPE_PROGRESS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_INFO:
                View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                return new DetailsViewHolder(view);
            case VIEW_TYPE_DATA_NA:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_not_available, parent, false);
                return new DataNotAvailableViewHolder(view);
            case VIEW_TYPE_PROGRESS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progresswheel, parent, false);
                return new ProgressViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is derived from the same state as in onCreateViewHolder, so the cast to
        // DetailsViewHolder in the default branch matches the holder created there.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_PROGRESS:
                break;
            case VIEW_TYPE_DATA_NA:
                break;
            default:
                initDetailsView((DetailsViewHolder) holder, position);
                break;
        }
    }

    private void initDetailsView(final DetailsViewHolder holder, int position){
        // Only reached with a non-empty list, and position is below its size.
        final GetOrderDetails.Response product = product_details.get(position);
        holder.text_qty.setText(""+product.getQuantity());
        holder.text_retail_price.setText("$ "+product.getRetailPrice());
        // Tax has no space after the dollar sign, while retail and subtotal do.
        holder.text_tax.setText("$"+product.getTaxes());
        holder.text_dp.setText(""+product.getDP());
        holder.text_bp.setText(""+product.getBP());
        holder.text_tot_sub.setText("$ "+product.getSubTotal());
        // Prefixes a 1-based index, so position 2 with a product named Soap shows "3.Soap".
        holder.textprod_name.setText((position+1)+"."+product.getProduct());
        // Picasso loads the image asynchronously and sets it into the ImageView when it arrives;
        // it is given the application context rather than the activity, and a new load into a
        // recycled ImageView replaces the request pending for the earlier product.
        Picasso.with(activity.getApplicationContext())
                .load(product.getImageUrl())
                .into(holder.im_product);
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextViewFont text_qty, text_retail_price,text_tax, text_dp,text_bp,text_tot_sub,textprod_name;
        ImageView im_product;

        /**
         * Each id must exist in the resourceId layout; im_product must be an ImageView and the
         * others TextViewFont.
         */
        public DetailsViewHolder(View v) {
            super(v);

            text_qty = (TextViewFont) v.findViewById(R.id.prod_qty);
            text_retail_price = (TextViewFont) v.findViewById(R.id.prod_retail);
            text_tax = (TextViewFont) v.findViewById(R.id.prod_tax);
            text_dp =   (TextViewFont) v.findViewById(R.id.prod_dp);
            text_bp = (TextViewFont) v.findViewById(R.id.prod_bp);
            text_tot_sub = (TextViewFont) v.findViewById(R.id.prod_sub_total);
            textprod_name = (TextViewFont) v.findViewById(R.id.prod_name);
            im_product= (ImageView) v.findViewById(R.id.img_prod_image);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressWheel;

        public ProgressViewHolder(View v) {
            super(v);

            progressWheel = (ProgressBar) v.findViewById(R.id.progress_wheel);
            // Requires a RelativeLayout parent; the top margin from Utils.getDeviceCenterPoint
            // moves the wheel down.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            progressWheel.setLayoutParams(params);
        }
    }

    public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {

        TextViewFont dataNotAvailable;

        public DataNotAvailableViewHolder(View v) {
            super(v);

            // Here the placeholder is looked up as a TextViewFont with id txt_data_not_available,
            // so layout_data_not_available must hold that view directly inside a RelativeLayout
            // for the cast to succeed.
            dataNotAvailable = (TextViewFont) v.findViewById(R.id.txt_data_not_available);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataNotAvailable.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            dataNotAvailable.setLayoutParams(params);
        }
    }
}
