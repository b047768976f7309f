/*
 * Text view that adds no behaviour of its own: each of the three constructors passes its arguments
 * straight to AppCompatTextView, so it renders exactly like one.
 */
package dalmelio.netsurf_direct_us.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class NetsurfTextView extends AppCompatTextView {

    public NetsurfTextView(Context context) {
        super(context);
    }

    public NetsurfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetsurfTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void setTextFontStyle(Context context, int style){

    }
}
