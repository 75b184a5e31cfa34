/*
 * Base adapter that renders each wheel position as text. Subclasses supply the item count and
 * getItemText. getItem inflates or reuses the item layout, finds its TextView, sets the text, and
 * picks a size by comparing the index with currentIndex. getEmptyItem reuses the same layout with
 * blank text for positions without data. Every TextView handed out is kept in textViews for
 * getTextViews.
 */
package com.tortetro.lib.widget.wheelview.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 以文字为 item 的 WheelView adapter
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    private LayoutInflater inflater;
    /**
     * item 的布局
     */
    private int itemResourceId;
    /**
     * 布局里 TextView 的 id，为 0 时布局本身就是 TextView
     */
    private int itemTextResourceId;
    /**
     * Fixed at construction and compared with data indices, so the enlarged item does not follow
     * the wheel as it scrolls.
     */
    private int currentIndex;
    private int maxsize;
    private int minsize;
    /**
     * 所有显示过 item 的 TextView
     */
    private ArrayList<View> textViews = new ArrayList<>();

    /**
     * @param currentIndex 该位置的文字用 maxsize，其余用 minsize
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxsize, int minsize) {
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * Returns the live list, not a copy, so callers also see TextViews added later.
     */
    public ArrayList<View> getTextViews() {
        return textViews;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        TextView textView = getTextView(convertView);
        // A reused view yields the same TextView again, so the contains check keeps each one
        // listed once.
        if (!textViews.contains(textView)) {
            textViews.add(textView);
        }
        textView.setText(getItemText(index));
        textView.setTextSize(index == currentIndex ? maxsize : minsize);
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemResourceId, parent, false);
        }
        getTextView(convertView).setText(null);
        return convertView;
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == 0) {
            // With id 0 the inflated root itself must be a TextView, or the cast fails.
            return (TextView) view;
        }
        return (TextView) view.findViewById(itemTextResourceId);
    }

    // 数据在创建后不变（要换数据就换一个 adapter），没有需要通知的观察者
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
