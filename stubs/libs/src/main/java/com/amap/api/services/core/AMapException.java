// Stand-in for the AMap search SDK (com.amap.api.services), a device/service SDK that no registry serves: the search error type and its success code.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** The result code of a search that succeeded. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
