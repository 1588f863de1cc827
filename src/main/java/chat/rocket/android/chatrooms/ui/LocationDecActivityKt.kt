/*
 * Builds the intent that opens LocationDecActivity, with latitude, longitude, address, description
 * and message id as string extras under the keys its initData reads back. The JvmName sets the
 * class name Java callers see.
 */
@file:JvmName("LocationDecActivityKt")

package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent

private const val BUNDLE_LOCATION_LATITUDE = "bundle_location_latitude"

private const val BUNDLE_LOCATION_LONGITUDE = "bundle_location_longitude"

private const val BUNDLE_LOCATION_ADDRESS = "bundle_location_address"

private const val BUNDLE_LOCATION_DESC = "bundle_location_desc"

/**
 * Spelled exactly as initData reads it; changing one side alone makes the message id read as an
 * empty string.
 */
private const val BUNDLE_LOCATION_MESSAGE_ID = "bundle_location_meesage_id"


fun Context.getLocationDecActivityIntent(latitude:String,longitude:String,address:String,desc:String,messageId:String): Intent {
    return Intent(this, LocationDecActivity::class.java)
            .putExtra(BUNDLE_LOCATION_LATITUDE, latitude)
            .putExtra(BUNDLE_LOCATION_LONGITUDE, longitude)
            .putExtra(BUNDLE_LOCATION_ADDRESS, address)
            .putExtra(BUNDLE_LOCATION_DESC, desc)
            .putExtra(BUNDLE_LOCATION_MESSAGE_ID, messageId)
}

/**
 * The same intent for callers that pass the context as the first argument.
 */
@JvmName("getLocationDecActivityIntentFor")
fun getLocationDecActivityIntent(context: Context, latitude: String, longitude: String, address: String, desc: String,
                                 messageId: String): Intent =
    context.getLocationDecActivityIntent(latitude, longitude, address, desc, messageId)
