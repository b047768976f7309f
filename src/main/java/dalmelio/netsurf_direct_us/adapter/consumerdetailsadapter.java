/*
 * Feeds a RecyclerView with consumer rows, or with one placeholder row when there is nothing to
 * show. getItemCount reports the list size, or 1 when the list is null or empty. getItemViewType
 * picks type 3 (progress) while isLoadingData is set, 1 when there are consumers, and 2 otherwise.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills only type 1
 * rows through initDetailsView, whose history button opens ConsumerDetailsActivity for that
 * consumer. isLoadingData is set only in the constructor, so this class never leaves the state it
 * was built with.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.ConsumerDetailsActivity;
import dalmelio.netsurf_direct_us.models.GetMyConcumerList;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class consumerdetailsadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private int resourceId;
    /**
     * Rows to show; may be null, which getItemCount and getItemViewType both treat like an empty
     * list.
     */
    private ArrayList<GetMyConcumerList.Response> consumer_details;

    // view types: 1 = consumer row, 2 = no data, 3 = progress
    private int currentView = 3;
    /**
     * When true, every position gets the progress type whatever the list holds; with 5 consumers
     * and this set, getItemCount gives 5 and all 5 rows are progress rows.
     */
    private boolean isLoadingData = false;

    public consumerdetailsadapter(Activity activity,int resourceId,ArrayList<GetMyConcumerList.Response> consumer_details,boolean isLoadingData){
        this.activity = activity;
        this.consumer_details = consumer_details;
        this.resourceId = resourceId;
        this.isLoadingData = isLoadingData;
    }

    @Override
    public int getItemCount() {

        // A null or empty list still yields 1 so that a single placeholder row (no data or
        // progress) appears; 3 consumers give 3, an empty list gives 1.
        return (null != consumer_details ? (consumer_details.size() > 0 ? consumer_details.size() :1) :1);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on adapter state and never on position, so every row in one pass
        // shares a single type.
        if(!isLoadingData) {
            if (null != consumer_details && consumer_details.size() > 0){
                currentView = 1;
                return 1;
            }
            else {
                currentView = 2;
                return 2;
            }
        }
        else {
            currentView = 3;
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Consumer rows use the resourceId layout passed to the constructor, while the two
        // placeholder types use fixed layouts.
        switch (viewType){
            case 1:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(resourceId, parent, false);

                return new DetailsViewHolder(view);
            case 2:
                View dataNotAvailable = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_data_not_available, parent, false);

                return new DataNotAvailableViewHolder(dataNotAvailable);
            case 3:
                View progress = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_progresswheel, parent, false);

                return new ProgressViewHolder(progress);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Placeholder rows have nothing to bind; getItemViewType only returns 1, 2 or 3, so only
        // type 1 reaches the default branch and its cast to DetailsViewHolder.
        switch (getItemViewType(position)) {
            case 2:
            case 3:
                break;
            default:
                initDetailsView((DetailsViewHolder) holder, position);
                break;
        }
    }

    private void initDetailsView(final DetailsViewHolder holder, final int position){

        // Position indexes consumer_details directly, which matches because type 1 is returned
        // only for a non-empty list, and getItemCount then equals its size.
        final GetMyConcumerList.Response consumer = consumer_details.get(position);
        // String concatenation converts each field, including non-String values, to text, and a
        // null field shows as "null".
        holder.text_NAME.setText(""+consumer.getName());
        holder.text_MOBILE.setText(""+consumer.getMobileNumber());
        holder.text_CITY.setText(""+consumer.getCityName());
        holder.text_EMAIL.setText(""+consumer.getEmail());
        holder.text_LAST_DATE.setText(""+consumer.getInvoiceDate());
        holder.text_LAST_VAL.setText("$ "+ consumer.getInvoiceAmt());
        // The label is the 1-based position rather than the consumer id: position 0 shows CONSUMER
        // #1.
        holder.text_ID.setText("CONSUMER #" + (position +1));

        // The listener is attached again on every bind so that a recycled view always opens the
        // consumer now shown at this position.
        holder.text_PURCHASE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent profile_details = new Intent(activity,
                        ConsumerDetailsActivity.class);

                // Passes the consumer id to the next screen under the "IID" extra key.
                profile_details.putExtra("IID", consumer.getConsumerId());
                activity.startActivity(profile_details);
            }
        });

    }

    /**
     * Looks up the text views of one consumer row once, when the holder is created, so that
     * binding only sets their text.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


        TextViewFont text_NAME;
        TextViewFont text_MOBILE;
        TextViewFont text_EMAIL;
        TextViewFont text_CITY;
        TextViewFont text_LAST_DATE;
        TextViewFont text_LAST_VAL;
        TextViewFont text_PURCHASE;
        TextViewFont text_ID;

        public DetailsViewHolder(View itemView) {
            super(itemView);

            text_NAME = (TextViewFont) itemView.findViewById(R.id.name_value);
            text_MOBILE = (TextViewFont) itemView.findViewById(R.id.mobile_value);
            text_EMAIL = (TextViewFont) itemView.findViewById(R.id.email_value);
            text_CITY = (TextViewFont) itemView.findViewById(R.id.city_value);
            text_LAST_DATE = (TextViewFont) itemView.findViewById(R.id.date_value);
            text_LAST_VAL = (TextViewFont) itemView.findViewById(R.id.Last_value);
            text_PURCHASE = (TextViewFont) itemView.findViewById(R.id.btn_history);
            text_ID = (TextViewFont) itemView.findViewById(R.id.prod_name);

        }

        @Override
        public void onClick(View v) {

        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder{

        ProgressBar progressWheel;

        public ProgressViewHolder(View itemView) {
            super(itemView);

            progressWheel = (ProgressBar) itemView.findViewById(R.id.progress_wheel);

            // Pushes the wheel down by Utils.getDeviceCenterPoint(activity) as a top margin; the
            // cast requires the wheel's parent in the layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            layoutParams.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            progressWheel.setLayoutParams(layoutParams);

        }
    }

    public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder{

        ImageView dataNotAvailable;

        public DataNotAvailableViewHolder(View itemView) {
            super(itemView);

            dataNotAvailable = (ImageView) itemView.findViewById(R.id.imageView6);

            // Applies the same top-margin offset as the progress row, so this image also needs a
            // RelativeLayout parent for the cast.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataNotAvailable.getLayoutParams();
            layoutParams.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            dataNotAvailable.setLayoutParams(layoutParams);

        }
    }
}
