/*
 * Compresses a drawn bitmap into PNG bytes on a background dispatcher and reports the outcome to
 * the view, inside a coroutine launched through launchUI with the cancel strategy.
 */
package chat.rocket.android.draw.main.presenter

import android.graphics.Bitmap
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.util.extension.compressImageAndGetByteArray
import chat.rocket.android.util.extension.launchUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** Turns the drawing into a PNG image for the chat room to send. */
class DrawPresenter @Inject constructor(
    private val view: DrawView,
    private val strategy: CancelStrategy
) {

    fun processDrawingImage(bitmap: Bitmap) {
        launchUI(strategy) {
            val bytes = withContext(Dispatchers.Default) { bitmap.compressImageAndGetByteArray("image/png") }
            // A null from compression means it failed, so the view shows an error instead of
            // sending anything.
            if (bytes == null) view.showWrongProcessingMessage() else view.sendByteArray(bytes)
        }
    }
}
