// Stand-in for Google Maps (com.google.android.gms.maps), whose map never loads without Play services.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/** A plain map surface: draws the markers around the camera and passes taps to the map. */
@SuppressLint("ViewConstructor")
final class PlainMapView extends View {

    private final GoogleMap map;
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    PlainMapView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        setBackgroundColor(Color.rgb(0xE8, 0xE4, 0xD8));
        markerPaint.setColor(Color.RED);
        map.setView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double scale = map.degreesPerPixel();
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            // Degrees map linearly to pixels here, so marker spacing by latitude differs from the
            // Mercator projection that Google Maps draws.
            float x = getWidth() / 2f + (float) ((p.longitude - map.cameraTarget.longitude) / scale);
            float y = getHeight() / 2f - (float) ((p.latitude - map.cameraTarget.latitude) / scale);
            canvas.drawCircle(x, y, 12, markerPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.click(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
        }
        return true;
    }
}
