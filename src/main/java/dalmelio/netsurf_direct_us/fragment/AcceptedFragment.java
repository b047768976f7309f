/*
 * Shows a customer's accepted invitations for a chosen month and one of four joining statuses in a
 * RecyclerView. onCreateView starts a month-list request. Its answer fills the month spinner, and
 * then either the first month or the spinner's selection leads to sendVisited. sendVisited fetches
 * the accepted count and, only when that answer is non-empty, calls fetchInvitationData for the
 * list itself. The four tabs and the optional "Package" argument pick the status sent with both
 * requests. All requests share one subscription field, and every empty or failed answer swaps in
 * an adapter built without data.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.SortedSet;
import java.util.TreeSet;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.adapter.AcceptedAdapter;
import dalmelio.netsurf_direct_us.models.GetCustInvitationList;
import dalmelio.netsurf_direct_us.models.GetCustInvitationStatus;
import dalmelio.netsurf_direct_us.models.GetMonthList;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class AcceptedFragment extends BaseUsFragment {
    @BindView(R.id.total_cnt_accepted)
    TextViewFont textViewFont_accepted_cnt;
    @BindView(R.id.tab_eight)
    TextViewFont textViewFont_eight;
    @BindView(R.id.tab_nine)
    TextViewFont textViewFont_four;
    @BindView(R.id.tab_five)
    TextViewFont textViewFont_five;
    @BindView(R.id.tab_three)
    TextViewFont tab_three;
    private int selectedVideoType = -1;

    @BindView(R.id.spinner_person)
    Spinner spinneritem;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private boolean mFirstTime = true;
    /**
     * Month number of the spinner's current selection. Only the spinner listener sets it, and the
     * tab clicks read it. It stays null until the spinner first reports a selection.
     */
    private String monthid = null;
    String jstat = null;
    /**
     * Copy of the "Package" argument. When it is null, the first month is requested at once with
     * status "0", and each later month change resets the status to "0".
     */
    private String pkgnm = null;

    AcceptedAdapter acceptedAdapter = null;

    private View view = null;
    /**
     * Cleared and refilled in place for each non-empty list answer, and this same instance is
     * handed to the new adapter.
     */
    private ArrayList<GetCustInvitationList.Response> inviteList = new ArrayList<>();
    /**
     * Months from the last non-empty month answer. Spinner positions index straight into it,
     * because mon_list is built from it in the same order.
     */
    private ArrayList<GetMonthList.Response> mont_list = new ArrayList<>();

    private ArrayList<Integer> videoListFiltered = new ArrayList<>();
    private ArrayList<String> videoCodeList = new ArrayList<>();
    private ArrayList<String> videoThumnailsList = new ArrayList<>();
    private SortedSet<String> productTypeListString = new TreeSet<>();
    private ArrayList<String> mon_list = new ArrayList<>();
    private ArrayList<String> productTypeArrayListString = new ArrayList<>();

    private Observable<ArrayList<GetMonthList.Response>> monthObservable;
    private Observable<ArrayList<GetCustInvitationList.Response>> invitationObservable;
    private Observable<ArrayList<GetCustInvitationStatus.Response>> invitationstatusObservable;
    /**
     * Every request stores its subscription here and replaces the previous one. sendVisited drops
     * the previous one first, and onDestroy unsubscribes the most recent request.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_accepted, null);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // getArguments() is dereferenced without a check, so the fragment needs an arguments
        // Bundle. A missing "Package" entry leaves pkgnm null.
        if (getArguments().getString("Package") != null) {
            pkgnm = getArguments().getString("Package");
        }
        // This only starts the month request. Its answer is delivered on the main thread after
        // this method returns, so the adapter from showProgressView is in place before any result
        // replaces it.
        getMonths();
        showProgressView();


        // Each tab gives itself the club_net_surf background, turns the other three black_text and
        // re-requests the current month with its own status. tab_eight sends "3", tab_five "2",
        // tab_three "1" and the tab_nine view "0". Each also sends a value string that is passed
        // through to the adapter.
        textViewFont_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewFont_eight.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
                textViewFont_five.setBackgroundColor(getResources().getColor(R.color.black_text));
                tab_three.setBackgroundColor(getResources().getColor(R.color.black_text));
                textViewFont_four.setBackgroundColor(getResources().getColor(R.color.black_text));
                sendVisited(monthid, "3", "$800");

            }
        });

        textViewFont_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewFont_eight.setBackgroundColor(getResources().getColor(R.color.black_text));
                textViewFont_five.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
                tab_three.setBackgroundColor(getResources().getColor(R.color.black_text));
                textViewFont_four.setBackgroundColor(getResources().getColor(R.color.black_text));
                sendVisited(monthid, "2", "$500");
            }
        });


        tab_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textViewFont_eight.setBackgroundColor(getResources().getColor(R.color.black_text));
                textViewFont_five.setBackgroundColor(getResources().getColor(R.color.black_text));
                tab_three.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
                textViewFont_four.setBackgroundColor(getResources().getColor(R.color.black_text));
                sendVisited(monthid, "1", "$300");

            }
        });

        textViewFont_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This tab requests before recolouring. The order does not change what is shown,
                // because the answer arrives later on the main thread.
                sendVisited(monthid, "0","$90");
                textViewFont_eight.setBackgroundColor(getResources().getColor(R.color.black_text));
                textViewFont_five.setBackgroundColor(getResources().getColor(R.color.black_text));
                tab_three.setBackgroundColor(getResources().getColor(R.color.black_text));
                textViewFont_four.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void getMonths() {
        UsApiInterface apiService =
                ApiClient.getApiClient(getActivity(), true);

        if (apiService != null) {
            GetMonthList.Request request = new GetMonthList.Request();
            request.setCountryId("" + LandingActivity.c_code);
            monthObservable = apiService.getMonthList(request);

            // The request runs on the io scheduler and callbacks run on the main thread, where the
            // views may be touched. The subscription is kept so sendVisited or onDestroy can
            // cancel it.
            subscription = monthObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetMonthList.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // NullPointerException and IllegalStateException raised while updating
                            // the views are only logged here, so a failed request cannot crash the
                            // fragment. The other handlers catch the same two exceptions the same
                            // way.
                            try {
                                setDataNotAvailable();
                            } catch (NullPointerException exception) {
                                Timber.i("error while setting data not available  %s ", "" + exception.getMessage());
                            } catch (IllegalStateException exception) {
                                Timber.i("error while setting data not available  %s ", "" + exception.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ArrayList<GetMonthList.Response> response) {
                            try {

                                // A non-empty answer replaces mont_list and rebuilds the spinner.
                                // Without a package, the month number of element 0 is requested at
                                // once with status "0".
                                if (response != null && response.size() > 0) {

                                    mont_list.clear();
                                    mont_list.addAll(response);
                                    setupLeadList(mont_list);
                                    if (pkgnm == null) {
                                        sendVisited("" + response.get(0).getMonthNo(), "0","$90");
                                    }
                                } else {
                                    Timber.d(
                                            "region list response size is %s ", "empty.");
                                    // A null or empty answer shows a toast and the no-data
                                    // adapter. The spinner keeps its previous entries.
                                    Toast.makeText(getActivity(), " data is  main ui now ", Toast.LENGTH_LONG).show();
                                    setDataNotAvailable();
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException ignored) {
                            }
                        }


                    });
        } else {
            setDataNotAvailable();
        }
    }

    /**
     * Builds mon_list from each month's name in mont_list order, so spinner position n is
     * mont_list element n. The new ArrayAdapter replaces any earlier one, and the listener is
     * replaced too.
     */
    private void setupLeadList(ArrayList<GetMonthList.Response> mont_list) {

        mon_list.clear();

        for (int i = 0; i < mont_list.size(); i++) {
            mon_list.add(mont_list.get(i).getNameOfMonth().toString());

        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mon_list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinneritem.setAdapter(adapter);
        // A Spinner also reports its initial selection, so this listener runs for position 0 once
        // the new adapter is laid out. That call goes through sendVisited, which cancels any
        // request still pending.
        spinneritem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The listener reads the list passed in, which is the mont_list field itself when
                // called from getMonths.
                monthid = "" + mont_list.get(position).getMonthNo();
                // Without a package, every month change resets to status "0" and highlights the
                // tab_nine view.
                if (pkgnm == null) {
                    sendVisited(monthid, "0", "$90");
                    textViewFont_eight.setBackgroundColor(getResources().getColor(R.color.black_text));
                    textViewFont_five.setBackgroundColor(getResources().getColor(R.color.black_text));
                    tab_three.setBackgroundColor(getResources().getColor(R.color.black_text));
                    textViewFont_four.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
                } else {
                    // With a package, the argument is read again and mapped to a tab. "0", "1" and
                    // "2" pick that status. Any other text, for example "7", falls through to
                    // status "3" on tab_eight.
                    if (getArguments().getString("Package") != null) {
                        pkgnm = getArguments().getString("Package");
                        if (pkgnm.equalsIgnoreCase("0")) {
                            sendVisited(monthid, "0", "$90");
                            textViewFont_eight.setBackgroundColor(getResources().getColor(R.color.black_text));
                            textViewFont_five.setBackgroundColor(getResources().getColor(R.color.black_text));
                            tab_three.setBackgroundColor(getResources().getColor(R.color.black_text));
                            textViewFont_four.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
                        } else if (pkgnm.equalsIgnoreCase("1")) {
                            textViewFont_eight.setBackgroundColor(getResources().getColor(R.color.black_text));
                            textViewFont_five.setBackgroundColor(getResources().getColor(R.color.black_text));
                            tab_three.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
                            textViewFont_four.setBackgroundColor(getResources().getColor(R.color.black_text));
                            sendVisited(monthid, "1", "$300");
                        } else if (pkgnm.equalsIgnoreCase("2")) {
                            textViewFont_eight.setBackgroundColor(getResources().getColor(R.color.black_text));
                            textViewFont_five.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
                            tab_three.setBackgroundColor(getResources().getColor(R.color.black_text));
                            textViewFont_four.setBackgroundColor(getResources().getColor(R.color.black_text));
                            sendVisited(monthid, "2", "$500");
                        } else {
                            textViewFont_eight.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
                            textViewFont_five.setBackgroundColor(getResources().getColor(R.color.black_text));
                            tab_three.setBackgroundColor(getResources().getColor(R.color.black_text));
                            textViewFont_four.setBackgroundColor(getResources().getColor(R.color.black_text));
                            sendVisited(monthid, "3", "$800");
                        }
                    }
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Asks for the accepted count of one month and joining status, then passes all three arguments
     * unchanged to fetchInvitationData. The monthid parameter hides the field, so callers pass the
     * month explicitly.
     */
    private void sendVisited(final String monthid, final String jstatus, final String jstatval) {

        UsApiInterface apiService =
                ApiClient.getApiClient(getActivity(), true);

        // When no client is returned, nothing is requested and the current adapter stays as it is.
        // The other two request methods switch to the no-data adapter in that case.
        if (apiService != null) {
            // The month or tab asked for before is dropped, so its late answers cannot replace
            // this one's.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            GetCustInvitationStatus.Request request = new GetCustInvitationStatus.Request();
            request.setCustID(LandingActivity.CustId);
            request.setCountryId("" + LandingActivity.c_code);
            request.setMonthId(monthid);
            Log.d("Request", "" + request.toString());
            Log.d("CustId", "" + LandingActivity.CustId);
            Log.d("monthid", "" + monthid);

            invitationstatusObservable = apiService.getInvitationStatus(request);

            // Replaces the shared subscription, so onDestroy or the next month or tab change can
            // cancel this request.
            subscription = invitationstatusObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetCustInvitationStatus.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        // A failed count shows "0" and no data, as an empty one does.
                        @Override
                        public void onError(Throwable e) {
                            try {
                                textViewFont_accepted_cnt.setText("0");
                                setDataNotAvailable();
                            } catch (NullPointerException exception) {
                                Timber.i("error while setting data not available  %s ", "" + exception.getMessage());
                            } catch (IllegalStateException exception) {
                                Timber.i("error while setting data not available  %s ", "" + exception.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ArrayList<GetCustInvitationStatus.Response> response) {
                            try {

                                Log.d("Request", response.toString());
                                if (response != null && response.size() > 0) {

                                    // Only element 0 is read. For example, a first element whose
                                    // getTotalAccepted() is 12 shows "12".
                                    textViewFont_accepted_cnt.setText("" + response.get(0).getTotalAccepted());
                                    // The list is requested only after a non-empty status
                                    // response.
                                    fetchInvitationData(monthid, jstatus, jstatval);


                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                    // An empty answer resets the count to "0" and shows no list,
                                    // and no list request is made.
                                    textViewFont_accepted_cnt.setText("0");
                                    setDataNotAvailable();
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException ignored) {
                            }
                        }

                    });
        }
    }


    /**
     * The TreeSet keeps the names in String order and drops duplicates. For example, "Sort By
     * Month" with "May" and "April" comes out as April, May, Sort By Month. Neither collection is
     * cleared, so each call appends the set's contents to the list again.
     */
    private void getCategoryList() {

        productTypeListString.add("Sort By Month");

        for (int i = 0; i < mont_list.size(); i++) {
            productTypeListString.add(mont_list.get(i).getNameOfMonth());
        }
        for (String data : productTypeListString) {
            productTypeArrayListString.add(data);
        }
    }

    /**
     * Requests the invitation list for the same month and status. jstval is used only when
     * building the adapter.
     */
    private void fetchInvitationData(String monthid, String jstatus, final String jstval) {
        UsApiInterface apiService =
                ApiClient.getApiClient(getActivity(), true);


        if (apiService != null) {
            GetCustInvitationList.Request request = new GetCustInvitationList.Request();
            request.setCountryId("" + LandingActivity.c_code);
            request.setCustID(LandingActivity.CustId);
            request.setJoiningStatus(jstatus);
            request.setMonthId(monthid);
            Log.d("setCountryId", "" + LandingActivity.c_code);
            Log.d("setCustID", "" + LandingActivity.CustId);
            Log.d("setJoiningStatus", "" + jstatus);
            Log.d("setMonthId", "" + monthid);
            invitationObservable = apiService.getInviteList(request);

            // Storing this subscription lets a later sendVisited or onDestroy cancel the list
            // request, rather than the finished status request.
            subscription = invitationObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetCustInvitationList.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                            try {
                                setDataNotAvailable();
                            } catch (NullPointerException exception) {
                                Timber.i("error while setting data not available  %s ", "" + exception.getMessage());
                            } catch (IllegalStateException exception) {
                                Timber.i("error while setting data not available  %s ", "" + exception.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ArrayList<GetCustInvitationList.Response> response) {
                            try {

                                // A non-empty answer replaces inviteList's contents and builds a
                                // new adapter with the value string chosen by the tab.
                                if (response != null && response.size() > 0) {

                                    inviteList.clear();
                                    inviteList.addAll(response);
                                    applyRegionListDataToView(inviteList, jstval);


                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                    // An empty answer clears the list view but leaves the count
                                    // set by sendVisited.
                                    setDataNotAvailable();
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException ignored) {
                            }
                        }

                    });
        } else {
            setDataNotAvailable();
        }
    }

    /**
     * A new adapter is built for every result instead of updating the old one. Its final false
     * matches setDataNotAvailable, while showProgressView passes true.
     */
    private void applyRegionListDataToView(ArrayList<GetCustInvitationList.Response> response, String jstatval) {
        acceptedAdapter = new AcceptedAdapter(getActivity(), R.layout.row_accepted_status, response, jstatval, false);
        recyclerView.setAdapter(acceptedAdapter);
    }

    private void setDataAvailable() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void setDataNotAvailable() {
        // A null list and null value with false is the adapter used for every empty, failed or
        // client-less answer in this class.
        acceptedAdapter = new AcceptedAdapter(getActivity(), R.layout.row_accepted_status, null, null, false);
        recyclerView.setAdapter(acceptedAdapter);
    }

    private void showProgressView() {

        // Differs from setDataNotAvailable only in its final argument, true. onCreateView sets it
        // right after starting the month request.
        acceptedAdapter = new AcceptedAdapter(getActivity(), R.layout.row_accepted_status, null, null, true);
        recyclerView.setAdapter(acceptedAdapter);

    }
}
