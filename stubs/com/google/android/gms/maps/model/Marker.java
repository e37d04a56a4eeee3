package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' Marker (see com.google.android.gms.maps.GoogleMap): a marker on the map. */
public final class Marker {
    private final MarkerOptions options;
    private final Runnable redraw;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, Runnable redraw) {
        this.options = options;
        this.redraw = redraw;
    }

    public LatLng getPosition() { return options.getPosition(); }

    public String getTitle() { return options.getTitle(); }

    public BitmapDescriptor getIcon() { return options.getIcon(); }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    /** Shows the marker's title above it. */
    public void showInfoWindow() {
        infoWindowShown = true;
        redraw.run();
    }
}
