/*
 * A full-width option list anchored to the bottom, built on a Dialog with chained calls. builder
 * must be called first, because it creates the dialog and finds the views that setCancelable,
 * setCanceledOnTouchOutside, addSheetItem and show all use. Each added item is a centred TextView
 * that reports its 1-based position and then closes the dialog. The cancel view only closes it.
 */
package com.tortetro.lib.widget.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.lib.R;

/**
 * 底部弹出的选项列表，最下面是取消按钮
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    /**
     * The container that items are appended to, in call order.
     */
    private LinearLayout contentLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // Calling builder again replaces the dialog, and any items added before are lost.
        dialog = new Dialog(context, R.style.WidgetDialogStyle);
        dialog.setContentView(R.layout.view_actionsheet);
        contentLayout = (LinearLayout) dialog.findViewById(R.id.actionsheet_content_ll);
        dialog.findViewById(R.id.actionsheet_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // Gravity and layout on the window place the sheet at the bottom, spanning the full width.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param listener 回调的 which 从 1 开始
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          final OnSheetItemClickListener listener) {
        // The index is read before the view is added, so the first item gets 1 and the third gets
        // 3.
        final int which = contentLayout.getChildCount() + 1;
        TextView textView = new TextView(context);
        textView.setText(strItem);
        textView.setTextSize(18);
        // Color.parseColor reads the #RRGGBB string held by the enum value.
        textView.setTextColor(Color.parseColor(color.getColor()));
        textView.setGravity(Gravity.CENTER);
        // 14dp of vertical padding, converted to pixels.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss. A null listener throws here when the item is
                // clicked.
                listener.onClick(which);
                dialog.dismiss();
            }
        });
        contentLayout.addView(textView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Named text colours for items. Each holds a hex string for Color.parseColor.
     */
    public enum SheetItemColor {
        Red("#FD4A2E");

        private String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        /**
         * Receives the 1-based index of the tapped item.
         */
        void onClick(int which);
    }
}
