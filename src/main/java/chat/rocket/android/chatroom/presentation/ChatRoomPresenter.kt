/*
 * Runs one chat room screen. setupChatRoom fixes the room id and type, then one long-lived
 * coroutine loads the room, connects, starts the live subscription, the newest page and the read
 * mark, and afterwards reads connection states, fetching missed messages on each Connected.
 * Messages from pages, the subscription and sends all go into messagesRepository before being
 * mapped with roomUiModel and handed to the view. latestTimestamp and the upload id collections
 * are state shared between these paths. Every asynchronous method runs its body through launchUI
 * with strategy.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.domain.UploadMessageList
import chat.rocket.android.chatroom.domain.UriInteractor
import chat.rocket.android.chatroom.uimodel.RoomUiModel
import chat.rocket.android.chatroom.uimodel.UiModelMapper
import chat.rocket.android.chatroom.uimodel.suggestion.PeopleSuggestionUiModel
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.repeat.ui.repeatActivityIntent
import com.google.gson.Gson
import com.luck.picture.lib.tools.JumpUtils
import okhttp3.Request
import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.helper.MessageHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.domain.JobSchedulerInteractor
import chat.rocket.android.server.domain.MessagesRepository
import chat.rocket.android.server.domain.PermissionsInteractor
import chat.rocket.android.server.domain.PublicSettings
import chat.rocket.android.server.domain.TokenRepository
import chat.rocket.android.server.domain.UsersRepository
import chat.rocket.android.server.infrastructure.ConnectionManager
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.common.model.SimpleUser
import chat.rocket.common.model.Token
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.realtime.socket.model.State
import chat.rocket.core.internal.realtime.unsubscribe
import chat.rocket.core.internal.rest.messages
import chat.rocket.core.internal.rest.sendMessage
import chat.rocket.core.internal.rest.starMessage
import chat.rocket.core.internal.rest.updateMessage
import chat.rocket.core.model.ChatRoomRole
import chat.rocket.core.model.Message
import chat.rocket.core.model.MessageType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import chat.rocket.android.chatroom.presentation.deleteMessage as deleteMessageRoutine

/**
 * The chat room: its messages (pages from the server, then live through the realtime
 * subscription), sending, editing, quoting, deleting and starring them, and uploads. Much of its
 * work is in the extension files of this package (ReloadAndShowMessages, LoadMissingMessages,
 * SubscribeRoomMessagesLoop, ChatRoomPresenterSaveFileToDB, SaveGalleryToDb, UploadFileTask, …).
 */
class ChatRoomPresenter @Inject constructor(
    val view: ChatRoomView,
    private val navigator: ChatRoomNavigator,
    val strategy: CancelStrategy,
    val permissions: PermissionsInteractor,
    val uriInteractor: UriInteractor,
    val messagesRepository: MessagesRepository,
    private val usersRepository: UsersRepository,
    private val localRepository: LocalRepository,
    private val analyticsManager: AnalyticsManager,
    val userHelper: UserHelper,
    val mapper: UiModelMapper,
    private val roomMapper: RoomUiModelMapper,
    private val jobSchedulerInteractor: JobSchedulerInteractor,
    private val messageHelper: MessageHelper,
    val dbManager: DatabaseManager,
    private val tokenRepository: TokenRepository,
    private val getSettingsInteractor: GetSettingsInteractor,
    private val serverInteractor: GetCurrentServerInteractor,
    private val factory: ConnectionManagerFactory,
    private val rocketChatClientFactory: RocketChatClientFactory,
    private val permissionsInteractor: PermissionsInteractor
) {
    /**
     * The `!!` makes construction throw when no server is current. The server, connection manager
     * and client are then fixed for the presenter's life.
     */
    val currentServer: String = serverInteractor.get()!!
    private val manager: ConnectionManager = factory.create(currentServer)
    val client: RocketChatClient = manager.client
    /**
     * token and settings are getters that read their repositories again on every access, so a
     * token stored after construction is still used.
     */
    val token: Token? get() = tokenRepository.get(currentServer)
    val settings: PublicSettings get() = getSettingsInteractor.get(currentServer)

    /**
     * This is null until setupChatRoom runs; logMessageSent is its only reader in this class.
     */
    var chatRoomId: String? = null
        private set
    /**
     * loadMissingMessages uses this room type; it stays "c" if setupChatRoom was never called.
     */
    private var chatRoomType: String = "c"
    /**
     * roomUiModel reads chatRoles and isBroadcast at every mapping, so a change applies to rows
     * mapped afterwards, not to rows already shown.
     */
    var chatRoles: List<ChatRoomRole> = emptyList()
    var isBroadcast: Boolean = false
    var lastMessageId: String? = null
    /**
     * disconnect unsubscribes this id when it is non-empty and then clears it.
     */
    var roomMessagesSubscriptionId: String? = null
    /** The time of the newest message of the room seen here; a message sent now goes after it. */
    private var latestTimestamp = 0L
    /**
     * The channel is conflated: if states arrive faster than setupChatRoom's loop handles them,
     * only the newest one waits, so a burst of states shows only the last.
     */
    private val stateChannel = Channel<State>(Channel.CONFLATED)
    /** Uploads whose message came back from the server before their task ended. */
    private val uploadsArrived = mutableSetOf<String>()

    private fun roomUiModel() = RoomUiModel(chatRoles, isBroadcast, true)

    /**
     * Opens the room: the connection and its state, the live messages, the newest page and the
     * read mark; [chatRoomMessage], when given, is sent at once.
     */
    fun setupChatRoom(roomId: String, roomName: String, roomType: String, chatRoomMessage: String? = null) {
        // Both fields are set before the coroutine starts, so calls made right after setupChatRoom
        // returns already see this room.
        chatRoomId = roomId
        chatRoomType = roomType
        launchUI(strategy) {
            val room = withContext(Dispatchers.IO) { loadChatRoom(roomId) }
            // A room that cannot be loaded leaves isBroadcast false.
            isBroadcast = room?.broadcast ?: false
            // If the database has the room, the stored copy is shown before any network work; a
            // missing row skips this step.
            withContext(Dispatchers.IO) { dbManager.chatRoomDao().getSync(roomId)?.let { roomMapper.map(it) } }?.let { view.onRoomUpdated(it) }
            // The status channel is registered before connecting, and disconnect removes it.
            manager.addStatusChannel(stateChannel)
            manager.connect()
            // Each of these three calls launches its own coroutine and returns at once. So the
            // subscription, the first page and the read mark run side by side, and the initial
            // message below does not wait for the page.
            subscribeRoomMessages()
            loadMessages(roomId, roomType)
            markRoomAsRead(roomId)
            // A null or empty text is skipped; otherwise the text goes as a new message, since
            // messageId is null.
            if (!chatRoomMessage.isNullOrEmpty()) sendMessage(roomId, chatRoomMessage, null)
            // Iterating the channel suspends until a state arrives and ends only when the channel
            // is closed. Every Connected state, the first one included, triggers a catch-up fetch.
            for (state in stateChannel) {
                view.showConnectionState(state)
                if (state is State.Connected) loadMissingMessages()
            }
        }
    }

    /** Leaves the room: no more live messages or connection states. */
    fun disconnect() {
        // After the channel is removed, setupChatRoom's loop gets no more states. Clearing the id
        // makes a second call skip unsubscribe.
        manager.removeStatusChannel(stateChannel)
        roomMessagesSubscriptionId?.takeIf { it.isNotEmpty() }?.let { client.unsubscribe(it) }
        roomMessagesSubscriptionId = null
    }

    /** A page of up to 30 messages, [offset] messages back from the newest. */
    fun loadMessages(chatRoomId: String, chatRoomType: String, offset: Long = 0) {
        launchUI(strategy) {
            // This is matched by hideLoading in finally, so the indicator goes away on success and
            // on every caught failure.
            view.showLoading()
            try {
                // Example: offset 0 gives the 30 newest messages, and offset 30 gives the 30
                // before those.
                val messages = retryIO("messages($chatRoomId, $offset)") {
                    client.messages(chatRoomId, roomTypeOf(chatRoomType), offset, 30).result
                }
                messages.forEach { message ->
                    message.remindRoomId = message.linkedGroup?.room_id ?: ""
                    // A message without a linked group gets empty strings, not null, in both
                    // remind fields.
                    message.remindRoomFname = message.linkedGroup?.room_fname ?: ""
                    // gotRedPacket is recomputed only when the grab list is non-empty: grab users
                    // "u1" and "u2" with current username "u2" give true. Otherwise the server's
                    // value is kept.
                    if (message.type is MessageType.RedEnvelopesMessage && !message.grabUsers.isNullOrEmpty()) {
                        message.gotRedPacket = message.grabUsers!!.any { it.username == userHelper.username() }
                    }
                }
                // The page is saved before mapping, so citeMessage and copyMessage can find these
                // ids in the repository.
                messagesRepository.saveAll(messages)
                // Only the newest page moves latestTimestamp and the sync date. messages.first()
                // is taken as the newest, so this relies on the page coming newest first. maxOf
                // keeps a later local send: with latestTimestamp 5000 and a page whose top message
                // is 4000, it stays 5000.
                if (offset == 0L && messages.isNotEmpty()) {
                    latestTimestamp = maxOf(latestTimestamp, messages.first().timestamp)
                    messagesRepository.saveLastSyncDate(chatRoomId, messages.first().timestamp)
                }
                view.showMessages(mapper.map(messages, roomUiModel()), offset)
            } catch (ex: Exception) {
                // Any exception thrown in the block is logged and passed to showError.
                Timber.e(ex, "Error loading the messages of $chatRoomId")
                showError(ex)
            } finally {
                view.hideLoading()
            }
        }
    }

    /** The messages the room got since its newest page was fetched (after a reconnection). */
    fun loadMissingMessages() {
        launchUI(strategy) {
            // This uses the room type stored by setupChatRoom, not a parameter.
            loadMissingMessagesRoutine(chatRoomType)
        }
    }

    fun subscribeRoomMessages() {
        launchUI(strategy) {
            subscribeRoomMessagesLoop()
        }
    }

    /** A message of the room arrived or changed on the realtime subscription. */
    fun updateMessage(message: Message) {
        launchUI(strategy) {
            // A removed message leaves the view first and then the repository. The return skips
            // the timestamp, save and read-mark steps below.
            if (message.type is MessageType.MessageRemoved) {
                view.dispatchDeleteMessage(message.id)
                messagesRepository.removeById(message.id)
                return@launchUI
            }
            message.remindRoomId = message.linkedGroup?.room_id ?: ""
            message.remindRoomFname = message.linkedGroup?.room_fname ?: ""
            // Live messages move latestTimestamp forward too, so the next local send is timed
            // after them.
            latestTimestamp = maxOf(latestTimestamp, message.timestamp)
            messagesRepository.save(message)
            // remove returns true only when the id was listed, that is, when an upload's server
            // copy arrived while its task is still running. The id moves to uploadsArrived so that
            // uploadEnded still reports success.
            if (UploadMessageList.messageList.remove(message.id)) uploadsArrived.add(message.id)
            view.dispatchUpdateMessage(0, mapper.map(message, roomUiModel()))
            // Only messages from others mark the room read; echoes of the user's own sends do not.
            if (message.sender?.username != userHelper.username()) {
                markRoomAsRead(message.roomId)
            }
        }
    }

    /** A message that mentions someone: its row shows who has read it. */
    fun updateRemindMessage(message: Message) {
        launchUI(strategy) {
            // The row is only redrawn: unlike updateMessage, nothing is saved and latestTimestamp
            // is unchanged.
            view.dispatchUpdateMessage(0, mapper.map(message, roomUiModel()))
        }
    }

    fun markRoomAsRead(roomId: String) {
        launchUI(strategy) {
            markRoomAsReadRoutine(roomId)
        }
    }

    /**
     * This returns the field without suspending; `suspend` only limits callers to coroutines.
     */
    suspend fun getTimeStampOfLastMessageInRoom(): Long = latestTimestamp

    /**
     * Sends [text] to the room, or, with [messageId], makes it the new text of that message. A
     * new message shows at once and is replaced by the server's copy.
     */
    fun sendMessage(chatRoomId: String, text: String, messageId: String?) {
        launchUI(strategy) {
            try {
                if (messageId == null) {
                    // One random id serves both the local copy and client.sendMessage, so the
                    // server's copy carries the same id as the row shown locally.
                    val id = UUID.randomUUID().toString()
                    val user = userHelper.user()
                    val username = userHelper.username() ?: ""
                    // The timestamp is at least one past latestTimestamp: with latestTimestamp
                    // 5000 and the device clock at 4000, the message gets 5001 and still sorts
                    // after the newest message seen.
                    val local = Message(
                        id = id,
                        roomId = chatRoomId,
                        message = text,
                        timestamp = maxOf(latestTimestamp + 1, System.currentTimeMillis()),
                        sender = SimpleUser(user?.id, username, user?.name),
                        avatar = currentServer.avatarUrl(username, token?.userId, token?.authToken),
                        synced = false
                    )
                    // Storing the time at once means two quick sends get increasing times, even
                    // within one millisecond.
                    latestTimestamp = local.timestamp
                    // The composer is cleared and the unsynced copy is shown before the network
                    // call, so the user sees the message at once.
                    view.clearMessageComposition(true)
                    view.showNewMessage(mapper.map(local, roomUiModel()), false, chatRoomId)
                    val sent = try {
                        retryIO("sendMessage($chatRoomId)") { client.sendMessage(id, chatRoomId, text) }
                    } catch (ex: RocketChatException) {
                        // Only a network cause saves the unsent copy and schedules sending; any
                        // other server error saves nothing. Both cases rethrow, so the outer catch
                        // logs the error and shows it.
                        if (ex.cause is IOException) {
                            // No network: kept unsent, MessageService sends it once there is one.
                            messagesRepository.save(local)
                            jobSchedulerInteractor.scheduleSendingMessages()
                        }
                        throw ex
                    }
                    messagesRepository.save(sent)
                    view.dispatchUpdateMessage(0, mapper.map(sent, roomUiModel()))
                    logMessageSent()
                    // lastMessageId is set only after the server has accepted the message.
                    lastMessageId = id
                } else {
                    // An edit shows nothing locally first. The composer is cleared only after the
                    // server returns, so on failure the edited text stays in it.
                    val edited = retryIO("updateMessage($chatRoomId, $messageId)") {
                        client.updateMessage(chatRoomId, messageId, text)
                    }
                    messagesRepository.save(edited)
                    view.clearMessageComposition(true)
                    view.dispatchUpdateMessage(0, mapper.map(edited, roomUiModel()))
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error sending message")
                showError(ex)
            }
        }
    }

    /** Puts the text of [messageId] in the composer for editing, when editing is allowed. */
    fun editMessage(roomId: String, messageId: String, text: String) {
        // The permission check runs synchronously on the caller's thread, before any coroutine
        // starts.
        if (!permissions.allowedMessageEditing()) {
            view.showMessage(R.string.permission_editing_not_allowed)
            return
        }
        view.showEditingAction(roomId, messageId, text)
    }

    /** Quotes [messageId]: the composer gets its link (and the author's mention). */
    fun citeMessage(roomName: String, roomType: String, messageId: String, mentionAuthor: Boolean) {
        launchUI(strategy) {
            // Only messages already in the repository can be quoted; an unknown id does nothing.
            val message = messagesRepository.getById(messageId) ?: return@launchUI
            val author = message.sender?.username.orEmpty()
            val permalink = messageHelper.createPermalink(message, roomType, roomName)
            // There is no self-mention: with mentionAuthor true, author "u1" and current user
            // "u2", this adds "@u1 "; if the author is the current user, it adds nothing.
            val mention = if (mentionAuthor && author != userHelper.username()) "@$author " else ""
            // The reply markdown is a link with blank text to the permalink, followed by the
            // mention.
            view.showReplyingAction(
                username = message.sender?.name ?: author,
                replyMarkdown = "[ ]($permalink) $mention",
                quotedMessage = message.message
            )
        }
    }

    fun copyMessage(messageId: String) {
        launchUI(strategy) {
            messagesRepository.getById(messageId)?.let { view.copyToClipboard(it.message) }
        }
    }

    /** Deletes (recalls) a message; the server's delete comes back on the subscription too. */
    fun deleteMessage(roomId: String, messageId: String) {
        launchUI(strategy) {
            deleteMessageRoutine(roomId, messageId)
        }
    }

    fun toggleStar(messageId: String, star: Boolean) {
        launchUI(strategy) {
            // Unstarring needs no permission, but starring does, and on that path only
            // RocketChatException is caught.
            if (!star) {
                unStarMessage(messageId)
            } else if (permissions.allowedMessageStarring()) {
                try {
                    retryIO("starMessage($messageId)") { client.starMessage(messageId) }
                    view.showMessage(R.string.msg_message_starred)
                } catch (ex: RocketChatException) {
                    Timber.e(ex)
                    showError(ex)
                }
            } else {
                view.showMessage(R.string.permission_starring_not_allowed)
            }
        }
    }

    fun selectFile() = view.showFileSelection(null)

    fun voice() = view.showVoiceRecorder()

    /** Uploads the file of the local message [msgId] (made by saveFileToDB). */
    fun uploadFile(roomId: String, uri: Uri, msgId: String) {
        launchUI(strategy) {
            // A uri without a readable name uses its full string as the title.
            val title = uriInteractor.getFileName(uri) ?: uri.toString()
            // The task is invoked here, and uploadEnded runs only after that call returns.
            UploadFileTask(this@ChatRoomPresenter, title, uri, roomId, uriInteractor.getMimeType(uri), msgId, "")()
            uploadEnded(msgId)
        }
    }

    /** Uploads the picked image, video or audio of the local message [msgId] (made by saveGalleryToDB). */
    fun uploadImage(roomId: String, uri: Uri, msgId: String) {
        launchUI(strategy) {
            UploadImageTask(this@ChatRoomPresenter, uri, roomId, uriInteractor.getMimeType(uri), msgId, "")()
            uploadEnded(msgId)
        }
    }

    /**
     * After an upload task: it succeeded when its message is still listed as uploading, or when
     * the server's copy already came back on the subscription (which takes it off the list); a
     * failed task has taken it off itself.
     */
    private fun uploadEnded(msgId: String) {
        // `or` evaluates both sides, so the id leaves both collections, whichever one holds it;
        // `||` would skip the set whenever the list matched. Success means a hit in the list, or a
        // hit in the set after updateMessage moved the id there.
        if (UploadMessageList.messageList.remove(msgId) or uploadsArrived.remove(msgId)) view.uploadSuccess(msgId)
    }

    fun sendFile(uri: Uri, context: Context, roomId: String) {
        launchUI(strategy) { saveFileToDB(uri, context, roomId) }
    }

    fun sendGallery(list: List<LocalMedia>, context: Context, roomId: String) {
        launchUI(strategy) { saveGalleryToDB(list, context, roomId) }
    }

    /** Sends a photo taken (and maybe edited) in the app, as gallery media are sent. */
    fun saveBitmapToDB(roomId: String, bitmap: Bitmap, context: Context) {
        launchUI(strategy) {
            val file = withContext(Dispatchers.IO) {
                // The photo is written as JPEG at quality 90 on the IO dispatcher, named from the
                // current time in milliseconds.
                File(FileUtil.getCachePath(context), "IMG_${System.currentTimeMillis()}.jpg").also { file ->
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
            }
            // The photo is wrapped as one LocalMedia with the file's path and size and the
            // bitmap's dimensions, so it goes the same way as picked gallery items.
            saveGalleryToDB(listOf(LocalMedia(file.path, "image/jpeg", file.length(), bitmap.width, bitmap.height)), context, roomId)
        }
    }

    /** Sends an image edited in the gallery's editor. */
    fun uploadEditedImage(roomId: String, mimeType: String, uri: Uri, bitmap: Bitmap, msg: String) {
        launchUI(strategy) {
            view.showLoading()
            try {
                val bytes = withContext(Dispatchers.IO) {
                    // The image is compressed in memory on the IO dispatcher; nothing is written
                    // to disk.
                    ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
                }
                // The name is the uri's last path segment, or the whole uri when it has none.
                uploadEditedImageMessage(roomId, uri.lastPathSegment ?: uri.toString(), mimeType, msg, bytes)
                // The upload is logged only when it returned without throwing.
                logMediaUploaded(mimeType)
            } catch (ex: Exception) {
                Timber.e(ex)
                showError(ex)
            } finally {
                view.hideLoading()
            }
        }
    }

    /** Sends a drawing. */
    fun sendDrawing(imageByte: ByteArray, roomId: String, name: String) {
        launchUI(strategy) { uploadDrawingImage(imageByte, roomId, name) }
    }

    suspend fun uploadDrawingImageWork(bytes: ByteArray, roomId: String, name: String) =
        uploadDrawingImageFile(roomId, name, "image/png", "", bytes)

    /** Forwards the image [imageUrl] of [messageId] (the image viewer's long-press menu). */
    fun repeat(context: Context, imageUrl: String, messageId: String) {
        // The fallback name uses the current time when the url has no last path segment.
        val name = Uri.parse(imageUrl).lastPathSegment ?: "Image_${System.currentTimeMillis()}.jpg"
        context.startActivity(context.repeatActivityIntent(imageUrl, "png", name, messageId))
    }

    /** Opens the image editor on [bitmap]; the edited image is then forwarded (EditPhotosListener). */
    fun editPhotos(bitmap: Bitmap, context: Context, messageId: String) {
        // Unlike saveBitmapToDB, this file is written on the caller's thread, and its path is
        // handed to EditPhotosListener.
        val file = File(FileUtil.getCachePath(context), "EDIT_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        JumpUtils.jumpToEditImage(context, bitmap, EditPhotosListener(file.path, context, messageId))
    }

    /**
     * The room's members, for the @-mention picker (the caller left out), from the server's member
     * list; the view gets them in populatePeopleSuggestions.
     */
    fun loadMentionMembers(roomId: String) {
        launchUI(strategy) {
            try {
                val body = withContext(Dispatchers.IO) {
                    // Trailing slashes are trimmed from restUrl, so the path joins without a
                    // double slash, and the room id is percent-encoded.
                    val url = client.restUrl.trimEnd('/') + "/api/v1/roomMembers.get?roomId=" + Uri.encode(roomId) + "&ignoreSelf=1"
                    // A missing token gives empty header values; the headers are still sent.
                    val request = Request.Builder().url(url)
                        .header("X-Auth-Token", token?.authToken.orEmpty())
                        .header("X-User-Id", token?.userId.orEmpty())
                        .build()
                    // execute blocks, which is why this runs on the IO dispatcher. `use` closes
                    // the response, and a null body yields a null string.
                    client.httpClient.newCall(request).execute().use { it.body()?.string() }
                }
                // Gson returns null for null input, and orEmpty turns a missing result into an
                // empty list, so the view then gets no suggestions.
                val members = Gson().fromJson(body, GroupMemberListBean::class.java)?.result.orEmpty()
                view.populatePeopleSuggestions(members.map {
                    // The display name falls back to the username, and both the username and the
                    // name become search terms.
                    val username = it.username.orEmpty()
                    PeopleSuggestionUiModel(
                        it.id, username, it.name ?: username,
                        currentServer.avatarUrl(username, token?.userId, token?.authToken),
                        null, false, listOf(username, it.name.orEmpty())
                    )
                })
            } catch (ex: Exception) {
                // Failures are only logged; the view is not told about them.
                Timber.e(ex, "Error loading the members of $roomId")
            }
        }
    }

    fun logMessageSent() {
        Timber.d("Message sent in %s", chatRoomId)
    }

    fun logMediaUploaded(mimeType: String) {
        Timber.d("Media uploaded: %s", mimeType)
    }

    private fun showError(ex: Exception) {
        // Only a RocketChatException with a message shows its own text; an IOException or a
        // RocketChatException without a message gets the generic error.
        val message = (ex as? RocketChatException)?.message
        if (message != null) view.showMessage(message) else view.showGenericErrorMessage()
    }
}
