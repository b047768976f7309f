/*
 * Shows a list of events for one US state and city, picked from two spinners, from a location
 * stored in shared preferences, or from a "State-City" search. fetchStates fills the state spinner
 * and then sends the stored location to setAddress. Choosing a state runs fetchCity, which
 * rebuilds the city spinner, and choosing a city or getting a matched address runs fetchEvents
 * with a state id and city id. Each request runs on an io thread and answers on the main thread.
 * The list is redrawn by swapping in a new EventAdapter that shows a progress row, a no-data row
 * or the published events. The state_id and city_id fields are written by the spinners and by
 * fetchEvents, and the details link passes them to CalendarActivity.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.CalendarActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.GetAllCity;
import dalmelio.netsurf_direct_us.models.GetAllState;
import dalmelio.netsurf_direct_us.models.GetEventListRegionWise;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.models.ValidateAddressReadonly;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class EventsFragment extends BaseUsFragment {
    /**
     * The views below are bound by ButterKnife.bind in onCreateView and are null until it runs.
     */
    @BindView(R.id.spinner_states)
    Spinner spinnerStates;
    @BindView(R.id.spinner_city)
    Spinner spinner_city;
    @BindView(R.id.city_name)
    EditText editText_city_name;
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private View view = null;
    /**
     * The full answer of the last successful fetchEvents, unpublished events included.
     */
    private ArrayList<GetEventListRegionWise.Response> event_list = new ArrayList<>();
    private ArrayList<NotificationModel> datarevser = new ArrayList<>();
    /**
     * A "Select City" placeholder with id -1 at index 0, then the server's cities; spinner
     * positions index straight into this list.
     */
    ArrayList<GetAllCity.Response> city_list = new ArrayList<>();
    /**
     * A "Select State" placeholder with id -1 at index 0, then the server's states, in spinner
     * order.
     */
    ArrayList<GetAllState.Response> states_list = new ArrayList<>();
    ArrayList<GetEventListRegionWise.Response> events_list = new ArrayList<>();
    /**
     * Holds the events whose status is not "UnPublished". The adapter is given this same list
     * object, so each successful fetchEvents clears and refills it in place.
     */
    ArrayList<GetEventListRegionWise.Response> events_list_unpublish = new ArrayList<>();
    /**
     * Results of the last address check; only index 0 is read.
     */
    ArrayList<ValidateAddressReadonly.Response> address_list = new ArrayList<>();
    private String mcm_id, regionWise;
    /**
     * Each request reassigns this, so it refers only to the most recently started subscription.
     */
    private Subscription subscription;
    EventAdapter eventAdapter;
    List items;
    private String city_name, state_abbr;
    private String region_name;
    private Observable<ArrayList<GetEventListRegionWise.Response>> event_data;
    private Observable<ArrayList<GetAllState.Response>> states_Observable;
    private Observable<ArrayList<GetEventListRegionWise.Response>> event_Observable;
    private Observable<ArrayList<ValidateAddressReadonly.Response>> address_Observable;
    private Observable<ArrayList<GetAllCity.Response>> cityObservable;
    /**
     * initCitySpinner selects this position. It is not assigned in this class, so it stays 0 and
     * the "Select City" placeholder is selected.
     */
    int posn;

    /**
     * Id of the chosen or last shown state. It is 0 right after the state spinner is built and -1
     * when the placeholder is chosen.
     */
    private int state_id;
    private int city_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.row_event_details, null);
        ButterKnife.bind(this, view);
        setToolbar();
        // The loading row goes in before any request, so the list shows progress until a response
        // replaces it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        showProgressView();
        // The stored location lives in the "CURRENT_CITY" preferences; a missing key gives null
        // for the city or the abbreviation.
        SharedPreferences shared = getActivity().getSharedPreferences("CURRENT_CITY", Context.MODE_PRIVATE);
        city_name = (shared.getString("CITYS", null));
        state_abbr = (shared.getString("ABBR", null));
        Log.d("ADDRESS IS ", state_abbr + " city name  is " + city_name);

        Bundle bundle = getArguments();
        // region_name is set only when a "data" parcelable was passed, and otherwise stays null.
        if (getArguments() != null && getArguments().getParcelable("data") != null) {
            NotificationModel data = getArguments().getParcelable("data");
            region_name = data.getParam1();
        }
        // Starts the request chain; the stored location is checked only after the states have
        // arrived.
        fetchStates();

        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The catch-all at the end of this handler swallows any exception, so a failure
                // here shows nothing to the user.
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // The window token comes from the fragment's root view, so this hides the
                    // keyboard opened by the search box.
                    inputManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);


                    if (editText_city_name.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getActivity(), "Enter city name", Toast.LENGTH_LONG).show();
                    } else {
                            // input is expected as "<state abbreviation>-<city>"
                            String [] stateAndCity=editText_city_name.getText().toString().trim().split("-");
                        // Text with no "-" splits into one element and is sent back with the
                        // expected form. Only the first two parts are used, so "ST-City-Extra"
                        // searches "City".
                        if (stateAndCity.length < 2) {
                            Toast.makeText(getActivity(), "Enter State-City, e.g. IL-Chicago", Toast.LENGTH_LONG).show();
                        } else {
                            // Only the whole text is trimmed, not each part. So "IL - Chicago"
                            // sends "IL " and " Chicago" to setAddress, while "IL-Chicago" sends
                            // "IL" and "Chicago".
                            setAddress(stateAndCity[0],stateAndCity[1]);
                        }

                    }
                } catch (Exception e) {

                }
            }
        });

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Asks the server to check a state abbreviation and city name for the country code held in
     * LandingActivity.c_code. When the server answers with a match, it loads that location's
     * events. If ApiClient returns no interface, no request is sent and the list keeps its current
     * row.
     */
    private void setAddress(String state_abbr, String cityName) {
        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), true);
        if (usApiInterface != null) {
            ValidateAddressReadonly.Request request = new ValidateAddressReadonly.Request();
            request.setCity(cityName);
            request.setCountryId(LandingActivity.c_code);
            request.setStateAbbr(state_abbr);

            Log.d("cityname: ", cityName + " " + state_abbr);

            address_Observable = usApiInterface.setAddress(request);
            subscription = address_Observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<ValidateAddressReadonly.Response>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                // A failed check shows the error text and switches to the no-data
                                // row. A NullPointerException or IllegalStateException raised
                                // while doing so is logged and not rethrown.
                                Toast.makeText(getActivity(), "error is" + e.getMessage(), Toast.LENGTH_LONG).show();
                                setDataNotAvailable();
                            } catch (NullPointerException e1) {
                                Timber.i("error while setting data not available  %s ", "" + e1.getMessage());
                            } catch (IllegalStateException e1) {
                                Timber.i("error while setting data not available  %s ", "" + e1.getMessage());

                            }
                        }

                        @Override
                        public void onNext(ArrayList<ValidateAddressReadonly.Response> response) {
                            try {
                                // A Retu_Value of 0 answers an address that was not found.
                                if (response != null && response.size() > 0 && response.get(0).getRetu_Value() > 0) {
                                    // The list is cleared before it is refilled, so results from
                                    // an earlier search never mix with this one.
                                    address_list.clear();
                                    address_list.addAll(response);



                                    // Only the first match is used; its state and city ids go
                                    // straight to fetchEvents, which keeps them once their events
                                    // show.
                                    fetchEvents(address_list.get(0).getStateId(), address_list.get(0).getCityId());

                                } else {
                                    // No event fetch starts, so the "no data" row replaces the
                                    // progress row set earlier.
                                    Timber.d("region list response%s ", "empty.");
                                    setDataNotAvailable();
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e1) {
                            }

                        }
                    });
        }
    }

    /**
     * Loads the cities of stateId and rebuilds the city spinner from them. An error shows only a
     * toast, and an empty answer only logs, so in both cases the city spinner keeps its old
     * entries and the list keeps the progress row set by the state selection.
     */
    private void fetchCity(int stateId) {
        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), true);
        if (usApiInterface != null) {
            GetAllCity.Request request = new GetAllCity.Request();
            request.setStateId(stateId);
            request.setCountryId(LandingActivity.c_code);
            cityObservable = usApiInterface.getAllCity(request);
            subscription = cityObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetAllCity.Response>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                Toast.makeText(getActivity(), "error is" + e.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (NullPointerException e1) {
                                Timber.i("error while setting data not available  %s ", "" + e1.getMessage());
                            } catch (IllegalStateException e1) {
                                Timber.i("error while setting data not available  %s ", "" + e1.getMessage());

                            }
                        }

                        @Override
                        public void onNext(ArrayList<GetAllCity.Response> response) {
                            try {
                                if (response != null && response.size() > 0) {
                                    city_list.clear();
                                    // The placeholder's id is -1, so choosing "Select City" calls
                                    // fetchEvents with city id -1 and the current state_id.
                                    GetAllCity.Response all = new GetAllCity.Response();
                                    all.setCityId(-1);
                                    all.setCityName("Select City");
                                    city_list.add(all);
                                    city_list.addAll(response);
                                    initCitySpinner(city_list);

                                } else {
                                    Timber.d("region list response%s ", "empty.");
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e1) {
                            }

                        }
                    });
        }

    }

    /**
     * Loads every state for the country code and builds the state spinner. Errors are ignored and
     * an empty answer only logs, so in those cases neither the spinner nor the stored location is
     * handled.
     */
    private void fetchStates() {
        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), true);
        if (usApiInterface != null) {
            GetAllState.Request request = new GetAllState.Request();
            request.setCountryId(LandingActivity.c_code);
            states_Observable = usApiInterface.getAllStates(request);
            subscription = states_Observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetAllState.Response>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(ArrayList<GetAllState.Response> response) {
                            try {
                                if (response != null && response.size() > 0) {
                                    states_list.clear();
                                    // A placeholder with id -1 goes first. Choosing it calls
                                    // fetchCity(-1).
                                    GetAllState.Response all = new GetAllState.Response();
                                    all.setStateId(-1);
                                    all.setStateName("Select State");
                                    states_list.add(all);
                                    states_list.addAll(response);
                                    initStatesSpinner(states_list);
                                    // After the spinner is set, so that its first selection's
                                    // progress row comes before the stored city's events. The
                                    // stored values may be null when the preferences are missing;
                                    // they are sent as they are.
                                    setAddress(state_abbr, city_name);
                                } else {
                                    Timber.d("region list response%s ", "empty.");
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e1) {
                            }

                        }
                    });
        }
    }

    /**
     * Shows the given cities' names in the city spinner. Each selection turns the chosen position
     * back into a city id and loads that city's events.
     */
    private void initCitySpinner(ArrayList<GetAllCity.Response> cities) {
        ArrayList<String> cityNames = new ArrayList<>();
        cityNames.clear();

        for (int i = 0; i < cities.size(); i++) {
            cityNames.add(cities.get(i).getCityName());
        }

        // Reset before the new adapter goes in, so a city id from the previously chosen state is
        // not reused before a selection is made.
        city_id = 0;
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(getActivity(), cityNames);
        spinner_city.setAdapter(customSpinnerAdapter);
        spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // cityNames was built in the same order as cities, so the positions match. For
                // example, position 2 gives the second city from the server, because index 0 is
                // the placeholder.
                city_id = cities.get(i).getCityId();
                showProgressView();
                fetchEvents(state_id, city_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selects the first row, the "Select City" placeholder.
        spinner_city.setSelection(posn);
    }

    /**
     * Sets the toolbar title and colour. The navigation icon opens the left drawer, reached by
     * casting the host activity to LandingActivity; a NullPointerException on the way is logged.
     */
    private void setToolbar() {
        TextViewFont heading = (TextViewFont) toolbar.findViewById(R.id.toolbar_title);
        heading.setText("EVENTS");
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.cl_redish));
        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ((LandingActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });
    }

    /**
     * Shows the state names in the state spinner. Each selection sets state_id, shows the progress
     * row and reloads the cities, which in turn rebuild the city spinner and start an event fetch
     * for its selection.
     */
    private void initStatesSpinner(ArrayList<GetAllState.Response> states) {
        ArrayList<String> stateNames = new ArrayList<>();
        for (int i = 0; i < states.size(); i++) {
            stateNames.add(states.get(i).getStateName());
        }
        state_id = 0;
        CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(getActivity(), stateNames);
        spinnerStates.setAdapter(customSpinnerAdapter);
        spinnerStates.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // states and stateNames share one order, so the position i picks the matching
                // state, with the placeholder at 0.
                state_id = states.get(i).getStateId();
                showProgressView();
                fetchCity(state_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerStates.setSelection(0);
    }

    /**
     * Loads the events for a state id and city id, keeps only the published ones and shows them.
     * This call passes false to ApiClient, where the other requests pass true. When no interface
     * comes back, the no-data row is shown.
     */
    private void fetchEvents(int stateid, int cityId) {
        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), false);
        if (usApiInterface != null) {
            GetEventListRegionWise.Request request = new GetEventListRegionWise.Request();
            request.setStateId(stateid);
            request.setCityId(cityId);

            event_Observable = usApiInterface.getEvents(request);
            // The spinner path and the stored-location path can both have requests open at once;
            // each result replaces the list when it arrives, so the last answer to return decides
            // what is shown.
            subscription = event_Observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetEventListRegionWise.Response>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                setDataNotAvailable();
                            } catch (NullPointerException e1) {
                                e1.printStackTrace();
                            } catch (IllegalStateException e2) {

                            }
                        }

                        @Override
                        public void onNext(ArrayList<GetEventListRegionWise.Response> response) {
                            try {
                                if (response != null && response.size() > 0) {
                                    // The details link passes the ids of the location shown.
                                    state_id = stateid;
                                    city_id = cityId;
                                    // The full answer is kept apart from the filtered list that
                                    // the adapter shows.
                                    event_list.clear();
                                    event_list.addAll(response);
                                    events_list_unpublish.clear();

                                    // keep every event except the unpublished ones
                                    for (int i = 0; i < event_list.size(); i++) {
                                        // The match ignores case, so "unpublished" is dropped too.
                                        // A null status throws here; the NullPointerException is
                                        // caught below and the list is not replaced.
                                        if (!event_list.get(i).getEventStatus().equalsIgnoreCase("UnPublished")) {
                                            events_list_unpublish.add(event_list.get(i));
                                        }
                                    }
                                    // The new adapter is built from the filtered list before the
                                    // date loop runs, so a failure in that loop leaves the events
                                    // on screen.
                                    applyRegionListDataToView();
                                    setDataAvailable();

                                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                                    for (int i = 0; i < events_list_unpublish.size() ; i++) {

                                        // Dates must be in dd/MM/yyyy form. Any other text throws
                                        // ParseException, which is caught below after the list is
                                        // already shown.
                                        Date strDate = sdf.parse(events_list_unpublish.get(i).getAppDate());
                                        long time = System.currentTimeMillis();
                                        Date da = new Date(time);
                                        long time1 = da.getTime();
                                        long time2 = strDate.getTime();
                                    }
                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                    // An empty or null answer replaces the progress row with the
                                    // no-data row.
                                    setDataNotAvailable();
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException | ParseException illegalStateException) {
                            }
                        }
                    });
        } else
            setDataNotAvailable();
    }

    /**
     * Hands the filtered events to a new adapter in data mode. If every event was unpublished, the
     * list is empty and the adapter shows its single no-data row instead.
     */
    private void applyRegionListDataToView() {
        items = new ArrayList();
        Timber.d("region list response size is %s ", "" + events_list_unpublish.size());
        eventAdapter = new EventAdapter(getActivity(), R.layout.row_data_event, events_list_unpublish, false);
        recyclerView.setAdapter(eventAdapter);

    }

    /**
     * Makes the list visible; no other method in this class changes its visibility.
     */
    private void setDataAvailable() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * A null list with loading off gives one row of type 2, the no-data message.
     */
    private void setDataNotAvailable() {
        eventAdapter = new EventAdapter(getActivity(), R.layout.row_data_event, null, false);
        recyclerView.setAdapter(eventAdapter);
    }

    /**
     * A null list with loading on gives one row of type 3, the centred progress wheel.
     */
    private void showProgressView() {
        eventAdapter = new EventAdapter(getActivity(), R.layout.row_data_event, null, true);
        recyclerView.setAdapter(eventAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adapter for the event list. Its list and loading flag are fixed at construction, and the
     * fragment replaces the whole adapter to change mode instead of changing its data.
     */
    public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Activity activity;
        private ArrayList<GetEventListRegionWise.Response> event_details;
        private int resourceId;
        /**
         * When true, every row is a progress row whatever the list holds.
         */
        private boolean isLoadingData = false;

        public EventAdapter(Activity activity, int resourceId, ArrayList<GetEventListRegionWise.Response> appointments, boolean isLoadingData) {
            this.activity = activity;
            this.event_details = appointments;
            this.resourceId = resourceId;
            this.isLoadingData = isLoadingData;
        }


        @Override
        public int getItemCount() {
            if (event_details != null) {
                if (event_details.size() > 0)
                    return event_details.size();
                else
                    return 1;
            } else
                return 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The type does not depend on position, so all rows in one adapter have the same type:
            // 3 while loading, 1 with events, 2 otherwise.
            if (!isLoadingData)
                if (event_details != null && event_details.size() > 0)
                    return 1; //event data available
                else
                    return 2; //event data not available
            else
                return 3; // load view
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each view type has its own layout: 1 uses the row layout passed in, 2 the no-data
            // layout and 3 the progress layout.
            switch (viewType) {
                case 1:
                    View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                    return new DetailsViewHolder(view);
                case 2:
                    View dataNotAvailableView = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_data_not, parent, false);
                    return new DataNotAvailableViewHolder(dataNotAvailableView);

                case 3:
                    View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progresswheel, parent, false);
                    return new ProgressViewHolder(progressView);
                default:
                    // getItemViewType returns only 1, 2 or 3, so this branch is not reached.
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            Timber.d("OnBindViewHolder for position %d", position);
            Timber.d("OnBindViewHolder for view Holder get position %d", holder.getPosition());
            // Progress and no-data rows set their content when the holder is created, so only
            // event rows need binding.
            switch (viewType) {
                case 2:
                case 3:
                    break;
                default:
                    initDetailsView((DetailsViewHolder) holder, position);
                    break;
            }
        }

        /**
         * Copies one event's fields into the row and wires its details link.
         */
        private void initDetailsView(final DetailsViewHolder holder, final int position) {
            final GetEventListRegionWise.Response eventDetail = event_details.get(position);
            // Concatenating with "" turns numbers into text and turns a null field into the text
            // "null".
            holder.text_heading.setText("" + eventDetail.getTypeofProgram());
            holder.text_date.setText("" + eventDetail.getAppDate());
            holder.text_time.setText("" + eventDetail.getTime());
            holder.text_contact_no.setText("" + eventDetail.getMoreInfoContact());
            holder.location.setText("" + eventDetail.getArea());
            holder.text_desp.setText("" + eventDetail.getVenue());
            holder.status.setText("" + eventDetail.getEventStatus());
            holder.club.setText("" + eventDetail.getClub());

            // Flag 1 shows the details link, and 0, 2 and 3 hide it. Any other value leaves the
            // visibility from the holder's last use.
            if (eventDetail.getStatusFlag() == 0) {
                holder.text_view.setVisibility(View.GONE);
            } else if (eventDetail.getStatusFlag() == 1) {
                holder.text_view.setVisibility(View.VISIBLE);
            } else if (eventDetail.getStatusFlag() == 2 || eventDetail.getStatusFlag() == 3) {
                holder.text_view.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, so it always refers to the event now shown
            // in this recycled holder.
            holder.text_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, CalendarActivity.class);
                    // city_id and state_id are those of the location whose events are shown,
                    // whether the spinners, the stored location or a search asked for them.
                    i.putExtra("CITY", city_id);
                    i.putExtra("STATE", state_id);
                    i.putExtra("AREA", "" + eventDetail.getArea());
                    i.putExtra("DATE", "" + eventDetail.getAppDate());
                    i.putExtra("TIME", "" + eventDetail.getTime());
                    i.putExtra("TITLE", "" + eventDetail.getHeading());
                    i.putExtra("VENUE", "" + eventDetail.getVenue());
                    i.putExtra("HEADER", "" + eventDetail.getNameofMCM());
                    // The record id is passed as it is, not as text like the other extras.
                    i.putExtra("program_id", eventDetail.getRecordID());

                    startActivity(i);
                }
            });
        }

        /**
         * Holds the text views of one event row. The row's own click goes to the empty onClick
         * below; only text_view opens the details.
         */
        public class DetailsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextViewFont text_heading;
            TextViewFont text_contact_no, text_date, text_time, text_desp, text_view, location;
            TextViewFont status, club;

            public DetailsViewHolder(View itemView) {
                super(itemView);
                text_heading = itemView.findViewById(R.id.txt_heading);
                text_contact_no = itemView.findViewById(R.id.txt_phone_number);
                text_date = itemView.findViewById(R.id.txt_date_no_value);
                text_time = itemView.findViewById(R.id.txt_time_value);
                text_desp = itemView.findViewById(R.id.description_txt);
                text_view = itemView.findViewById(R.id.txt_view_details);
                location = itemView.findViewById(R.id.txt_area);

                status = itemView.findViewById(R.id.status_txt);
                club = itemView.findViewById(R.id.club_txt);

                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
            }
        }

        public class ProgressViewHolder extends RecyclerView.ViewHolder {
            ProgressBar progressWheel;

            public ProgressViewHolder(View itemView) {
                super(itemView);
                progressWheel = (ProgressBar) itemView.findViewById(R.id.progress_wheel);
                // The cast needs the wheel's parent in the progress layout to be a RelativeLayout.
                // The top margin moves the wheel down to the point returned by
                // Utils.getDeviceCenterPoint.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
                layoutParams.setMargins(0, Utils.getDeviceCenterPoint(getActivity()), 0, 0);
                progressWheel.setLayoutParams(layoutParams);
            }
        }

        public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {
            TextViewFont dataNotAvailabletxt;

            public DataNotAvailableViewHolder(View itemView) {
                super(itemView);
                dataNotAvailabletxt = (TextViewFont) itemView.findViewById(R.id.txt_data_not_available);
                // The message is set once, when the holder is created, since binding skips this
                // row type.
                dataNotAvailabletxt.setText("There are no events scheduled \nat your present location." +
                        "\nYou can view scheduled events in other locations" +
                        " \nby entering \u201CCity\u201D in the search box.");
            }
        }
    }

    /**
     * Spinner adapter over a plain list of names. Item ids are the positions, so callers map a
     * position back to their own list of states or cities.
     */
    public class CustomSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

        private final Context activity;
        private ArrayList<String> itemNames;

        public CustomSpinnerAdapter(Context context, ArrayList<String> itemNames) {
            this.itemNames = itemNames;
            activity = context;
        }

        public int getCount() {
            return itemNames.size();
        }

        public Object getItem(int i) {
            return itemNames.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built on every call and convertView is not reused. Padding is in
            // pixels and the text size in scaled pixels.
            TextView txt = new TextView(getActivity());
            txt.setTextColor(getResources().getColorStateList(R.color.cl_white));
            txt.setPadding(16, 16, 16, 16);
            txt.setTextSize(16);
            txt.setGravity(Gravity.CENTER_VERTICAL);
            txt.setText(itemNames.get(position));
            // This white replaces the colour list set a few lines above.
            txt.setTextColor(Color.parseColor("#FFFFFFFF"));

            return txt;
        }

        /**
         * The closed spinner shows the chosen name in black, centred, with a down arrow on its
         * right.
         */
        public View getView(int i, View view, ViewGroup viewgroup) {
            TextView txt = new TextView(getActivity());
            txt.setTextColor(getResources().getColorStateList(R.color.cl_white));
            txt.setGravity(Gravity.CENTER);
            txt.setPadding(16, 16, 16, 16);
            txt.setTextSize(14);

            txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
            txt.setText(itemNames.get(i));
            txt.setTextColor(Color.parseColor("#000000"));

            return txt;
        }
    }
}
