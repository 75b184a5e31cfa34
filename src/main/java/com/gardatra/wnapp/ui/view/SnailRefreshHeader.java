/*
 * Pull-to-refresh header that inflates its layout into itself and plays a frame animation on one
 * image as the refresh widget reports drag and state changes through IHeaderCallBack. initView
 * runs from both constructors, so the image view is set before any callback reads it. Every state
 * callback other than onStateReady casts the image's current drawable to AnimationDrawable, so it
 * relies on the image already holding one, from the layout or from an earlier onStateReady.
 */
package com.gardatra.wnapp.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortetro.lib.widget.xrefreshview.callback.IHeaderCallBack;
import com.gardatra.wnapp.R;

public class SnailRefreshHeader extends LinearLayout implements IHeaderCallBack {

    private ViewGroup mContent;
    private ImageView iv;
    private AnimationDrawable animationDrawable ;
    public SnailRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public SnailRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // With a non-null root, inflate attaches the layout to this header and returns the root,
        // so mContent is this view itself.
        mContent = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.snail_reshview_header, this);
        iv=(ImageView) mContent.findViewById(R.id.animationIV);
    }

    /**
     * The last refresh time is ignored; the header shows no timestamp.
     */
    @Override
    public void setRefreshTime(long lastRefreshTime) {

    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateNormal() {
        animationDrawable=(AnimationDrawable)iv.getDrawable();
        animationDrawable.stop();
    }

    @Override
    public void onStateReady() {
        // The drawable is replaced before it is read back, so from this point later callbacks find
        // an AnimationDrawable.
        iv.setImageResource(R.drawable.refesh_head_load);
        animationDrawable=(AnimationDrawable)iv.getDrawable();
        animationDrawable.start();

    }

    @Override
    public void onStateRefreshing() {
        animationDrawable=(AnimationDrawable)iv.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void onStateFinish() {
        animationDrawable=(AnimationDrawable)iv.getDrawable();
        animationDrawable.stop();
    }

    @Override
    public void onHeaderMove(double offset, int offsetY, int deltaY) {
        // Called on each drag movement, so start() is called repeatedly while the user pulls.
        animationDrawable=(AnimationDrawable)iv.getDrawable();
        animationDrawable.start();
    }

    @Override
    public int getHeaderHeight() {
        // Measured height is 0 until the header has been through a measure pass.
        return getMeasuredHeight();
    }
}
