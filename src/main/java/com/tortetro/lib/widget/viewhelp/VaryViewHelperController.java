/*
 * Switches a view area between status screens (network error, generic error, empty and loading)
 * and back to the real content. Each show method inflates a layout through the IVaryViewHelper and
 * fills its message_info text. The three non-loading screens also set the message_icon image and
 * wire or hide reload_btn. The finished layout then goes to showLayout, and restore hands back to
 * restoreView.
 */
package com.tortetro.lib.widget.viewhelp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetro.lib.R;

public class VaryViewHelperController {

    private IVaryViewHelper helper;

    /**
     * Wraps the given view in a VaryViewHelper, which serves as the IVaryViewHelper.
     */
    public VaryViewHelperController(View view) {
        this(new VaryViewHelper(view));
    }

    public VaryViewHelperController(IVaryViewHelper helper) {
        this.helper = helper;
    }

    /**
     * With a null listener, reload_btn gets no click handler and keeps its inflated visibility;
     * only showEmpty sets it to GONE.
     */
    public void showNetworkError(View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.layout_view_helper);
        TextView textView = (TextView) layout.findViewById(R.id.message_info);
        textView.setText(helper.getContext().getResources().getString(R.string.load_failed));
        ImageView imageView = (ImageView) layout.findViewById(R.id.message_icon);
        imageView.setImageResource(R.drawable.ic_net_error);
        if (onClickListener != null) {
            layout.findViewById(R.id.reload_btn).setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
    }

    /**
     * Same layout and button handling as showNetworkError, but with the common error text and the
     * empty icon.
     */
    public void showError(View.OnClickListener onClickListener) {
        View layout = helper.inflate(R.layout.layout_view_helper);
        TextView textView = (TextView) layout.findViewById(R.id.message_info);
        textView.setText(helper.getContext().getResources().getString(R.string.common_error_msg));
        ImageView imageView = (ImageView) layout.findViewById(R.id.message_icon);
        imageView.setImageResource(R.drawable.ic_empty);
        if (onClickListener != null) {
            layout.findViewById(R.id.reload_btn).setOnClickListener(onClickListener);
        }
        helper.showLayout(layout);
    }

    /**
     * Hides reload_btn, so the empty screen has no reload button whatever the layout's default is.
     */
    public void showEmpty() {
        View layout = helper.inflate(R.layout.layout_view_helper);
        TextView textView = (TextView) layout.findViewById(R.id.message_info);
        textView.setText(helper.getContext().getResources().getString(R.string.common_empty_msg));
        ImageView imageView = (ImageView) layout.findViewById(R.id.message_icon);
        imageView.setImageResource(R.drawable.ic_empty);
        layout.findViewById(R.id.reload_btn).setVisibility(View.GONE);
        helper.showLayout(layout);
    }

    /**
     * Uses the pop_loading layout, which only gets its message_info text set; msg is shown exactly
     * as given.
     */
    public void showLoading(String msg) {
        View layout = helper.inflate(R.layout.pop_loading);
        ((TextView) layout.findViewById(R.id.message_info)).setText(msg);
        helper.showLayout(layout);
    }

    public void restore() {
        helper.restoreView();
    }

}
