/*
 * Writes a Bitmap as a PNG named name.png into the app's external cache directory, or the internal
 * cache if that is unavailable. Returns the absolute path, or null when writing throws an
 * IOException.
 */
package com.tortetro.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tortetro.lib.SnailApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * 把图片保存为 png，返回文件路径；失败返回 null
     */
    public static String saveMyBitmap(String name, Bitmap bitmap) {
        Context context = SnailApplication.getContext();
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, name + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
