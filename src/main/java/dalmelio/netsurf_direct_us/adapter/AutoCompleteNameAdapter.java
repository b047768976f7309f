/*
 * Supplies rows showing a contact's name and phone number for an auto-complete list, reading items
 * through ArrayAdapter's getItem and recycling row views. A newly inflated row gets a ViewHolder
 * stored as its tag, so reused rows skip the view lookups.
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

public class AutoCompleteNameAdapter extends ArrayAdapter<UnCategorizedContactModel> {

    private ArrayList<UnCategorizedContactModel> data = new ArrayList<>();
    private Activity mActivity = null;
    private int resourceId = 0;

    public AutoCompleteNameAdapter(Activity activity, int layoutResourceId, ArrayList<UnCategorizedContactModel> listAutoComplete) {
        super(activity, layoutResourceId, listAutoComplete);
        resourceId = layoutResourceId;
        mActivity = activity;
        data = listAutoComplete;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is a recycled row that already carries a ViewHolder tag, so only a null one
        // is inflated.
        View row = convertView;
        ViewHolder holder = null;

        try {
            // getItem goes through ArrayAdapter, so it reflects any filtering the auto-complete
            // view has applied.
            UnCategorizedContactModel listItem = getItem(position);

            if (row == null) {
                LayoutInflater inflater = mActivity.getLayoutInflater();
                row = inflater.inflate(resourceId, parent, false);

                holder = new ViewHolder();

                holder.textViewFontName = (TextViewFont) row.findViewById(R.id.txt_contact_name);
                holder.textViewFontNumber = (TextViewFont) row.findViewById(R.id.txt_contact_number);

                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }
            // A null name or number is shown as the text "null" because it is concatenated with an
            // empty string.
            holder.textViewFontName.setText("" + listItem.getName());
            holder.textViewFontNumber.setText("" + listItem.getPhoneNumber());
        } catch (NullPointerException e) {
            e.printStackTrace();

        }
        return row;
    }

    private static class ViewHolder {
        TextViewFont textViewFontName;
        TextViewFont textViewFontNumber;
    }
}
