/*
 * Shows uncategorized contacts as rows of name and phone number. When the list is null or empty,
 * it shows a single placeholder row with a "none found" message instead. The constructor picks the
 * mode once: with no data it substitutes a one-item list holding an empty model and sets
 * dataNotAvailable. getItemViewType turns that flag into type 2 for every position and type 1
 * otherwise. getView sends type 2 to a freshly inflated placeholder and type 1 to a recycled row
 * whose two text views are cached in a ViewHolder tag.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class UncategorizedContactAdapter extends ArrayAdapter<UnCategorizedContactModel> {
    private Activity mActivity = null;
    private int resourceId = 0;
    private ArrayList<UnCategorizedContactModel> data = new ArrayList<>();
    /**
     * Set only in the constructor, so the adapter stays in one mode for its lifetime.
     */
    private boolean dataNotAvailable = false;

    public UncategorizedContactAdapter(Activity mContext, int resource, ArrayList<UnCategorizedContactModel> objects) {
        super(mContext, resource, objects);
        this.resourceId = resource;
        mActivity = mContext;
        data = objects;
        // The one-item list makes getCount return 1, giving the placeholder a position to be drawn
        // at; super still holds the original objects.
        if (data == null || data.size() == 0) {
            data = new ArrayList<>();
            data.add(new UnCategorizedContactModel());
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
        // The same type is returned for every position, since the flag describes the whole list.
        if (dataNotAvailable) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 2) {
            return initializeDataNotAvailableView(convertView, position, parent);
        } else {
            View rowView = convertView;
            ViewHolder viewHolder;
            UnCategorizedContactModel item;
            try {
                item = data.get(position);
                if (rowView == null) {
                    LayoutInflater inflater = mActivity.getLayoutInflater();
                    rowView = inflater.inflate(resourceId, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.textViewFontName = (TextViewFont) rowView.findViewById(R.id.txt_contact_name);
                    viewHolder.textViewFontNumber = (TextViewFont) rowView.findViewById(R.id.txt_contact_number);
                    rowView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) rowView.getTag();
                }

                // Concatenating with "" turns a null name or number into the text "null" instead
                // of throwing.
                viewHolder.textViewFontName.setText("" + item.getName());
                viewHolder.textViewFontNumber.setText("" + item.getPhoneNumber());
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
            return rowView;
        }
    }
    private View initializeDataNotAvailableView(View convertView, int position, ViewGroup parent) {
        View rowView = convertView;

        try {
            // The placeholder is inflated anew on every call and convertView is not reused; on
            // failure the incoming convertView, possibly null, is returned.
            rowView = mActivity.getLayoutInflater().inflate(R.layout.layout_data_not_available, parent, false);
            ((TextViewFont) rowView.findViewById(R.id.txt_data_not_available)).setText("No Uncategorized contacts found!");
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return rowView;
    }

    private static class ViewHolder {
        TextViewFont textViewFontName;
        TextViewFont textViewFontNumber;
    }

}
