/*
 * Shows a bottom action sheet of tappable rows above a cancel button. builder() inflates the view,
 * creates the Dialog and wires the cancel and dismiss callbacks, so it must run before
 * setCancelable, setCanceledOnTouchOutside or show. Items from addSheetItem are kept in a list and
 * rebuilt as 50 dp white TextViews on each show(). A tap calls the general OnClickItemListener,
 * then the item's listener with its 1-based position, then dismisses. Dismissal by any path
 * reaches OnHideListener.
 */
package sljm.mindcloud.widgets.camera;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.R;

/**
 * 仿 iOS 底部弹出的选项菜单
 */
public class ActionSheetDialog {
    private final Context context;
    /**
     * Null until builder() runs, which is why that call must come first.
     */
    private Dialog dialog;
    private LinearLayout mLlContent;
    private final List<SheetItem> sheetItemList = new ArrayList<>();
    private OnClickItemListener onClickItemListener;
    private OnHideListener onHideListener;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        mLlContent = (LinearLayout) view.findViewById(R.id.action_sheet_ll_content);
        view.findViewById(R.id.action_sheet_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.NoBackGroundDialog);
        dialog.setContentView(view);
        // Set once here, so each way of dismissing reaches the hide listener, including back press
        // and, when allowed, a touch outside.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onHideListener != null) {
                    onHideListener.onHide();
                }
            }
        });
        Window window = dialog.getWindow();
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

    public ActionSheetDialog addSheetItem(CharSequence strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    public void setOnHideListener(OnHideListener listener) {
        this.onHideListener = listener;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        // Clearing first stops repeated show() calls from stacking duplicate rows.
        mLlContent.removeAllViews();
        for (int i = 0; i < sheetItemList.size(); i++) {
            // Positions given to item listeners start at 1, e.g. the second item reports 2.
            final int index = i + 1;
            final SheetItem item = sheetItemList.get(i);
            TextView textView = new TextView(context);
            textView.setText(item.name);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            // The enum holds hex strings, parsed here on every show().
            textView.setTextColor(Color.parseColor(item.color.getName()));
            textView.setBackgroundColor(Color.WHITE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
            // Leaves a 1 px gap above each row, not scaled by density.
            params.topMargin = 1;
            textView.setLayoutParams(params);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickItemListener != null) {
                        onClickItemListener.ClickItem();
                    }
                    // The general listener runs before the item's own, and the dialog closes after
                    // both.
                    item.itemClickListener.onClick(index);
                    dialog.dismiss();
                }
            });
            mLlContent.addView(textView);
        }
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public interface OnClickItemListener {
        void ClickItem();
    }

    public interface OnHideListener {
        void onHide();
    }

    private static class SheetItem {
        final CharSequence name;
        final SheetItemColor color;
        final OnSheetItemClickListener itemClickListener;

        SheetItem(CharSequence name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    public enum SheetItemColor {
        /**
         * Each colour is a hex string for Color.parseColor in show().
         */
        Blue("#037BFF"), Red("#FD4A2E"), Gray66("#666666");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
