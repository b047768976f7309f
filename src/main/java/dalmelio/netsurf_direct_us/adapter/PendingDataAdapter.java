/*
 * Feeds a RecyclerView of customer invitations, using a loading wheel, a single "no data" image,
 * or one row per invitation. The row kind comes from the invitation list and the loading flag
 * given to the constructor, and onBindViewHolder fills invitation rows through initDetailsView.
 * Each row has a send-alert label. Tapping it builds an email with the invitee's name, the inviter
 * name held in LandingActivity.Username and the invitation's activation link. It then hands that
 * email to an email app through a mailto intent.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.GetCustInvitationList;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class PendingDataAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    // view types: invitation row, "no data" placeholder, loading wheel
    private static final int VIEW_TYPE_INFO = 1;
    private static final int VIEW_TYPE_DATA_NA = 2;
    private static final int VIEW_TYPE_PROGRESS = 3;

    private Activity activity;
    /**
     * Holds the caller's list reference; null is allowed and treated as empty.
     */
    private ArrayList<GetCustInvitationList.Response> invite_details;
    private int resourceId;
    private int currentView = VIEW_TYPE_PROGRESS;
    /**
     * Assigned only in the constructor; while true, every counted row shows the wheel.
     */
    private boolean isLoadingData = false;

    public PendingDataAdapter(Activity activity, int resourceId, ArrayList<GetCustInvitationList.Response> invite_details, boolean isLoadingData) {
        this.activity = activity;
        this.invite_details = invite_details;
        this.resourceId = resourceId;
        this.isLoadingData = isLoadingData;
    }

    @Override
    public int getItemCount() {
        // Zero or null invitations still report one item, for the placeholder or the wheel; 6
        // invitations report 6.
        if(invite_details != null){
            return invite_details.size() > 0 ? invite_details.size() : 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by adapter state alone, so all positions share it.
        if(!isLoadingData){
            if(invite_details != null && invite_details.size() > 0) {
                currentView = VIEW_TYPE_INFO;
                return VIEW_TYPE_INFO;
            } else {
                currentView = VIEW_TYPE_DATA_NA;
                return VIEW_TYPE_DATA_NA;
            }
        }
        currentView = VIEW_TYPE_PROGRESS;
        return VIEW_TYPE_PROGRESS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_INFO:
                View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                return new DetailsViewHolder(view);
            case VIEW_TYPE_DATA_NA:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_not_available, parent, false);
                return new DataNotAvailableViewHolder(view);
            case VIEW_TYPE_PROGRESS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progresswheel, parent, false);
                return new ProgressViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast in the default branch is valid because onCreateViewHolder builds a
        // DetailsViewHolder for the same VIEW_TYPE_INFO this returns.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_PROGRESS:
                break;
            case VIEW_TYPE_DATA_NA:
                break;
            default:
                initDetailsView((DetailsViewHolder) holder, position);
                break;
        }
    }

    private void initDetailsView(final DetailsViewHolder holder, int position){
        // Only reached when the list is non-empty and position is below its size.
        final GetCustInvitationList.Response invitation = invite_details.get(position);
        holder.textViewFont_country.setText(invitation.getCountryCode());
        // Plain string concatenation, so a missing first or last name is shown as "null".
        holder.textViewFont_name.setText(invitation.getFirstName()+" "+invitation.getLastName());
        holder.textViewFont_email.setText(invitation.getEmailId());
        holder.textViewFont_phone.setText(invitation.getMobileNumber());
        // Numbers invitations from 1, so position 0 shows "INVITATION NO: 1".
        holder.textViewFont_sr_no.setText("INVITATION NO: "+(position+1));
        holder.textViewFont_date.setText(invitation.getDateOfInvitation());
        // Rebinding replaces this listener, so a recycled row sends mail for the invitation it
        // currently shows; the captured invitation is final for that reason.
        holder.textViewFont_send_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inviatation_ulink=invitation.getActivationLink();
                // The literals are joined exactly as written, so any space between sentences must
                // be inside a literal; the activation link is placed on its own line after the
                // "Click here" line.
                String body="Hi "+invitation.getFirstName()+" "+invitation.getLastName()+",\n\n"
                        +LandingActivity.Username+" has invited you to become a member of Sunridge Living." +
                        "Kindly follow the below mentioned link to complete the process, which hardly takes a few minutes, " +
                        "to enjoy shopping the products and start earning income with Sunridge Living.\n\n" +
                        "Sunridge Living, as a direct selling company, has been conceived with a motive. " +
                        "The motive is to endow you with an opportunity that helps you to redefine your career." +
                        "We endeavour to bring a positive change in the lives of people " +
                        "through our quality products spread across the ranges like health &wellness, home care, personal care and makeup products. " +
                        "These products also bring in a great and prosperous business opportunity.\n\n" +
                        "Click here to accept the invitation\n"+inviatation_ulink+"\n" +
                        " Once you are enrolled with Sunridge Living, you can start availing Sunridge Living Products at discounted rates and avail the income opportunity.\n\n" +
                        "Sincere thanks!";

                // The recipient is the invitee's own email address, and it is also shown in the
                // row.
                String to = invitation.getEmailId();
                String subj = "Sunridge Living Invitation";
                // Any exception while building or starting the intent is caught and dropped, so a
                // failed tap gives no message.
                try {
                    // ACTION_SENDTO with a mailto URI is offered only to apps that handle email
                    // addresses.
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    i.setData(Uri.parse("mailto:" + to));
                    i.putExtra(Intent.EXTRA_SUBJECT, subj);
                    i.putExtra(Intent.EXTRA_TEXT, body);
                    // resolveActivity returns null when no installed app can handle the intent, so
                    // the tap then does nothing instead of raising ActivityNotFoundException.
                    if (i.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(i);
                    }
                }catch (Exception e){
                }
            }
        });
    }


    public  class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextViewFont textViewFont_country,textViewFont_name,textViewFont_email,textViewFont_phone,
                textViewFont_send_alert,textViewFont_sr_no,textViewFont_date;

        /**
         * Each id must exist in the resourceId layout as a TextViewFont; a missing id leaves its
         * field null, and the first setText in initDetailsView then throws.
         */
        public DetailsViewHolder(View v) {
            super(v);
            textViewFont_name = (TextViewFont) v.findViewById(R.id.name_val);
            textViewFont_country = (TextViewFont) v.findViewById(R.id.country_val);
            textViewFont_phone = (TextViewFont) v.findViewById(R.id.phone_val);
            textViewFont_date = (TextViewFont) v.findViewById(R.id.date_val);
            textViewFont_email = (TextViewFont) v.findViewById(R.id.email_val);
            textViewFont_send_alert = (TextViewFont) v.findViewById(R.id.send_alert);
            textViewFont_sr_no = (TextViewFont) v.findViewById(R.id.in_no);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressWheel;

        public ProgressViewHolder(View v) {
            super(v);

            progressWheel = (ProgressBar) v.findViewById(R.id.progress_wheel);
            // Requires the wheel's parent to be a RelativeLayout; the top margin comes from
            // Utils.getDeviceCenterPoint for the activity.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            progressWheel.setLayoutParams(params);
        }
    }

    public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {

        ImageView image_robot;

        public DataNotAvailableViewHolder(View v) {
            super(v);

            image_robot = (ImageView) v.findViewById(R.id.imageView6);
            // Uses the same layout_data_not_available and imageView6 lookup as the order list, so
            // that image must stay a direct RelativeLayout child for this cast.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) image_robot.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            image_robot.setLayoutParams(params);
        }
    }
}
