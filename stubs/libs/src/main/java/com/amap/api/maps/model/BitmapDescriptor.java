// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a device/service SDK that no registry serves: an icon for a marker, kept as its drawable resource id.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
