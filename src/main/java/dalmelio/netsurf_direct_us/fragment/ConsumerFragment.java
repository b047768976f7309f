/*
 * Lists the customer's consumers in a RecyclerView under a toolbar titled MY CONSUMERS. The list
 * first gets an adapter built with its flag set to true. fetchconsumer then requests the list for
 * LandingActivity.CustId on the io scheduler. On the main thread it puts in an adapter over the
 * results, or an adapter with no list when the reply is empty or fails. When the arguments carry a
 * NotificationModel under "data", ConsumerDetailsActivity is also started for the consumer named
 * in param1.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.ConsumerDetailsActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.adapter.consumerdetailsadapter;
import dalmelio.netsurf_direct_us.models.GetEventListRegionWise;
import dalmelio.netsurf_direct_us.models.GetMyConcumerList;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ConsumerFragment extends BaseUsFragment {



    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.orders)
    TextViewFont rel_orders;

    consumerdetailsadapter consumeradapter;

    private    View view                                    = null;
    private Subscription subscription;
    private Observable<ArrayList<GetMyConcumerList.Response>> consumer_Observable;
    private Observable<ArrayList<GetEventListRegionWise.Response>> event_data;
    private String  mcm_id,region_name,regionName_ao_data,regionWise,storid;
    /**
     * The fragment owns this list; each successful fetch refills the same instance before it is
     * handed to a new adapter.
     */
    private ArrayList<GetMyConcumerList.Response> consumer_list= new ArrayList<>();
    int posn ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_consumer_details, null);
        ButterKnife.bind(this,view);
        setToolbar();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // The progress adapter goes in before the request starts, so the list has an adapter from
        // its first layout on.
        showProgressView();
        fetchconsumer();

        // Opened from a notification: go straight to the consumer it refers to
        if(getArguments().getParcelable("data")!=null)
        {
            NotificationModel data = getArguments().getParcelable("data");
            String param1=data.getParam1();

            Intent intent=new Intent(getActivity(),ConsumerDetailsActivity.class);
            // param1 must be an integer string: "305" puts 305 as the IID extra, and text that is
            // not a number throws NumberFormatException.
            intent.putExtra("IID",Integer.parseInt(param1));
            getActivity().startActivity(intent);
        }


        return view;
    }

    private void setToolbar() {

        TextViewFont txtTitle                   = (TextViewFont)    toolbar.findViewById(R.id.toolbar_title);
        txtTitle.setText("MY CONSUMERS");

        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.my_region));

        View imageViewNavDrawer                 = toolbar.findViewById(R.id.img_nav_drawer);

        imageViewNavDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    ((LandingActivity)getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    private void fetchconsumer() {

        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), false);

        GetMyConcumerList.Request request = new GetMyConcumerList.Request();
        request.setCustID(LandingActivity.CustId);

        consumer_Observable = usApiInterface.getConsumerList(request);
        subscription = consumer_Observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<GetMyConcumerList.Response>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable errors) {

                // A NullPointerException or IllegalStateException while toasting or swapping the
                // adapter is swallowed, so a reply that arrives late cannot crash the screen.
                try
                {
                    Toast.makeText(getActivity(),"data will be "+errors.getMessage(),Toast.LENGTH_LONG).show();
                    setDataNotAvailable();
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalStateException e)
                {

                }
            }

            @Override
            public void onNext(ArrayList<GetMyConcumerList.Response> consumer) {

                try
                {
                    // With 3 entries the header reads "NUMBER OF CONSUMERS (3 Records)". A null or
                    // empty reply only swaps in the no-list adapter and leaves the header text
                    // unchanged.
                    if (consumer != null && consumer.size()>0)
                    {
                        consumer_list.clear();
                        consumer_list.addAll(consumer);

                        applyRegionListDataToView(consumer_list);
                        setDataAvailable();
                        rel_orders.setText("NUMBER OF CONSUMERS"+" ("+consumer_list.size()+" Records)");
                    }
                    else
                    {
                        Timber.d("region list response size is %s ", "empty.");
                        setDataNotAvailable();
                    }
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalStateException e)
                {

                }


            }
        });

    }


    /**
     * Each call builds a new adapter over the list rather than notifying the old one, so the state
     * of the earlier adapter is dropped.
     */
    private void applyRegionListDataToView(ArrayList<GetMyConcumerList.Response> consumer_list)
    {
        consumeradapter = new consumerdetailsadapter(getActivity(), R.layout.row_consumer_orders, consumer_list,false);
        recyclerView.setAdapter(consumeradapter);
    }

    private void setDataAvailable() {
        recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Same adapter as the progress view, with no list and the flag set to false; the two states
     * differ only by that flag.
     */
    private void setDataNotAvailable() {

        consumeradapter = new consumerdetailsadapter(getActivity(), R.layout.row_consumer_orders,null,false);
        recyclerView.setAdapter(consumeradapter);
    }

    private void showProgressView() {
        consumeradapter = new consumerdetailsadapter(getActivity(), R.layout.row_consumer_orders,null,true);
        recyclerView.setAdapter(consumeradapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
