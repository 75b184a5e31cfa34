/*
 * Returns a path to a PNG copy of the app logo in external storage, decoding the bundled mipmap
 * resource and saving it the first time the file is missing.
 */
package com.gardatra.wnapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.tortetro.lib.utils.FileUtil;
import com.gardatra.wnapp.R;

import java.io.File;

public class BitmapUtils {

    public static String getAppLogoLocalUrl(Context context) {
        String bitName = "app_logo";
        String filePath = Environment.getExternalStorageDirectory()  + File.separator +bitName+ ".png";
        File f = new File(filePath);
        if (!f.exists()) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
            // When the file is missing, the result is the path FileUtil.saveMyBitmap returns
            // rather than the path built above.
            filePath =  FileUtil.saveMyBitmap(bitName,bitmap);
        }
        return filePath;
    }
}
