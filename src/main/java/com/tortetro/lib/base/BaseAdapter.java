/*
 * Base list adapter that stores a context and a data list and answers count, item and id from that
 * list. The constructor keeps the list reference it is given. clear and addAll change that same
 * list and then call notifyDataSetChanged, so the attached list view redraws. Subclasses only
 * supply getView.
 */
package com.tortetro.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 列表适配器基类，持有数据列表；getView 由子类实现。
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;

    /**
     * The caller's list object itself; changes made through getList or by the caller show up here.
     */
    private List<T> list;

    public BaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    protected View inflate(int layoutRes, ViewGroup root) {
        return LayoutInflater.from(context).inflate(layoutRes, root);
    }

    @Override
    public int getCount() {
        // The list may be null (StrategyTabFragment passes its arguments as they are).
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change when rows are added or removed before it.
        return position;
    }

    /**
     * 返回数据列表本身，修改后需调用 notifyDataSetChanged
     */
    public List<T> getList() {
        return list;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
