/*
 * Loads a drawable by resource id through ContextCompat, which picks the matching framework call
 * for the device's API level.
 */
package com.gardatra.wnapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class ResourceReader {

    public static Drawable readDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
