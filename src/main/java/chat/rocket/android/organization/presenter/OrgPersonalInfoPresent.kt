/*
 * Drives a person-detail screen in an organization directory. It opens a direct-message room with
 * that person and fetches their profile, whether the caller may see phone numbers, and a
 * phone-number lookup. The HTTP methods build OkGo requests that carry the caller's token and user
 * id as headers, parse the JSON body with Gson and pass the result to the view contract. toChannel
 * instead runs a coroutine under the cancel strategy with the Rocket.Chat client for the current
 * server. It writes a local room row and refreshes the room list before starting the chat screen.
 */
package chat.rocket.android.organization.presenter

import android.content.Context
import android.os.Build
import chat.rocket.android.chatroom.ui.chatRoomTwoIntent
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.directory.mvp.OldBasePresenter
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.organization.model.PhonePermissionBean
import chat.rocket.android.organization.uimodel.PersonalInfoBean
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.util.retryDB
import chat.rocket.android.util.retryIO
import chat.rocket.android.util.extension.launchUI
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.createDirectMessage
import chat.rocket.core.internal.rest.me
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

/**
 * The view and collaborators are injected. currentServer is nullable here, but the client field
 * below turns a null server into a construction failure.
 */
class OrgPersonalInfoPresent @Inject constructor(
        private val strategy: CancelStrategy,
        @Named("currentServer") private val currentServer: String?,
        internal val dbManager: DatabaseManager,
        val factory: RocketChatClientFactory,
            view: OrgPersonalInfoContact.View,
        private val localRepository: LocalRepository): OldBasePresenter<OrgPersonalInfoContact.View>(view),
    OrgPersonalInfoContact.Presenter {


    /**
     * Resolved once per presenter from the factory. A null currentServer throws
     * NullPointerException during construction, so every method can use client without checks.
     */
    internal val client: RocketChatClient = currentServer?.let {
        factory.get(it)
    } ?: throw NullPointerException()

    /**
     * Opens a direct chat with username as a fixed sequence: fetch own profile, read the room, ask
     * the server to create the DM, write the local row, refresh rooms, start the activity. An
     * exception escaping any step is caught at the end and only logged, which stops the later
     * steps and never reaches the view.
     */
    fun toChannel(context: Context, channelId: String, username: String, name: String, userId: String, token: String) {
        launchUI(strategy) {
            try {
                //获取自己信息
                val me = retryIO("me()") {
                    // Wrapped in retryIO under the label me(), like the create call below.
                    client.me()
                }
                //判断单聊是否存在
                val roomEntity = dbManager.getRoom(channelId)
                retryDB("getRoom($channelId") {
                    dbManager.getRoom(channelId)
                }


                //走接口
                retryIO("createDirectMessage($username)") {
                    // The create call is bounded by 10000 ms. Exceptions thrown by
                    // createDirectMessage are caught and logged inside the block. A failed create
                    // therefore does not stop the local insert or the screen launch.
                    withTimeout(10000)
                    {
                        try {
                            val createDirectMessage = client.createDirectMessage(username)
                            Timber.e("createDirectMessage 数据:: $createDirectMessage")
                        } catch (e: Exception) {
                            Timber.e("createDirectMessage 异常:: $e")
                        }
                    }
                }
                // channelId is already the direct room's id (from im.create), so the local row
                // takes it as is and the chat screen opened below finds that row.
                val roomid = channelId
                // Epoch seconds, derived by integer division of milliseconds. For example,
                // 1700000000123 ms becomes 1700000000. It is stored as the row's
                // lastMessageTimestamp.
                val timestamp = (System.currentTimeMillis() / 1000)
                /* 数据比对 */
                Timber.e("数据比对: name=$username  fullname=$name")


                //在数据库中ChatRooms插入一条数据
                kotlinx.coroutines.withContext(Dispatchers.Default) {
                    // Runs on Dispatchers.Default. insertOrReplaceRoom overwrites any row already
                    // stored under roomid, so repeated calls for the same person keep one row. The
                    // row has type "d", username as name and name as full name. Its second field
                    // is empty and its third and description are null.
                    dbManager.insertOrReplaceRoom(
                            ChatRoomEntity(
                                    roomid,
                                    "",
                                    null,
                                    "d",
                                    username,
                                    name,
                                    description = null,
                                    lastMessageTimestamp = timestamp
                            )
                    )
                }

                //刷新聊天室列表
                FetchChatRoomsInteractor(client, dbManager).refreshChatRooms()

                // Started only after the insert and refresh have returned, so the opened screen
                // can read the new row. It receives channelId, the display name, room type "d",
                // and the caller's userId and token.
                context.startActivity(chatRoomTwoIntent(context,
                        channelId, name, "d",
                        false, 1600845016609, true,
                        true, false, userId, token))

            } catch (ex: Exception) {
                // Logged only; the view gets no message when the sequence fails.
                Timber.e(ex)
            }
        }

    }

    /**
     * Posts username=roomName to create a direct room with that user, authenticating with the
     * caller's token and user id.
     */
    override fun createGroupList(token: String, userId: String, roomName: String) {

        var url = "https://im-host.example:33000//api/v1/im.create"
        OkGo.post<String>(url)
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + android.os.Build.MODEL + " Android " + android.os.Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .params("username", roomName)

                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        response?.let {
                            Timber.d("CreateGroupList数据打印.." + it.body())
                            // The gate is a plain substring test on the raw body: any body
                            // containing the text true is parsed into IMCreateBean and passed to
                            // view.Tiaozhuan. Any other body is dropped without telling the view.
                            if (it.body().toString().contains("true")) {
                                val bean = Gson().fromJson(response.body().toString(), IMCreateBean::class.java)
                                view.Tiaozhuan(bean)
                            }
                        }
                    }

                    // Only the base handler runs, so network errors reach neither the log here nor
                    // the view.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
    }

    // 获取用户是否有权限查看他人手机号
    override fun getPhonePermission(token: String, userId: String, jobNum: String) {
        val url = "https://im-host.example:33000/org/api/v1/users/permissionShowPhoneNum"
        OkGo.get<String>(url)
            .tag(this)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("job_num", jobNum)
            .execute(object : StringCallback() {
                // Parses the body into PhonePermissionBean and branches on its code.
                override fun onSuccess(response: Response<String>?) {
                    response?.let {
                        val res = it.body().toString()
                        val bean = Gson().fromJson(res, PhonePermissionBean::class.java)
                        // Code 1 passes data.permissionShowPhoneNum to the view, with a missing
                        // data or flag becoming 0. A null bean, for example from an empty body,
                        // takes the else branch and shows an empty message.
                        if (bean != null && bean.code == 1) {
                            view.isShowPhonePermission(bean.data?.permissionShowPhoneNum ?: 0)
                        } else {
                            view.showToastMessage(bean?.msg ?: "")
                        }
                    }
                }

                // As in the other requests, only the base error handler runs.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                }
            })
    }

    /**
     * Looks up a user's phone data by cid, sent as the userId query parameter, while the caller's
     * own userId goes in the X-User-Id header.
     */
    override fun GourpFengyeList(token: String, userId: String, cid: String) {

        var url = "https://im-host.example:33000//api/v1/users.queryPhoneNumByUserId"
        OkGo.get<String>(url)
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + android.os.Build.MODEL + " Android " + android.os.Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .params("userId", cid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        response?.let {
                            Timber.d("GourpFengyeList数据打印.." + it.body())
                            // Uses the same substring gate as createGroupList: a body containing
                            // true is parsed into DetailBean and passed to view.man. Anything else
                            // is ignored.
                            if (it.body().toString().contains("true")) {
                                val bean = Gson().fromJson(response.body().toString(), DetailBean::class.java)
                                view.man(bean)
                            }
                        }
                    }

                    // No view callback on failure; the screen keeps its current state.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
    }

    /**
     * Fetches a person's profile by job number with the caller's credentials.
     */
    override fun requestPersonalInfo(token: String, userId: String, job_number: String) {
        var url = "https://im-host.example:33000/org/api/v1/users/user.info"
        OkGo.get<String>(url)
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + android.os.Build.MODEL + " Android " + android.os.Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", token)
                .headers("X-User-Id", userId)
                .params("job_num", job_number)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        response?.let {
                            Timber.d("GourpFengyeList数据打印.." + it.body())
                            // Parse errors are logged and their message is shown to the view.
                            try {
                                val bean = Gson().fromJson(response.body().toString(), PersonalInfoBean::class.java)
                                // Code 1 sends the data to loadPersonalInfo. Any other code shows
                                // the server's msg through showToastMessage.
                                if (bean.code == 1) {
                                    view.loadPersonalInfo(bean.data)
                                } else {
                                    view.showToastMessage(bean.msg)
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                                // Falls back to toString() when the exception has no message, so
                                // the toast is not blank.
                                view.showToastMessage(e.message ?: e.toString())
                            }
                        }
                    }

                    // Only the base handler runs; the view is not notified of transport errors.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                    }
                })
    }
}
