/*
 * Activity base that wraps each subclass layout under a shared toolbar layout and a top tips
 * banner, and adds swipe-back closing. setContentView(int) builds that hierarchy, finds the
 * toolbar and banner, and creates the swipe-back helper. It must therefore run before
 * onPostCreate, the swipe-back methods or any toolbar setter. Network callbacks show or hide the
 * banner, and when connectivity returns the page is reloaded through the loading helper. Toolbar
 * helpers look up fixed ids inside the toolbar view and make the matched view visible before
 * returning it.
 */
package com.tortetro.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jakewharton.scalpel.ScalpelFrameLayout;
import com.tortetro.lib.R;
import com.tortetro.lib.network.NetworkUtils;
import com.tortetro.lib.widget.swipeback.SwipeBackLayout;
import com.tortetro.lib.widget.swipeback.Utils;
import com.tortetro.lib.widget.swipeback.app.SwipeBackActivityBase;
import com.tortetro.lib.widget.swipeback.app.SwipeBackActivityHelper;

public abstract class BaseToolbarActivity extends BaseActivity implements SwipeBackActivityBase {
    protected TextView text_top_tips;
    /**
     * Must be set before setContentView(int); when true the layout is wrapped in a
     * ScalpelFrameLayout with layer interaction on.
     */
    protected boolean DEBUG = false;
    protected View contentView;
    protected View toolbarView;
    private SwipeBackActivityHelper mHelper;

    @Override
    public void setContentView(int resId) {
        // The subclass layout goes inside content_view of the toolbar layout, so the toolbar sits
        // above it.
        LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.base_toolbar_layout, null, false);
        LinearLayout contentRootView = ButterKnife.findById(rootView, R.id.content_view);
        contentView = getLayoutInflater().inflate(resId, null, false);
        contentRootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (DEBUG) {
            ScalpelFrameLayout rootLayout = new ScalpelFrameLayout(this);
            rootLayout.addView(rootView);
            // This calls the View overload, not this int overload, so there is no recursion.
            setContentView(rootLayout);
            rootLayout.setLayerInteractionEnabled(true);
        } else {
            setContentView(rootView);
        }
        // Binding runs after the hierarchy is set, so ButterKnife can find ids in both the toolbar
        // and the subclass layouts.
        ButterKnife.bind(this);
        toolbarView = ButterKnife.findById(this, R.id.custom_toolbar);
        text_top_tips = ButterKnife.findById(this, R.id.top_tips);
        // mHelper exists only after this call; onPostCreate and getSwipeBackLayout use it without
        // a null check.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading views cover only the subclass content, leaving the toolbar usable.
        return contentView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so an offline state reached while paused still shows the
        // banner; the banner is not hidden here when online.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            text_top_tips.setVisibility(View.VISIBLE);
            text_top_tips.setText(getResources().getString(R.string.common_no_network_msg));
        }
    }

    @Override
    protected void onNetworkDisconnect() {
        // The click handler that opens Wi-Fi settings is set only when the banner was not already
        // visible.
        if (text_top_tips.getVisibility() != View.VISIBLE) {
            text_top_tips.setVisibility(View.VISIBLE);
            text_top_tips.setText(getResources().getString(R.string.common_no_network_msg));
            text_top_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                }
            });
        }
    }

    @Override
    protected void onNetworkConnected() {
        super.onNetworkConnected();
        text_top_tips.setVisibility(View.GONE);
        // Reconnecting hides the banner and calls reloadPage, which by default restores the
        // helper-controlled view.
        reloadPage();
    }

    protected void reloadPage() {
        viewHelperController.restore();
    }

    protected View getToolbar() {
        return toolbarView;
    }

    protected void setToolBarBg(@ColorRes int resId) {
        if (getToolbar() != toolbarView) {
            toolbarView.setVisibility(View.GONE);
        }
        // Nothing happens when the toolbar view is missing.
        if (getToolbar() != null) {
            getToolbar().setBackgroundColor(getResources().getColor(resId));
        }
    }

    protected void setTitleText(@StringRes int resId) {
        setTitleText(getResources().getString(resId));
    }

    protected void setTitleText(String title) {
        if (getToolbar() != null) {
            ((TextView) getToolbar().findViewById(R.id.toolbar_title)).setText(title);
        }
    }

    protected void setBackLeftIv() {
        if (getToolbar() != null) {
            ImageView iv = (ImageView) getToolbar().findViewById(R.id.toolbar_left_iv);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.selector_back);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back closes the activity with result code -1000.
                    setResult(-1000);
                    finish();
                }
            });
        }
    }

    /**
     * Returns null when there is no toolbar; otherwise the left image is made visible with the
     * given drawable, as getRightText and getRightIv do for their views.
     */
    protected ImageView getLeftIv(@DrawableRes int resId) {
        ImageView iv = null;
        if (getToolbar() != null) {
            iv = (ImageView) getToolbar().findViewById(R.id.toolbar_left_iv);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(resId);
        }
        return iv;
    }

    protected TextView getRightText(@StringRes int resId) {
        TextView tv = null;
        if (getToolbar() != null) {
            tv = (TextView) getToolbar().findViewById(R.id.toolbar_right_tv);
            tv.setVisibility(View.VISIBLE);
            tv.setText(getResources().getString(resId));
        }
        return tv;
    }

    protected ImageView getRightIv(@DrawableRes int resId) {
        ImageView iv = null;
        if (getToolbar() != null) {
            iv = (ImageView) getToolbar().findViewById(R.id.toolbar_right_iv);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(resId);
        }
        return iv;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Ids not found in the activity layout fall back to the swipe-back helper's lookup; before
        // setContentView the helper is null and the plain result is returned.
        if (v == null && mHelper != null) {
            return mHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is converted to translucent before the slide-out animation starts.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
