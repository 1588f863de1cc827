// Stand-in for the AMap location SDK (com.amap.api.location), a device/service SDK that no registry serves: a location fix with its error code.
package com.amap.api.location;

import android.location.Location;

/** A fix as the client reports it; error code 0 means success. */
public class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo;

    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
