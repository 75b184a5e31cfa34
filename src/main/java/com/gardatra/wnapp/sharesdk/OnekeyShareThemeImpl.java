/*
 * Decides how a share goes out. show reads the platform key from the param map and either shares
 * at once to that named platform or asks the subclass to draw a page. shareSilently copies six
 * keys into ShareSDK share params, attaches the callback and starts the share.
 */
package com.gardatra.wnapp.sharesdk;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * A share theme: holds the share params, the platform list and the callback. A theme only decides
 * how the platform page looks.
 */
public abstract class OnekeyShareThemeImpl {

    protected HashMap<String, String> shareParamsMap;
    protected Platform[] platformList;
    protected PlatformActionListener callback;

    /**
     * Package-private and final, so only code in this package starts the flow, and subclasses
     * cannot change the dispatch.
     */
    final void show(Context context) {
        String platform = shareParamsMap.get("platform");
        // A set platform name skips the page entirely: setPlatform with any name goes straight to
        // shareSilently.
        if (platform != null) {
            shareSilently(ShareSDK.getPlatform(platform));
        } else {
            showPlatformPage(context);
        }
    }

    protected abstract void showPlatformPage(Context context);

    public Platform[] getPlatformList() {
        return platformList;
    }

    //分享到选中的平台，结果回调给callback
    public void shareSilently(Platform platform) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareParamsMap.get("title"));
        sp.setText(shareParamsMap.get("text"));
        sp.setImageUrl(shareParamsMap.get("imageUrl"));
        sp.setImagePath(shareParamsMap.get("imagePath"));
        sp.setUrl(shareParamsMap.get("url"));
        sp.setTitleUrl(shareParamsMap.get("titleUrl"));
        // The listener is attached before share so the result reaches the callback.
        platform.setPlatformActionListener(callback);
        platform.share(sp);
    }
}
