/*
 * Abstract RecyclerView adapter whose subclasses report, for each adapter position, whether it
 * holds a header or a footer rather than data.
 */
package com.tortetro.lib.widget.xrefreshview.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * 带 header/footer 的 RecyclerView.Adapter，由子类说明哪些位置是 header、footer
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract boolean isHeader(int position);

    public abstract boolean isFooter(int position);
}
