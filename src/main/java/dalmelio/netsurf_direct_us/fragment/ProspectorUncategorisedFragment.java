/*
 * Shows the contacts stored in Realm that are not marked deleted, sorted by name, and lets the
 * user search them by name. onResume reloads contactList from Realm and rebuilds the list,
 * reapplying any text already in the search box. The TextWatcher rebuilds the list on each edit,
 * filtering it with getNewData. setUpListView makes a new adapter and click listener bound to the
 * list it is given each time, so what is sent to CategorizeContactActivity matches what is on
 * screen.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.CategorizeContactActivity;
import dalmelio.netsurf_direct_us.adapter.UncategorizedContactAdapter;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;

import timber.log.Timber;

/**
 * Uncategorized contacts page, the prospector's default tab. The search box filters contacts by
 * name, and a tap opens CategorizeContactActivity with the list currently shown, starting at the
 * tapped contact.
 */
public class ProspectorUncategorisedFragment extends BaseUsFragment {

    private static final String TAG = "ProspectorUncategorisedFragment";

    // db
    public static Realm realm;
    // Contacts not marked deleted, sorted by name.
    private ArrayList<UnCategorizedContactModel> contactList = new ArrayList<>();
    private View view = null;
    public UncategorizedContactAdapter adapter = null;
    EditText editTextSearchText;
    ListView mListView;
    ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_prospector_uncategorised, null);
        editTextSearchText = (EditText) view.findViewById(R.id.edt_search_contact);
        mListView = (ListView) view.findViewById(R.id.list_view);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressbar_search);

        captureKeyListener();
        return view;
    }

    /**
     * Reloads on every return, so contacts categorized in CategorizeContactActivity drop out.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadContacts();
        String text_search = editTextSearchText.getText().toString().trim();
        // The search text is reapplied so a filtered view survives the return, now filtered
        // against the freshly loaded contacts.
        setUpListView(text_search.length() > 0 ? getNewData(text_search) : contactList);
    }

    private void loadContacts() {
        // Realm.getDefaultInstance() is called on each load, and the result is stored in the
        // public static field in place of the previous reference.
        realm = Realm.getDefaultInstance();
        RealmResults<UnCategorizedContactModel> results = realm.where(UnCategorizedContactModel.class)
                .equalTo("deleted", 0).findAll();
        // A new list is built rather than the old one cleared, so lists already handed to adapters
        // or intents stay unchanged. The results are copied into an ArrayList, which is what
        // Collections.sort and putParcelableArrayListExtra take.
        contactList = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            contactList.add(results.get(i));
        }
        Collections.sort(contactList, UnCategorizedContactModel.contactComparator);
    }

    /**
     * The listener captures the list passed in, so a tapped position indexes the list shown.
     */
    private void setUpListView(final ArrayList<UnCategorizedContactModel> shownList) {
        adapter = new UncategorizedContactAdapter(getActivity(), R.layout.row_contact_model, shownList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                // An empty list shows one "not available" row, which opens nothing.
                if (shownList.size() == 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), CategorizeContactActivity.class);
                intent.putParcelableArrayListExtra("data", shownList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void captureKeyListener() {
        editTextSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                editTextSearchText.setTextColor(getResources().getColor(R.color.black_text));
                String text_search = editTextSearchText.getText().toString().trim();
                if (text_search.length() > 0) {
                    // The bar is shown and hidden within the same main-thread call, around a
                    // filter that runs synchronously.
                    mProgressBar.setVisibility(View.VISIBLE);
                    editTextSearchText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    Timber.d(TAG + " User input: %s ", "" + text_search);
                    setUpListView(getNewData(text_search));
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    // The search icon appears only while the box is empty and is removed as soon
                    // as text is typed.
                    editTextSearchText.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
                    setUpListView(contactList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Case-insensitive substring match on the name, so "an" matches both "Anna" and "Dan".
     */
    private ArrayList<UnCategorizedContactModel> getNewData(String id_search) {
        ArrayList<UnCategorizedContactModel> array = new ArrayList<>();
        // Filtering always starts from the full contactList, not the list on screen, so deleting
        // characters widens the results again. Callers trim the input, so "  ann " matches the
        // same names as "ann".
        for (int i = 0; i < contactList.size(); i++) {
            if (contactList.get(i).getName().toLowerCase().contains(id_search.toLowerCase())) {
                array.add(contactList.get(i));
            }
        }
        return array;
    }
}
