package chat.rocket.android.chatrooms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import chat.rocket.android.chatrooms.adapter.ItemHolder
import chat.rocket.android.chatrooms.adapter.RoomUiModelMapper
import chat.rocket.android.chatrooms.domain.FetchChatRoomsInteractor
import chat.rocket.android.chatrooms.infrastructure.ChatRoomsRepository
import chat.rocket.android.server.infrastructure.ConnectionManager
import chat.rocket.common.RocketChatAuthException
import chat.rocket.core.internal.realtime.socket.model.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The chat list: the stored rooms, latest activity first ([Query.ByActivity]),
 * refreshed from the server by [loadChatRooms]; the loading state; the connection's state.
 */
class ChatRoomsViewModel(
    private val connectionManager: ConnectionManager,
    private val interactor: FetchChatRoomsInteractor,
    private val repository: ChatRoomsRepository,
    private val mapper: RoomUiModelMapper
) : ViewModel() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val chatRooms = MutableLiveData<List<ItemHolder<*>>>()
    private val loadingState = MutableLiveData<LoadingState>()
    private val status = MutableLiveData<State>()
    private var statusChannel: Channel<State>? = null
    private val query: Query = Query.ByActivity()
    private val loading = Mutex()

    fun getChatRooms(): LiveData<List<ItemHolder<*>>> = chatRooms

    fun getLoadingState(): LiveData<LoadingState> = loadingState

    /**
     * Fetches the rooms from the server into the database and lists them; a failure leaves the
     * stored rooms listed and the state Error (AuthError when the server refused the token).
     * [listener] is told when it is over.
     */
    fun loadChatRooms(listener: RequestCompleteListener? = null) {
        scope.launch {
            loading.withLock { load() }
            listener?.complete()
        }
    }

    private suspend fun load() {
        loadingState.value = LoadingState.Loading(count())
        try {
            interactor.refreshChatRooms()
            showStoredRooms()
            loadingState.value = LoadingState.Loaded(count())
        } catch (ex: RocketChatAuthException) {
            Timber.e(ex)
            loadingState.value = LoadingState.AuthError
        } catch (ex: Exception) {
            Timber.e(ex)
            showStoredRooms()
            loadingState.value = LoadingState.Error(count())
        }
    }

    /** The connection's state, now and at every change; also refreshes the rooms ([loadChatRooms] with [listener]). */
    fun getStatus(listener: RequestCompleteListener): LiveData<State> {
        if (statusChannel == null) {
            val channel = Channel<State>(Channel.CONFLATED)
            statusChannel = channel
            connectionManager.addStatusChannel(channel)
            status.value = connectionManager.state
            scope.launch {
                for (state in channel) status.value = state
            }
        }
        loadChatRooms(listener)
        return status
    }

    private suspend fun showStoredRooms() {
        chatRooms.value = withContext(Dispatchers.IO) { mapper.map(repository.getChatRooms(query)) }
    }

    private fun count(): Long = chatRooms.value?.size?.toLong() ?: 0

    override fun onCleared() {
        statusChannel?.let {
            connectionManager.removeStatusChannel(it)
            it.close()
        }
        scope.cancel()
    }

    interface RequestCompleteListener {
        fun complete()
    }
}
