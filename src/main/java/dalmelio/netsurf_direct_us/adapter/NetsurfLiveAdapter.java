/*
 * Lists events in a RecyclerView with three row kinds: event details (1), a no-data message (2)
 * and a progress wheel (3). getItemViewType picks the kind from the isLoadingData flag and from
 * whether the event list has entries. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills only detail rows. Each detail row formats the event date, takes a colour
 * from its category, and opens WatchNowActivity with the event's fields when its details text is
 * tapped. The flag and the list are set only in the constructor, and this class offers no way to
 * change them afterwards.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.WatchNowActivity;
import dalmelio.netsurf_direct_us.models.GetEventListRegionWise;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class NetsurfLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity activity = null;
    private int resourceId = 0;
    private ArrayList<GetEventListRegionWise.Response> event_details = new ArrayList<>();

    /**
     * When true, every row is a progress wheel, even if the list has events.
     */
    private boolean isLoadingData = false;
    /**
     * Only mirrors the last value getItemViewType returned; nothing else in this class reads it.
     */
    private int currentView = 3;


    public NetsurfLiveAdapter(Activity activity, int resourceId, ArrayList<GetEventListRegionWise.Response> event_details, boolean isLoadingData) {
        this.activity = activity;
        this.event_details = event_details;
        this.resourceId = resourceId;
        this.isLoadingData = isLoadingData;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, which becomes either the progress wheel or
        // the no-data message.
        if (event_details != null) {
            if (event_details.size() > 0) {
                return event_details.size();
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Loading takes precedence over data, so 4 events with isLoadingData true give a count of
        // 4 and 4 progress rows.
        if (isLoadingData) {
            currentView = 3;
            return currentView;
        } else {
            if (event_details != null && event_details.size() > 0)
                currentView = 1;
            else
                currentView = 2;
            return currentView;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                return new DetailsViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_not_available, parent, false);
                return new DataNotAvailableViewHolder(view);
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progresswheel, parent, false);
                return new ProgressViewHolder(view);
        }
        // getItemViewType yields only 1, 2 or 3, so this null is reached only for other view
        // types.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Types 2 and 3 carry no per-event data; their content comes from the layout and from the
        // margins set in their holders.
        switch (getItemViewType(position)) {
            case 1:
                initDetailsView((DetailsViewHolder) holder, position);
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                initDetailsView((DetailsViewHolder) holder, position);
                break;
        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressWheel;

        public ProgressViewHolder(View v) {
            super(v);
            progressWheel = v.findViewById(R.id.progress_wheel);
            // The cast requires the wheel's parent in layout_progresswheel to be a RelativeLayout.
            // The top margin, set to what Utils.getDeviceCenterPoint returns, pushes the wheel
            // down by that many pixels.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            layoutParams.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            progressWheel.setLayoutParams(layoutParams);
        }
    }

    public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {
        ImageView image_robot;

        public DataNotAvailableViewHolder(View view) {
            super(view);
            image_robot = view.findViewById(R.id.imageView6);
            // Same cast and top margin as the progress wheel, applied to the image in the no-data
            // layout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image_robot.getLayoutParams();
            layoutParams.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            image_robot.setLayoutParams(layoutParams);
        }
    }

    public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextViewFont text_time;
        TextViewFont text_heading;
        TextViewFont text_prod_two;
        TextViewFont text_prod_three;
        TextViewFont text_desp;
        LinearLayout linearLayout;
        FrameLayout frameLayout;

        public DetailsViewHolder(View itemView) {
            super(itemView);
            text_heading = itemView.findViewById(R.id.textView_prod_name);
            text_prod_two = itemView.findViewById(R.id.text_prod_name2);
            text_prod_three = itemView.findViewById(R.id.text_prod_name3);
            text_time = itemView.findViewById(R.id.textView_date);
            text_desp = itemView.findViewById(R.id.textView_view_details);
            linearLayout = itemView.findViewById(R.id.parent_layout);
            frameLayout = itemView.findViewById(R.id.frame_layout);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    private void initDetailsView(DetailsViewHolder holder, final int position) {
        // Indexing event_details by position is valid because detail rows appear only when the
        // list is non-empty and the count equals its size.
        final GetEventListRegionWise.Response event = event_details.get(position);

        holder.text_heading.setText("" + event.getCategory());
        holder.text_prod_two.setText("" + event.getTypeofProgram());
        holder.text_prod_three.setText("BY " + event.getTrainerName());

        String startDate = event.getAppDate();
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        // The app date is split on slashes and needs at least three parts, with the middle one a
        // month number from 1 to 12. For a middle part of 3, months[3 - 1] gives Mar, and the time
        // reads "At <first part> Mar <third part> | <event time>".
        String date[] = startDate.split("/");
        String monthPos = date[1];
        String month1 = months[Integer.parseInt(monthPos) - 1];

        // Both branches set the same time text and the same category colour. Only a non-negative
        // status flag adds the white overlay, whose alpha of 0x99 (153 of 255) is about 60%
        // opacity; a negative one clears it from a recycled row.
        if (event.getStatusFlag() < 0) {

            holder.frameLayout.setBackgroundColor(Color.TRANSPARENT);

            holder.text_time.setText("At " + date[0] + " " + month1 + " " + date[2] + " | " + event.getEventTime());

            // Category ids 1 to 5 each have a fixed colour; any other id, 0 included, falls back
            // to the last colour.
            if (event.getCategaryId() == 1) {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#0cb364"));
            } else if (event.getCategaryId() == 2) {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#006334"));
            } else if (event.getCategaryId() == 3) {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#015ea3"));
            } else if (event.getCategaryId() == 4) {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#ed1b24"));
            } else if(event.getCategaryId() == 5){
                holder.linearLayout.setBackgroundColor(Color.parseColor("#545656"));
            }else {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#4442CA"));
            }

        } else {
            holder.frameLayout.setBackgroundColor(Color.parseColor("#99FFFFFF"));
            holder.text_time.setText("At " + date[0] + " " + month1 + " " + date[2] + " | " + event.getEventTime());

            if (event.getCategaryId() == 1) {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#0cb364"));
            } else if (event.getCategaryId() == 2) {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#006334"));
            } else if (event.getCategaryId() == 3) {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#015ea3"));
            } else if (event.getCategaryId() == 4) {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#ed1b24"));
            } else if(event.getCategaryId() == 5){
                holder.linearLayout.setBackgroundColor(Color.parseColor("#545656"));
            }else {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#4442CA"));
            }
        }
        // Attached again on every bind, so a recycled row opens the event it now shows; the final
        // event captured here supplies the extras.
        holder.text_desp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WatchNowActivity.class);
                // Most values are prefixed with an empty string so their extras are Strings, the
                // status flag included. The logo URL and program type are passed as their getters
                // return them.
                intent.putExtra("MCM", "" + event.getRecordID());
                intent.putExtra("IMAGEPATH", event.getLogoURL());
                intent.putExtra("VIDEO", "" + event.getFBLiveURL());
                intent.putExtra("PROD_NAME", event.getTypeofProgram());
                intent.putExtra("TRAINER", "" + event.getTrainerName());
                intent.putExtra("DATE", "" + event.getAppDate());
                intent.putExtra("TIME", "" + event.getEventTime());
                intent.putExtra("FLAG", "" + event.getStatusFlag());
                activity.startActivity(intent);
            }
        });
    }
}
