/*
 * Shows one coloured card per broadcast category with its contact count, titles and a category
 * icon, and opens BroadcastMessageActivity when a card whose count is positive is tapped. Card
 * colours come from the broadcast_bg_colors string array, parsed once in the constructor and
 * indexed by row position. The list is held in a static field so the static ViewHolderDetails can
 * read it in its click handler; creating a new adapter replaces the list seen by every holder.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.BroadcastMessageActivity;
import dalmelio.netsurf_direct_us.models.BroadcastMessageListModel;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

public class BroadcastMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "dalmelio.netsurf_direct_us.adapter.BroadcastMessageListAdapter";
    private Activity activity = null;
    private int resourceId = 0;
    List<Integer> colors = null;
    /**
     * Static so that ViewHolderDetails, a static class, can look up the tapped row; every instance
     * of the adapter shares it.
     */
    private static ArrayList<BroadcastMessageListModel> mBroadcastMessageListModels = null;

    public BroadcastMessageListAdapter(Activity mActivity, int layoutResourceId, ArrayList<BroadcastMessageListModel> listModels) {
        activity = mActivity;
        mBroadcastMessageListModels = listModels;
        resourceId = layoutResourceId;
        // Each entry must be a colour string that Color.parseColor accepts, such as "#RRGGBB", or
        // it throws IllegalArgumentException.
        String[] colorsTxt = mActivity.getResources().getStringArray(R.array.broadcast_bg_colors);
        colors = new ArrayList<>();
        for (int i = 0; i < colorsTxt.length; i++) {
            int color = Color.parseColor(colorsTxt[i]);
            colors.add(color);
        }
    }


    @Override
    public int getItemCount() {
        // Expects a non-null list; there is no placeholder row, so an empty list shows nothing.
        return mBroadcastMessageListModels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
        // Every row uses the same layout, so the view type is ignored.
        return new ViewHolderDetails(view, activity);


    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int listPosition) {

        initDetailsView(listPosition, (ViewHolderDetails) viewHolder);

    }

    private void initDetailsView(int listPosition, ViewHolderDetails viewHolder) {

        BroadcastMessageListModel listItem = mBroadcastMessageListModels.get(listPosition);

        viewHolder.textViewFontCount.setText("" + listItem.getCount());

        viewHolder.textViewFontCategory.setText("" + listItem.getCategoryTitle());

        viewHolder.textViewFontSubCategory.setText("" + listItem.getSubCategoryTitle());

        // Any category other than 1 or 3, such as 0 or 2, falls through to the warm icon.
        if (listItem.getCategory() == 1) {
            // hot contacts
            viewHolder.imageViewCategory.setImageResource(R.drawable.ic_hot_contacts_small);
        } else if (listItem.getCategory() == 3) {
            // cold contacts
            viewHolder.imageViewCategory.setImageResource(R.drawable.ic_cold_contacts_small);
        } else {
            // warm contacts
            viewHolder.imageViewCategory.setImageResource(R.drawable.ic_warm_contacts_small);
        }

        // The colour is picked by position, so the colour array needs at least as many entries as
        // the list; position 2 uses the third colour.
        viewHolder.mLinearLayout.setBackgroundColor(colors.get(listPosition));

    }


    public static class ViewHolderDetails extends RecyclerView.ViewHolder implements View.OnClickListener {
        Activity mActivity = null;
        LinearLayout mLinearLayout = null;
        TextViewFont textViewFontCount = null;
        TextViewFont textViewFontCategory = null;
        TextViewFont textViewFontSubCategory = null;
        ImageView imageViewCategory = null;

        public ViewHolderDetails(View view, Activity activity) {
            super(view);
            mActivity = activity;
            textViewFontCategory = (TextViewFont) view.findViewById(R.id.txt_category);
            textViewFontSubCategory = (TextViewFont) view.findViewById(R.id.txt_sub_category);
            textViewFontCount = (TextViewFont) view.findViewById(R.id.txt_contact_count);
            imageViewCategory = (ImageView) view.findViewById(R.id.img_category);
            mLinearLayout = (LinearLayout) view.findViewById(R.id.lin_category);
            // The whole card is clickable, and the click is handled by this holder's onClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Timber.d("getAdapterPosition is %s ", "" + getAdapterPosition());
            Timber.d("getLayoutPosition is %s ", "" + getLayoutPosition());
            // getAdapterPosition gives the row's current position in the adapter; a count of 0
            // shows a toast instead of opening the message screen.
            if (mBroadcastMessageListModels.get(getAdapterPosition()).getCount() > 0) {
                Intent intent = new Intent(mActivity, BroadcastMessageActivity.class);
                // The "position" extra carries the row's subcategory value, not its index in the
                // list.
                intent.putExtra("position", mBroadcastMessageListModels.get(getAdapterPosition()).getSubCategory());
                mActivity.startActivity(intent);
            } else {
                Toast.makeText(mActivity.getApplicationContext(), "Contact list is empty", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
