// Stand-in for Google Play services' GoogleMap (not served here): keeps camera and markers, draws
// them plainly (Web Mercator projection around the camera target) and turns a tap into the
// map-click listener's LatLng or, on the my-location button, a move to the last known fix.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private static final double TILE_SIZE = 256;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings(this);
    private final List<MarkerOptions> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private boolean myLocationEnabled;
    private OnMapClickListener onMapClickListener;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    View getView() {
        return view;
    }

    void redraw() {
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        redraw();
    }

    /**
     * Play services throws a SecurityException here when the app has no location permission. This
     * stub takes the call and checks the permission only when it looks up a fix.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        redraw();
    }

    public void clear() {
        markers.clear();
        redraw();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    private final class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final GestureDetector tapDetector;

        MapView(Context context) {
            super(context);
            density = getResources().getDisplayMetrics().density;
            tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onTap(e.getX(), e.getY());
                    return true;
                }
            });
        }

        private double worldSize() {
            return TILE_SIZE * Math.pow(2, zoom) * density;
        }

        private double[] toWorld(LatLng point) {
            double sin = Math.sin(Math.toRadians(point.latitude));
            double size = worldSize();
            return new double[]{(point.longitude + 180) / 360 * size,
                    (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
        }

        private float[] toScreen(LatLng point) {
            double[] world = toWorld(point);
            double[] centre = toWorld(target);
            return new float[]{(float) (world[0] - centre[0] + getWidth() / 2.0),
                    (float) (world[1] - centre[1] + getHeight() / 2.0)};
        }

        private LatLng fromScreen(float x, float y) {
            double[] centre = toWorld(target);
            double size = worldSize();
            double worldX = centre[0] + x - getWidth() / 2.0;
            double worldY = centre[1] + y - getHeight() / 2.0;
            double longitude = ((worldX / size * 360) % 360 + 360) % 360 - 180;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / size))));
            return new LatLng(latitude, longitude);
        }

        private float buttonRadius() {
            return 20 * density;
        }

        private void onTap(float x, float y) {
            float r = buttonRadius();
            boolean onButton = Math.hypot(x - (getWidth() - 2 * r), y - 2 * r) <= r;
            if (myLocationEnabled && uiSettings.myLocationButtonEnabled && onButton) {
                Location fix = lastFix();
                if (fix != null) {
                    target = new LatLng(fix.getLatitude(), fix.getLongitude());
                    invalidate();
                }
            } else if (onMapClickListener != null) {
                // A tap on a marker also reaches the map-click listener here, whereas Play
                // services sends taps on markers to its marker handling instead.
                onMapClickListener.onMapClick(fromScreen(x, y));
            }
        }

        /**
         * The newest last known fix of the enabled providers, or null without a location
         * permission or a fix.
         */
        private Location lastFix() {
            Context context = getContext();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Play services' map pans and zooms with gestures by default. This view handles only
            // single taps, so the camera moves only through moveCamera or the my-location button.
            return tapDetector.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(232, 228, 216));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            for (MarkerOptions marker : markers) {
                float[] at = toScreen(marker.getPosition());
                Drawable icon = marker.getIcon().toDrawable(getContext());
                int size = (int) (24 * density);
                int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : size;
                int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : size;
                icon.setBounds((int) at[0] - width / 2, (int) at[1] - height, (int) at[0] + width / 2, (int) at[1]);
                icon.draw(canvas);
                // Titles are always drawn above their markers here. Play services shows a title
                // only in the info window that opens when the marker is tapped.
                if (marker.getTitle() != null) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(marker.getTitle(), at[0], at[1] - height - 4 * density, paint);
                }
            }
            float r = buttonRadius();
            if (myLocationEnabled) {
                Location fix = lastFix();
                if (fix != null) {
                    float[] at = toScreen(new LatLng(fix.getLatitude(), fix.getLongitude()));
                    paint.setColor(Color.BLUE);
                    canvas.drawCircle(at[0], at[1], 6 * density, paint);
                }
                if (uiSettings.myLocationButtonEnabled) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(getWidth() - 2 * r, 2 * r, r, paint);
                    paint.setColor(Color.BLUE);
                    canvas.drawCircle(getWidth() - 2 * r, 2 * r, r / 3, paint);
                }
            }
            // Play services shows its compass only while the map is rotated or tilted. This stub
            // never rotates and draws the compass whenever it is enabled.
            if (uiSettings.compassEnabled) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(2 * r, 2 * r, r, paint);
                paint.setColor(Color.RED);
                canvas.drawText("N", 2 * r, 2 * r + paint.getTextSize() / 3, paint);
            }
        }
    }
}
