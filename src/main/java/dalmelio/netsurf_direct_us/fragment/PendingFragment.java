/*
 * Shows the customer's pending invitations for a chosen month. On creation it shows a loading
 * adapter and fetches the country's month list. That answer fills the spinner and starts a status
 * request for the first month's number; each later spinner pick starts one for that month. A
 * non-empty status answer sets the pending count and chains into the invitation list request for
 * the same month, whose answer becomes a new PendingDataAdapter. All three requests store their
 * subscription in one field, which onDestroy unsubscribes; errors and empty answers show an
 * adapter with no list.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.adapter.PendingDataAdapter;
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

public class PendingFragment extends BaseUsFragment {
    private View view = null;
    /**
     * One-based index of the last spinner pick, e.g. position 0 gives 1; -1 until the first pick.
     */
    private int selectedVideoType = -1;
    private boolean mFirstTime = true;
    PendingDataAdapter pendingDataAdapter = null;
    private ArrayList<GetCustInvitationList.Response> inviteList = new ArrayList<>();
    private ArrayList<GetCustInvitationList.Response> invite_details;
    private ArrayList<GetMonthList.Response> mont_list = new ArrayList<>();

    private ArrayList<Integer> videoListFiltered = new ArrayList<>();
    private ArrayList<String> mon_list = new ArrayList<>();
    private ArrayList<String> videoThumnailsList = new ArrayList<>();
    /**
     * A TreeSet, so month names kept here are sorted by natural string order and repeats collapse
     * to one entry.
     */
    private SortedSet<String> productTypeListString = new TreeSet<>();
    private ArrayList<String> productTypeArrayListString = new ArrayList<>();
    /**
     * Holds whichever of the month, status or list requests was started last.
     */
    private Subscription subscription;
    private Observable<ArrayList<GetCustInvitationList.Response>> invitationObservable;
    private Observable<ArrayList<GetMonthList.Response>> monthObservable;
    private Observable<ArrayList<GetCustInvitationStatus.Response>> invitationstatusObservable;
    @BindView(R.id.total_cnt_pending)
    TextViewFont textViewFont_pending_cnt;



    @BindView(R.id.spinner_person)
    Spinner spinneritem;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the returned root is what the fragment shows.
        view = inflater.inflate(R.layout.fragment_invitation, null);

        // Must run before the recycler, label or spinner fields are read.
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        showProgressView();
        getMonths();

        return view;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing the current request stops its callbacks from reaching views after the
        // fragment is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void getMonths() {

        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), true);
        if (apiService != null) {
            GetMonthList.Request regionListRequest = new GetMonthList.Request();
            regionListRequest.setCountryId("" + LandingActivity.c_code);

            monthObservable = apiService.getMonthList(regionListRequest);
            subscription = monthObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<GetMonthList.Response>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        setDataNotAvailable();
                    } catch (NullPointerException ne) {
                        Timber.i("error while setting data not available  %s ", "" + ne.getMessage());
                    } catch (IllegalStateException ie) {
                        Timber.i("error while setting data not available  %s ", "" + ie.getMessage());
                    }
                }

                @Override
                public void onNext(final ArrayList<GetMonthList.Response> response) {
                    try {
                        // The spinner is filled from the answer, and then the first month's status
                        // is requested directly. The spinner's own report of position 0 later
                        // calls sendVisited again, which unsubscribes this first request.
                        if (response != null && response.size() > 0) {
                            mont_list.clear();
                            mont_list.addAll(response);
                            getCategoryList();
                            setupLeadList(mont_list);
                            // The month number, not its name, is sent; e.g. monthNo 4 becomes "4".
                            sendVisited(""+response.get(0).getMonthNo());
                        } else {
                            Timber.d("region list response size is %s ", "empty.");

                            // Empty answer: nothing is added to the spinner, so no status request
                            // can follow.
                            Toast.makeText(getActivity(), " data is  main ui now ", Toast.LENGTH_LONG).show();
                            setDataNotAvailable();
                        }
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    } catch (IllegalStateException ie) {
                    }
                }
            });
        } else {
            setDataNotAvailable();
        }
    }

    private void setupLeadList(final ArrayList<GetMonthList.Response> getMonthLi) {
        mon_list.clear();
        for (int i = 0; i < getMonthLi.size(); i++) {
            // Labels use getNameOfMonth, while requests use getMonthNo of the same index.
            mon_list.add(getMonthLi.get(i).getNameOfMonth().toString());
        }
        ArrayAdapter<String> categorySpinnerAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, mon_list);

        categorySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinneritem.setAdapter(categorySpinnerAdapter);

        spinneritem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedVideoType = position + 1;
                // getMonthLi is mont_list, so position maps to the month whose name was shown.
                sendVisited("" + getMonthLi.get(position).getMonthNo());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Sets the pending count from the first status entry only and ignores any further entries. An
     * empty or failed status sets "0" and does not fetch the list; the recycler shows no data.
     */
    private void sendVisited(final String monthId) {
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), true);
        if (apiService != null) {
            // The month asked for before is dropped, so its late answers cannot replace this one's.
            if (subscription != null) {
                subscription.unsubscribe();
            }
            GetCustInvitationStatus.Request custInvitationStatusRequest=new GetCustInvitationStatus.Request();
            custInvitationStatusRequest.setCustID(LandingActivity.CustId);
            // The country code is turned into a String by concatenation with "".
            custInvitationStatusRequest.setCountryId(""+LandingActivity.c_code);
            custInvitationStatusRequest.setMonthId(monthId);
            invitationstatusObservable = apiService.getInvitationStatus(custInvitationStatusRequest);
            subscription = invitationstatusObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<GetCustInvitationStatus.Response>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    try {

                        // The count is reset before the list is cleared, so a failed status never
                        // leaves the previous month's number showing.
                        textViewFont_pending_cnt.setText("0");
                        setDataNotAvailable();
                    } catch (NullPointerException ne) {
                        Timber.i("error while setting data not available  %s ", "" + ne.getMessage());
                    } catch (IllegalStateException ie) {
                        Timber.i("error while setting data not available  %s ", "" + ie.getMessage());
                    }
                }

                @Override
                public void onNext(final ArrayList<GetCustInvitationStatus.Response> response) {
                    try {
                        if (response != null && response.size() > 0) {
                            // For example, entries with totals 7 and 3 show "7".
                            textViewFont_pending_cnt.setText("" + response.get(0).getTotalPending());
                            // The list request starts only after a non-empty status, and for the
                            // same month id.
                            fetchInvitationData(monthId);
                        } else {
                            Timber.d("region list response size is %s ", "empty.");
                            textViewFont_pending_cnt.setText("0");
                            setDataNotAvailable();
                        }
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    } catch (IllegalStateException ie) {
                    }
                }
            });
        }
    }

    private void fetchInvitationData(String monthId) {
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), true);
        if (apiService != null) {
            GetCustInvitationList.Request custInvitationListRequest = new GetCustInvitationList.Request();
            custInvitationListRequest.setCountryId("" + LandingActivity.c_code);
            custInvitationListRequest.setCustID(LandingActivity.CustId);
            custInvitationListRequest.setJoiningStatus("-1");
            custInvitationListRequest.setMonthId(monthId);


            // The joining status is sent as the fixed string "-1" with the same country, customer
            // and month as the status request.
            invitationObservable = apiService.getInviteList(custInvitationListRequest);

            // Stored in the shared field without unsubscribing, replacing the status subscription,
            // so a later sendVisited or onDestroy cancels this list request.
            subscription = invitationObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<GetCustInvitationList.Response>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    try {
                        setDataNotAvailable();
                    } catch (NullPointerException ne) {
                        Timber.i("error while setting data not available  %s ", "" + ne.getMessage());
                    } catch (IllegalStateException ie) {
                        Timber.i("error while setting data not available  %s ", "" + ie.getMessage());
                    }

                }

                @Override
                public void onNext(ArrayList<GetCustInvitationList.Response> response) {
                    try {
                        if (response != null && response.size() > 0) {
                            inviteList.clear();
                            inviteList.addAll(response);
                            applyRegionListDataToView(inviteList);
                        } else {
                            // An empty list resets the count to "0", even when the status answer
                            // gave a higher number.
                            textViewFont_pending_cnt.setText("0");
                            Timber.d("region list response size is %s ", "empty.");
                            setDataNotAvailable();
                        }
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    } catch (IllegalStateException ie) {
                    }
                }
            });
        } else {
            setDataNotAvailable();
        }

    }

    private void getCategoryList() {
            // Neither the set nor the array list is cleared, so each call adds the month names
            // again. The array list gets the whole sorted set appended each time; e.g. "March" and
            // "January" give "January", "March", "Sort By Month".
            productTypeListString.add("Sort By Month");
            for (int i = 0; i < mont_list.size(); i++) {
                productTypeListString.add(mont_list.get(i).getNameOfMonth());
            }
            Iterator<String> setIterator = productTypeListString.iterator();
            while (setIterator.hasNext()) {
                productTypeArrayListString.add(setIterator.next());
            }
    }

    private void applyRegionListDataToView(final ArrayList<GetCustInvitationList.Response> response) {

        // A new adapter per answer, with the loading flag false.
        pendingDataAdapter = new PendingDataAdapter(getActivity(), R.layout.row_pending_status, response, false);
        recyclerView.setAdapter(pendingDataAdapter);
    }

    private void setDataAvailable() {
        recyclerView.setVisibility(View.VISIBLE);

    }

    private void setDataNotAvailable() {

        // No list and the loading flag false; showProgressView differs only in passing true.
        pendingDataAdapter = new PendingDataAdapter(getActivity(), R.layout.row_pending_status, null, false);

        recyclerView.setAdapter(pendingDataAdapter);
    }

    private void showProgressView() {

        pendingDataAdapter = new PendingDataAdapter(getActivity(), R.layout.row_pending_status, null, true);


        recyclerView.setAdapter(pendingDataAdapter);
    }
}
