/*
 * Fills a RecyclerView with invitation entries, or with a single placeholder row: a progress wheel
 * while data loads, or a no-data image when the list is null or empty. getItemCount and
 * getItemViewType together choose the mode: the loading flag takes precedence, and otherwise a
 * non-empty list gives detail rows. Each detail row shows the invitee's details and a status
 * button that opens InviteNewActivity only for entries whose parent id is zero or less. The
 * activity passed in supplies colours and margins and starts that screen.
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
import dalmelio.netsurf_direct_us.activity.InviteNewActivity;
import dalmelio.netsurf_direct_us.models.GetCustInvitationList;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class AcceptedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Set once by the constructor; while it is true, every row is drawn as the progress wheel.
     */
    private boolean isLoadingData = false;

    private Activity activity = null;
    private ArrayList<GetCustInvitationList.Response> invite_details = null;
    private String joinstatus;
    private int resourceId;
    /**
     * Last view type returned by getItemViewType, kept in step with its result.
     */
    private int currentView = 3;


    /**
     * layoutResourceId is the layout inflated for detail rows; joinstatus is stored exactly as
     * given.
     */
    public AcceptedAdapter(Activity mActivity, int layoutResourceId,
                           ArrayList<GetCustInvitationList.Response> inviteDetails, String joinstatus, boolean isLoadingData) {
        activity = mActivity;
        invite_details = inviteDetails;
        this.joinstatus = joinstatus;
        resourceId = layoutResourceId;
        this.isLoadingData = isLoadingData;
    }

    @Override
    public int getItemCount() {




        // A null or empty list still reports one item, so the placeholder row has a position to
        // occupy; for example, an empty list that is not loading gives count 1 and view type 2.
        if (invite_details != null) {
            if (invite_details.size() > 0) {
                return invite_details.size();
            } else {
                return 1;
            }
        } else {
            return 1;
        }


    }

    @Override
    public int getItemViewType(int position) {
        // The type does not depend on position, so every row shares one mode; with loading set and
        // a null list, the count is 1 and that one row is type 3.
        if (isLoadingData) {
            currentView = 3;
            return currentView;//progress wheel
        } else if (invite_details != null && invite_details.size() > 0) {
            currentView = 1; //for details
            return currentView;
        } else {
            currentView = 2;//data not available
            return currentView;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = null;

        // getItemViewType only returns types 1 to 3, so the null return below is not reached.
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
        return null;

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int listPosition) {
        // Only detail rows need binding; the placeholder holders are set up entirely in their
        // constructors.
        switch (getItemViewType(listPosition)) {
            case 1:
                initDetailsView((DetailsViewHolder) viewHolder, listPosition);
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }


    }

    private void initDetailsView(DetailsViewHolder viewHolder, final int listPosition) {

        // Reached only for type 1, where the list is non-empty and the position is below its size.
        final GetCustInvitationList.Response invitation = invite_details.get(listPosition);

        viewHolder.textViewFont_country.setText(invitation.getCityName());
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        viewHolder.textViewFont_name.setText("" + invitation.getFirstName() + " " + invitation.getLastName());
        viewHolder.textViewFont_email.setText("" + invitation.getEmailId());
        viewHolder.textViewFont_phone.setText("" + invitation.getMobileNumber());
        viewHolder.textViewFont_date.setText("" + invitation.getDateOfInvitation());

        // Numbers start at 1: position 0 shows "INVITATION NO: 1".
        viewHolder.textViewFont_sr_no.setText("INVITATION NO: " + (listPosition + 1));

        // With a positive parent id the status button is disabled and coloured view_ptns; with
        // zero or less it stays enabled and is coloured club_net_surf. The text is the mapped
        // status in both cases.
        if (invitation.getParentId()> 0) {
            viewHolder.textViewFont_send_alert.setText("" +invitation.getMappedStatus());
            viewHolder.textViewFont_send_alert.setEnabled(false);
            viewHolder.textViewFont_send_alert.setBackgroundColor(activity.getResources().getColor(R.color.view_ptns));
        }
        else {
            viewHolder.textViewFont_send_alert.setText("" + invitation.getMappedStatus());
            viewHolder.textViewFont_send_alert.setEnabled(true);
            viewHolder.textViewFont_send_alert.setBackgroundColor(activity.getResources().getColor(R.color.club_net_surf));

        }


        viewHolder.textViewFont_send_alert.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // The parent-id test is repeated here, so only entries with a parent id of zero or
                // less open the invite screen.
                if ((invitation.getParentId())<=0) {
                    Intent intent = new Intent(activity, InviteNewActivity.class);
                    activity.startActivity(intent);

                }
            }
        });






    }


    /**
     * Keeps the detail row's text views, looked up once when the row is inflated; the status
     * button is the view with id val_amt.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextViewFont textViewFont_name;
        TextViewFont textViewFont_country;
        TextViewFont textViewFont_phone;
        TextViewFont textViewFont_date;
        TextViewFont textViewFont_email;
        TextViewFont textViewFont_sr_no;
        TextViewFont textViewFont_send_alert;

        public DetailsViewHolder(View itemView) {
            super(itemView);
            textViewFont_name = (TextViewFont) itemView.findViewById(R.id.name_val);
            textViewFont_country = (TextViewFont) itemView.findViewById(R.id.country_val);
            textViewFont_phone = (TextViewFont) itemView.findViewById(R.id.phone_val);
            textViewFont_date = (TextViewFont) itemView.findViewById(R.id.date_val);
            textViewFont_email = (TextViewFont) itemView.findViewById(R.id.email_val);
            textViewFont_send_alert = (TextViewFont) itemView.findViewById(R.id.val_amt);
            textViewFont_sr_no = (TextViewFont) itemView.findViewById(R.id.in_no);
        }

        @Override
        public void onClick(View v) {
        }
    }


    /**
     * An inner, non-static class so it can read the adapter's activity for the margin calculation.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressWheel;

        public ProgressViewHolder(View view) {
            super(view);
            progressWheel = (ProgressBar) view.findViewById(R.id.progress_wheel);
            // The cast requires the progress wheel's parent in layout_progresswheel to be a
            // RelativeLayout; the top margin from Utils.getDeviceCenterPoint moves the wheel down
            // the screen.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            progressWheel.setLayoutParams(params);


        }
    }

    public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {
        ImageView image_robot;

        public DataNotAvailableViewHolder(View view) {
            super(view);
            image_robot = (ImageView) view.findViewById(R.id.imageView6);
            // The same RelativeLayout requirement and top-margin shift apply to the image in
            // layout_data_not_available.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image_robot.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            image_robot.setLayoutParams(params);
        }
    }
}
