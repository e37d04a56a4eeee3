package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap (play-services-maps draws through the Play services app's
 * map renderer, which no JVM host has): keeps the camera, the markers and the listeners, and shows
 * them on its fragment's plain view (a solid ground, each marker a dot or its image, a shown info
 * window its title). The view is a flat projection: 256 * 2^zoom pixels per 360 degrees around the
 * camera's target, at the middle of the padded area; a tap on it is a map click at that point. Its
 * content description names the markers' titles, as the map's accessibility nodes do.
 */
public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private final int[] padding = new int[4];
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;
    private OnMyLocationButtonClickListener myLocationListener;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void clear() {
        markers.clear();
        changed();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        changed();
        return marker;
    }

    private void changed() {
        StringBuilder titles = new StringBuilder();
        for (Marker marker : markers) {
            titles.append(titles.length() > 0 ? ", " : "").append(marker.getTitle() == null ? "Marker" : marker.getTitle());
        }
        view.setContentDescription(titles.toString());
        view.invalidate();
    }

    /** Moves the camera at once (the stand-in has no animation). */
    public void animateCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, zoom) / 360;
    }

    private float centerX() {
        return (padding[0] + view.getWidth() - padding[2]) / 2f;
    }

    private float centerY() {
        return (padding[1] + view.getHeight() - padding[3]) / 2f;
    }

    /** The point shown at the view's pixel (x, y). */
    LatLng pointAt(float x, float y) {
        return new LatLng(target.latitude + (centerY() - y) / pixelsPerDegree(), target.longitude + (x - centerX()) / pixelsPerDegree());
    }

    final class MapView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapView(Context context) {
            super(context);
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.rgb(0xE4, 0xEE, 0xD8));
            float radius = 8 * getResources().getDisplayMetrics().density;
            for (Marker marker : markers) {
                float x = (float) (centerX() + (marker.getPosition().longitude - target.longitude) * pixelsPerDegree());
                float y = (float) (centerY() - (marker.getPosition().latitude - target.latitude) * pixelsPerDegree());
                BitmapDescriptor icon = marker.getIcon();
                Bitmap image = icon.bitmap != null ? icon.bitmap
                        : icon.resourceId != 0 ? BitmapFactory.decodeResource(getResources(), icon.resourceId) : null;
                if (image != null) {
                    canvas.drawBitmap(image, x - image.getWidth() / 2f, y - image.getHeight(), null);
                } else {
                    paint.setColor(Color.HSVToColor(new float[]{icon.hue, 0.9f, 0.9f}));
                    canvas.drawCircle(x, y, radius, paint);
                }
                if (marker.isInfoWindowShown() && marker.getTitle() != null) {
                    float width = paint.measureText(marker.getTitle());
                    paint.setColor(Color.WHITE);
                    canvas.drawRect(x - width / 2 - radius, y - 5 * radius, x + width / 2 + radius, y - 2 * radius, paint);
                    paint.setColor(Color.BLACK);
                    canvas.drawText(marker.getTitle(), x - width / 2, y - 3 * radius, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
                clickListener.onMapClick(pointAt(event.getX(), event.getY()));
            }
            return true;
        }
    }
}
