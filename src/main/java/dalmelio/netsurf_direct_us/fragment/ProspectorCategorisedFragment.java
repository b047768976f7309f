/*
 * Lists the categorized contacts in a ListView with a search box that filters them by name as the
 * user types. onCreateView attaches the text and key listeners, asks for the soft keyboard, loads
 * all contacts from CategorizedContactModel and installs an adapter. onResume loads the full list
 * again. Each text change either builds a sorted, case-insensitive name-match list or restores the
 * full list. Every setUpListView call replaces both the adapter and the item click listener, and a
 * tapped row opens EditCategorizedContactActivity with the list on screen and the tapped position.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.EditCategorizedContactActivity;
import dalmelio.netsurf_direct_us.adapter.CategorizedContactAdapter;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;

import timber.log.Timber;

public class ProspectorCategorisedFragment extends BaseUsFragment {

    //TAG
    private static final String TAG = "ProspectorCategorisedFragment";

    // db
    public static Realm realm;
    //Variables
    private List<CategorizedContactModel> contactList = null;
    private List<CategorizedContactModel> contactList_db = new ArrayList<>();
    private View view = null;
    // Prevents onResume from reloading while contacts are being loaded.
    private boolean mIsLoadingContact = false;
    // Adapter
    public CategorizedContactAdapter adapter = null;
    // Edit text search contact
    @BindView(R.id.edt_search_contact)
    EditText editTextSearchText;
    // List view for contacts
    @BindView(R.id.list_view)
    ListView mListView;
    // Progress Bar for search
    @BindView(R.id.progressbar_search)
    ProgressBar mProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_prospector_uncategorised, null);
        //Binds the all the view to by id and initialise.
        ButterKnife.bind(ProspectorCategorisedFragment.this, view);

        captureKeyListener();
        editTextSearchText.setFocusable(true);
        editTextSearchText.setEnabled(true);

        ((InputMethodManager) getActivity().

                getSystemService(Context.INPUT_METHOD_SERVICE)).

                showSoftInput(editTextSearchText, InputMethodManager.SHOW_IMPLICIT);


        // If getAllCategorizedContacts throws, the exception is ignored and the flag stays true,
        // so onResume skips every later reload.
        mIsLoadingContact = true;
        try {
            contactList = CategorizedContactModel.getAllCategorizedContacts();
            mIsLoadingContact = false;
            // The cast requires getAllCategorizedContacts to return an ArrayList. setUpListView
            // needs one because putParcelableArrayListExtra only accepts an ArrayList.
            setUpListView((ArrayList<CategorizedContactModel>) contactList);
        } catch (Exception e) {
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // refresh the list.
        if (!mIsLoadingContact) {
            // The old list is emptied before it is replaced. An adapter still holding that same
            // list object shows it empty until setUpListView installs the new one.
            contactList.clear();
            mIsLoadingContact = true;
            contactList = CategorizedContactModel.getAllCategorizedContacts();
            mIsLoadingContact = false;
            setUpListView((ArrayList<CategorizedContactModel>) contactList);
        }
    }

    /**
     * The click listener captures the list passed in here. While a search is active, a tapped
     * position therefore indexes into the filtered list, not into the full contact list.
     */
    private void setUpListView(final ArrayList<CategorizedContactModel> contactList) {
        adapter = new CategorizedContactAdapter(getActivity(),
                R.layout.row_categorized_contact_model, contactList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(

                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(
                            AdapterView<?> adapter,
                            View view,
                            int position,
                            long rowId
                    ) {
                        // Any failure building or starting the intent is printed and the tap is
                        // otherwise ignored.
                        try {
                            // The whole displayed list goes under "data" and the tapped index
                            // under "position". The receiving activity picks the contact by index,
                            // so the list and the position must come from the same adapter.
                            Intent intent = new Intent(getActivity(), EditCategorizedContactActivity.class);
                            //Put the list to intent to bundle it to one entity.
                            intent.putParcelableArrayListExtra(
                                    "data",
                                    contactList
                            );
                            // Put position to extract the appropriate object from the list.
                            intent.putExtra("position", position);
                            startActivity(intent);
                        } catch (NullPointerException n) {
                            n.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    private void captureKeyListener() {
        editTextSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The text colour is reset to black on every change, whether the box holds search
                // text or is empty.
                editTextSearchText.setTextColor(getResources().getColor(R.color.black_text));
                // Filter only when the user has typed something
                if (editTextSearchText.getText().toString().trim().length() > 0) {
                    // Get the search key text.
                    String text_search = editTextSearchText.getText().toString().trim();
                    // Show Search progress image.
                    if (!mIsLoadingContact) {
                        // The progress bar is shown only when no load is running. Filtering is
                        // synchronous, so the bar is hidden again at the end of this same call.
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                    // Get the new contact list by searching the user's input
                    ArrayList<CategorizedContactModel> filteredContacts = getNewData(text_search);

                    // Hide search image.
                    editTextSearchText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // If installing the filtered adapter fails, the error is printed and the
                    // previous adapter stays on screen.
                    try {
                        // log user's search
                        Timber.d(TAG + " User input: %s ", "" + text_search);
                        // Change the adapter of the listview
                        setUpListView(filteredContacts);

                    } catch (NullPointerException n) {
                        n.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!mIsLoadingContact) {
                        // Hide search progress bar
                        mProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    // Show search image.
                    editTextSearchText.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_menu_search, 0, 0, 0);
                    // List is given to adapter
                    setUpListView((ArrayList<CategorizedContactModel>) contactList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editTextSearchText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter or L1 key-down hides the keyboard. Returning true consumes the key, so the
                // EditText does not handle it itself.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BUTTON_L1)) {
                    // Hide message keyboard
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().getBaseContext().INPUT_METHOD_SERVICE);
                    if (getActivity().getCurrentFocus() != null) {
                        // To hide soft keyboard
                        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                        editTextSearchText.getText().toString().trim().length();
                    }
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_BACK) {
                    // A back key-down only invalidates the list and falls through to return false,
                    // so the back press still gets normal handling.
                    mListView.invalidate();
                }
                return false;
            }
        });
    }


    /**
     * Method to get the contact list filtered based on the search key.
     */
    private ArrayList<CategorizedContactModel> getNewData(String id_search) {
        ArrayList<CategorizedContactModel> array = new ArrayList<>();
        // Each search scans the full contactList, not the previous result, so deleting characters
        // widens the match again.
        for (int i = 0; i < contactList.size(); i++) {
            // Both sides are lowercased before contains. For example, a search of " Ann " is
            // trimmed earlier to "Ann" and becomes "ann", which matches "Joanna" and "ANNE" but
            // not "Amy".
            if (contactList.get(i).getName().
                    toLowerCase().contains(id_search.toLowerCase() + "")) {
                array.add(contactList.get(i));
            }
        }

        // The matches are re-sorted by contactComparator, so their order can differ from their
        // order in the full list.
        Collections.sort(array, CategorizedContactModel.contactComparator);

        Timber.d("main contact list size is %s ", "" + contactList.size());
        Timber.d("filtered contact list size is %s ", "" + array.size());
        return array;
    }
}
