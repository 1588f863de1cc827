/*
 * Gives a fragment the directory logic by wrapping a DirectoryActivityPresenter. The strategy,
 * server, database manager, client factory, mapper and repository go straight to the delegate's
 * constructor. The delegate reports through an anonymous DirectoryActivityView whose every method
 * calls the same method on view, so the delegate never sees the fragment's view type. Each public
 * method returns whatever the delegate's method returns.
 */
package chat.rocket.android.directory.presentation

import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.directory.uimodel.DirectoryUiModel
import chat.rocket.android.directory.uimodel.DirectoryUiModelMapper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.main.presentation.MainNavigator
import chat.rocket.android.organization.presenter.DirectoryActivityPresenter
import chat.rocket.android.organization.presenter.DirectoryActivityView
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Named

/**
 * The directory in its fragment form: the same work as [DirectoryActivityPresenter], which it
 * hands everything to, reported to a [DirectoryView].
 */
class DirectoryPresenter @Inject constructor(
    private val view: DirectoryView,
    private val navigator: MainNavigator,
    strategy: CancelStrategy,
    @Named("currentServer") currentServer: String?,
    dbManager: DatabaseManager,
    factory: RocketChatClientFactory,
    mapper: DirectoryUiModelMapper,
    localRepository: LocalRepository
) {
    /**
     * The delegate is built once, together with this presenter. The adapter object holds no state
     * and forwards its eleven callbacks one to one.
     */
    private val directory = DirectoryActivityPresenter(object : DirectoryActivityView {
        override fun showUsers(dataSet: List<DirectoryUiModel>) = view.showUsers(dataSet)
        override fun showChannels(dataSet: List<DirectoryUiModel>) = view.showChannels(dataSet)
        override fun getChatRoomId(roomId: String) = view.getChatRoomId(roomId)
        override fun showInvalidFileMessage() = view.showInvalidFileMessage()
        // The sizes pass through untouched and in the same order: file size first, then the limit.
        override fun showInvalidFileSize(fileSize: Int, maxFileSize: Int) = view.showInvalidFileSize(fileSize, maxFileSize)
        override fun repeatFileSuccess() = view.repeatFileSuccess()
        override fun showMessage(resId: Int) = view.showMessage(resId)
        override fun showMessage(message: String) = view.showMessage(message)
        override fun showGenericErrorMessage() = view.showGenericErrorMessage()
        override fun showLoading() = view.showLoading()
        override fun hideLoading() = view.hideLoading()
    }, strategy, currentServer, dbManager, factory, mapper, localRepository)

    /**
     * Starting a new listing, paging, choosing and uploading are all decided by the delegate, and
     * nothing is checked here.
     */
    fun updateSorting(isSortByChannels: Boolean, query: String?) = directory.updateSorting(isSortByChannels, query)

    fun loadMore() = directory.loadMore()

    fun selectChannel(roomId: String) = directory.selectChannel(roomId)

    fun selectUser(username: String) = directory.selectUser(username)

    /**
     * The stream provider is passed on without being called, so opening the stream is left to the
     * delegate.
     */
    fun uploadFile(roomId: String, fileName: String?, mimeType: String?, inputStreamProvider: () -> InputStream?) =
        directory.uploadFile(roomId, fileName, mimeType, inputStreamProvider)
}
