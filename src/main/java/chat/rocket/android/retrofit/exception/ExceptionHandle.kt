package chat.rocket.android.retrofit.exception

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/** Turns the errors of the app's own HTTP calls into messages for the user. */
object ExceptionHandle {

    const val MESSAGE_UNKNOWN = "未知错误"
    const val MESSAGE_NO_NETWORK = "网络连接不可用，请检查网络"
    const val MESSAGE_TIMEOUT = "网络连接超时，请重试"
    const val MESSAGE_SERVER = "服务器异常，请稍后重试"
    const val MESSAGE_PARSE = "数据解析错误"

    /** The code of the last error handled: the HTTP status, or 0 for an error without one. */
    @JvmStatic
    var errorCode = 0
        private set

    @JvmStatic
    fun handleException(e: Throwable): String {
        Timber.e(e, "Request failed")
        errorCode = (e as? HttpException)?.code() ?: 0
        return when (e) {
            is SocketTimeoutException -> MESSAGE_TIMEOUT
            is ConnectException, is UnknownHostException -> MESSAGE_NO_NETWORK
            is HttpException -> "$MESSAGE_SERVER (${e.code()})"
            is JsonParseException, is JSONException, is ParseException -> MESSAGE_PARSE
            is IOException -> MESSAGE_NO_NETWORK
            else -> MESSAGE_UNKNOWN
        }
    }
}
