// Stand-in for Google Play services' OnMapReadyCallback (not served here): told by MapFragment
// when its GoogleMap is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
