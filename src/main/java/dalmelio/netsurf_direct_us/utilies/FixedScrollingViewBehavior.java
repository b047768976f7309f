/*
 * Sizes a scrolling view inside a CoordinatorLayout so that, when its height is match_parent, it
 * exactly fills the space left below the first AppBarLayout it depends on, plus that bar's total
 * scroll range. onMeasureChild gets the child's dependencies from the parent, picks the first
 * AppBarLayout with findFirstAppBarLayout, and measures only once that bar has been laid out. In
 * every other case it returns false, so the parent measures the child the default way.
 */
package dalmelio.netsurf_direct_us.utilies;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class FixedScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

    public FixedScrollingViewBehavior() {

        super();
    }

    public FixedScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec,
                                  int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        if (child.getLayoutParams().height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
            // If the child's height is set to match_parent
            // we get the first AppBarLayout
            List<View> dependencies = parent.getDependencies(child);
            if (dependencies.isEmpty()) {
                return false;
            }
            final AppBarLayout appBarLayout = findFirstAppBarLayout(dependencies);
            // Measuring waits until the bar has been laid out, and before then false hands the
            // child back to the parent. Example: parent height 1000, bar measured at 200, scroll
            // range 150 and heightUsed 0 give 1000 - 200 + min(150, 1000) = 950, passed as an
            // EXACTLY spec.
            if (appBarLayout != null && ViewCompat.isLaidOut(appBarLayout)) {
                if (ViewCompat.getFitsSystemWindows(appBarLayout)) {
                    ViewCompat.setFitsSystemWindows(child, true);
                }
                // Get the total scroll range of the first AppBarLayout
                int scrollRange = appBarLayout.getTotalScrollRange();
                // Now let's measure, we apply the space below the AppBarLayout plus the total
                // scroll range of the AppBarLayout
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
                        View.MeasureSpec.makeMeasureSpec(
                                parent.getHeight() - appBarLayout.getMeasuredHeight() + Math.min(scrollRange, parent.getHeight() - heightUsed),
                                View.MeasureSpec.EXACTLY), heightUsed);
                return true;
            }
        }
        return false;
    }

    /**
     * Scans in list order and returns the first AppBarLayout, or null when the list holds none.
     */
    private static AppBarLayout findFirstAppBarLayout(List<View> views) {
        int size = views.size();
        for (int i = 0; i < size; i++) {
            View view = views.get(i);
            if (view instanceof AppBarLayout) {
                return (AppBarLayout) view;
            }
        }
        return null;
    }
}
