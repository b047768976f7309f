/*
 * Lists an order's products for a refund request, each row with a quantity field and a checkbox,
 * or shows progress or "not available" rows instead. getItemViewType picks one row type for all
 * positions from isLoadingData and the product list, and getItemCount returns 1 for a null or
 * empty list so that a single such row appears. Checking a product builds a refund item from its
 * invoice details, the typed quantity and the reason, and appends it to the static
 * refundselected_list; unchecking removes that product's entries. Selection flags are also written
 * onto the product objects themselves.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.GetOrderDetails;
import dalmelio.netsurf_direct_us.models.items;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class RefundDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy; selection flags set on its elements are visible to the
     * caller.
     */
    private ArrayList<GetOrderDetails.Response> product_details;
    private Activity activity;
    private int resourceId;
    /**
     * Copied into each refund item's remark; a null reason becomes the text "null".
     */
    private String reason;
 /**
  * Static, so it is shared by every instance. Each new adapter starts it empty.
  */
 public static ArrayList<items> refundselected_list;


    items selectedRefundItem;
    /**
     * Recomputed on every getItemViewType call; the initial 3 matches the loading type.
     */
    private int currentView = 3;
    /**
     * Set only in the constructor; while true, every position is a progress row even if products
     * are present.
     */
    private boolean isLoadingData = false;

    public RefundDetailsAdapter(Activity context, int resource, ArrayList<GetOrderDetails.Response> productList, String reason, boolean isLoadingData) {
        super();
        this.activity = context;
        this.product_details = productList;
        refundselected_list = new ArrayList<>();
        this.resourceId = resource;
        this.reason = reason;
        this.isLoadingData = isLoadingData;

    }

    /**
     * A null list gives 1, an empty list 1, three products 3; the single row in the first two
     * cases is the progress or not-available row.
     */
    @Override
    public int getItemCount() {
        if (product_details != null) {
            if (product_details.size() > 0)
                return product_details.size();
            return 1;
        }
        return 1;
    }

    /**
     * Every position gets the same type. Loading wins; otherwise a non-empty list means details and
     * a null or empty list means not available.
     */
    @Override
    public int getItemViewType(int position) {

        if (isLoadingData)
            currentView = 3;
        else {
            if (product_details != null && product_details.size() > 0)
                currentView = 1;
            else
                currentView = 2;
        }

        return currentView;
    }

    /**
     * viewType comes from getItemViewType, which yields only 1, 2 or 3, so the null branch is not
     * reached.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case 1: //details view
                v = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                return new DetailsViewHolder(v);
            case 2: //data not available view
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_not_available, parent, false);
                return new DataNotAvailableViewHolder(v);
            case 3: //progress wheel
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progresswheel, parent, false);
                return new ProgressViewHolder(v);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is derived again rather than read from the holder; the default branch is
        // reached only for type 1, whose holders are DetailsViewHolder.
        switch (getItemViewType(position)) {
            case 2: //data not available view
                break;
            case 3: //progress wheel
                break;
            default:
                initDetailsView((DetailsViewHolder) viewHolder, position);
        }
    }

    private void initDetailsView(final DetailsViewHolder viewHolder, final int position) {


        // Reached only with a non-empty list, where each position indexes product_details.
        GetOrderDetails.Response data = product_details.get(position);

        viewHolder.text_qty.setText("" + data.getQuantity());
        viewHolder.text_retail_price.setText("$ " + data.getRetailPrice());
        viewHolder.product_name.setText("" + data.getProduct());
        viewHolder.edit_qty.setTag(position);
        viewHolder.edit_qty.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // A value above the product's ordered quantity, such as 5 against 2 ordered, shows a
            // toast but stays in the field. Empty or non-numeric text makes parseInt throw, and
            // the catch ignores it.
            @Override
            public void afterTextChanged(Editable editable) {

                try {

                    valedit = "";
                    valedit = "" + editable;


                        qtyvalue = Integer.parseInt(valedit);


                    if (qtyvalue > product_details.get(position).getQuantity()) {

                        Toast.makeText(activity, " Enter Valid Quantity", Toast.LENGTH_SHORT).show();
                    } else {

                  if (valedit.isEmpty()) {
                            Toast.makeText(activity, " Enter Valid Quantity", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("------qtys  ", position +"  "+ editable);
                        }
                    }

                } catch (Exception e) {
                }
            }
        });
       // Set from the product's own flag, so a reused row shows this product's state.
       viewHolder.product_select.setChecked(product_details.get(position).getSelected());
        // The tag equals position at bind time and is what onClick reads back.
        viewHolder.product_select.setTag(position);
        viewHolder.product_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Unchecking clears the flag and drops every refund item with this product id;
                    // checking sets the flag and adds one item only if the quantity field passes
                    // the checks below.
                    Integer getPosition = (Integer) viewHolder.product_select.getTag();

                    if (product_details.get(getPosition).getSelected()) {
                        product_details.get(getPosition).setSelected(false);
                        // Walks backwards so that removing index i does not shift entries still to
                        // be checked; for [A, B, A] it removes index 2, then 0.
                        for (int i = refundselected_list.size() - 1; i >= 0; i--) {
                            if (refundselected_list.get(i).getProdId() == product_details.get(getPosition).getProdId()) {
                                refundselected_list.remove(i);
                            }
                        }

                        // Rebinds all rows so that every checkbox follows the flags again.
                        notifyDataSetChanged();
                        selectedRefundItem.setSelected(false);
                    } else {
                        product_details.get(getPosition).setSelected(true);

                        // With an empty quantity, or one above the ordered quantity, the row is
                        // still marked selected, but no refund item is added.
                        if(viewHolder.edit_qty.getText().toString().trim().isEmpty()){

                            Toast.makeText(activity, " Enter  Quantity", Toast.LENGTH_SHORT).show();

                        }else if (Integer.parseInt(viewHolder.edit_qty.getText().toString().trim()) > product_details.get(position).getQuantity()) {

                            Toast.makeText(activity, " Enter Valid Quantity", Toast.LENGTH_SHORT).show();

                        }else {
                            // The requested quantity is the trimmed field text, at most the
                            // ordered quantity; FinYearId is 0 and the request type "2" for every
                            // item.
                            items refundItem = new items();
                            refundItem.setCustRemark("" + reason);
                            refundItem.setFinYearId(0);
                            refundItem.setInvoiceDate(product_details.get(position).getInvoiceDate());
                            refundItem.setInvoiceQty(product_details.get(position).getQuantity());
                            refundItem.setInvoiceId(product_details.get(position).getInvoiceId());
                            refundItem.setProdId(product_details.get(position).getProdId());
                            refundItem.setReceiptTypeId(product_details.get(position).getReceiptTypeID());
                            refundItem.setRefundReqQty("" + viewHolder.edit_qty.getText().toString().trim());
                            refundItem.setReqType("2");
                            refundItem.setSelected(true);
                            refundselected_list.add(refundItem);

                        }
                    }
                } catch (Exception e) {

                }
            }
        });



    }

    /**
     * Moves the wheel down by Utils.getDeviceCenterPoint; the cast needs the wheel's parent to be
     * a RelativeLayout, or it throws ClassCastException.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressWheel;

        public ProgressViewHolder(View v) {
            super(v);

            progressWheel = (ProgressBar) v.findViewById(R.id.progress_wheel);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            progressWheel.setLayoutParams(params);
        }


    }

    /**
     * Only the checkbox and the quantity field react; the row's own onClick does nothing.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextViewFont text_qty, text_retail_price,product_name;
        EditText edit_qty;
        CheckBox product_select;

        public DetailsViewHolder(View v) {
            super(v);

            this.text_qty=(TextViewFont)v.findViewById(R.id.prod_qty);

            this.text_retail_price=(TextViewFont)v.findViewById(R.id.prod_retail);
            this.product_name=(TextViewFont)v.findViewById(R.id.product_name);
            this.edit_qty=(EditText) v.findViewById(R.id.prod_return_qty);
            this.product_select=(CheckBox)v.findViewById(R.id.checkBox_prod);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Offsets the message like the progress wheel, with the same RelativeLayout parent
     * requirement.
     */
    public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {

        TextViewFont dataNotAvailable;

        public DataNotAvailableViewHolder(View v) {
            super(v);

            dataNotAvailable = (TextViewFont) v.findViewById(R.id.txt_data_not_available);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataNotAvailable.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            dataNotAvailable.setLayoutParams(params);
        }

    }


    /**
     * Adapter-wide fields written by the quantity watchers of all rows, so they hold the last edit
     * made in any row.
     */
    String valedit="";
    int qtyvalue;
    items newRefundItem=new items();


}
