package chat.rocket.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/** QR codes as bitmaps. */
object ZxingEncodingUtils {

    /**
     * A [width] x [height] QR code of [content], black on white, with [logo] (when given) in the
     * middle, a fifth of the code wide.
     */
    @JvmStatic
    fun createQRCode(content: String, width: Int, height: Int, logo: Bitmap?): Bitmap {
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.H,
            EncodeHintType.MARGIN to 1
        )
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height) { index ->
            if (matrix.get(index % width, index / width)) Color.BLACK else Color.WHITE
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (logo == null) return bitmap
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val logoWidth = width / 5
        val logoHeight = height / 5
        val left = (width - logoWidth) / 2
        val top = (height - logoHeight) / 2
        Canvas(result).drawBitmap(logo, null, Rect(left, top, left + logoWidth, top + logoHeight), null)
        return result
    }

    /** [foreground] drawn in the middle of [background]; [foreground] alone without a background. */
    @JvmStatic
    fun combineBitmap(context: Context?, background: Bitmap?, foreground: Bitmap): Bitmap {
        if (background == null) return foreground
        val result = background.copy(Bitmap.Config.ARGB_8888, true)
        val left = (result.width - foreground.width) / 2f
        val top = (result.height - foreground.height) / 2f
        Canvas(result).drawBitmap(foreground, left, top, null)
        return result
    }
}
