/*
 * Handles the response to GroupDetailPresent.getGroupInfo. When the parsed body has a group, it
 * saves the group locally as a room of type "p" built from the group's id, names and update time,
 * then refreshes the room list from the server. It also opens the chat room screen for that group
 * and tells the view to go back. It reads the presenter's strategy, dbManager, client and view, so
 * it needs a fully constructed presenter. Errors are logged and shown as a fixed message.
 */
package chat.rocket.android.chatrooms.presentation

import android.content.Context

import chat.rocket.android.chatroom.ui.chatRoomllIntent
import chat.rocket.android.chatrooms.bean.syan
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.db.model.ChatRoomEntity
import chat.rocket.android.util.TimeISOTools
import chat.rocket.android.util.extension.launchUI

import com.google.gson.Gson
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class GroupInfoCallback(
    private val presenter: GroupDetailPresent,
    private val context: Context,
    private val userId: String,
    private val token: String
) : StringCallback() {
    override fun onSuccess(response: Response<String>?) {
        if (response != null) {
            Timber.d("getGroupInfo接口${response.body()}")
            val bean = Gson().fromJson(response.body(), syan::class.java)
            // A null bean or a missing group leaves the screen as it is, and no error is shown.
            if (bean?.group != null) {
                // Store the group locally, then refresh the room list
                launchUI(presenter.strategy) {
                    // The database write runs on Dispatchers.Default. The refresh below is called
                    // only after the write has returned, so the stored room is in place before the
                    // list reloads.
                    withContext(Dispatchers.Default) {
                        presenter.dbManager.insertOrReplaceRoom(
                            ChatRoomEntity(
                                bean.group._id,
                                "",
                                null,
                                "p",
                                bean.group.name,
                                bean.group.fname,
                                null, null, null, null,
                                null, null, null, null, false,
                                false, 0L, null, null,
                                TimeISOTools.getDateByISO(bean.group._updatedAt),
                                null, null, null, null, null,
                                null, null, null, null, false, false
                            )
                        )
                    }
                    FetchChatRoomsInteractor(
                        presenter.client,
                        presenter.dbManager
                    ).refreshChatRooms()
                }
                // The room is opened with the group's id, display name, type and last update time,
                // using the same user id and token that fetched the info.
                context.startActivity(
                    context.chatRoomllIntent(
                        chatRoomId = bean.group._id,
                        chatRoomName = bean.group.fname,
                        chatRoomType = bean.group.t,
                        isReadOnly = false,
                        chatRoomLastSeen = TimeISOTools.getDateByISO(bean.group._updatedAt)!!,
                        userId = userId,
                        token = token
                    )
                )
                // Closing the detail screen comes after startActivity, so the new chat screen is
                // already requested when the view goes back.
                presenter.view.backResource()
            }

        }
    }

    /**
     * Covers network and HTTP failures only. A body without a group takes the silent path in
     * onSuccess instead.
     */
    override fun onError(response: Response<String>?) {
        super.onError(response)
        Timber.e("getGroupInfo接口 error: ${response?.message()}")
        presenter.view.showError("操作失败")
    }

}
