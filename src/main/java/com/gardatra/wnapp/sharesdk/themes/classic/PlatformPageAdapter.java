/*
 * Grid adapter for the platform page. Each cell inflates a text cell, labels it from a string
 * resource named after the platform, and passes taps to the owning page. Subclasses only set
 * numColumns, which the page reads for the grid.
 */
package com.gardatra.wnapp.sharesdk.themes.classic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.gardatra.wnapp.R;

import java.util.ArrayList;

/**
 * The cells of the platform page, each the name label of a platform. Subclasses set the number of
 * columns.
 */
public abstract class PlatformPageAdapter extends BaseAdapter {

    private final PlatformPage page;
    private final ArrayList<Object> cells;
    /**
     * Set by the subclass constructors; it stays 0 until one runs.
     */
    protected int numColumns;

    public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells) {
        this.page = page;
        this.cells = cells;
    }

    @Override
    public int getCount() {
        return cells.size();
    }

    @Override
    public Object getItem(int position) {
        return cells.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the cells carry no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if (convertView == null) {
            // A recycled convertView is reused, so the label and the click listener below are
            // reset for every position.
            convertView = LayoutInflater.from(context).inflate(R.layout.share_platform_cell, parent, false);
        }
        // Each element is a Platform from the theme's array. For example "Wechat" maps to
        // share_platform_wechat; if no such string exists, getIdentifier returns 0 and setText(0)
        // throws Resources.NotFoundException.
        final Platform platform = (Platform) cells.get(position);
        // 平台名称取自 share_platform_<平台名小写> 字符串
        int label = context.getResources().getIdentifier("share_platform_" + platform.getName().toLowerCase(),
                "string", context.getPackageName());
        ((TextView) convertView).setText(label);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page.onPlatformClick(platform);
            }
        });
        return convertView;
    }
}
