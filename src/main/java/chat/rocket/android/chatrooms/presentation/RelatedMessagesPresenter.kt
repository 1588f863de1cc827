/*
 * A presenter for the related-messages screen that loads results, opens or creates the rooms they
 * point to, and stars or unstars messages. Most work runs in coroutines started with launchUI and
 * the presenter's CancelStrategy, and those coroutines share one RocketChatClient built for the
 * current server. Rooms opened from a result are written to or read from DatabaseManager, the room
 * list is refreshed, and then the chat screen is started with the search text. createGroupList
 * instead posts through OkGo and reports back through the view's callback.
 */
package chat.rocket.android.chatrooms.presentation

import android.app.Activity
import android.content.Context
import android.os.Build
import chat.rocket.android.R
import chat.rocket.android.base.BasePresenter
import chat.rocket.android.chatroom.ui.chatRoomIntent
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.infrastructure.ConnectionManager
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.retryIO
import chat.rocket.android.util.extension.launchUI
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.roomTypeOf
import chat.rocket.common.model.RoomType
import chat.rocket.common.model.User
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.createDirectMessage
import chat.rocket.core.internal.rest.me
import chat.rocket.core.internal.rest.setDirectMessageOpen
import chat.rocket.core.model.Value
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import javax.inject.Inject

class RelatedMessagesPresenter @Inject constructor(
    private val strategy: CancelStrategy,
    serverInteractor: GetCurrentServerInteractor,
    private val userHelper: UserHelper,
    internal val permissions: PermissionsInteractor,
    settingsRepository: SettingsRepository,
    internal val dbManager: DatabaseManager,
    private val localRepository: LocalRepository,
    factory: ConnectionManagerFactory
) : BasePresenter<RelateMessagesContract.View>(), RelateMessagesContract.Presenter {

    /**
     * Construction throws if no current server is set; every later use of currentServer relies on
     * this.
     */
    private val currentServer = serverInteractor.get()!!
    private val manager: ConnectionManager = factory.create(currentServer)
    /**
     * This client serves every server call below except toDirectMessage, which gets its own from
     * the factory it is given; it is internal, like dbManager and permissions, so code in the same
     * module holding this presenter can use it.
     */
    internal val client: RocketChatClient = manager.client

    /**
     * Read once at construction; later changes to the stored settings are not seen here.
     */
    private  val settings: Map<String, Value<Any>>? = currentServer.let { settingsRepository.get(it) }

    override fun load(content: String, roomId: String) {
        // Loading is shown before the coroutine starts; the task is given this presenter, so it
        // can reach the view and client.
        mView?.showLoading()
        launchUI(strategy) {
            RelatedMessagesLoadTask(this@RelatedMessagesPresenter, content, roomId).run()
        }
    }

    /**
     * Uses the strategy, factory and dbManager passed in, not the presenter's own fields, and a
     * client taken from that factory.
     */
    fun toDirectMessage(
        username: String,
        name: String,
        strategy:CancelStrategy,
        factory: RocketChatClientFactory,
        dbManager: DatabaseManager
    ) {
        var client = factory.get("https://chat.example:33000/")
        launchUI(strategy) {
            toDirectMessageAction(client,username,name,dbManager)
        }
    }

    override fun createGroupList(token: String, userId: String, username: String, name: String) {
        // Calls the REST endpoint directly with the caller's token and user id in the auth
        // headers, bypassing the shared client.
        OkGo.post<String>("https://chat.example:33000//api/v1/im.create") // 请求方式和请求url
            .tag(this)
            // 请求的 tag, 主要用于取消对应的请求
            .cacheKey("cachePostKey")
            // 设置当前请求的缓存key,建议每个不同功能的请求设置一个
            .cacheMode(
                CacheMode.NO_CACHE
            )
            .headers("Content-Type", "application/json")
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userId)
            .params("username", username) //targetUserName
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    if (response != null) {
                        val responsedata = response.body().toString()
                        // The body is parsed only when its text contains "true" anywhere; any
                        // other body is dropped without telling the view.
                        if (responsedata.contains("true")) {
                            val imCreateBean =
                                Gson().fromJson(responsedata, IMCreateBean::class.java)
                            mView?.Tiaozhuan(imCreateBean, username, name)
                        }
                    }
                }

                // Only the superclass handler runs, so the view gets no error.
                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }
    /**
     * Runs toChannelTask under the presenter's own strategy.
     */
    fun toChannel(context: Activity, channelId:String, username: String, name: String,userId:String,token:String,searchContent:String){
        launchUI(strategy) {
            toChannelTask(channelId,username,name,context,userId,token,searchContent)
        }
    }

    /**
     * Opens the direct room [channelId] with [username] at [searchContent]: the room is made on
     * the server when missing, stored locally under its id, the room list refreshed, then the chat
     * screen started.
     */
    private suspend fun toChannelTask(channelId: String, username: String, name: String, context: Activity, userId: String, token: String, searchContent: String) {
        try {
            retryIO("createDirectMessage($username)") {
                // A failure or a timeout is logged and rethrown, so the call is retried and the
                // room is neither stored nor opened when it keeps failing.
                withTimeout(10000) {
                    try {
                        client.createDirectMessage(username)
                    } catch (ex: Exception) {
                        Timber.e(ex)
                        throw ex
                    }
                }
            }
            // The database write runs on Dispatchers.Default, off the UI coroutine's thread.
            withContext(Dispatchers.Default) {
                dbManager.insertOrReplaceRoom(
                    ChatRoomEntity(
                        id = channelId,
                        subscriptionId = "",
                        parentId = null,
                        type = "d",
                        name = username,
                        fullname = name,
                        description = null,
                        updatedAt = System.currentTimeMillis() / 1000,
                    )
                )
            }
            // Refreshed after the insert so the room list includes the room just stored.
            FetchChatRoomsInteractor(client, dbManager).refreshChatRooms()
            // The room id passed is channelId as given, not an id read from the server's reply.
            context.startActivity(chatRoomIntent(context, channelId, name, "d", false,
                1600845016609, true, true, false, null, searchContent))
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }


    /**
     * A room missing from the local database and a thrown exception both show the same error text.
     */
    fun loadChatRoom(roomId: String,context: Context,searchContent:String) {
        launchUI(strategy) {
            try {
                val result = dbManager.getRoom(roomId)
                if (result != null) {
                    // This caller always passes local = true, so from here a closed direct room is
                    // reopened rather than created.
                    loadChatRoom(result.chatRoom,true,searchContent,context)
                } else {
                    Timber.e("Error loading channel")
                    mView?.showError("Error loading channel")
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error loading channel")
                mView?.showError("Error loading channel")
            }
        }
    }

    private suspend fun loadChatRoom(chatRoom: ChatRoomEntity, local: Boolean = false,searchContent:String,context: Context) {
        val type = chatRoom.type
        val isDirectMessage = roomTypeOf(type) is RoomType.DirectMessage
        val name = chatRoom.name
        // Without a current user with a username, no room is opened and a generic error is shown.
        val currentUser = getCurrentUser()
        if (currentUser == null || currentUser.username == null) {
            mView?.showError(context.getString(R.string.msg_generic_error))
            return
        } else {
            var chatRoomId: String? = null
            // Only a direct room that is not open needs server work first; all other rooms are
            // opened by their stored id.
            if (isDirectMessage && !chatRoom.open) {
                if (local) {
                    retryIO {
                        client.setDirectMessageOpen(chatRoom.id, true)
                    }
                    chatRoomId = chatRoom.id
                } else {
                    retryIO("createDirectMessage(${chatRoom.name})") {
                        client.createDirectMessage(chatRoom.name)
                    }
                    // The id is both user ids sorted and joined with no separator, e.g. ids "b2"
                    // and "a1" give "a1b2".
                    chatRoomId = listOf(currentUser.id, chatRoom.id).sorted().joinToString(separator = "")
                }
                val roomsInteractor = FetchChatRoomsInteractor(client, dbManager)
                // Refreshed so the local room list reflects the room just opened or created.
                roomsInteractor.refreshChatRooms()

            } else {
                // non-DM type or if DM and is-open, then chatRoom.id is the chatRoomId.
                chatRoomId = chatRoom.id
            }
            // Owner rights are granted for every direct room and for any room whose ownerId is the
            // current user.
            val ownerOrIsDM = (chatRoom.ownerId == currentUser.id) || isDirectMessage
            val isFavorite = chatRoom.favorite ?:false
             // Missing readonly becomes false and missing lastSeen becomes -1.
             context.startActivity(chatRoomIntent(context,
                                                  chatRoomId,
                                                  name,
                                                  type,
                                                  chatRoom.readonly ?: false,
                                                  chatRoom.lastSeen ?: -1L,
                                                  true, ownerOrIsDM, isFavorite,null,searchContent))
        }
    }

    /**
     * Returns the cached user when present; otherwise fetches it from the server and stores it for
     * the current server.
     */
    private suspend fun getCurrentUser(): User? {
        var currentUser = userHelper.user()
        if (currentUser == null) {
            try {
                val myself = retryIO { client.me() }
                val newUser = User(id = myself.id, name = myself.name, username = myself.username,
                    status = myself.status, utcOffset = myself.utcOffset, roles = myself.roles)
                currentUser = newUser
                // Update current user.
                currentServer?.let {
                    // This always runs, because currentServer was asserted non-null at
                    // construction.
                    localRepository.saveCurrentUser(it, newUser)
                }
            } catch (ex: RocketChatException) {
                Timber.e(ex)
                return null
            }
        }
        return currentUser
    }

    fun starMessage(messageId: String, context: Context, dataSet: chat.rocket.core.model.List) {
        launchUI(strategy) {
            // The task gets this presenter, the message id and the list it may update, and runs
            // under the presenter's strategy.
            RelatedMessagesStarTask(this@RelatedMessagesPresenter, messageId, context, dataSet).run()
        }
    }

    fun unStarMessage(messageId: String, context: Context, dataSet: chat.rocket.core.model.List) {
        launchUI(strategy) {
            // Same inputs as starMessage, passed in a different order.
            unStarMessageAction(this@RelatedMessagesPresenter, messageId, dataSet, context)
        }
    }
}
