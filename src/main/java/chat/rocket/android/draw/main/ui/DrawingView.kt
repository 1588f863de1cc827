package chat.rocket.android.draw.main.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/** A white sheet the user draws on with a finger, in black strokes. */
class DrawingView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 8 * context.resources.displayMetrics.density
    }
    private val paths = mutableListOf<Path>()

    /** Whether nothing has been drawn yet. */
    val isEmpty: Boolean get() = paths.isEmpty()

    /** Starts a stroke at ([x], [y]). */
    fun startStroke(x: Float, y: Float) {
        paths.add(Path().apply { moveTo(x, y) })
        invalidate()
    }

    /** Draws the current stroke on to ([x], [y]). */
    fun continueStroke(x: Float, y: Float) {
        paths.lastOrNull()?.lineTo(x, y)
        invalidate()
    }

    fun clear() {
        paths.clear()
        invalidate()
    }

    /** The drawing as a bitmap of the view's size, on white. */
    fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        paths.forEach { canvas.drawPath(it, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startStroke(event.x, event.y)
            MotionEvent.ACTION_MOVE -> continueStroke(event.x, event.y)
        }
        return true
    }
}
