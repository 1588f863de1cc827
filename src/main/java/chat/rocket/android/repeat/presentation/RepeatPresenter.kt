package chat.rocket.android.repeat.presentation

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.domain.UriInteractor
import chat.rocket.android.chatrooms.util.SF
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.repeat.uimodel.RepeatModel
import chat.rocket.android.retrofit.exception.ExceptionHandle
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.android.util.retryIO
import chat.rocket.core.RocketChatClient
import chat.rocket.core.internal.rest.uploadFile
import chat.rocket.core.model.DirectMessage
import com.lzy.okgo.OkGo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import javax.inject.Named

/**
 * Forwarding: the recent rooms to pick from (30 at a time), sending messages to the picked
 * targets one by one or combined, and sending an image to a room or a user. The directory calls
 * are those of the older RepeatFragment.
 */
class RepeatPresenter @Inject constructor(
    private val view: RepeatView,
    private val navigator: RepeatNavigator,
    private val strategy: CancelStrategy,
    @Named("currentServer") private val currentServer: String?,
    internal val dbManager: DatabaseManager,
    private val factory: RocketChatClientFactory,
    internal val mapper: DirectoryUiModelMapper,
    private val localRepository: LocalRepository,
    private val uriInteractor: UriInteractor,
    private val getSettingsInteractor: GetSettingsInteractor,
    private val serverInteractor: GetCurrentServerInteractor,
    private val analyticsManager: AnalyticsManager
) {
    internal val client: RocketChatClient? = currentServer?.let { factory.get(it) }

    /** Where the next page of directory channels starts. */
    internal var offset: Long = 0
    private var query = ""
    private val model: RepeatModel by lazy(RepeatModelInit)
    private var compositeDisposable: CompositeDisposable? = null

    /** Must come before sendRepeatMessage, whose request is disposed with the others. */
    fun attachView() {
        compositeDisposable?.dispose()
        compositeDisposable = CompositeDisposable()
    }

    /** Disposes the running requests so that they no longer call the view. */
    fun detachView() {
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    /** The recent rooms from [offset] on; fewer than a page means there are no more. */
    fun loadRecentRooms(offset: Int) {
        launchUI(strategy) {
            try {
                val rooms = withContext(Dispatchers.IO) { loadRecentChatRooms(offset) }
                if (rooms.isNotEmpty()) {
                    view.showRecentRooms(rooms.toMutableList())
                }
                if (rooms.size < PAGE_SIZE) {
                    view.loadMoreEmd()
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                view.loadMoreEmd()
            }
        }
    }

    /**
     * Forwards [msgIds] to [targets] (room ids, or user ids for their direct rooms): [type] 1 one
     * by one, 2 combined into one chat record named [title]; [letter] follows as a message.
     */
    fun sendRepeatMessage(type: Int, targets: List<String>, msgIds: List<String>, title: String, letter: String) {
        view.showLoading()
        val disposable = model.sendRepeatMessages(type, targets, msgIds, title, letter).subscribe({
            view.hideLoading()
            if (it.success) {
                view.sendSuccess()
            } else {
                view.showMessage("转发失败")
            }
        }, {
            view.hideLoading()
            view.showMessage(ExceptionHandle.handleException(it))
        })
        addSubscription(disposable)
    }

    /** Sends [bitmap] to the user [userId] (username [name]) in their direct room. */
    fun toChannel(userId: String, name: String, fullName: String, bitmap: Bitmap) {
        launchUI(strategy) {
            val directMessage = createDirectMessageWithTimeout(name) as? DirectMessage
            if (directMessage == null) {
                Timber.e("No direct room with $userId ($fullName)")
                view.showMessage("转发失败")
                return@launchUI
            }
            view.getChatRoomId(directMessage.id)
            uploadImage(directMessage.id, "image/jpeg", Uri.parse("tineco_${System.currentTimeMillis()}.jpg"), bitmap, "")
        }
    }

    /** Uploads [bitmap] as a JPEG named after [uri] to the room [roomId], with the text [msg]. */
    fun uploadImage(roomId: String, mimeType: String, uri: Uri, bitmap: Bitmap, msg: String): Job? =
        launchUI(strategy) {
            view.showLoading()
            try {
                val bytes = ByteArrayOutputStream().also {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }.toByteArray()
                val fileName = uriInteractor.getFileName(uri) ?: uri.toString()
                retryIO("uploadFile($roomId)") {
                    client!!.uploadFile(roomId, fileName, mimeType, msg, "") { ByteArrayInputStream(bytes) }
                }
                view.sendSuccess()
            } catch (ex: Exception) {
                Timber.e(ex)
                view.showMessage(ex.message ?: "转发失败")
            } finally {
                view.hideLoading()
            }
        }

    /** Uploads the file at [uri] to the room [roomId]. */
    fun uploadFile(roomId: String, mimeType: String, uri: Uri, description: String, fileName: String, msg: String) {
        launchUI(strategy) {
            view.showLoading()
            try {
                retryIO("uploadFile($roomId)") {
                    client!!.uploadFile(roomId, fileName, mimeType, msg, description) {
                        uriInteractor.getInputStream(uri)
                    }
                }
                view.sendSuccess()
            } catch (ex: Exception) {
                Timber.e(ex)
                view.showMessage(ex.message ?: "转发失败")
            } finally {
                view.hideLoading()
            }
        }
    }

    /** Forwards one message to a user ("user") or a room ("room"). */
    fun repeatMessage(targetId: String, messageId: String, type: String) {
        OkGo.post<String>(SF.ACTION_POST_REPEAT_MESSAGE)
            .tag(this)
            .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
            .headers("X-Auth-Token", localRepository.get(LocalRepository.TOKEN_KEY))
            .headers("X-User-Id", localRepository.get(LocalRepository.USER_ID_KEY))
            .params("msgId", messageId)
            .params("targetId", targetId)
            .params("type", type)
            .execute(RepeatMessageCallback())
    }

    fun updateSorting(isSortByChannels: Boolean, isSearchForGlobalUsers: Boolean, query: String?) {
        this.query = query ?: ""
        offset = 0
        if (isSortByChannels) {
            loadAllDirectoryChannels()
        } else {
            loadAllDirectoryUsers(isSearchForGlobalUsers)
        }
    }

    fun loadAllDirectoryChannels() {
        launchUI(strategy) {
            fetchAllDirectoryChannels(query)
        }
    }

    fun loadAllDirectoryUsers(isSearchForGlobalUsers: Boolean) = DirectoryUsersNoOp()

    private fun addSubscription(disposable: Disposable) {
        compositeDisposable?.add(disposable)
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
