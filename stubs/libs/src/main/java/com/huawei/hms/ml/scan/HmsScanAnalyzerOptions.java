// Stand-in for Huawei HMS Scan Kit (com.huawei.hms), a device/service SDK that no registry serves: the scan options, built with a Creator.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    private HmsScanAnalyzerOptions() {
    }

    public static class Creator {
        /** Whether the code is read from a still picture; both ways decode the same here. */
        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
