package com.gardatra.wnapp.ui.adapter;

import android.view.View;

/**
 * Item-click callback. Implementations receive the clicked view together with its position.
 */
public interface  MyItemClickListener {
    public void onItemClick(View view, int position);
}
