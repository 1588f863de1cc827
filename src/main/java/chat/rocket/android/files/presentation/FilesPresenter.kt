/*
 * Loads a room's files through a RocketChatClient built once for the current server, maps them to
 * FileUiModel and hands them to FilesView. It also routes a tapped file to the matching view
 * action. Each load runs in launchUI under the injected CancelStrategy, with showLoading before
 * the request and hideLoading after it.
 */
package chat.rocket.android.files.presentation

import chat.rocket.android.R
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.db.DatabaseManager
import chat.rocket.android.files.uimodel.FileUiModel
import chat.rocket.android.files.uimodel.FileUiModelMapper
import chat.rocket.android.server.infrastructure.RocketChatClientFactory
import chat.rocket.android.util.extension.launchUI
import chat.rocket.common.RocketChatException
import chat.rocket.core.RocketChatClient

import javax.inject.Inject
import javax.inject.Named

class FilesPresenter @Inject constructor(
    private val view: FilesView,
    private val strategy: CancelStrategy,
    private val dbManager: DatabaseManager,
    @Named("currentServer") private val currentServer: String?,
    private val mapper: FileUiModelMapper,
    val factory: RocketChatClientFactory
) {
    private var offset = 0
    /**
     * Set once in init from the named current server, and null when no server is given.
     */
    private val client: RocketChatClient?

    init{
        client = if(currentServer != null){
            factory.get(currentServer)
        }else{
            null
        }
    }
    fun loadFiles(roomId: String) {
        launchUI(strategy) {
            try {
                view.showLoading()
                val (total, list) = client?.getFiles(roomId)!!
                if (total > 0) {
                    val uiModels = list.map {
                        mapper.mapToUiModel(it)
                    }
                    // Records how many files this load showed, for example 25 when the response
                    // held 25 files. An empty result leaves the earlier value in place.
                    offset = uiModels.size
                    view.showFiles(uiModels, total)
                    view.hideLoading()
                } else {
                    view.showMessage(R.string.msg_no_files_yet)
                    view.hideLoading()
                }
            } catch (ex: RocketChatException) {
                // Only RocketChatException is caught here. Its message is shown when present,
                // otherwise a generic error.
                ex.message?.let { view.showMessage(it) } ?: view.showGenericErrorMessage()
                view.hideLoading()
            }
        }
    }

    /**
     * isImage is checked before isMedia, so a model flagged as both opens as an image. A null url
     * does nothing, and a null name or id is passed on as an empty string.
     */
    fun openFile(fileUiModel: FileUiModel) {
        if (fileUiModel.isImage) {
            fileUiModel.url?.let {
                view.openImage(it, fileUiModel.name ?: "")
            }
        } else if(fileUiModel.isMedia){
            fileUiModel.url?.let {
                view.playMedia(it, fileUiModel.id)
            }
        }else {
            fileUiModel.url?.let {
                view.openDocument(it, fileUiModel.name ?: "", fileUiModel.id ?: "")
            }
        }

    }
}
