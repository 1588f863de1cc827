// Stand-in for the AMap 3D map SDK (com.amap.api.maps), a device/service SDK that no registry serves: what the map asks for the device position; the map activates it while my-location is enabled.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
