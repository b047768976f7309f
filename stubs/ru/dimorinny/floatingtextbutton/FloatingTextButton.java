// Stand-in for ru.dimorinny's FloatingTextButton (not served here): a raised, rounded, clickable
// text button; its title is the layout's android:text.
package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FloatingTextButton extends TextView {

    /**
     * The library's button takes its title and colours from its own floating_ attributes; this one
     * reads only TextView's attributes.
     */
    public FloatingTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setClickable(true);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            GradientDrawable pill = new GradientDrawable();
            pill.setColor(Color.WHITE);
            pill.setCornerRadius(24 * density);
            setBackground(pill);
            setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        }
        setElevation(6 * density);
    }
}
