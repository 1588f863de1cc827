// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a device/service SDK that no registry serves: a marker on the map, which keeps its position; nothing is drawn.
package com.amap.api.maps.model;

import android.graphics.Point;

public final class Marker {
    private LatLng position;
    private Point pinnedPixel;

    public Marker(MarkerOptions options) {
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pinnedPixel = null;
    }

    /** Pins the marker to a pixel of the map view, so it stays there while the camera moves. */
    public void setPositionByPixels(int x, int y) {
        this.pinnedPixel = new Point(x, y);
    }

    /** There is no info window to draw. */
    public void showInfoWindow() {
    }
}
