// Stand-in for the PhotoView fork's PhotoViewAttacher (uk.co.senab.photoview; no registry serves
// that variant): zooms an ImageView on double tap and pans it while zoomed, and tells its
// ViewPagerListener whether the pager may page (only at the minimum scale).
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoViewAttacher {

    public interface ViewPagerListener {
        void setViewPagerEnable(boolean enable);
    }

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final GestureDetector doubleTapDetector;
    private ViewPagerListener viewPagerListener;
    private boolean zoomable = true;
    private float lastRawX, lastRawY;

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        doubleTapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setScale(getScale() > MIN_SCALE ? MIN_SCALE : MAX_SCALE);
                return true;
            }
        });
    }

    void setViewPagerListener(ViewPagerListener listener) {
        viewPagerListener = listener;
    }

    void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            setScale(MIN_SCALE);
        }
    }

    float getMinimumScale() {
        return MIN_SCALE;
    }

    private float getScale() {
        return imageView.getScaleX();
    }

    void setScale(float scale) {
        float kept = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale));
        imageView.setScaleX(kept);
        imageView.setScaleY(kept);
        if (kept == MIN_SCALE) {
            imageView.setTranslationX(0);
            imageView.setTranslationY(0);
        }
        if (viewPagerListener != null) {
            viewPagerListener.setViewPagerEnable(kept == MIN_SCALE);
        }
    }

    /**
     * Moves are taken in screen coordinates, which the view's own translation doesn't change;
     * the image never leaves a gap at its edges.
     */
    boolean onTouch(MotionEvent event) {
        if (!zoomable) {
            return false;
        }
        doubleTapDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getScale() > MIN_SCALE) {
            float maxX = (getScale() - 1) * imageView.getWidth() / 2;
            float maxY = (getScale() - 1) * imageView.getHeight() / 2;
            imageView.setTranslationX(Math.max(-maxX, Math.min(maxX, imageView.getTranslationX() + event.getRawX() - lastRawX)));
            imageView.setTranslationY(Math.max(-maxY, Math.min(maxY, imageView.getTranslationY() + event.getRawY() - lastRawY)));
        }
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        return true;
    }
}
