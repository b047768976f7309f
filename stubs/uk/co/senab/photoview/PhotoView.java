// Stand-in for the PhotoView fork's PhotoView (uk.co.senab.photoview; no registry serves that
// variant): a plain ImageView that zooms through its PhotoViewAttacher and passes the attacher's
// ViewPagerListener on.
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public void setViewPagerListener(PhotoViewAttacher.ViewPagerListener listener) {
        attacher.setViewPagerListener(listener);
    }

    public void setZoomable(boolean zoomable) {
        attacher.setZoomable(zoomable);
    }

    public void setScale(float scale) {
        attacher.setScale(scale);
    }

    public float getMinimumScale() {
        return attacher.getMinimumScale();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return attacher.onTouch(event) || super.onTouchEvent(event);
    }
}
