/*
 * Shows categorized contacts in a list, one row per contact with its name and up to four badges,
 * or a single message row when there are none. The constructor decides once which mode applies. A
 * null or empty list is swapped for a one-element placeholder and the dataNotAvailable flag is
 * set, so getCount returns 1 and getView sends every call to the message builder. Otherwise
 * getView fills a recycled or new row through a ViewHolder kept in the view's tag.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class CategorizedContactAdapter extends ArrayAdapter<CategorizedContactModel> {


    private Activity mActivity = null;
    private int       resourceId   = 0;
    private List<CategorizedContactModel> data       = new ArrayList<>();

    /**
     * Fixed for the life of the adapter, so every position reports the same view type.
     */
    private boolean dataNotAvailable = false;

    public CategorizedContactAdapter(Activity mActivity, int resourceId,
                                     List<CategorizedContactModel> data) {
        // The superclass keeps the caller's list as given, but the count and row binding here read
        // only the data field.
        super(mActivity, resourceId, data);
        this.resourceId = resourceId;
        this.mActivity = mActivity;
        this.data = data;
        if (data == null || data.size() == 0) {
            this.data = new ArrayList<>();
            // The empty model only pads the count to 1 so that one message row is shown; its
            // fields are never read.
            this.data.add(new CategorizedContactModel());
            dataNotAvailable = true;
        } else {
            dataNotAvailable = false;
        }
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataNotAvailable) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        if (viewType == 2)
            return initializeDataNotAvailableView(convertView, position, parent);
        else
            return initializeDataView(convertView, position, parent);
    }

    private View initializeDataNotAvailableView(View mConvertView, final int position, ViewGroup parent) {

        try {
            // The message row is inflated anew on every call and the passed-in view is not reused.
            // If inflation throws, the incoming view, possibly null, is returned instead.
            mConvertView = mActivity.getLayoutInflater().inflate(R.layout.layout_data_not_available, parent, false);

        } catch (Exception e) {
            e.printStackTrace();
            return mConvertView;
        }
        try {
            TextViewFont text_message = (TextViewFont) mConvertView.findViewById(R.id.txt_data_not_available);
            text_message.setText("No Categorized contacts found!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mConvertView;
    }

    private View initializeDataView(final View mConvertView, final int position, ViewGroup mParent) {

        CategorizedContactModel contact = data.get(position);
        View convertView = mConvertView;
        ViewHolder viewHolder;

        try {
            // A non-null convertView was made by this method in the same mode, so its tag holds
            // the ViewHolder set below.
            if (convertView != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {
                convertView = mActivity.getLayoutInflater().inflate(resourceId, mParent, false);
                viewHolder = new ViewHolder();
                viewHolder.textViewFontName = (TextViewFont) convertView.findViewById(R.id.txt_contact_name);
                viewHolder.textViewHC = (TextViewFont) convertView.findViewById(R.id.txt_hc);
                viewHolder.textViewPC = (TextViewFont) convertView.findViewById(R.id.txt_pc);
                viewHolder.textViewHO = (TextViewFont) convertView.findViewById(R.id.txt_ho);
                viewHolder.textViewBZ = (TextViewFont) convertView.findViewById(R.id.txt_bz);
                convertView.setTag(viewHolder);
            }

            // Prefixing an empty string turns the name into text whatever type getName returns.
            viewHolder.textViewFontName.setText("" + contact.getName());
            // Each badge shows only when its flag equals exactly 1, and any other value hides it
            // with GONE. The explicit else is needed so a recycled row does not keep a badge from
            // an earlier contact.
            if(contact.getIsHC() == 1){
                viewHolder.textViewHC.setVisibility(View.VISIBLE);
            }else {
                viewHolder.textViewHC.setVisibility(View.GONE);
            }

            if(contact.getIsPC() == 1){
                viewHolder.textViewPC.setVisibility(View.VISIBLE);
            }else {
                viewHolder.textViewPC.setVisibility(View.GONE);
            }

            if(contact.getIsHO() == 1){
                viewHolder.textViewHO.setVisibility(View.VISIBLE);
            }else {
                viewHolder.textViewHO.setVisibility(View.GONE);
            }

            if(contact.getIsBZ() == 1){
                viewHolder.textViewBZ.setVisibility(View.VISIBLE);
            }else {
                viewHolder.textViewBZ.setVisibility(View.GONE);
            }

        } catch (NullPointerException e) {
            // A null view or holder field stops binding midway, and the row is returned partly
            // filled.
            e.printStackTrace();
        }
        return convertView;
    }

    private static class ViewHolder {
        TextViewFont textViewFontName;
        TextViewFont textViewHC;
        TextViewFont textViewPC;
        TextViewFont textViewHO;
        TextViewFont textViewBZ;
    }

}
