// Stand-in for Google Maps (com.google.android.gms.maps), whose map never loads without Play services.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps the markers and the camera; taps on its view become positions around the camera. */
public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    final List<Marker> markers = new ArrayList<>();
    LatLng cameraTarget = new LatLng(0, 0);
    float cameraZoom = 2;
    private OnMapClickListener clickListener;
    private View view;

    GoogleMap() {
    }

    void setView(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public void clear() {
        markers.clear();
        redraw();
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        redraw();
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Degrees per pixel at the camera's zoom (256 pixels span the world at zoom 0). */
    double degreesPerPixel() {
        return 360 / (256 * Math.pow(2, cameraZoom));
    }

    void click(float dx, float dy) {
        if (clickListener != null) {
            double scale = degreesPerPixel();
            clickListener.onMapClick(new LatLng(cameraTarget.latitude - dy * scale, cameraTarget.longitude + dx * scale));
        }
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }
}
