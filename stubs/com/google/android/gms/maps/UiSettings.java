package com.google.android.gms.maps;

/** Stand-in for Google Maps' UiSettings (see GoogleMap): keeps the map's control switches. */
public final class UiSettings {
    boolean compass, zoomControls, rotateGestures = true, tiltGestures = true;

    public void setCompassEnabled(boolean enabled) { compass = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }

    public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
}
