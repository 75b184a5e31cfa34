/*
 * A ScrollView that adds no behavior, only the constructor used when inflating from XML.
 */
package com.tortetro.lib.widget.xrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 放在 XRefreshView 里的 ScrollView
 */
public class XScrollView extends ScrollView {

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
