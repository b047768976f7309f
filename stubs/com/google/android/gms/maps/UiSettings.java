// Stand-in for Google Play services' UiSettings (not served here): which controls the
// stand-in GoogleMap draws.
package com.google.android.gms.maps;

public final class UiSettings {

    boolean myLocationButtonEnabled = true;
    boolean compassEnabled = true;
    private final GoogleMap map;

    UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        map.redraw();
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        map.redraw();
    }
}
