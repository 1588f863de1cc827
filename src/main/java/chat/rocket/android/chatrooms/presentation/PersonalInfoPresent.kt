/*
 * Backs a contact's personal-info screen by making authenticated HTTP calls through OkGo, parsing
 * the replies with Gson and handing them to an ItemContact.View. It also opens a direct-message
 * chat with the contact. Each request sends the caller's token and user id as headers and is
 * tagged with this presenter. Results reach the view only through its callbacks: success data goes
 * to loader methods, and errors or server messages go to showToastMessage. toChannel runs as one
 * coroutine started by launchUI with the injected CancelStrategy. It checks the session, asks the
 * server for the direct room, writes a local room row, refreshes rooms, posts a finish event and
 * starts the chat screen, in that order.
 */
package chat.rocket.android.chatrooms.presentation

import android.app.Activity
import android.os.Build
import chat.rocket.android.chatroom.ui.chatRoomTwoIntent
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.chatrooms.ui.FinishActivity
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.directory.mvp.OldBasePresenter
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.organization.model.PhonePermissionBean
import chat.rocket.android.organization.uimodel.PersonalInfoBean
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryDB
import chat.rocket.android.util.retryIO
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.createDirectMessage
import chat.rocket.core.internal.rest.me
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements ItemContact.Presenter on top of OldBasePresenter. Every network callback below
 * reports back through ItemContact.View methods rather than returning values.
 */
class PersonalInfoPresent @Inject constructor(
    private val strategy: CancelStrategy,
    @Named("currentServer") private val currentServer: String?,
    val dbManager: DatabaseManager,
    val factory: RocketChatClientFactory,
    view: ItemContact.View,
    private val localRepository: LocalRepository

) : OldBasePresenter<ItemContact.View>(view), ItemContact.Presenter {

    /**
     * The REST client is resolved once, when the presenter is built. If no current server is
     * injected, construction throws NullPointerException, so the presenter cannot exist without a
     * selected server.
     */
    val client: RocketChatClient = currentServer?.let { factory.get(it) } ?: throw NullPointerException()

    /**
     * Posts the target username to im.create so the server can return the direct-message room for
     * that user. Only the callbacks below report the result, and only when the body passes their
     * checks.
     */
    override fun createGroupList(token: String, userId: String, roomName: String) {

        // All four requests in this class share the same tag and cache key. Cancelling by this
        // presenter's tag therefore stops whichever of them is still pending.
        OkGo.post<String>("https://chat.example:33000//api/v1/im.create")
            .tag(this)                                                       // 请求的 tag, 主要用于取消对应的请求
            .cacheKey("cachePostKey")                                          // 设置当前请求的缓存key, 建议每个不同功能的请求设置一个
            .cacheMode(CacheMode.NO_CACHE)      // 缓存模式 , 不缓存
            .headers("Content-Type", "application/json")
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("username", roomName)
            .execute(object : StringCallback() {
                // A null response is ignored, so the view is not notified at all in that case.
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        var bean = response.body().toString()
                        // Success is judged by a substring test, not a parsed field. For example,
                        // {"success":true,...} is parsed and forwarded, while
                        // {"success":false,"error":"x"} is dropped silently without any toast.
                        if (bean.contains("true")) {
                            var asJsonObject = Gson().fromJson(bean, IMCreateBean::class.java)
                            view.Tiaozhuan(asJsonObject)
                        }
                    }
                }

                // Runs the default OkGo handling, then shows the error message to the view.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    // If the error response or its message is null, the toast shows an empty
                    // string rather than failing.
                    view.showToastMessage(response?.message() ?: "")
                }
            })
    }


    /**
     * Looks up the phone number for user cid with a GET request. A reply that passes the same
     * "true" substring check is parsed as DetailBean and passed to the loadPersonalInfo overload
     * that takes that type.
     */
    override fun GourpFengyeList(token: String, userId: String, cid: String) {

        OkGo.get<String>("https://chat.example:33000//api/v1/users.queryPhoneNumByUserId")
            .tag(this)                                                       // 请求的 tag, 主要用于取消对应的请求
            .cacheKey("cachePostKey")                                          // 设置当前请求的缓存key, 建议每个不同功能的请求设置一个
            .cacheMode(CacheMode.NO_CACHE)      // 缓存模式 , 不缓存
            .headers("Content-Type", "application/json")
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("userId", cid)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        var data = response.body().toString()
                        // A body without "true" anywhere in it produces neither a view update nor
                        // an error toast.
                        if (data.contains("true")) {
                            var fromJson = Gson().fromJson(data, DetailBean::class.java)
                            view.loadPersonalInfo(fromJson)
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    view.showToastMessage(response?.message() ?: "")
                }
            })
    }

    /**
     * Asks whether the phone number may be shown for job number jobNum. Unlike the other requests,
     * this one decides success by the parsed code field rather than by a substring.
     */
    override fun getPhonePermission(token: String, userId: String, jobNum: String) {
        OkGo.get<String>("https://chat.example:33000/org/api/v1/users/permissionShowPhoneNum")
            .tag(this)                                                       // 请求的 tag, 主要用于取消对应的请求
            .cacheKey("cachePostKey")                                          // 设置当前请求的缓存key, 建议每个不同功能的请求设置一个
            .cacheMode(CacheMode.NO_CACHE)      // 缓存模式 , 不缓存
            .headers("Content-Type", "application/json")
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("job_num", jobNum)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        // Gson returns null for an empty body. The null check on the next line
                        // sends that case to the else branch, which shows an empty toast.
                        val fromJson = Gson().fromJson(response.body().toString(), PhonePermissionBean::class.java)
                        if (fromJson != null && fromJson.code == 1) {
                            // Only code 1 counts as success. A missing data object or missing flag
                            // is reported to the view as 0.
                            view.isShowPhonePermission(fromJson.data?.permissionShowPhoneNum ?: 0)
                        } else {
                            val msg = fromJson?.msg
                            view.showToastMessage(msg ?: "")
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    view.showToastMessage(response?.message() ?: "")
                }
            })
    }

    /**
     * Fetches profile details by job number. It applies two filters: the body must contain "true",
     * and then the parsed code must equal 1.
     */
    override fun requestPersonalInfo(token: String, userId: String, job_number: String) {
        OkGo.get<String>("https://chat.example:33000/org/api/v1/users/user.info")
            .tag(this)                                                       // 请求的 tag, 主要用于取消对应的请求
            .cacheKey("cachePostKey")                                          // 设置当前请求的缓存key, 建议每个不同功能的请求设置一个
            .cacheMode(CacheMode.NO_CACHE)      // 缓存模式 , 不缓存
            .headers("Content-Type", "application/json")
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("job_num", job_number)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        var s = response.body().toString()
                        if (s.contains("true")) {
                            val fromJson = Gson().fromJson(s, PersonalInfoBean::class.java)
                            if (fromJson.code == 1) {
                                // When code is 1, the parsed data goes to the loadPersonalInfo
                                // overload for PersonalInfoBean data. When code is anything else,
                                // the server's msg is shown as a toast.
                                view.loadPersonalInfo(fromJson.data)
                            } else {
                                view.showToastMessage(fromJson.msg)
                            }
                        }
                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    view.showToastMessage(response?.message() ?: "")
                }
            })
    }

    //跳转到私聊详情页面
    fun toChannel(context: Activity, channelId: String, username: String, name: String, userId: String, token: String) {
        // The whole flow runs as a single coroutine. The steps are sequential, so the chat screen
        // opens only after the local room row has been written and rooms have been refreshed.
        launchUI(strategy) {
            try {
                // If this call still fails after retries, the outer catch ends the whole flow and
                // no screen opens.
                retryIO("me()") {
                    client.me()
                }
                dbManager.getRoom(channelId)
                retryDB("getRoom($channelId") { dbManager.getRoom(channelId) }
                // Any exception from createDirectMessage is caught and logged inside the block.
                // The flow then goes on to the local insert even when the server call failed.
                retryIO("createDirectMessage($username)") {
                    // Each attempt at the server call is bounded to 10,000 milliseconds.
                    withTimeout(10000) {
                        try {
                            val directMessage = client.createDirectMessage(username)
                            Timber.e("createDirectMessage 数据:: $directMessage")
                        } catch (ex: Exception) {
                            Timber.e("createDirectMessage 异常:: $ex")
                        }
                    }
                }
                // channelId is already the direct room's id (from im.create), so the local row
                // takes it as is and the chat screen opened below finds that row.
                val roomId = channelId
                // Converts the current time from milliseconds to whole seconds by integer
                // division. For example, 5,432 ms becomes 5.
                var time = System.currentTimeMillis() / 1000
                Timber.e("数据比对: name=$username  fullname=$name")
                // The room row is written on Dispatchers.Default so database work stays off the
                // main thread. It is an insert-or-replace, so an existing row with the same roomId
                // is overwritten. The row has type "d", takes username and name in the slots
                // logged just above, and carries the seconds value from time.
                withContext(Dispatchers.Default) {
                    dbManager.insertOrReplaceRoom(
                        ChatRoomEntity(roomId,
                            "",
                            null,
                            "d",
                            username,
                            name,
                            null, null, null, null, null, null, null, null, false, false, 0,
                            null, null, time, null, null, null, null, null, null
                            , null, null, null, false, false))
                }
                // Re-syncs the room list from the server using the same client and database, after
                // the local row is in place.
                FetchChatRoomsInteractor(client, dbManager).refreshChatRooms()
                // Posts FinishActivity(2) on the default EventBus, so any subscribers are notified
                // before the chat screen starts.
                EventBus.getDefault().post(FinishActivity(2))
                // Opens the chat using the same roomId and type "d" as the inserted row. The
                // caller's userId and token are passed through to the new screen.
                context.startActivity(
                    context.chatRoomTwoIntent(
                        chatRoomId = roomId,
                        chatRoomName = name.toString(),
                        chatRoomType = "d",
                        isReadOnly = false,
                        lastSeen = 1600845016609,
                        isSubscribed = true,
                        isCreator = true,
                        isFavorite = false,
                        userId1 = userId, token1 = token
                    )
                )
                // Passing 0 for both animations starts the new screen with no transition. finish()
                // then removes this activity from the back stack.
                context.overridePendingTransition(0, 0)
                context.finish()
            } catch (exception: Exception) {
                // Every failure lands here, including a me() call that still fails after its
                // retries. Failures are only logged, so the user sees no message and no screen
                // opens.
                Timber.e(exception)
            }
        }
    }
}
