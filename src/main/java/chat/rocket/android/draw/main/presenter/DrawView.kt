package chat.rocket.android.draw.main.presenter

/** The drawing composer: what becomes of the drawing once it is turned into an image. */
interface DrawView {

    /** The drawing as a PNG image, ready to be sent. */
    fun sendByteArray(bitmap: ByteArray)

    fun showWrongProcessingMessage()
}
