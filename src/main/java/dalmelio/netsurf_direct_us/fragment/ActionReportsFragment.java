/*
 * Lists the stored notifications in a RecyclerView and lets the user act on them one at a time or
 * clear them all. onCreateView opens the default Realm into the static field, shows a progress
 * cell, then reads the notifications synchronously and swaps in an adapter for either the list or
 * an empty-state cell. Tapping a row opens LandingActivity for a known action code and then
 * deletes that notification from Realm and from the list. The adapter holds the same list object
 * as the fragment, so removals made by a row click are seen by both.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.NetsurfDialog;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

public class ActionReportsFragment extends BaseUsFragment{

    @BindView(R.id.recycler_view)
     RecyclerView recyclerView;
     /**
      * Rebuilt rather than updated whenever the screen changes between the progress, data and
      * empty states.
      */
     UNReadNotificationAdapter mUNReadNotificationAdapter = null;
     private View view = null;
     List items;
    /**
     * Replaced by the list returned from NotificationModel.getAllureadNotification on each fetch
     * and then reversed in place.
     */
    private ArrayList<NotificationModel> mUnReadNotificationModels = new ArrayList<>();
    private ArrayList<NotificationModel> datarevser = new ArrayList<>();

    /**
     * Static and reopened on each onCreateView; both the mark-all dialog and the row click handler
     * write through it.
     */
    public static Realm realm;


    public ActionReportsFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_action_reports, null);
        // Binding must happen before recyclerView is touched below, otherwise the field is still
        // null.
        ButterKnife.bind(this, view);




        // Realm.init has to run before getDefaultInstance.
        Realm.init(getActivity());
        realm = Realm.getDefaultInstance();


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // The progress cell is shown first; the fetch that follows runs on this thread and
        // replaces the adapter before the view is returned.
        showProgressView();
        fetchUnReadNotifications();


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the fragment's onCreateOptionsMenu is not called, so the mark-all item
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.notification, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
          case R.id.action_Read:
              removeAllNotificationFromDB();
              return true;
          default:
              return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Asks for confirmation; on accept it deletes every NotificationModel row in one transaction,
     * empties the in-memory list and switches to the empty-state cell.
     */
    private void removeAllNotificationFromDB(){
        final NetsurfDialog dialog = new NetsurfDialog(getActivity(), "Mark as All Read", "Are u sure want to Read all Notifications?", "Read All",getResources().getString(R.string.cancel));


                dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(NotificationModel.class).findAll().deleteAllFromRealm();
                    }
                });

                // Clearing alone would leave the old adapter showing a placeholder cell, so
                // setDataNotAvailable below installs a fresh empty-state adapter.
                mUnReadNotificationModels.clear();
                dialog.dismiss();
                setDataNotAvailable();
            }
        });

        dialog.setOnCancelButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reverses the fetched order in place, so [A, B, C] is displayed as C, B, A, and hands that
     * same list to the adapter.
     */
    private void applyRegionListDataToView(){
        items = new ArrayList<>();
        Timber.d("region list response size is %s ", "" + mUnReadNotificationModels.size());
        Collections.reverse(mUnReadNotificationModels);

            mUNReadNotificationAdapter = new UNReadNotificationAdapter(getActivity(), R.layout.row_notifications, mUnReadNotificationModels, false);
            recyclerView.setAdapter(mUNReadNotificationAdapter);


    }

    /**
     * Only sets visibility; the adapter was already installed by applyRegionListDataToView.
     */
    private void setDataAvailable(){
        recyclerView.setVisibility(View.VISIBLE);

    }
    private void setDataNotAvailable(){
        // With a null list and isLoadingData false the adapter reports one item of
        // TYPE_DATA_NOT_AVAILABLE.
        mUNReadNotificationAdapter = new UNReadNotificationAdapter(getActivity(), R.layout.row_notifications, null, false);
        recyclerView.setAdapter(mUNReadNotificationAdapter);
    }
    private void showProgressView()
    {
        // With a null list and isLoadingData true the adapter reports one item of TYPE_PROGRESS.
        mUNReadNotificationAdapter = new UNReadNotificationAdapter(getActivity(), R.layout.row_notifications, null, true);
        recyclerView.setAdapter(mUNReadNotificationAdapter);
    }

    /**
     * Works in three modes picked by the constructor arguments: a progress cell, an empty-state
     * cell, or one row per notification.
     */
    public class UNReadNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final static int TYPE_PROGRESS = 3; //this is the progress cell
        private final static int TYPE_LOAD = 1;  // covers all notification row cells
        private final static int TYPE_DATA_NOT_AVAILABLE = 2; //in case the data is empty
        private Activity activity;
        private int resourceId;
        private boolean isLoadingData = false;
        private ArrayList<NotificationModel> unReadNotificationList;


        public UNReadNotificationAdapter(Activity activity, int resourceId, ArrayList<NotificationModel> unReadNotificationList, boolean isLoadingData) {
            this.activity = activity;
            this.unReadNotificationList = unReadNotificationList;
            this.resourceId = resourceId;
            this.isLoadingData = isLoadingData;
        }

        @Override
        public int getItemCount() {

            // A null or empty list still reports one item so that the single progress or
            // empty-state cell has a slot.
            if (unReadNotificationList != null) {
                if (unReadNotificationList.size() > 0) {
                    return unReadNotificationList.size();
                }
                return 1;
            } else {
                return 1;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type is the same for every position; the loading flag wins over the list
            // contents, so a loading adapter always shows the spinner.
            if (!isLoadingData) {
                if (unReadNotificationList != null) {
                    if (unReadNotificationList.size() > 0) {
                        return TYPE_LOAD;
                    } else {
                        return TYPE_DATA_NOT_AVAILABLE;
                    }
                } else {
                    return TYPE_DATA_NOT_AVAILABLE;
                }
            } else {
                return TYPE_PROGRESS;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View unReadNotificationResources;
            switch (viewType) {
                case TYPE_LOAD:
                    unReadNotificationResources = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                    return new DetailsViewHolder(unReadNotificationResources);
                case TYPE_DATA_NOT_AVAILABLE:
                    unReadNotificationResources = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_not_available, parent, false);
                    return new DataNotAvailableViewHolder(unReadNotificationResources);
                case TYPE_PROGRESS:
                    unReadNotificationResources = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progress, parent, false);
                    return new ProgressViewHolder(unReadNotificationResources);
                default:
            }
            // Only the three types above are ever returned by getItemViewType.
            return null;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Placeholder cells have nothing to bind; any other type is taken to be a notification
            // row.
            int viewtype = getItemViewType(position);
            Timber.d("OnBindViewHolder for position %d", position);
            Timber.d("OnBindViewHolder for view Holder get position %d", holder.getPosition());
            DetailsViewHolder detailsViewHolder;

            switch (viewtype) {
                case TYPE_DATA_NOT_AVAILABLE:
                case TYPE_PROGRESS:
                    break;
                default:
                    detailsViewHolder = (DetailsViewHolder) holder;
                    initDetailsView(detailsViewHolder, position);
                    break;
            }
        }

        private void initDetailsView(DetailsViewHolder holder, int position) {
            NotificationModel notificationModel = unReadNotificationList.get(position);

            // Concatenating with an empty string turns a null alert or title into the text "null"
            // instead of throwing.
            holder.textViewNotificationDetails.setText(""+notificationModel.getAlert());
            holder.textViewNotificationTitle.setText(""+notificationModel.getTitle());

        }

        public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextViewFont textViewNotificationTitle;
            TextViewFont  textViewNotificationDetails;

            public DetailsViewHolder(View v) {
                super(v);
                textViewNotificationDetails = v.findViewById(R.id.txt_notification_description);
                textViewNotificationTitle = v.findViewById(R.id.txt_notification_title);
                // The whole row is clickable; there is no separate button.
                v.setOnClickListener(this);
            }


            @Override
            public void onClick(View view) {



                try {

                    // This opens LandingActivity or shows a toast before the notification is
                    // deleted, and the position is read again for each step.
                    handleNotificationAction(unReadNotificationList.get(getAdapterPosition()));


                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Deletes every stored row whose NotificationId matches the tapped
                            // notification.
                            realm.where(NotificationModel.class).equalTo("NotificationId",unReadNotificationList.get(getAdapterPosition()).getNotificationId()).findAll().deleteAllFromRealm();
                        }
                    });

                    // Removing from the shared list and refreshing all rows means that when the
                    // last row goes, size 0 makes getItemCount return 1 and getItemViewType return
                    // the empty-state type.
                    unReadNotificationList.remove(getAdapterPosition());
                    notifyDataSetChanged();

                }catch (NullPointerException e){
                    e.printStackTrace();
                }




            }
        }

        public class ProgressViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressWheel;

            public ProgressViewHolder(View v) {
                super(v);
                progressWheel = v.findViewById(R.id.progress_wheel);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
                // Pushes the wheel down by the value from Utils.getDeviceCenterPoint; the cast
                // requires the wheel's parent in layout_progress to be a RelativeLayout.
                layoutParams.setMargins(0, Utils.getDeviceCenterPoint(getActivity()), 0, 0);
                progressWheel.setLayoutParams(layoutParams);
            }
        }

        public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {
            ImageView dataNotAvailable;

            public DataNotAvailableViewHolder(View v) {
                super(v);
                dataNotAvailable = v.findViewById(R.id.imageView6);
                // Same offset as the progress cell, with the same requirement that the image's
                // parent be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dataNotAvailable.getLayoutParams();
                layoutParams.setMargins(0, Utils.getDeviceCenterPoint(getActivity()), 0, 0);
                dataNotAvailable.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Action codes "1" to "12" each start LandingActivity with the whole notification in the
     * "data" extra; for example "7" opens LandingActivity, while "13" or an empty string only
     * shows the toast.
     */
    private void handleNotificationAction(NotificationModel notificationDetail) {

        Timber.d("fragment to for action %s ", notificationDetail.getAction());

        if(notificationDetail.getAction().equalsIgnoreCase("1")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);
        }else if(notificationDetail.getAction().equalsIgnoreCase("2")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("3")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("4")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("5")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("6")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("7")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("8")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("9")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("10")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("11")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else if(notificationDetail.getAction().equalsIgnoreCase("12")) {
            Intent it = new Intent(getActivity(), LandingActivity.class);
            it.putExtra("data",notificationDetail);
            startActivity(it);

        }else {
            Toast.makeText(getActivity().getApplicationContext(), "Feature not available!", Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Clearing empties the previous list object, which an earlier adapter may still hold, before
     * the field is pointed at a freshly read list.
     */
    private void fetchUnReadNotifications() {
        mUnReadNotificationModels.clear();
        mUnReadNotificationModels = NotificationModel.getAllureadNotification();

        try {
            // A null or empty result goes to the empty-state cell; any exception while building
            // the view is printed and the progress cell stays.
            if (mUnReadNotificationModels != null && mUnReadNotificationModels.size() > 0) {

                applyRegionListDataToView();
                setDataAvailable();

            } else {
                Timber.d("unread notification list size is %s ", "empty.");
                setDataNotAvailable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
