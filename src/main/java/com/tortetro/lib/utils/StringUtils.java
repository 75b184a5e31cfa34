/*
 * Small string helpers, including a download label built from a percent and a byte total.
 */
package com.tortetro.lib.utils;

import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 已下载/总大小，例如 "1.2M/3.4M"
     */
    public static String getBytesDownloaded(int percent, long total) {
        float totalM = total / 1024f / 1024f;
        // Example: a total of 2097152 bytes is 2.0M, and at 50 percent the label is 1.0M/2.0M.
        // Locale.US keeps the decimal point as a dot.
        float downloadedM = totalM * percent / 100f;
        return String.format(Locale.US, "%.1fM/%.1fM", downloadedM, totalM);
    }
}
