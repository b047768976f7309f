/*
 * Shows photo thumbnails in an adapter view and opens a full viewer when one is tapped. The
 * constructor builds a second list parallel to the photo responses, with one ImageBitmapModel per
 * photo holding its download path and no bitmap, so both lists share indices. getView loads each
 * thumbnail path with Picasso. A tap hands the whole second list plus the tapped position to
 * ViewAllImagesActivity.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.ViewAllImagesActivity;
import dalmelio.netsurf_direct_us.models.ImageBitmapModel;
import dalmelio.netsurf_direct_us.models.ViewAllPhotos;

import timber.log.Timber;

public class CustomGalleryAdapter extends BaseAdapter {

    private static final String TAG = CustomGalleryAdapter.class.getName();
    private Activity activity = null;
    private LayoutInflater infalter = null;
    private ArrayList<ViewAllPhotos.Response> imageList = new ArrayList<>();
    /**
     * Same order and size as imageList at construction; it is built once and does not follow later
     * changes to that list.
     */
    private ArrayList<ImageBitmapModel> imageBitmapModelArrayList = new ArrayList<>();

    public CustomGalleryAdapter(Activity activity, ArrayList<ViewAllPhotos.Response> imageList) {
        this.activity = activity;
        this.imageList = imageList;

        Timber.d(TAG + " image path list is %s", "" + imageList.size());

        for (int i = 0; i < imageList.size(); i++) {
            ImageBitmapModel imageBitmapModel = new ImageBitmapModel();
            imageBitmapModel.setBitmap(null);
            imageBitmapModel.setUrl(imageList.get(i).getDownloadShareFilePath());
            imageBitmapModelArrayList.add(imageBitmapModel);
        }
        infalter = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public ViewAllPhotos.Response getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so no photo field takes part.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the item layout's root layout attributes are not applied from a
            // parent.
            convertView = infalter.inflate(R.layout.layout_custom_gallery_adapter, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.media_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**
         *  To start new intent at view all images
         */
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so a recycled view opens the viewer at
                // its current position rather than the one it was first made for.
                Intent intent = new Intent(activity, ViewAllImagesActivity.class);
                intent.putExtra("position", position);
                // The viewer gets every photo's model along with the index, so it can start at the
                // tapped photo and reach the others; sending them as parcelables requires
                // ImageBitmapModel to be Parcelable.
                intent.putParcelableArrayListExtra("data", imageBitmapModelArrayList);
                activity.startActivity(intent);
            }
        });

        // The cell shows the thumbnail path, while the viewer list carries the download share
        // path, so the two images can come from different files.
        Picasso.with(activity.getApplicationContext()).load(imageList.get(position).getThumbnailPath()).into(holder.imageView);

        return convertView;
    }

    private static class ViewHolder {
        ImageView imageView;
    }
}
