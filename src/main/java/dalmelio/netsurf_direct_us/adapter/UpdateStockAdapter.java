/*
 * Shows stock items in a RecyclerView and collects the items the user ticks for a later update.
 * Each row has a checkbox, a title, and editable quantity and discount fields. Ticking a row
 * enables its two fields and, through onItemStockCheckBoxUpdated, marks the IBOCurrentStock and
 * adds it to iboStocksTobeUpdatedList; unticking disables them and removes it. Typing in either
 * field writes the parsed value straight into the item at the holder's current adapter position,
 * so currentStockList holds the edits that bindStock shows again on rebinding. Row clicks go to an
 * optional AdapterView.OnItemClickListener.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.IBOCurrentStock;

public class UpdateStockAdapter extends RecyclerView.Adapter<UpdateStockAdapter.UpdateStockViewHolder> {

    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * setCurrentStockList replaces this reference, whereas updateAdapter copies items into
     * whatever list it currently is.
     */
    private List<IBOCurrentStock> currentStockList = new ArrayList<>();

    /**
     * Holds the ticked items, each once, as the same objects found in currentStockList, so later
     * field edits show through here as well.
     */
    private List<IBOCurrentStock> iboStocksTobeUpdatedList = new ArrayList<>();

    /**
     * Returns the live list, not a copy; clearStockTobeUpdated empties the very list a caller
     * holds.
     */
    public List<IBOCurrentStock> getIboStocksTobeUpdatedList() {

        return iboStocksTobeUpdatedList;
    }

    /**
     * Items are unticked before the list is emptied so that the requested rebind shows every row
     * unticked.
     */
    public void clearStockTobeUpdated() {

        for (IBOCurrentStock iboCurrentStock : iboStocksTobeUpdatedList) {

            iboCurrentStock.setChecked(false);
        }

        notifyDataSetChanged();
        iboStocksTobeUpdatedList.clear();
    }

    public List<IBOCurrentStock> getCurrentStockList() {

        return currentStockList;
    }

    /**
     * Swaps in the caller's list without notifying, so rows change only after a later notify;
     * later updateAdapter calls clear and refill this caller-owned list.
     */
    public void setCurrentStockList(List<IBOCurrentStock> currentStockList) {

        this.currentStockList = currentStockList;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {

        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Clicks are dropped when no listener is set; the listener receives a null AdapterView along
     * with the row view and position.
     */
    private void onItemHolderClick(UpdateStockViewHolder itemHolder) {

        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());

    }

    @Override
    public UpdateStockAdapter.UpdateStockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_update_stock_item, parent, false);
        return new UpdateStockViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(UpdateStockViewHolder holder, int position) {

        holder.bindStock(currentStockList.get(position));
    }

    @Override
    public int getItemCount() {

        return currentStockList.size();
    }

    /**
     * Clearing first and then copying means an empty argument leaves no rows.
     */
    public void updateAdapter(List<IBOCurrentStock> currentStockList) {

        if (this.currentStockList.size() > 0) {

            this.currentStockList.clear();
        }

        this.currentStockList.addAll(currentStockList);

        notifyDataSetChanged();
    }

    private void onItemStockCheckBoxUpdated(UpdateStockViewHolder itemHolder, boolean isChecked) {

        // The position is read at event time, so the item changed is the one currently bound to
        // this holder.
        int position = itemHolder.getAdapterPosition();
        IBOCurrentStock iboCurrentStock = currentStockList.get(position);
        iboCurrentStock.setChecked(isChecked);

        // A check event adds the item once: bindStock's setChecked fires one for a ticked item
        // shown again in a recycled row. Unchecking removes it.
        if (isChecked) {

            if (!iboStocksTobeUpdatedList.contains(iboCurrentStock))
                iboStocksTobeUpdatedList.add(iboCurrentStock);
        } else {

            iboStocksTobeUpdatedList.remove(iboCurrentStock);
        }
    }

    public class UpdateStockViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        public CheckBox mCheckBox;
        public TextView mStockTitle;
        public EditText mStockQuantity;
        public EditText mStockDiscount;
        private UpdateStockAdapter mAdapter;

        public UpdateStockViewHolder(View itemView, UpdateStockAdapter adapter) {

            super(itemView);

            mAdapter = adapter;

            mCheckBox = (CheckBox) itemView.findViewById(R.id.stock_item_checkbox);
            mStockTitle = (TextView) itemView.findViewById(R.id.stock_item_title);
            mStockQuantity = (EditText) itemView.findViewById(R.id.stock_item_qty);
            mStockDiscount = (EditText) itemView.findViewById(R.id.stock_item_discount);
            itemView.setOnClickListener(this);
            mCheckBox.setOnCheckedChangeListener(this);
            mStockDiscount.setHorizontallyScrolling(false);
            mStockQuantity.setHorizontallyScrolling(false);
            mStockQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Empty text leaves the stored quantity unchanged. Each keystroke stores the
                    // whole field, e.g. typing 1 then 2 stores 1, then 12.
                    if (!s.toString().isEmpty()) {
                        int position = getAdapterPosition();
                        currentStockList.get(position).setQtyInHand(Integer.parseInt(s.toString()));
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            mStockDiscount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    String discount = s.toString();
                    // Empty text and text equal to the hint string are not parsed.
                    if (!discount.isEmpty() && !discount.equals(mStockDiscount.getContext().getString(R.string.fragment_stock_item_discount_hint))) {
                        // bindStock writes values such as "12.50 %"; dropping the "%" leaves
                        // "12.50 ", which parseFloat reads as 12.5 because it ignores surrounding
                        // spaces.
                        if (discount.endsWith("%")) {

                            discount = discount.substring(0, discount.length() - 1);
                        }

                        // A decimal comma, as bindStock's format and the keyboard give it in some
                        // locales, is read as a point. Other unparsable input is swallowed, and the
                        // item keeps its previous discount.
                        try {

                            // A lone "%" is empty after stripping and is skipped.
                            if (!discount.isEmpty()) {
                                int position = getAdapterPosition();
                                currentStockList.get(position).setDiscountByIBO(Float.parseFloat(discount.replace(',', '.')));
                            }
                        } catch (Exception e) {

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        @Override
        public void onClick(View v) {

            // Forwards to the adapter, which owns the listener.
            mAdapter.onItemHolderClick(this);
        }

        public void bindStock(IBOCurrentStock iboCurrentStock) {

            // setChecked runs first and fires onCheckedChanged when the state differs, so a
            // recycled row's fields are enabled or disabled for the new item before its text is
            // set.
            mCheckBox.setChecked(iboCurrentStock.isChecked());
            mStockTitle.setText(iboCurrentStock.getProductName());
            // Quantity is shown only when positive and blanked at zero; setting the text also runs
            // the quantity watcher, which stores the same value back.
            if (iboCurrentStock.getQtyInHand() > 0) {

                mStockQuantity.setText(Integer.toString(iboCurrentStock.getQtyInHand()));
            } else if (iboCurrentStock.getQtyInHand() == 0) {

                mStockQuantity.setText("");
            }

            // Two decimals and a literal percent after a space, e.g. 5.0 becomes "5.00 %"; a zero
            // discount is shown as an empty field instead.
            String discount = String.format("%.2f %%", iboCurrentStock.getDiscountByIBO());

            if (iboCurrentStock.getDiscountByIBO() != 0.00f) {
                mStockDiscount.setText(discount);
            } else if (iboCurrentStock.getDiscountByIBO() == 0.00f) {
                mStockDiscount.setText("");
            }

        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // The fields are editable only while the row is ticked; unticking also removes
            // focusability and the cursor.
            if (isChecked) {

                mStockQuantity.setEnabled(true);
                mStockQuantity.setClickable(true);
                mStockQuantity.setFocusable(true);
                mStockQuantity.setFocusableInTouchMode(true);
                mStockQuantity.setCursorVisible(true);
                mStockDiscount.setEnabled(true);
                mStockDiscount.setClickable(true);
                mStockDiscount.setFocusable(true);
                mStockDiscount.setFocusableInTouchMode(true);
                mStockDiscount.setCursorVisible(true);

            } else {

                mStockQuantity.setEnabled(false);
                mStockQuantity.setClickable(false);
                mStockQuantity.setFocusable(false);
                mStockQuantity.setFocusableInTouchMode(false);
                mStockQuantity.setCursorVisible(false);
                mStockDiscount.setEnabled(false);
                mStockDiscount.setClickable(false);
                mStockDiscount.setFocusable(false);
                mStockDiscount.setFocusableInTouchMode(false);
                mStockDiscount.setCursorVisible(false);
            }

            // Runs for user taps and for setChecked calls from bindStock alike, after the fields
            // have been toggled.
            mAdapter.onItemStockCheckBoxUpdated(this, isChecked);
        }
    }

}
