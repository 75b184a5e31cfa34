package com.gardatra.wnapp.ui.adapter;

import android.view.View;

/**
 * Item-click callback. Implementations receive the clicked view together with postion.
 */
public interface  MyItemClickListener {
    public void onItemClick(View view, int postion);
}
