/*
 * Shows previous stock orders in a RecyclerView, one row per order, with summary fields and a
 * product table that stays hidden until asked for. updateAdapter replaces the order list, and
 * onBindViewHolder hands each order to its holder's bindOrder, which also resets any detail state
 * the reused holder carried. The first press on the detail button fetches the order's products
 * from the API on an io thread, with the result on the main thread, and appends one row per
 * product plus a total row. The fragment supplies the activity used for the API client, inflation
 * and colors.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.fragment.PreviousOrdersFragment;
import dalmelio.netsurf_direct_us.models.OrderedProductDetailRequest;
import dalmelio.netsurf_direct_us.models.OrderedProductItem;
import dalmelio.netsurf_direct_us.models.StockOrderItem;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PrevOrderAdapter extends RecyclerView.Adapter<PrevOrderAdapter.PrevOrderViewHolder> {

    /**
     * Layout inflated for every row; it must hold all the ids the holder binds, or the binding
     * fails.
     */
    private int resLayout;
    //members variable
    private PreviousOrdersFragment fragment;
    /**
     * The adapter's own list: updateAdapter copies the elements in, so changes to the caller's
     * list show only after another updateAdapter call.
     */
    private List<StockOrderItem> prevOrderItems = new ArrayList<>();

    public PrevOrderAdapter(int mResLayout, PreviousOrdersFragment fragment) {
        this.resLayout = mResLayout;
        this.fragment = fragment;
    }

    /**
     * Clears, then copies, and notifyDataSetChanged rebinds every visible row, which through
     * bindOrder also closes any open detail table.
     */
    public void updateAdapter(List<StockOrderItem> prevItems) {
        if (prevOrderItems.size() > 0)
            prevOrderItems.clear();
        prevOrderItems.addAll(prevItems);
        notifyDataSetChanged();
    }

    private AdapterView.OnItemClickListener mOnItemClickListener;

    //setter for item click listener
    public void setOnItemClickListener(AdapterView.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
    /**
     * Reports the holder's current adapter position and item id; the AdapterView argument is
     * always null, so a listener must not rely on it.
     */
    private void onItemHolderClick(PrevOrderViewHolder itemHolder) {

        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }
    /**
     * The loaded detail items and the rows added to mTableLayout belong to this holder; bindOrder
     * drops them each time it binds the holder to an order.
     */
    public class PrevOrderViewHolder extends RecyclerView.ViewHolder {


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
        @BindView(R.id.table_new_order_detail)
        TableLayout mTableLayout;
        @BindView(R.id.button_detail_new_order)
        TextView detailButton;

        /**
         * Non-empty once a response with at least one item has arrived; from then on the detail
         * button only toggles and never fetches again, until the holder is bound to an order.
         */
        ArrayList<OrderedProductItem> mOrderedProductItems = new ArrayList<>();
        /**
         * The pending detail request; bindOrder unsubscribes it so that a late response for the
         * previous order cannot add rows to a holder now showing another one.
         */
        private Subscription subscription;
        private PrevOrderAdapter adapter;

        public PrevOrderViewHolder(View view, PrevOrderAdapter adapter) {
            super(view);
            // Runs the generated binding, which fills the view fields and wires the detail button,
            // so it must come before any field is read.
            ButterKnife.bind(this, view);
            this.adapter = adapter;
        }

        /**
         * Fills the summary fields and closes the detail table, emptied of the products (and any
         * request for them) of the order the holder showed before.
         */
        public void bindOrder(StockOrderItem prevItem) {

            // Cancelling first means no callback for the old order can run after the reset below.
            if (subscription != null)
                subscription.unsubscribe();
            mOrderedProductItems.clear();
            // Keeps the table's first child and removes every row after it, that is, the product
            // and total rows added for the previous order; with only that child left, the count is
            // 0 and nothing is removed.
            mTableLayout.removeViews(1, mTableLayout.getChildCount() - 1);
            mTableLayout.setVisibility(View.GONE);
            // Starts with the detail label to match the hidden table; toggleButtonText decides by
            // comparing against this exact string.
            detailButton.setText(R.string.prev_order_detail_state);

            // For an order id of 1234 this shows "Order No : 1234"; %d needs getOrderID to return
            // a whole-number type.
            order.setText(String.format("Order No : %d", prevItem.getOrderID()));
            iboCustomerNameVal.setText(prevItem.getName());
            iboCustAreaVal.setText(prevItem.getAreaLocation());
            iboPhoneNoVal.setText(prevItem.getMobileNumber());
            // Float.toString gives 12.5 for 12.5f and 10.0 for 10f, with no fixed decimals, unlike
            // the %.2f used for product rates.
            iboProductAmtVal.setText(Float.toString(prevItem.getTotalOrderAmount()));
        }

        /**
         * Fetches only while no products are loaded, but toggles at once, so the first press opens
         * the table before the rows arrive. After an empty or failed response the list stays
         * empty, and the next press fetches again. The position is read at click time, so it
         * follows the holder's current item.
         */
        @OnClick(R.id.button_detail_new_order)
        public void getDetailNewOrder() {
            if (mOrderedProductItems.size() == 0)
                fetchData(prevOrderItems.get(getAdapterPosition()).getOrderID(), prevOrderItems.get(getAdapterPosition()));
            toggleTableLayoutVisibility(mTableLayout);
            toggleButtonText(detailButton);
        }

        /**
         * Any text other than the detail label, the close label included, becomes the detail
         * label, so label and table stay in step only from the matching states bindOrder sets.
         */
        private void toggleButtonText(TextView lView) {
            if (lView.getText().toString().equals(lView.getContext().getResources().getString(R.string.prev_order_detail_state)))
                lView.setText(R.string.prev_order_close_state);
            else
                lView.setText(R.string.prev_order_detail_state);
        }

        /**
         * Flips only between VISIBLE and GONE; an INVISIBLE table is left as it is.
         */
        private void toggleTableLayoutVisibility(TableLayout layout) {
            int visibility = layout.getVisibility();
            switch (visibility) {
                case View.VISIBLE:
                    layout.setVisibility(View.GONE);
                    break;
                case View.GONE:
                    layout.setVisibility(View.VISIBLE);
                    break;
            }
        }

        private void fetchData(long orderId, StockOrderItem lPrevOrderItem) {
            UsApiInterface lUsApiInterface = ApiClient.getApiClient(fragment.getActivity(), false);

            // When no client is returned, nothing is requested and no error is shown, though
            // getDetailNewOrder still toggles the table and the label.
            if (lUsApiInterface != null) {
                subscription = lUsApiInterface.getIboOrderedProductDetail(new OrderedProductDetailRequest(orderId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ArrayList<OrderedProductItem>>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                                // Failures are only logged; the product list stays empty, so the
                                // next press retries.
                                Timber.e("Unable to get the Ordered product details " + e.getMessage());
                            }
                            @Override
                            public void onNext(ArrayList<OrderedProductItem> inOrderedProductItems) {
                                Timber.d("Got ordered product details for you");
                                if (inOrderedProductItems != null) {
                                    try {
                                        if (inOrderedProductItems.size() > 0) {
                                            // Stored before the rows are built, so even if
                                            // building them throws, later presses only toggle and
                                            // do not fetch again; null or empty responses leave
                                            // the list empty.
                                            mOrderedProductItems = inOrderedProductItems;
                                            updateOrderTable(inOrderedProductItems, lPrevOrderItem);
                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    } catch (IllegalStateException e) {
                                    }
                                }
                            }
                        });
            }
        }

        private void updateOrderTable(ArrayList<OrderedProductItem> inOrderedProductItems, StockOrderItem lPrevOrderItem) {
            for (OrderedProductItem lProductItem : inOrderedProductItems)
                createTableRow(lProductItem.getProductName(), lProductItem.getQtySold(), lProductItem.getRate());

            // Inflated with no parent, so the row takes the LayoutParams passed to addView below.
            View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.new_order_prev_order_total_single_table_row, null, false);
            mTableLayout.addView(view.findViewById(R.id.row_total), new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView lTotalAmount = (TextView) view.findViewById(R.id.total_amount);
            // The total shown is the order's stored total amount, not a sum of quantity times
            // rate.
            lTotalAmount.setText(Float.toString(lPrevOrderItem.getTotalOrderAmount()));
        }

        public void createTableRow(String productName, int qtySold, float rate) {


            // One row of three cells (name, quantity, rate), all sharing one LayoutParams with 1
            // pixel margins.
            final TableRow tableRow = new TableRow(fragment.getActivity());
            TableRow.LayoutParams lLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
            lLayoutParams.setMargins(1, 1, 1, 1);
            tableRow.setLayoutParams(lLayoutParams);

            final TextView lProductName = new TextView(fragment.getActivity());
            lProductName.setPadding(6,6,6,6);
            lProductName.setLayoutParams(lLayoutParams);
            lProductName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            lProductName.setBackgroundColor(Color.WHITE);
            lProductName.setTextColor(fragment.getActivity().getResources().getColor(R.color.cl_black));
            // The later setTextColor wins, so the text is cl_grey_600; the same holds for the
            // other two cells.
            lProductName.setTextColor(fragment.getActivity().getResources().getColor(R.color.cl_grey_600));
            lProductName.setText(productName);

            final TextView lProductQuantity = new TextView(fragment.getActivity());
            lProductQuantity.setPadding(6,6,6,6);
            lProductQuantity.setLayoutParams(lLayoutParams);
            lProductQuantity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            lProductQuantity.setBackgroundColor(Color.WHITE);
            lProductQuantity.setTextColor(fragment.getActivity().getResources().getColor(R.color.cl_black));
            lProductQuantity.setGravity(Gravity.CENTER);
            lProductQuantity.setTextColor(fragment.getActivity().getResources().getColor(R.color.cl_grey_600));
            lProductQuantity.setText(Integer.toString(qtySold));

            final TextView lProductRate = new TextView(fragment.getActivity());
            lProductRate.setPadding(6,6,6,6);
            lProductRate.setLayoutParams(lLayoutParams);
            lProductRate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            lProductRate.setBackgroundColor(Color.WHITE);
            lProductRate.setTextColor(fragment.getActivity().getResources().getColor(R.color.cl_black));
            lProductRate.setGravity(Gravity.CENTER);
            // A rate of 3.5 shows as 3.50; the default locale is used, so some locales print 3,50.
            String lValue = String.format("%.2f",rate);
            lProductRate.setTextColor(fragment.getActivity().getResources().getColor(R.color.cl_grey_600));
            lProductRate.setText(lValue);


            tableRow.addView(lProductName);
            tableRow.addView(lProductQuantity);
            tableRow.addView(lProductRate);

            // Appended after the existing children, so product rows follow the kept first child
            // and come before the total row added afterwards.
            mTableLayout.addView(tableRow, new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }


    @Override
    public PrevOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(resLayout, viewGroup, false);
        return new PrevOrderViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(PrevOrderViewHolder holder, int position) {
        // bindOrder resets the reused holder before showing this order, so no table rows or loaded
        // products carry over.
        holder.bindOrder(prevOrderItems.get(position));
    }

    @Override
    public int getItemCount() {
        return prevOrderItems == null ? 0 : prevOrderItems.size();
    }
}
