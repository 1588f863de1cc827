/*
 * Opens the chat room screen for a room id taken from the local database. The public loadChatRoom
 * runs on the UI coroutine under the cancel strategy, reads the stored room and hands it to the
 * private suspend overload. That overload gets the current user from UserHelper, or from the
 * server if UserHelper has none, and works out which room id to open. It then refreshes the chat
 * rooms and starts the chat room activity. Failures reach the view through showError, and
 * construction needs a non-null current server because the client is built from it.
 */
package chat.rocket.android.organization.presenter

import android.content.Context

import chat.rocket.android.R
import chat.rocket.android.base.BasePresenter
import chat.rocket.android.chatroom.ui.chatRoomIntent
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.RoomType
import chat.rocket.common.model.User
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.internal.rest.createDirectMessage
import chat.rocket.core.internal.rest.me
import chat.rocket.core.internal.rest.show
import chat.rocket.core.model.Value

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.withTimeout

import timber.log.Timber

class OrgGroupInjectPresenter @Inject constructor(private val strategy: CancelStrategy,
                          @Named("currentServer") private val currentServer: String?,
                          private val dbManager: DatabaseManager,
                          val factory: RocketChatClientFactory,
                          settingsRepository: SettingsRepository,

                          private val userHelper: UserHelper,
                          private val localRepository: LocalRepository
                          ): BasePresenter<OrganizationContract.View>(), OrganizationContract.Presenter {
    val client = factory.get(currentServer!!)
    private val settings: Map<String, Value<Any>>? = currentServer?.let { settingsRepository.get(it) }

    /**
     * A missing room or any exception thrown further down, including a non-RocketChatException
     * from getCurrentUser, ends here in the same logged error and showError call.
     */
    fun loadChatRoom(roomId: String,context: Context) {
        launchUI(strategy) {

            try {
                val currentRoom = dbManager.getRoom(roomId)

                if (currentRoom != null) {
                    // Passing local as true makes a closed direct message take the show branch
                    // instead of creating a direct message.
                    loadChatRoom(currentRoom.chatRoom,true,context)
                } else {
                    Timber.e("Error loading channel")
                    mView?.showError("Error loading channel")
                    return@launchUI
                }
            } catch (exception: Exception) {
                Timber.e(exception, "Error loading channel")
                mView?.showError("Error loading channel")
                return@launchUI

            }
        }
    }

    /**
     * Stops with a generic error when no user with a username is found, because the later steps
     * use the user's id.
     */
    private suspend fun loadChatRoom(chatRoom: ChatRoomEntity,local : Boolean = false,context: Context) {
        val isDirectMessage = roomTypeOf(chatRoom.type) is RoomType.DirectMessage
        val roomName = chatRoom.name
        val currentUser = getCurrentUser()
        if (currentUser?.username == null) {
            mView?.showError(context.getString(R.string.msg_generic_error))
            return
        }

        // Only direct messages that are not open get special handling. Every other room opens with
        // its stored id.
        val roomId = if (isDirectMessage && !chatRoom.open) {
            if (local) {
                // This keeps the stored id as the room to open. The result of show is not used.
                retryIO {
                    client.show(chatRoom.id, roomTypeOf("d"))
                }
                chatRoom.id
            } else {
                // Creates the direct message using the room name as the target. The id to open is
                // then built locally, so with user id "b2" and room id "a1" the id becomes "a1b2".
                retryIO("createDirectMessage(${chatRoom.name})") {
                    // Gives up after 10000 ms. Exceptions from createDirectMessage are logged
                    // inside the timeout and not passed on.
                    withTimeout(10000) {
                        try {
                            client.createDirectMessage(chatRoom.name)
                        } catch (ex: Exception) {
                            Timber.e(ex)
                        }
                    }
                }
                // Room id is built from the sorted ids of the current user and the room
                listOf(currentUser.let { it.id }, chatRoom.id).sorted().joinToString("")
            }
        } else {
            chatRoom.id
        }
        //刷新下数据
        FetchChatRoomsInteractor(client, dbManager).refreshChatRooms()

        // The user counts as creator of any direct message, or of a room they own. A missing
        // lastSeen becomes -1, and missing readonly or favorite flags become false.
        context.startActivity(context.chatRoomIntent(
                chatRoomId = roomId,
                chatRoomName = roomName,
                chatRoomType = chatRoom.type,
                isReadOnly = chatRoom.readonly ?: false,
                lastSeen = chatRoom.lastSeen ?: -1,
                isSubscribed = true,
                isCreator = chatRoom.ownerId == currentUser.id || isDirectMessage,
                isFavorite = chatRoom.favorite ?: false
        ))


    }

    /**
     * Saves the user fetched from the server under the current server key. Only
     * RocketChatException is turned into a null result, and any other error goes to the caller.
     */
    private suspend fun getCurrentUser(): User? {
        val chatRoomUser = userHelper.user()
        if (chatRoomUser != null) {
            return chatRoomUser
        }

        try {
            val myself = retryIO {
                client.me()
            }
            val user = User(
                    id = myself.id,
                    username = myself.username,
                    name = myself.name,
                    status = myself.status,
                    utcOffset = myself.utcOffset,
                    roles = myself.roles
            )
            currentServer?.let {
                localRepository.saveCurrentUser(it, user)
            }
            return user
        } catch (exception: RocketChatException) {
            Timber.e(exception)
            return null
        }
    }
    override fun requestOrganization(org_id: String) {
    }
    override fun requestMyGroup(query_name: String) {
    }
    override fun requestRecentContact(query_name: String) {
    }
    override fun searchUsers(query_name: String,  search_type: Int, department_id: String, page_num: Int, page_index: Int) {
    }
    override fun searchDepartments(query_name: String, search_type: Int, department_id: String, page_num: Int, page_index: Int) {
    }

    override fun searchUsersOrDepartments(query_name: String, search_type: Int, department_id: String, show_num: Int) {
    }

    override fun createIM(username: String) {
    }

    override fun requestDownDepartment(parent_id: String) {
    }
}
