/*
 * Shows AccountToDetails responses in a list, one row per response, with a leg label and two
 * amounts. Each amount is formatted with grouping and two decimals. Rows are inflated from the
 * layout id given to the constructor and recycled through a ViewHolder kept as the row's tag, so
 * each row's views are looked up once. The list passed in is the only data source: getCount and
 * getItem read it directly, and super is never given the items.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TableLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.AccountToDetails;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

public class TOAdapter extends ArrayAdapter<AccountToDetails.Response> {


    /**
     * Both fields hold the constructor arguments; toDetails must be non-null, since getCount and
     * getItem dereference it.
     */
    Activity activity = null;
    ArrayList<AccountToDetails.Response> toDetails = null;
    private LayoutInflater layoutInflater = null;
    private int resourceId = 0;

    public TOAdapter(Activity context, int resource, ArrayList<AccountToDetails.Response> toDetails) {

        super(context, resource);
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = context;
        this.toDetails = toDetails;
        this.resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder = null;
        AccountToDetails.Response response = getItem(position);
        if (rowView == null) {
            // attachToRoot is false because the list view adds the returned row to parent itself.
            rowView = layoutInflater.inflate(resourceId, parent, false);
            viewHolder = new ViewHolder(rowView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        Timber.i("leg:" + response.getLeg());
        viewHolder.legRefTv.setText(response.getLeg());
        // "#,##0.00" groups thousands and keeps two decimals, e.g. 1234.5 becomes " 1,234.50";
        // separators follow the default locale.
        viewHolder.carryForwardValueTv.setText(" " + new DecimalFormat("#,##0.00").format(response.getCarryForward()));
        viewHolder.currentToValueTv.setText(" " + new DecimalFormat("#,##0.00").format(response.getCurrentBPs()));

        return rowView;
    }

    @Override
    public int getCount() {
        return toDetails.size();
    }

    @Override
    public AccountToDetails.Response getItem(int position) {
        return toDetails.get(position);
    }

    class ViewHolder {

        @BindView(R.id.leg_ref_tv)
        TextViewFont legRefTv;
        @BindView(R.id.current_to_tv)
        TextViewFont currentToTv;
        @BindView(R.id.current_to_value_tv)
        TextViewFont currentToValueTv;
        @BindView(R.id.carry_forward_tv)
        TextViewFont carryForwardTv;
        @BindView(R.id.carry_forward_value_tv)
        TextViewFont carryForwardValueTv;
        @BindView(R.id.to_table)
        TableLayout toTable;

        /**
         * Fills the annotated fields by id from the row view; the binding stays in place for the
         * row's lifetime.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
