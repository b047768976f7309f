/*
 * Shows a list of stock orders in a RecyclerView, one inflated row per StockOrderItem.
 * updateAdapter replaces the adapter's own copy of the items and refreshes every row, and
 * onBindViewHolder fills each row through the holder's bindOrder. Clicks travel from the holder's
 * annotated methods back to the adapter. The adapter forwards them, with the row's view, adapter
 * position and id, to whichever listener has been set. Clicks that happen before a listener is set
 * are ignored.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.StockOrderItem;

public class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.NewOrderViewHolder> {

    /**
     * Owned by the adapter; updateAdapter copies items in, so later changes to the caller's list
     * do not show until updateAdapter is called again.
     */
    private List<StockOrderItem> newOrderItems = new ArrayList<>();
    private android.widget.AdapterView.OnItemClickListener mOnItemClickListener;
    private NewOrderAdapter.updateOrderStatusListener mOnUpdateOrderStatusListener;
    /**
     * Layout inflated for every row; it must contain every view id the holder binds.
     */
    private int resLayout;

    public NewOrderAdapter(int resLayout) {
        this.resLayout = resLayout;
    }

    /**
     * A null argument makes addAll throw after the old items have already been cleared; an empty
     * list leaves zero rows.
     */
    public void updateAdapter(List<StockOrderItem> newOrderItems) {
        if (this.newOrderItems.size() > 0) this.newOrderItems.clear();
        this.newOrderItems.addAll(newOrderItems);
        // Redraws every row, not only the ones that changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(android.widget.AdapterView.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnUpdateOrderStatusListener(NewOrderAdapter.updateOrderStatusListener mOnUpdateOrderStatusListener) {
        this.mOnUpdateOrderStatusListener = mOnUpdateOrderStatusListener;
    }

    /**
     * The AdapterView argument is passed as null because there is no AdapterView here, so the
     * listener must not use it. getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the
     * click lands after a data change but before the next layout.
     */
    private void onItemHolderClick(NewOrderViewHolder newOrderViewHolder) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(null, newOrderViewHolder.itemView,
                    newOrderViewHolder.getAdapterPosition(), newOrderViewHolder.getItemId());
        }
    }

    /**
     * Has the same position caveat as onItemHolderClick. This adapter does not override getItemId,
     * so id here is RecyclerView.NO_ID.
     */
    private void onUpdateOrderStatus(NewOrderViewHolder newOrderViewHolder) {
        if (mOnUpdateOrderStatusListener != null) {
            mOnUpdateOrderStatusListener.onUpdateOrderStatus(newOrderViewHolder.itemView,
                    newOrderViewHolder.getAdapterPosition(), newOrderViewHolder.getItemId());
        }
    }

    @Override
    public NewOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row, while
        // the parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(resLayout, parent, false);
        // Passing the adapter lets the holder route its clicks back through the private forwarding
        // methods.
        return new NewOrderViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(NewOrderAdapter.NewOrderViewHolder holder, int position) {
        holder.bindOrder(newOrderItems.get(position));
    }

    @Override
    public int getItemCount() {
        if (newOrderItems == null) {
            return 0;
        }
        return newOrderItems.size();
    }

    public class NewOrderViewHolder extends RecyclerView.ViewHolder {

        private NewOrderAdapter adapter;

        /**
         * These fields are package-visible because the binding class assigns them directly by
         * name; renaming a field or id means the binding must change too.
         */
        @BindView(R.id.order)
        TextView order;
        @BindView(R.id.tableLayout)
        TableLayout tableLayout;
        @BindView(R.id.ibo_customer_name)
        TextView iboCustomerName;
        @BindView(R.id.ibo_cust_area)
        TextView iboCustArea;
        @BindView(R.id.ibo_phone_no)
        TextView iboPhoneNo;
        @BindView(R.id.ibo_product_amt)
        TextView iboProductAmt;
        @BindView(R.id.ibo_customer_name_val)
        TextView iboCustomerNameVal;
        @BindView(R.id.ibo_cust_area_val)
        TextView iboCustAreaVal;
        @BindView(R.id.ibo_phone_no_val)
        TextView iboPhoneNoVal;
        @BindView(R.id.ibo_product_amt_val)
        TextView iboProductAmtVal;
        @BindView(R.id.button_new_order_status)
        TextView iboNewOrderStaus;


        public NewOrderViewHolder(View itemView, NewOrderAdapter adapter) {
            super(itemView);
            // Fills the annotated fields and click handlers; it throws if a required view is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
            this.adapter = adapter;
        }

        /**
         * Every call sets both the enabled state and the colour, so a recycled row never keeps the
         * previous order's button state.
         */
        public void bindOrder(StockOrderItem stockOrderItem) {
            // %d needs an integral order id; for id 42 the label reads Order No : 42.
            order.setText(String.format("Order No : %d", stockOrderItem.getOrderID()));
            iboCustomerNameVal.setText(stockOrderItem.getName());
            iboCustAreaVal.setText(stockOrderItem.getAreaLocation());
            iboPhoneNoVal.setText(stockOrderItem.getMobileNumber());
            // Float.toString gives 250.0 for 250 and 12.5 for 12.5, with no currency symbol or
            // fixed decimals.
            iboProductAmtVal.setText(Float.toString(stockOrderItem.getTotalOrderAmount()));
            // Status id 0 disables the button and greys it; any other id, such as 3, enables it on
            // black. The label is the same completed message in both cases.
            if (stockOrderItem.getOrderStatusID() == (long) 0) {
                iboNewOrderStaus.setEnabled(false);
                iboNewOrderStaus.setBackgroundColor(iboNewOrderStaus.getContext().getResources().getColor(R.color.cl_grey_500));
            } else {
                iboNewOrderStaus.setEnabled(true);
                iboNewOrderStaus.setBackgroundColor(iboNewOrderStaus.getContext().getResources().getColor(R.color.cl_black));
            }
            iboNewOrderStaus.setText(R.string.completed_message);

        }

        @OnClick(R.id.button_detail_new_order)
        public void getDetailNewOrder() {
            adapter.onItemHolderClick(this);
        }

        @OnClick(R.id.button_new_order_status)
        public void markNewOrderComplete() {
            adapter.onUpdateOrderStatus(this);
        }


    }

    /**
     * Callback for the status button; pos and id come from the holder as described at
     * onUpdateOrderStatus.
     */
    public interface updateOrderStatusListener {
        void onUpdateOrderStatus(View v, int pos, long id);
    }

}
