/*
 * Builder for a share. Each setter stores a value under a fixed key in one map, and show hands
 * that map, the ShareSDK platform list and the callback to a new classic theme. The theme then
 * shares at once if a platform was set, or opens the platform page.
 */
package com.gardatra.wnapp.sharesdk;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.gardatra.wnapp.sharesdk.themes.classic.ClassicTheme;

import java.util.HashMap;

/**
 * Collects the share params, then shares straight to the platform set by setPlatform, or opens the
 * platform page of the classic theme.
 */
public class OnekeyShare {

    /**
     * The keys must match the names OnekeyShareThemeImpl reads back, and calling the same setter
     * again overwrites the earlier value.
     */
    private final HashMap<String, String> params = new HashMap<>();
    private PlatformActionListener callback;

    // 分享不经过授权，无SSO可关
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * A new theme is built on each call, so every show starts from the current map and callback.
     */
    public void show(Context context) {
        OnekeyShareThemeImpl theme = new ClassicTheme();
        theme.shareParamsMap = params;
        theme.platformList = ShareSDK.getPlatformList();
        theme.callback = callback;
        theme.show(context);
    }
}
