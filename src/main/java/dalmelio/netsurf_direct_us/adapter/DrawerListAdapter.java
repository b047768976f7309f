/*
 * Supplies the navigation drawer's rows from a list of DrawerModel, using a view holder so
 * recycled rows skip the findViewById lookups. Each getView call restyles the row completely from
 * its model, because a recycled view still carries the previous row's colours and badge. The
 * unread count is read from NotificationModel at bind time, so it only changes when the list is
 * redrawn.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.DrawerModel;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

/**
 * The navigation drawer's rows: each row's icon and title, the selected row filled with its own
 * colour, and on the notifications row (menu id coreTypeId) the number of unread notifications.
 */
public class DrawerListAdapter extends BaseAdapter {

    private Activity activity = null;
    private int resourceId = 0;
    /**
     * This is the menu id whose row carries the unread badge; it is compared with each model's
     * getMenuid, not with its menu order.
     */
    private int coreTypeId = 0;
    private ArrayList<DrawerModel> drawerModels = null;

    public DrawerListAdapter(Activity activity, int layoutResourceId, int coreTypeId, ArrayList<DrawerModel> drawerModels) {
        this.activity = activity;
        this.resourceId = layoutResourceId;
        this.coreTypeId = coreTypeId;
        this.drawerModels = drawerModels;
    }

    @Override
    public int getCount() {
        return drawerModels.size();
    }

    @Override
    public DrawerModel getItem(int position) {
        return drawerModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across changes to the list.
        return position;
    }

    /**
     * Inflates without a parent, so LandingActivity can build a row with a null parent too.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A row is inflated only when there is no view to reuse, and its holder is stored as
            // the tag so a reused row can find its child views again.
            convertView = LayoutInflater.from(activity).inflate(resourceId, null);
            holder = new ViewHolder();
            holder.imageViewIcon = (ImageView) convertView.findViewById(R.id.img_drawer_icon);
            holder.textViewTitle = (TextViewFont) convertView.findViewById(R.id.txt_drawer_title);
            holder.textViewCount = (TextViewFont) convertView.findViewById(R.id.txt_drawer_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DrawerModel model = drawerModels.get(position);
        holder.imageViewIcon.setImageResource(model.getImageId());
        holder.textViewTitle.setText(model.getTitle());

        // Both branches set the background and the title colour, so a reused view that was once
        // selected does not keep its highlight.
        if (model.isSelected()) {
            convertView.setBackgroundColor(activity.getResources().getColor(model.getColorId()));
            holder.textViewTitle.setTextColor(activity.getResources().getColor(android.R.color.white));
        } else {
            convertView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            holder.textViewTitle.setTextColor(activity.getResources().getColor(android.R.color.black));
        }

        // Only the row whose menu id equals coreTypeId gets a count. For example, 3 unread
        // notifications show "3" on that row, while every other row gets 0 and its badge is
        // hidden.
        int unread = model.getMenuid() == coreTypeId ? NotificationModel.getAllureadNotification().size() : 0;
        if (unread > 0) {
            holder.textViewCount.setText("" + unread);
            holder.textViewCount.setVisibility(View.VISIBLE);
        } else {
            holder.textViewCount.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imageViewIcon;
        TextViewFont textViewTitle;
        TextViewFont textViewCount;
    }
}
