/*
 * Contract for swapping a host view's content: inflate a layout, show it in place of the original,
 * and bring the original back later.
 */
package com.tortetro.lib.widget.viewhelp;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {

    public abstract Context getContext();

    public abstract View inflate(int layoutId);

    public abstract View getView();

    public abstract View getCurrentLayout();

    public abstract void restoreView();

    public abstract void showLayout(View view);

}
