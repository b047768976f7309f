/*
 * Shows the customer support screen: it inflates the layout, keeps references to its text views,
 * and lets the call image dial the number shown on screen. The phone number is read from its text
 * view at click time, so whatever that view holds when tapped is what gets passed on.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Subscription;

public class CustomerSupportFragment extends BaseUsFragment {

    TextViewFont timing, phn_numer;
    TextViewFont add_one, add_two, alert_txt;
    private View view = null;
    private Subscription subscription;
    private ImageView callNow;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout parameters are not resolved
        // against the container.
        view = inflater.inflate(R.layout.fragment_customer_support, null);
        timing = (TextViewFont) view.findViewById(R.id.txt_time);
        phn_numer = (TextViewFont) view.findViewById(R.id.txt_phonenumber);
        add_one = (TextViewFont) view.findViewById(R.id.address_one);
        add_two = (TextViewFont) view.findViewById(R.id.address_two);
        alert_txt = (TextViewFont) view.findViewById(R.id.text_alert);

        callNow = (ImageView) view.findViewById(R.id.img_call_now);
        callNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed of surrounding whitespace and handed to Utils.startCalling
                // with the hosting activity; getActivity() is whatever activity the fragment is
                // attached to at tap time.
                Utils.startCalling(phn_numer.getText().toString().trim(), getActivity());
            }
        });

        return view;
    }
}
