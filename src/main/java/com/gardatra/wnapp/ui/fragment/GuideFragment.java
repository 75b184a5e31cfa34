/*
 * Shows one page of the beginner guide as a full image. newInstance stores the page position in
 * the arguments under POSITION, getExtraArguments reads it back, and initViewsAndEvents uses it to
 * pick the background image.
 */
package com.gardatra.wnapp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.tortetro.lib.base.BaseFragment;
import com.gardatra.wnapp.R;

/**
 * 功能描述：新手引导
 */
public class GuideFragment extends BaseFragment {

    public static final String POSITION = "position";
    @Bind(R.id.id_guide_iv)
    ImageView guideIv;
    private int position;

    /**
     * Indexed by position, so valid positions are 0 to 3, and any other value makes
     * initViewsAndEvents throw ArrayIndexOutOfBoundsException; for example, newInstance(2) shows
     * guide_03.
     */
    private int[] imgs = new int[]{R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03, R.drawable.guide_04};

    public static GuideFragment newInstance(int position) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POSITION, position);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    protected void getExtraArguments(Bundle arguments) {
        super.getExtraArguments(arguments);
        position = arguments.getInt(POSITION);
    }

    @Override
    protected void initViewsAndEvents() {

        guideIv.setBackgroundResource(imgs[position]);

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.fragment_guide;
    }
}
