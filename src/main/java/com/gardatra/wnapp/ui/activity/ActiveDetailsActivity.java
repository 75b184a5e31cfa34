package com.gardatra.wnapp.ui.activity;

import com.tortetro.lib.base.BaseToolbarActivity;

/**
 * Toolbar activity that returns layout id 0 and sets nothing up in initViewsAndEvents.
 */
public class ActiveDetailsActivity extends BaseToolbarActivity {

    @Override protected int getContentViewLayoutID() {
        return 0;
    }

    @Override protected void initViewsAndEvents() {

    }
}
