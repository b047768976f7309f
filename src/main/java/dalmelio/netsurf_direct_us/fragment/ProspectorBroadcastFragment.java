/*
 * Shows the broadcast-message categories in a two-column grid. The first onCreateView inflates and
 * binds the view and fills it, and every onResume fills it again. initializeList takes the
 * categorized contacts held by LandingActivity and a fresh base category list from the application
 * object. It passes both to ContactSeparator.getBroadcastList and gives the resulting list to a
 * new adapter. The inflated view is cached in a field, so later onCreateView calls return it
 * without binding or loading again.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.NetsurfUsApp;
import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.adapter.BroadcastMessageListAdapter;
import dalmelio.netsurf_direct_us.models.BroadcastMessageListModel;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.utilies.ContactSeparator;

public class ProspectorBroadcastFragment extends BaseUsFragment {

    // Variables
    private View view = null;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    // List of data bean
    ArrayList<BroadcastMessageListModel> mBroadcastMessageListModels = new ArrayList<>();
    // Adapter
    BroadcastMessageListAdapter adapter = null;
    // Prevents onResume from reloading while the list is being loaded.
    private boolean mIsLoadingData = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and loads. Later calls return the cached view with
        // whatever adapter it already has.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_prospector_broadcast_message, null);
            // Bind views using Binder
            ButterKnife.bind(ProspectorBroadcastFragment.this, view);
            // initializeList runs synchronously, so the flag is back to false before onResume can
            // run.
            mIsLoadingData = true;
            initializeList();
            mIsLoadingData = false;
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onCreateView, so on first display the list is built twice. The flag
        // only skips a reload that would start while another load is still in progress.
        if (!mIsLoadingData) {
            mIsLoadingData = true;
            initializeList();
            mIsLoadingData = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initializeList() {

        // With no attached activity nothing is loaded and the previous adapter stays. The host
        // must be a LandingActivity, or the casts below throw ClassCastException.
        if (getActivity() != null) {
            // Get the categorised contact list from activity
            ArrayList<CategorizedContactModel> categorizedContactModelArrayList = ((LandingActivity) getActivity())
                    .getCategorizedContactModelArrayList();

            // Get the initial data to manipulate
            mBroadcastMessageListModels = ((NetsurfUsApp)getActivity().getApplication()).createBasicCategoryModel(false);

            // send the data to contact separator
            ContactSeparator.getBroadcastList(mBroadcastMessageListModels, categorizedContactModelArrayList);

            // Every call builds a new adapter over the freshly built list rather than refreshing
            // the old adapter.
            adapter = new BroadcastMessageListAdapter(getActivity(), R.layout.row_prospector_broadcast_message, mBroadcastMessageListModels);

            mRecyclerView.setHasFixedSize(true);
            // Assign layout manager. Use a two-column grid
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), 2));
            //Assign adapter to recycler view and populate
            mRecyclerView.setAdapter(adapter);
        }
    }
}
