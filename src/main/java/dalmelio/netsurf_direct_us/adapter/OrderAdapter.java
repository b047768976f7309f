/*
 * Feeds a RecyclerView of order summaries and shows one of three row kinds: a loading wheel, a
 * single "no data" placeholder, or one row per order. getItemCount and getItemViewType both work
 * from the order list and the loading flag that the constructor stores. onCreateViewHolder
 * inflates the layout for the chosen kind, and onBindViewHolder fills order rows through
 * initDetailsView. Each order row has two tappable labels. One opens the detail screen and the
 * other opens the refund screen, and both pass the same string extras taken from that order.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.OrderDetailActivity;
import dalmelio.netsurf_direct_us.activity.RefundActivity;
import dalmelio.netsurf_direct_us.models.GetOrderList;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // view types: order row, "no data" placeholder, loading wheel
    private static final int VIEW_TYPE_INFO = 1;
    private static final int VIEW_TYPE_DATA_NA = 2;
    private static final int VIEW_TYPE_PROGRESS = 3;

    private Activity activity;
    /**
     * Passed unchanged as the CONSUMER extra to both launched screens; if the constructor gets
     * null, the extra becomes the text "null" because of the string concatenation.
     */
    private String consumeractive=null;
    /**
     * Holds the caller's list reference, so later changes to that list appear when rows are
     * rebound; null is allowed and is handled like an empty list by the count and type methods.
     */
    private ArrayList<GetOrderList.Response> order_details;
    /**
     * Layout inflated for each order row; it must contain every view id that DetailsViewHolder
     * looks up.
     */
    private int resourceId;
    private int currentView = VIEW_TYPE_PROGRESS;
    /**
     * Assigned only in the constructor, so the row kind this adapter produces cannot change during
     * its life.
     */
    private boolean isLoadingData = false;

    public OrderAdapter(Activity activity, int resourceId, ArrayList<GetOrderList.Response> order_details, String consumer, boolean isLoadingData) {
        this.activity = activity;
        this.order_details = order_details;
        this.resourceId = resourceId;
        this.consumeractive=consumer;
        this.isLoadingData = isLoadingData;
    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one item so the single placeholder or wheel row has
        // a slot: 3 orders give 3, while 0 orders or null give 1.
        if(order_details != null){
            return order_details.size() > 0 ? order_details.size() : 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on adapter state and never on position, so all rows share one
        // type; while the flag is set, every counted row gets the wheel even when orders are
        // present.
        if(!isLoadingData){
            if(order_details != null && order_details.size() > 0) {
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
                // Uses the caller-supplied row layout; the holder looks up its views right away.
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
        // Works the type out again rather than reading it from the holder; it comes from the same
        // state, so the cast in the default branch matches the DetailsViewHolder created for
        // VIEW_TYPE_INFO.
        switch (getItemViewType(position)) {
            // Wheel and placeholder rows have no per-position data to bind.
            case VIEW_TYPE_PROGRESS:
                break;
            case VIEW_TYPE_DATA_NA:
                break;
            default:
                initDetailsView((DetailsViewHolder) holder, position);
                break;
        }
    }

    private void initDetailsView(final DetailsViewHolder holder, final int position){
        // Only reached when the list is non-empty, and position stays below its size because
        // getItemCount returned that size.
        final GetOrderList.Response order = order_details.get(position);
        // The "" + prefix turns any value into text, so a null getter result is shown as "null".
        holder.text_qty.setText(""+order.getQuantity());
        // Money fields get a dollar prefix: retail and subtotal have a space after it, tax does
        // not.
        holder.text_retail_price.setText("$ "+order.getRetailPrice());
        holder.text_tax.setText("$"+order.getTaxes());
        holder.text_dp.setText(""+order.getDP());
        holder.text_bp.setText(""+order.getBP());
        holder.text_tot_sub.setText("$ "+order.getSubTotal());
        holder.text_date.setText("Invoice Date:"+order.getInvoiceDate());
        // Orders are numbered from 1 by list position, so position 0 shows "ORDER #1"; the same
        // number is sent as the POSITION extra, and it is final so the click listeners can capture
        // it.
        final int pos_of=position+1;
        holder.orders.setText("ORDER #"+pos_of);
        // Listeners are set again on every bind, replacing those from the holder's earlier use, so
        // a recycled row opens the order it shows now.
        holder.text_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Every extra is put as a String built by concatenation, so the receiving screen
               // gets text even for numeric fields.
               Intent in=new Intent(activity, OrderDetailActivity.class);
               in.putExtra("IID",""+order.getInvoiceId());
               in.putExtra("QTY",""+order.getQuantity());
               in.putExtra("RETAIL",""+order.getRetailPrice());
               in.putExtra("DP",""+order.getDP());
               in.putExtra("BP",""+order.getBP());
               in.putExtra("TAX",""+order.getTaxes());
               in.putExtra("SUBTOTAL",""+order.getSubTotal());
               in.putExtra("INDATE",""+order.getInvoiceDate());
               in.putExtra("ADDFROM",""+order.getShipFromAddress());
               in.putExtra("ADDTO",""+order.getShipToAddress());
               in.putExtra("POSITION",""+pos_of);
               in.putExtra("CONSUMER",""+consumeractive);
               activity.startActivity(in);
            }
        });
        // Sends the same twelve extras under the same keys as the detail tap, but to the refund
        // screen.
        holder.btn_refundd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(activity, RefundActivity.class);
                in.putExtra("IID",""+order.getInvoiceId());
                in.putExtra("QTY",""+order.getQuantity());
                in.putExtra("RETAIL",""+order.getRetailPrice());
                in.putExtra("DP",""+order.getDP());
                in.putExtra("BP",""+order.getBP());
                in.putExtra("TAX",""+order.getTaxes());
                in.putExtra("SUBTOTAL",""+order.getSubTotal());
                in.putExtra("INDATE",""+order.getInvoiceDate());
                in.putExtra("ADDFROM",""+order.getShipFromAddress());
                in.putExtra("ADDTO",""+order.getShipToAddress());
                in.putExtra("POSITION",""+pos_of);
                in.putExtra("CONSUMER",""+consumeractive);
                activity.startActivity(in);
            }
        });

    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextViewFont text_qty, text_retail_price,text_tax, text_dp,text_bp,text_tot_sub,text_details,orders,text_date,btn_refundd;

        /**
         * Each id must exist in the resourceId layout as a TextViewFont; a missing id leaves its
         * field null, and the first setText in initDetailsView then throws.
         */
        public DetailsViewHolder(View v) {
            super(v);

            text_qty = (TextViewFont) v.findViewById(R.id.prod_qty);
            text_retail_price = (TextViewFont) v.findViewById(R.id.prod_retail);
            text_tax = (TextViewFont) v.findViewById(R.id.prod_tax);
            text_dp = (TextViewFont) v.findViewById(R.id.prod_dp);
            text_bp = (TextViewFont) v.findViewById(R.id.prod_bp);
            text_tot_sub = (TextViewFont) v.findViewById(R.id.prod_sub_total);
            text_details = (TextViewFont) v.findViewById(R.id.button_detail_new_order);
            orders = (TextViewFont) v.findViewById(R.id.order);
            text_date = (TextViewFont) v.findViewById(R.id.date_invoice);
            btn_refundd=(TextViewFont) v.findViewById(R.id.btn_refund);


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
            // The cast requires the wheel's parent in layout_progresswheel to be a RelativeLayout;
            // the top margin comes from Utils.getDeviceCenterPoint for the activity and pushes the
            // wheel down the screen.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            progressWheel.setLayoutParams(params);
        }
    }

    public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {

        ImageView dataNotAvailable;

        public DataNotAvailableViewHolder(View v) {
            super(v);

            dataNotAvailable = (ImageView) v.findViewById(R.id.imageView6);
            // Same margin rule as the wheel: imageView6 must sit directly in a RelativeLayout
            // inside layout_data_not_available, or the cast fails.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataNotAvailable.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            dataNotAvailable.setLayoutParams(params);
        }
    }
}
