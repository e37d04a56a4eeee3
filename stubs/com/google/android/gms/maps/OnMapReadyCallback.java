package com.google.android.gms.maps;

/** Stand-in for Google Maps' OnMapReadyCallback (see GoogleMap): told once the map can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
