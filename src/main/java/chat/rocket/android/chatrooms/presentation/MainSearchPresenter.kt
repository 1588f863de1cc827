/*
 * Backs a search screen and opens direct-message rooms from it, talking to one server through the
 * client built for the current server at construction. search sends a query through retryIO and
 * hands the unpacked users, rooms, messages and tokens to the view. createGroupList posts to the
 * server's im.create endpoint with OkGo and, when the body reports true, passes the parsed
 * IMCreateBean to the view's Tiaozhuan. toChannel takes a room id and user credentials, writes a
 * direct room row, refreshes the room list and starts a chat screen. loadChatRoom reads a stored
 * room, settles which id to open and starts the regular chat screen.
 */
package chat.rocket.android.chatrooms.presentation

import android.app.Activity
import android.content.Context
import chat.rocket.android.R
import chat.rocket.android.base.BasePresenter
import chat.rocket.android.chatroom.ui.chatRoomIntent
import chat.rocket.android.chatroom.ui.chatRoomTwoIntent
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.infrastructure.ConnectionManager
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.retryDB
import chat.rocket.android.util.retryIO
import chat.rocket.android.util.extension.launchUI
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.RoomType
import chat.rocket.common.model.User
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.internal.rest.createDirectMessage
import chat.rocket.core.internal.rest.me
import chat.rocket.core.internal.rest.search
import chat.rocket.core.internal.rest.show
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import javax.inject.Inject

/**
 * Constructor parameters without val are used only to derive the fields below during construction.
 */
class MainSearchPresenter @Inject constructor(
    private val strategy: CancelStrategy,
    serverInteractor: GetCurrentServerInteractor,
    private val userHelper: UserHelper,
    settingsRepository: SettingsRepository,
    internal val dbManager: DatabaseManager,
    private val localRepository: LocalRepository,
    factory: ConnectionManagerFactory,
) : BasePresenter<MainSearchContract.View>(), MainSearchContract.Presenter {
    /**
     * A null from get() throws here, so the presenter cannot be built without a current server;
     * the same server name keys the connection manager, the settings and the saved user.
     */
    private val currentServer = serverInteractor.get()!!
    private val manager: ConnectionManager? = factory.create(currentServer)
     /**
      * search, toChannel, loadChatRoom and getCurrentUser all go through this client, while
      * toDirectMessage builds its own and createGroupList uses OkGo; a null manager throws at
      * construction.
      */
     val client = manager!!.client

    private val settings = settingsRepository.get(currentServer)

    /**
     * The loading indicator is shown before the coroutine starts and hidden after the try block;
     * only RocketChatException is caught, so hideLoading runs on success, on a failed result and
     * after that exception.
     */
    override  fun search(searchType:String,query_name:String) {
        mView?.showLoading()
        launchUI(strategy) {
            try {
                    // The retryIO label joins type and query with no separator, e.g. type "user"
                    // and query "ann" give "search(userann)".
                    val searchResult=retryIO("search($searchType$query_name)") {
                        client.search(searchType,query_name)
                    }
                    // 解构
                    val (success, error, users, rooms, msgs, tokens) = searchResult
                    // success alone decides between showData with the four lists passed unchanged
                    // and a fixed error message.
                    if(success){
                        mView?.showData(users,rooms,msgs,tokens)
                    }else{
                        mView?.showError("请求错误")
                    }

            } catch (ex: RocketChatException) {
                Timber.e(ex)
            }
            mView?.hideLoading()

        }
    }
/**
 * Uses a client from the given factory rather than the presenter's client, and the strategy and
 * dbManager parameters shadow the presenter's fields of the same names.
 */
fun toDirectMessage(
            username: String,
            name:String,
            strategy: CancelStrategy,
            factory: RocketChatClientFactory,
            dbManager: DatabaseManager,
            ) {
                val client = factory.get("https://chat.example:33000/")
                launchUI(strategy) {
                    try {
                        withContext(Dispatchers.Default) {

                            // The server's reply supplies the row's id and updatedAt, and the row
                            // is written before the refresh runs.
                            val createDirectMessage = client.createDirectMessage(username)

                            val chatRoom = ChatRoomEntity(
                            id = createDirectMessage.id,
                            subscriptionId = "",
                            parentId = null,
                            type = "d",
                            name = username,
                            fullname = name,
                            description = null,
                            updatedAt = createDirectMessage.updatedAt,
                        )
                        dbManager.insertOrReplaceRoom(chatRoom)
                        val fetchChatRoomsInteractor =  FetchChatRoomsInteractor(client, dbManager)
                        fetchChatRoomsInteractor.refreshChatRooms()
                        Timber.e("获取chatRoomId: "+chatRoom.id);

                    }
                    } catch (ex: Exception) {
                        // Any failure is only logged; the view receives neither a result nor an
                        // error.
                        Timber.e(ex)
                    }
                }
            }

    /**
     * Authenticates with the caller's token and user id in the Rocket.Chat REST headers and sends
     * username as a request parameter; the outcome arrives on OkGo's callback, not in a coroutine.
     */
    override fun createGroupList(token:String,userId:String,username:String,name:String,othersUserId:String){
        OkGo.post<String>("https://chat.example:33000//api/v1/im.create")
            .tag(this)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type","application/json")
            .headers("User-Agent", "RC Mobile;${android.os.Build.MODEL} Android ${android.os.Build.VERSION.RELEASE};1.5.8")
            .headers("X-Auth-Token",token)
            .headers("X-User-Id", userId)
            .params("username", username)
            .execute(object : com.lzy.okgo.callback.StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    // A null response is ignored, leaving the view with neither data nor an error.
                    if (response != null) {
                        Timber.d("CreateGroupList数据打印.."+response?.body().toString());
                        val Response=response.body().toString()
                        // Only bodies containing the text "true" are parsed. Anything else
                        // shows a generic error.
                        if(Response.contains("true")){
                            var bean = Gson().fromJson(Response, IMCreateBean::class.java)
                            // username, name and othersUserId are handed on unchanged beside the
                            // parsed bean.
                            mView?.Tiaozhuan(bean,username,name,othersUserId)
                        } else {
                            mView?.showError("请求错误")
                        }
                    }
                }
                // Errors are passed to the base callback and shown as a generic error.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    mView?.showError("请求错误")
                }
            })

    }

    /**
     * 聊天室跳转
     */
    fun toChannel(context: Activity,channelId:String,username: String,name:String,userId:String,token:String) {
        // Steps run in order inside one coroutine: fetch the own user, read the room twice, ask
        // the server for the direct room, write the local row, refresh rooms and start the screen;
        // an exception in any step skips the rest and shows the generic error.
        launchUI(strategy) {
            try {
                val myselfResult=retryIO("me()") {
                    client.me()
                }
                dbManager.getRoom(channelId)
                retryDB("getRoom($channelId") {
                    dbManager.getRoom(channelId)
                }
                // Exceptions from createDirectMessage are caught and logged inside the 10-second
                // timeout block, so they do not reach retryIO and the method goes on to the local
                // insert.
                retryIO("createDirectMessage($username)") {
                    withTimeout(10000) {
                        try {
                            val createDirectMessage = client.createDirectMessage(
                                username)
                            Timber.e("createDirectMessage 数据:: "+createDirectMessage);
                        } catch (ex: Exception) {
                            Timber.e("createDirectMessage 异常:: "+ex);
                        }
                    }
                }
                // channelId is already the direct room's id (from im.create), so the local row
                // takes it as is and the chat screen opened below finds that row.
                val listID = channelId
                // Whole seconds since the epoch, truncated: 5,999 ms gives 5.
                val  currentSeconds = System.currentTimeMillis() / 1000
                Timber.e("数据比对: name="+username +"  fullname="+name)
                // The insert is moved to Dispatchers.Default, and the coroutine resumes afterwards
                // for the refresh and startActivity.
                withContext(Dispatchers.Default) {
                    dbManager.insertOrReplaceRoom(
                        ChatRoomEntity(
                            id = listID,
                            subscriptionId = "",
                            parentId = null,
                            type = "d",
                            name = username,
                            fullname = name,
                            description = null,
                            updatedAt =currentSeconds,
                        )
                    )
                }
                val fetchChatRoomsInteractor =  FetchChatRoomsInteractor(client, dbManager)
                fetchChatRoomsInteractor.refreshChatRooms()


                // Opens the second chat screen with channelId passed as fullname_name plus the
                // caller's user id and token; type, read-only, last-seen, subscription, admin and
                // favorite values are fixed here rather than read from the stored room.
                context.startActivity(
                    context.chatRoomTwoIntent(
                        chatRoomFullname = name,
                        fullname_name = channelId,
                        chatRoomType = "d",
                        isReadOnly =false,
                        chatRoomLastSeen = 1600845016609,
                        isSubscribed = true,
                        isAdmin = true,
                        isFavorite = false,
                        userId = userId,
                        userToken = token,
                    )
                )

            } catch (ex: Exception) {
                Timber.e(ex)
                // The generic error text is read through the passed activity's resources.
                mView?.showError(context.getString(R.string.msg_generic_error))
            }
        }
    }


    /**
     * Looks up a stored room by id and opens it through the private overload with local set to
     * true; a missing room and any exception both log and show the same message.
     */
    fun loadChatRoom(roomId: String,context: Context) {
        launchUI(strategy) {
            try {
                val chatRoom = dbManager.getRoom(roomId)
                chatRoom?.let {
                    loadChatRoom(it.chatRoom,true,context)
                } ?: run {
                    Timber.e("Error loading channel")
                    mView?.showError("Error loading channel")
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error loading channel")
                mView?.showError("Error loading channel")
            }
        }
    }

    private suspend fun loadChatRoom(chatRoom: ChatRoomEntity,local:Boolean=false,context: Context) {
        // roomTypeOf maps the stored type string; only a direct-message type makes isDirectMessage
        // true, which later also grants isAdmin.
        val isDirectMessage = roomTypeOf(chatRoom.type) is RoomType.DirectMessage
        // The screen title uses the room's name, not its fullname.
        val chatRoomFullname = chatRoom.name


        val currentUser = getCurrentUser()
        // Without a current user or its username nothing is opened; the generic error is shown and
        // the method returns.
        if (currentUser == null || currentUser.username == null) {
            mView?.showError(context.getString(R.string.msg_generic_error))
            return
        }

        // A closed direct room needs a server call before its id is used; open rooms and other
        // types keep chatRoom.id.
        val roomId: String = if (isDirectMessage && !chatRoom.open) {

            if (local){
                // With local set, show is called for the room id as a direct type; its result is
                // discarded and chatRoom.id is kept, while a failure that retryIO gives up on
                // propagates to the caller's catch.
                retryIO {
                    client.show(chatRoom.id, roomTypeOf("d"))

                }
                chatRoom.id


            }
            else{
                retryIO("createDirectMessage(${chatRoom.name})") {
                    withTimeout(10000) {
                        try {

                            client.createDirectMessage(chatRoom.name)
                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    }
                }
                 // A direct room's id is both user ids sorted and joined, so "u9" with "r3"
                 // gives "r3u9".
                 listOf(currentUser.id, chatRoom.id).sorted().joinToString("")
            }

        } else {
            chatRoom.id
        }

        // The room list is refreshed before the screen starts, on every path that reaches here.
        val fetchChatRoomsInteractor = FetchChatRoomsInteractor(client, dbManager)
        fetchChatRoomsInteractor.refreshChatRooms()

        val chatRoomType = chatRoom.type
        val isReadOnly = chatRoom.readonly ?: false // make sure isReadOnly is valid
        // A null lastSeen becomes -1 for the intent.
        val chatRoomLastSeen = chatRoom.lastSeen ?: -1 // make sure chatRoomLastSeen is valid
        // Subscription is reported as true whatever the stored row holds.
        val isSubscribed = true
        // Example: ownerId "a" and user id "b" give false for a channel but true for any direct
        // room.
        val isAdmin = chatRoom.ownerId == currentUser.id || isDirectMessage
        val isFavorite = chatRoom.favorite ?: false // make sure isFavorite is valid

        context.startActivity(context.chatRoomIntent(
                        chatRoomId = roomId,
                        chatRoomName = chatRoomFullname,
                        chatRoomType = chatRoomType,
                        isReadOnly = isReadOnly,
                        chatRoomLastSeen = chatRoomLastSeen,
                        isSubscribed = isSubscribed,
                        isAdmin = isAdmin,
                        isFavorite = isFavorite,
            ))
    }

    /**
     * The user held by userHelper is returned. Otherwise a user fetched from the server is saved
     * for later calls and returned.
     */
    private suspend fun getCurrentUser(): User? {
        val me = userHelper.user()
        if (me != null) {
            return me
        } else {
            // The user should be saved once on the login and never null
            try {
                // A user fetched from the server is stored with emails left null, keyed by the
                // current server.
                val myself = retryIO { client.me() }
                val currentUser = User(
                    id = myself.id,
                    username = myself.username,
                    name = myself.name,
                    status = myself.status,
                    utcOffset = myself.utcOffset,
                    emails = null,
                    roles = myself.roles
                )
                localRepository.saveCurrentUser(currentServer, currentUser)
                return currentUser
            } catch (ex: RocketChatException) {
                // Nothing to do.
                Timber.e(ex)
            }
        }
        // Reached only after a RocketChatException; other exceptions from retryIO leave the method
        // uncaught.
        return null
    }

}
