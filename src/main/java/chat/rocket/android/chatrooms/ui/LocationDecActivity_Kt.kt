/*
 * Builds the intent that opens LocationDecActivity_, storing the four strings under the same keys
 * its initView reads. Latitude and longitude must be decimal-number text, or the map setup there
 * cannot parse them.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent

private const val BUNDLE_LOCATION_LATITUDE = "bundle_location_latitude"
private const val BUNDLE_LOCATION_LONGITUDE = "bundle_location_longitude"
private const val BUNDLE_LOCATION_ADDRESS = "bundle_location_address"
private const val BUNDLE_LOCATION_DESC = "bundle_location_desc"

fun Context.getLocationDecActivity_Intent(latitude: String, longitude: String, address: String, desc: String) =
    Intent(this, LocationDecActivity_::class.java)
        .putExtra(BUNDLE_LOCATION_LATITUDE, latitude)
        .putExtra(BUNDLE_LOCATION_LONGITUDE, longitude)
        .putExtra(BUNDLE_LOCATION_ADDRESS, address)
        .putExtra(BUNDLE_LOCATION_DESC, desc)
