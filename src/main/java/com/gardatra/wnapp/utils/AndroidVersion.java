/*
 * Tells whether the device runs API level 23 or higher.
 */
package com.gardatra.wnapp.utils;

import android.os.Build;

public class AndroidVersion {

    /**
     * 6.0 及以上（运行时权限）
     */
    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
