/*
 * Inflates the add_new_nbo layout and binds it with ButterKnife; it has no bound fields and no
 * other behaviour.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import dalmelio.netsurf_direct_us.R;

public class ViewAllFragment extends BaseUsFragment {

    private static final String TAG = "RootFragment";
    private int categorycode;
    private int keyval;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_ attributes are not applied
        // against the container.
        view = inflater.inflate(R.layout.add_new_nbo, null);
        ButterKnife.bind(this, view);

        return view;
    }
}
