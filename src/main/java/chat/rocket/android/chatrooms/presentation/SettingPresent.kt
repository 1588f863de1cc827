/*
 * Presenter for a settings screen that changes the user's status and replaces the user's avatar.
 * Status changes are sent as a direct HTTP POST through OkGo. The result is reported back through
 * the view's resultSuccess or resultFail. Avatar uploads go through the chat client. A successful
 * upload then asks the view to reload the avatar URL. The server URL, client, user and stored
 * token are all resolved once at construction and shared by both avatar methods.
 */
package chat.rocket.android.chatrooms.presentation

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build

import chat.rocket.android.chatroom.domain.UriInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.directory.mvp.OldBasePresenter
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.compressImageAndGetByteArray
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.common.util.ifNull
import chat.rocket.core.internal.rest.setAvatar

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import java.io.ByteArrayInputStream
import java.util.UUID

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

class SettingPresent @Inject constructor(
        view: SettingContact.View,
        private val strategy: CancelStrategy,
        serverInteractor: GetCurrentServerInteractor,
        factory: RocketChatClientFactory,
        val userHelper: UserHelper,
        private val uriInteractor: UriInteractor,
        tokenRepository: TokenRepository
) : OldBasePresenter<SettingContact.View>(view), SettingContact.Presenter {
    /**
     * The `!!` makes construction throw when no current server is set. The client and token fields
     * are built from this URL, so they must stay declared after it.
     */
    private val serverUrl = serverInteractor.get()!!
    private val client = factory.get(serverUrl)
    private val user = userHelper.user()
    /**
     * Both avatar methods read userId and authToken from this token. Each becomes null if the
     * repository holds no token for this server.
     */
    private val token=tokenRepository.get(serverUrl)

    /**
     * The `token` parameter shadows the field of the same name. The header therefore carries the
     * caller's credentials, not the stored ones.
     */
    override fun setStatus(token: String, userId: String, status: String) {


        // The endpoint is a fixed address and does not use serverUrl.
        OkGo.post<String>("https://chat.example:33000/api/v1/users.setStatus")     // 请求方式和请求url
                .tag(this)// 请求的 tag, 主要用于取消对应的请求
                .cacheKey("cachePostKey")// 设置当前请求的缓存key,建议每个不同功能的请求设置一个
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile" + ";" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";" + "1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .params("message", "")
                .params("status", status)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {

                        // A null response falls through without any call to the view.
                        if (response != null) {
                            try {
                                val responseStr = response.body().toString()
                                val jsonObject = JSONObject(responseStr)
                                // getBoolean throws when the key is absent or not a boolean. That
                                // sends the request into the catch below.
                                val mBoolean = jsonObject.getBoolean("success")
                                if (mBoolean) {
                                    view.resultSuccess()
                                } else {
                                    view.resultFail("设置状态失败")
                                }
                            } catch (e: Exception) {
                                // A body that is not JSON or has no "success" key is logged
                                // and reported to the view as a failure.
                                Timber.d("setStatus打印.." + e)
                                view.resultFail("设置状态失败")
                            }
                        }

                    }

                    // If the error response or its message is null, the view is not told about the
                    // failure.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        val message = response?.message()
                        if (message != null) {
                            view.resultFail(message)
                        }
                    }
                })


    }

    /**
     * If the URI has no resolvable file name, the full URI string is used as the upload name.
     */
    fun updateAvatar(uri: Uri) {
        launchUI(strategy) {
            view.showLoading()

            try {
                // retryIO wraps the whole upload. Only a RocketChatException that escapes it
                // reaches the catch.
                retryIO {
                    client.setAvatar(
                            uriInteractor.getFileName(uri) ?: uri.toString(),
                            uriInteractor.getMimeType(uri)
                    ) {
                        uriInteractor.getInputStream(uri)
                    }
                }
                // The avatar is reloaded only when a username is known. Without one, a successful
                // upload gives no visible update.
                user?.username?.let { username ->
                    view.reloadUserAvatar(avatarUrl(
                            baseUrl = serverUrl,
                            account = username,
                            userId = token?.userId,
                            token = token?.authToken
                    ))
                }
            } catch (exception: RocketChatException) {
                // A failure with a message shows that message. Otherwise the view shows its
                // generic error.
                exception.message?.let {
                    view.showMessage(it)
                } ifNull {
                    view.showGenericErrorMessage()
                }
            } finally {
                // The finally block hides the loader after success, after a caught failure, and
                // after any other exception or cancellation.
                view.hideLoading()
            }
        }
    }

    fun preparePhotoAndUpdateAvatar(bitmap: Bitmap) {
        launchUI(strategy) {
            view.showLoading()

            try {
                // The bitmap is compressed once, before retryIO, so every retry uploads the same
                // bytes.
                val imageType="image/png"
                val byteArray = bitmap.compressImageAndGetByteArray(imageType)
                retryIO {
                    // A random UUID gives each upload a distinct file name. For example, the name
                    // might look like 3f2a…e1.png.
                    client.setAvatar("${UUID.randomUUID()}.png", imageType) {
                        // Each call of this lambda wraps the bytes in a new stream. If compression
                        // returned null, the lambda returns null.
                        byteArray?.let { array ->
                            ByteArrayInputStream(array)
                        }
                    }
                }

                user?.username?.let { username ->
                    view.reloadUserAvatar(avatarUrl(
                            baseUrl = serverUrl,
                            account = username,
                            userId = token?.userId,
                            token = token?.authToken
                    ))
                }
            } catch (exception: RocketChatException) {
                exception.message?.let {
                    view.showMessage(it)
                } ifNull {
                    view.showGenericErrorMessage()
                }
            } finally {
                view.hideLoading()
            }
        }
    }
}
