// Stand-in for Huawei HMS Scan Kit (com.huawei.hms), a device/service SDK that no registry serves: decoding a code from a picture, done here with ZXing; the camera scanner is not there.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class ScanUtil {
    private static final Pattern URL = Pattern.compile("^https?://\\S+$", Pattern.CASE_INSENSITIVE);

    private ScanUtil() {
    }

    /**
     * Starts the camera scanner. There is no camera scanner here, so nothing starts and the
     * activity gets no result for requestCode.
     */
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
    }

    /** Decodes a QR code in the bitmap: one result, or an empty array when none is found. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) return new HmsScan[0];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            String text = result.getText();
            int form = URL.matcher(text.trim()).matches() ? HmsScan.URL_FORM : HmsScan.PURE_TEXT_FORM;
            return new HmsScan[]{new HmsScan(text, form)};
        } catch (NotFoundException e) {
            return new HmsScan[0];
        }
    }
}
