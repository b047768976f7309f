/*
 * Moves one gallery image's url and bitmap across a Parcel. writeToParcel writes the bitmap and
 * then the url, and the Parcel constructor reads them back in that same order, so a field added to
 * one must be added at the same place in the other.
 */
package dalmelio.netsurf_direct_us.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of the gallery, passed to the full-screen viewer in a Parcel: its url and, once loaded,
 * its bitmap.
 */
public class ImageBitmapModel implements Parcelable {

    private Bitmap bitmap;
    private String url;

    public ImageBitmapModel() {
    }

    protected ImageBitmapModel(Parcel in) {
        // A bitmap that was null when written comes back as null, so a model passed before its
        // image loaded keeps only its url.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        url = in.readString();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bitmap, flags);
        dest.writeString(url);
    }

    public static final Creator<ImageBitmapModel> CREATOR = new Creator<ImageBitmapModel>() {
        public ImageBitmapModel createFromParcel(Parcel in) {
            return new ImageBitmapModel(in);
        }

        public ImageBitmapModel[] newArray(int size) {
            return new ImageBitmapModel[size];
        }
    };
}
