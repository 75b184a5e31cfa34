package com.tortetro.lib.utils;

import android.widget.Toast;

import com.tortetro.lib.SnailApplication;

/**
 * Shows a short toast through the application context, so callers need no Context of their own.
 */
public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(SnailApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
