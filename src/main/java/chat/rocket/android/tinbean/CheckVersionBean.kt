package chat.rocket.android.tinbean

import org.json.JSONObject

/**
 * The update check's answer: `{"code":"0000","data":{"v","r","ut","c","u"}}`. Only code "0000" is an
 * answer to act on.
 */
class CheckVersionBean {
    var code: String? = null
    var data: DataBean = DataBean()

    class DataBean {
        /** The newest version's name, e.g. "1.5.0". */
        var v: String? = null
        /** 0: no update; 1: an update the user may skip; 2: an update the user must install. */
        var r: Int = 0
        /** 1: the update is downloaded and installed in the app. */
        var ut: Int = 0
        /** The text the update dialog shows. */
        var c: String? = null
        /** Where the APK is downloaded from. */
        var u: String? = null

        /** The fields as JSON text (the callers read c, u, r and v back from it); a null field is left out. */
        override fun toString(): String =
            JSONObject().put("v", v).put("r", r).put("ut", ut).put("c", c).put("u", u).toString()
    }
}
