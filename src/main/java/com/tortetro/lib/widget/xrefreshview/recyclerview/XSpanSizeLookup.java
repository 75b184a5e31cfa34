/*
 * GridLayoutManager span lookup that gives the adapter's header and footer positions the full span
 * and every other position one cell.
 */
package com.tortetro.lib.widget.xrefreshview.recyclerview;

import android.support.v7.widget.GridLayoutManager;

public class XSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private BaseRecyclerAdapter adapter;
    private int mSpanSize = 1;

    /**
     * @param adapter    adapter
     * @param spanSize 总共有多少列，横向spanSize个Item
     */
    public XSpanSizeLookup(BaseRecyclerAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.mSpanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        boolean isHeaderOrFooter = adapter.isFooter(position) || adapter.isHeader(position);
        // With spanSize 3, a header at position 0 returns 3 and fills a row alone, while an item
        // position returns 1.
        return isHeaderOrFooter ? mSpanSize : 1;
    }
}
