package chat.rocket.android.draw.main.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import chat.rocket.android.R
import chat.rocket.android.draw.main.presenter.DrawPresenter
import chat.rocket.android.draw.main.presenter.DrawView
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/** The PNG bytes of the drawing, in the result of [DrawingActivity]. */
const val DRAWING_BYTE_ARRAY_EXTRA_DATA = "chat.rocket.android.DrawingByteArray"

/**
 * The drawing composer of a chat room: the user draws, and "send" returns the drawing as a PNG
 * image ([DRAWING_BYTE_ARRAY_EXTRA_DATA]) for the room to send.
 */
class DrawingActivity : DaggerAppCompatActivity(), DrawView {
    @Inject
    lateinit var presenter: DrawPresenter

    private lateinit var drawingView: DrawingView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drawing)
        drawingView = findViewById(R.id.drawing_view)
        findViewById<View>(R.id.image_drawing_back).setOnClickListener { finish() }
        findViewById<View>(R.id.text_drawing_clear).setOnClickListener { drawingView.clear() }
        findViewById<View>(R.id.text_drawing_send).setOnClickListener {
            if (!drawingView.isEmpty) presenter.processDrawingImage(drawingView.getBitmap())
        }
    }

    override fun sendByteArray(bitmap: ByteArray) {
        setResult(Activity.RESULT_OK, Intent().putExtra(DRAWING_BYTE_ARRAY_EXTRA_DATA, bitmap))
        finish()
    }

    override fun showWrongProcessingMessage() = showToast(R.string.msg_wrong_processing_draw_image)
}
