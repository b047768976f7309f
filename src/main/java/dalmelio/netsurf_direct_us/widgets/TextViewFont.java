/*
 * Sets one of the application's Roboto typefaces on a text view from a font name given as an XML
 * attribute in the layout. The name is matched without regard to case against string resources,
 * and the typeface objects come from getters on the shared NetsurfUsApp instance.
 */
package dalmelio.netsurf_direct_us.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import dalmelio.netsurf_direct_us.NetsurfUsApp;
import dalmelio.netsurf_direct_us.R;

/**
 * TextViewFont.java
 * <p>
 * A TextView class to display a custom TypeFace.
 */
public class TextViewFont extends AppCompatTextView {

    /**
     * The application instance that holds the typefaces
     */
    private static NetsurfUsApp baseApplication = null;

    /**
     * Both shorter constructors chain into the three-argument one, so attribute handling runs on
     * every creation path.
     */
    public TextViewFont(Context context) {
        this(context, null);
    }

    public TextViewFont(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewFont(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        // Fetched once and shared by every instance, since the field is static.
        if (baseApplication == null) {
            baseApplication = NetsurfUsApp.getInstance();
        }

        // In the layout editor the attribute lookup is skipped, leaving the default font in
        // previews.
        if (isInEditMode()) {

            return;

        }

        final TypedArray styledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.TextViewFont);

        if (styledAttributes != null) {

            // Index 0 is the first attribute declared in the TextViewFont styleable; when the
            // layout does not set it, the result is null and the default typeface stays.
            final String fontName = styledAttributes.getString(0);

            if (fontName != null) {

                context.getAssets();

                if (fontName.equalsIgnoreCase(getResources().getString(R.string.font_roboto_black))) {

                    setTypeface(baseApplication.getTypefaceRobotoBlack());

                } else if (fontName.equalsIgnoreCase(getResources().getString(R.string.font_roboto_condensed_light))) {

                    setTypeface(baseApplication.getTypefaceRobotoCondensedLight());

                } else if (fontName.equalsIgnoreCase(getResources().getString(R.string.font_roboto_condensed_regular))) {

                    setTypeface(baseApplication.getTypefaceRobotoCondensedRegular());

                } else if (fontName.equalsIgnoreCase(getResources().getString(R.string.font_roboto_light))) {

                    setTypeface(baseApplication.getTypefaceRobotoLight());

                } else if (fontName.equalsIgnoreCase(getResources().getString(R.string.font_roboto_medium))) {

                    setTypeface(baseApplication.getTypefaceRobotoMedium());

                } else if (fontName.equalsIgnoreCase(getResources().getString(R.string.font_roboto_regular))) {

                    setTypeface(baseApplication.getTypefaceRobotoRegular());

                } else if (fontName.equalsIgnoreCase(getResources().getString(R.string.font_roboto_condensed_bold))) {

                    setTypeface(baseApplication.getTypefaceRobotoCondensedBold());

                } else if (fontName.equalsIgnoreCase(getResources().getString(R.string.font_roboto_bold))) {

                    setTypeface(baseApplication.getTypefaceRobotoBold());

                } else {

                    // Any non-null name matching none of the listed resources falls back to Thin,
                    // e.g. a misspelled name.
                    setTypeface(baseApplication.getTypefaceRobotoThin());

                }

            }

            // The TypedArray must be recycled after use so the framework can reuse it; this runs
            // whether or not a font name was found.
            styledAttributes.recycle();

        }

    }

}
