/*
 * Bottom dialog listing share platforms. show casts the context to an Activity, saves its
 * requested orientation, builds the dialog through onCreate and displays it. onCreate fills a grid
 * from the theme's platform list using the subclass's adapter and column count, and wires the
 * cancel button. A cell tap dismisses the dialog, which restores the saved orientation, then
 * shares to that platform through the theme.
 */
package com.gardatra.wnapp.sharesdk.themes.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import cn.sharesdk.framework.Platform;

import com.gardatra.wnapp.R;
import com.gardatra.wnapp.sharesdk.OnekeyShareThemeImpl;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The platform page: a dialog at the bottom of the screen with a grid of platform cells and a
 * cancel button. The orientation requested in onCreate holds while the page is shown.
 */
public abstract class PlatformPage {

    private final OnekeyShareThemeImpl impl;
    private Activity activity;
    private Dialog dialog;

    public PlatformPage(OnekeyShareThemeImpl impl) {
        this.impl = impl;
    }

    public void show(Context context) {
        // The cast throws ClassCastException if the context is not an Activity, such as an
        // application context.
        activity = (Activity) context;
        dialog = new Dialog(context);
        // 关闭时恢复页面打开前的屏幕方向
        final int orientation = activity.getRequestedOrientation();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                activity.setRequestedOrientation(orientation);
            }
        });
        // onCreate runs after the dialog is created and before show, so the window feature and
        // content are set before anything is displayed.
        onCreate();
        dialog.show();
    }

    public void onCreate() {
        // This must come before setContentView, since Android throws when a feature is requested
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.share_platform_page);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.white);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // The array is copied into a new list that the adapter keeps; an empty platform array
        // gives an empty grid.
        ArrayList<Object> cells = new ArrayList<Object>(Arrays.asList(impl.getPlatformList()));
        PlatformPageAdapter adapter = newAdapter(cells);
        GridView gridView = (GridView) dialog.findViewById(R.id.share_platform_grid);
        // The column count comes from the subclass adapter: 6 in landscape, 4 in portrait.
        gridView.setNumColumns(adapter.numColumns);
        gridView.setAdapter(adapter);

        dialog.findViewById(R.id.share_platform_cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Helpers for subclasses; the dismiss listener set in show later puts back the orientation
     * saved there.
     */
    protected void requestLandscapeOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void requestPortraitOrientation() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);

    //关闭页面并分享到点中的平台
    void onPlatformClick(Platform platform) {
        // Dismissing first restores the orientation before the share starts.
        dialog.dismiss();
        impl.shareSilently(platform);
    }
}
