// Stand-in for the AMap search SDK (com.amap.api.services), a device/service SDK that no registry serves: the result of an address-to-coordinate search, which nothing here starts.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
