package chat.rocket.android.authentication.domain.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A link the app was opened with, e.g. https://chat.example:33000/channel/general: the server, and
 * the room it points at when it names one (`channel`, `group` or `direct`, then the room's name).
 */
data class DeepLinkInfo(
    val url: String,
    val roomType: String?,
    val roomName: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString().orEmpty(), parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(roomType)
        parcel.writeString(roomName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeepLinkInfo> {
        override fun createFromParcel(parcel: Parcel): DeepLinkInfo = DeepLinkInfo(parcel)

        override fun newArray(size: Int): Array<DeepLinkInfo?> = arrayOfNulls(size)

        private val ROOM_TYPES = setOf("channel", "group", "direct")

        /** The link's server and room; null for a link that is not a web address. */
        fun from(uri: Uri): DeepLinkInfo? {
            val scheme = uri.scheme ?: return null
            if (scheme != "https" && scheme != "http") return null
            val host = uri.host ?: return null
            val port = if (uri.port != -1) ":${uri.port}" else ""
            val segments = uri.pathSegments
            val type = segments.getOrNull(0)?.takeIf { it in ROOM_TYPES }
            return DeepLinkInfo("$scheme://$host$port/", type, type?.let { segments.getOrNull(1) })
        }
    }
}
