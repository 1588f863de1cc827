package chat.rocket.android.base

import com.google.gson.annotations.SerializedName

/** The plain answer of the app's own endpoints: `{"success", "msg"?, "error"?}`. */
open class BaseBean {
    @SerializedName("success")
    var isSuccess: Boolean = false
    var msg: String? = null
    var error: String? = null
}
