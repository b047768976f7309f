// Stand-in for Google Play services' BitmapDescriptor (not served here): a marker icon, either a
// drawable resource or a round pin of a hue.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class BitmapDescriptor {

    private final int resourceId;
    private final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public Drawable toDrawable(Context context) {
        if (resourceId != 0) {
            return context.getDrawable(resourceId);
        }
        GradientDrawable pin = new GradientDrawable();
        pin.setShape(GradientDrawable.OVAL);
        pin.setColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        pin.setSize(size, size);
        return pin;
    }
}
