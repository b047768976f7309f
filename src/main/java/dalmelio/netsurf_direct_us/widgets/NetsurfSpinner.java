/*
 * Spinner that notifies its listener even when setSelection(int) picks the item already selected,
 * e.g. setSelection(2) while at 2 still delivers position 2.
 */
package dalmelio.netsurf_direct_us.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.widget.AdapterView;

public class NetsurfSpinner extends AppCompatSpinner {
    public NetsurfSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    AdapterView.OnItemSelectedListener listener = null;
    @Override
    public void setSelection(int position) {
        super.setSelection(position);
        if( position == getSelectedItemPosition() ) {
            try {
                listener.onItemSelected(null, null, position, 0);
            }
            catch (Exception ignore) {
            }
        }
    }

    /**
     * The listener is kept only in this field and not passed to the superclass, so it is called
     * from setSelection(int) here.
     */
    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
