package chat.rocket.android.organization.presenter

import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.common.RocketChatException
import chat.rocket.core.internal.rest.DirectoryRequestType
import chat.rocket.core.internal.rest.createDirectMessage
import chat.rocket.core.internal.rest.directory
import chat.rocket.core.internal.rest.uploadFile
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Named

/** How many rows the directory asks for at a time. */
const val DIRECTORY_PAGE_SIZE = 60L

/**
 * The directory of the chat server: lists its channels or users a page at a time, resolves the
 * chosen one to a room (a user's direct room is opened, or made, on the server) and sends a file
 * there.
 */
class DirectoryActivityPresenter @Inject constructor(
    private val view: DirectoryActivityView,
    private val strategy: CancelStrategy,
    @Named("currentServer") currentServer: String?,
    dbManager: DatabaseManager,
    factory: RocketChatClientFactory,
    private val mapper: DirectoryUiModelMapper,
    localRepository: LocalRepository
) {
    private val client = factory.get(currentServer.orEmpty())
    private var isSortByChannels = true
    private var query = ""
    private var offset = 0L
    private var hasMore = true
    private var generation = 0
    private var isLoading = false

    /** Starts the list again, of channels or users whose name contains [query] (null or "" = all). */
    fun updateSorting(isSortByChannels: Boolean, query: String?) {
        this.isSortByChannels = isSortByChannels
        this.query = query.orEmpty()
        generation++
        isLoading = false
        offset = 0
        hasMore = true
        loadMore()
    }

    /** The next page of the current list; nothing once the last page came. */
    fun loadMore() {
        if (!hasMore || isLoading) return
        isLoading = true
        val gen = generation
        val byChannels = isSortByChannels
        val from = offset
        launchUI(strategy) {
            view.showLoading()
            try {
                val type = if (byChannels) DirectoryRequestType.Channels() else DirectoryRequestType.Users()
                val page = retryIO("directory($query)") { client.directory(query, type, from, DIRECTORY_PAGE_SIZE) }
                if (gen != generation) return@launchUI
                offset = from + page.result.size
                hasMore = offset < page.total && page.result.isNotEmpty()
                val rows = mapper.mapToUiModelList(page.result)
                if (byChannels) view.showChannels(rows) else view.showUsers(rows)
            } catch (ex: RocketChatException) {
                showError(ex)
            } finally {
                if (gen == generation) {
                    isLoading = false
                    view.hideLoading()
                }
            }
        }
    }

    /** A channel is its own room. */
    fun selectChannel(roomId: String) = view.getChatRoomId(roomId)

    /** A user's room is the direct room with them, made on the server when there is none yet. */
    fun selectUser(username: String) {
        launchUI(strategy) {
            view.showLoading()
            try {
                val room = retryIO("createDirectMessage($username)") { client.createDirectMessage(username) }
                view.getChatRoomId(room.id)
            } catch (ex: RocketChatException) {
                showError(ex)
            } finally {
                view.hideLoading()
            }
        }
    }

    /**
     * Sends the file [fileName] of type [mimeType] into the room [roomId]; its bytes come from
     * [inputStreamProvider]. A file without name or content is refused with showInvalidFileMessage.
     */
    fun uploadFile(roomId: String, fileName: String?, mimeType: String?, inputStreamProvider: () -> InputStream?) {
        if (fileName.isNullOrEmpty()) {
            view.showInvalidFileMessage()
            return
        }
        launchUI(strategy) {
            view.showLoading()
            try {
                val bytes = withContext(Dispatchers.IO) { inputStreamProvider()?.use { it.readBytes() } }
                if (bytes == null || bytes.isEmpty()) {
                    view.showInvalidFileMessage()
                } else {
                    retryIO("uploadFile($roomId)") {
                        client.uploadFile(roomId, fileName, mimeType ?: "application/octet-stream") { bytes.inputStream() }
                    }
                    view.repeatFileSuccess()
                }
            } catch (ex: IOException) {
                view.showInvalidFileMessage()
            } catch (ex: RocketChatException) {
                showError(ex)
            } finally {
                view.hideLoading()
            }
        }
    }

    private fun showError(ex: RocketChatException) {
        val message = ex.message
        if (message.isNullOrEmpty()) view.showGenericErrorMessage() else view.showMessage(message)
    }
}
