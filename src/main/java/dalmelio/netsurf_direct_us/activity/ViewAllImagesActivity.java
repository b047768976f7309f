/*
 * Shows a gallery's images full screen, one per page of a CustomViewPager, starting on the image
 * that was tapped. onCreate reads the list and the start index from the launching intent, hands
 * the list to a ViewAllImageAdapter built on the support fragment manager, and then moves the
 * pager to the start index.
 */
package dalmelio.netsurf_direct_us.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.ViewAllImageAdapter;
import dalmelio.netsurf_direct_us.models.ImageBitmapModel;
import dalmelio.netsurf_direct_us.widgets.CustomViewPager;

/**
 * Full-screen pager over a gallery's images. CustomGalleryAdapter passes the images as the
 * "data" list and the tapped index as "position".
 */
public class ViewAllImagesActivity extends AppCompatActivity {

    @BindView(R.id.image_pager)
    CustomViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window so each image can use the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_all_images);
        ButterKnife.bind(this);

        ArrayList<ImageBitmapModel> imageBitmapModels = getIntent().getParcelableArrayListExtra("data");
        // A missing "data" extra becomes an empty list, so the adapter always gets a non-null list
        // and the pager simply shows no pages.
        if (imageBitmapModels == null) {
            imageBitmapModels = new ArrayList<>();
        }
        // Each page's close icon finishes this activity.
        viewPager.setAdapter(new ViewAllImageAdapter(getSupportFragmentManager(), imageBitmapModels, viewPager));
        // This runs after setAdapter because the page index only has meaning once the pager has
        // pages. Without a "position" extra the pager starts on page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
