/*
 * An AppCompatEditText that passes each of its three constructors straight to the parent and adds
 * no behaviour of its own, so it inflates from XML like the base class.
 */
package dalmelio.netsurf_direct_us.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class NetsurfEdittext extends AppCompatEditText {


    public NetsurfEdittext(Context context) {

        super(context);
    }

    public NetsurfEdittext(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public NetsurfEdittext(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setTextFontStyle(Context ctx, int font_type) {

    }
}
