/*
 * Uploads a drawn image on the Default dispatcher while the view shows loading, and reports a
 * RocketChatException to the view as its text or as a generic error.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.common.RocketChatException
import chat.rocket.common.util.ifNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun ChatRoomPresenter.uploadDrawingImage(imageByte: ByteArray,roomId:String,name:String){
    view.showLoading()
    try {
        withContext(Dispatchers.Default) {
            uploadDrawingImageWork(imageByte,roomId,name)
        }
    } catch (e: RocketChatException) {
        Timber.d(e)
        e.message?.let {
            view.showMessage(e.toString())
        }.ifNull {
            view.showGenericErrorMessage()
        }
    } finally {
        view.hideLoading()
    }
}
