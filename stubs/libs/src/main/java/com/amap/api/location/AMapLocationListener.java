// Stand-in for the AMap location SDK (com.amap.api.location), a device/service SDK that no registry serves: the client's fix callback.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
