/*
 * Requests an event list from the API with an empty request and shows it through
 * NetsurfLiveAdapter with the row_live_stream layout. Each time the view is created, a loading
 * adapter is attached first. A callback then replaces it with an adapter holding the reply, or
 * with an empty one when the reply is null or empty or the request fails. A failure also shows its
 * message in a long Toast, and the request's subscription is not kept.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.NetsurfLiveAdapter;
import dalmelio.netsurf_direct_us.models.GetEventListRegionWise;
import dalmelio.netsurf_direct_us.utilies.ApiClient;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OrderDetailFragment extends BaseUsFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    NetsurfLiveAdapter eventAdapter;
    private View view = null;
    private String storid;
    private String regionName_ao_data;
    private String mcm_id;
    int posn;
    private String regionWise;
    private String region_name;
    /**
     * Copy of the last non-empty reply; the adapter is given the reply list itself, not this copy.
     */
    private ArrayList<GetEventListRegionWise.Response> dataregion = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_live_layout, null);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // The loading view goes first, so the screen shows progress until a callback swaps the
        // adapter.
        showProgressView();
        fetchEventsSchduled();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



    private void fetchEventsSchduled() {

        // true is passed as the client's second argument here, where the other two fragments pass
        // false.
        Observable<ArrayList<GetEventListRegionWise.Response>> eventsObservable = ApiClient.getApiClient(getActivity(),true)
                .getEvents(new GetEventListRegionWise.Request());

        Timber.i("observe id is %s ", "" + eventsObservable);

        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // adapter is replaced.
        eventsObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ArrayList<GetEventListRegionWise.Response>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // The Toast shows the error message after the fixed text, then the
                            // empty view replaces the loading one.
                            Toast.makeText(getActivity(), "region is" + e.getMessage(), Toast.LENGTH_LONG).show();
                            setDataNotAvailable();

                        } catch (NullPointerException ne) {
                            Timber.i("error while setting data not available bar %s ", "" + ne.getMessage());
                        } catch (IllegalStateException exception) {
                            Timber.i("error while setting data not available bar %s ", "" + exception.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ArrayList<GetEventListRegionWise.Response> regionListresponse) {
                        try {
                            // A null or empty reply shows the empty view; otherwise dataregion is
                            // refilled and the reply is shown.
                            if (regionListresponse != null && regionListresponse.size() > 0) {
                                dataregion.clear();
                                dataregion.addAll(regionListresponse);

                                applyRegionListDataToView(regionListresponse);

                            } else {
                                setDataNotAvailable();

                            }
                        } catch (NullPointerException nu) {
                            nu.printStackTrace();
                        } catch (IllegalStateException n) {

                        }
                    }
                });


    }

    private void applyRegionListDataToView(ArrayList<GetEventListRegionWise.Response> regionListresponse) {

        // A false flag with a list marks the data state; null with false is the empty state, and
        // null with true is the loading state.
        eventAdapter = new NetsurfLiveAdapter(getActivity(), R.layout.row_live_stream, regionListresponse, false);
        recyclerView.setAdapter(eventAdapter);

    }
    private void setDataAvailable() {
        recyclerView.setVisibility(View.VISIBLE);
    }
    private void setDataNotAvailable() {
        eventAdapter = new NetsurfLiveAdapter(getActivity(), R.layout.row_live_stream, null, false);
        recyclerView.setAdapter(eventAdapter);
    }

    private void showProgressView() {
        eventAdapter = new NetsurfLiveAdapter(getActivity(), R.layout.row_live_stream, null, true);
        recyclerView.setAdapter(eventAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
