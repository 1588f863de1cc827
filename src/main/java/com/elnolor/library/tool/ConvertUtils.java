package com.elnolor.library.tool;

import java.util.Locale;

/**
 * Conversions for display.
 */
public class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * A byte count in the largest fitting unit with two decimals: 512 gives "512.00B", 1536
     * gives "1.50KB"; a negative count gives "shouldn't be less than zero!".
     */
    public static String byte2FitSize(long byteNum) {
        if (byteNum < 0) {
            return "shouldn't be less than zero!";
        } else if (byteNum < 1024) {
            return String.format(Locale.getDefault(), "%.2fB", (double) byteNum);
        } else if (byteNum < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", (double) byteNum / 1024);
        } else if (byteNum < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2fMB", (double) byteNum / (1024 * 1024));
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", (double) byteNum / (1024L * 1024 * 1024));
        }
    }
}
