package dalmelio.netsurf_direct_us.fragment;

import android.support.v4.app.Fragment;

/**
 * Common parent of the app's screens. LandingActivity adds them through its support fragment
 * manager and the pagers return them from FragmentStatePagerAdapter, so it is a support Fragment;
 * the screens use only the Fragment API.
 */
public class BaseUsFragment extends Fragment {
}
