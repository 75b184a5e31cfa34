/*
 * Base64-encodes a string's UTF-8 bytes as one line with no line breaks.
 */
package com.tortetro.lib.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class BASE64Util {

    /**
     * UTF-8 字符串做 Base64 编码（不换行）
     */
    public static String encode(String str) {
        try {
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
