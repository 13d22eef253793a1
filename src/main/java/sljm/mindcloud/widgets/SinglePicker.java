/*
 * Shows a bottom dialog with a WheelView of the items, turned into text by String.valueOf, under a
 * title bar with cancel and submit. The setters only record styling and the starting index. Views
 * are touched only in show(), which inflates the layout, applies every stored value and wires the
 * buttons. Sizes named dp go through dp(); sp sizes are passed on unchanged. On submit, the
 * wheel's index is looked up in the item list, and the index and item go to the listener. Each
 * show() builds a new Dialog, so a setter affects only later show() calls.
 */
package sljm.mindcloud.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sljm.mindcloud.R;

/**
 * 底部弹出的单项滚轮选择器
 */
public class SinglePicker<T> {
    /**
     * Supplies the dialog's context and the display metrics used for the dp conversion.
     */
    private final Activity activity;
    /**
     * This is never null, because a null array or list becomes an empty list. The list given is
     * held by reference, and submit looks up the wheel's index in it.
     */
    private final List<T> items;
    private OnItemPickListener<T> onItemPickListener;
    /**
     * Passed to WheelView.setItems, which uses 0 instead when the index is outside the list.
     */
    private int selectedIndex;
    private int topBackgroundColor = 0xFFFFFFFF;
    private int topHeight = 40;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeight = 1;
    private CharSequence titleText = "";
    private int titleTextColor = 0xFF000000;
    private int titleTextSize = 14;
    private int cancelTextColor = 0xFF000000;
    private int cancelTextSize = 14;
    private int submitTextColor = 0xFF000000;
    private int submitTextSize = 14;
    private int selectedTextColor = 0xFF0288CE;
    private int unSelectedTextColor = 0xFFBBBBBB;
    private int textSize = 16;
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int backgroundColor = 0xFFFFFFFF;
    private boolean lineVisible = true;
    private LineConfig lineConfig = new LineConfig();

    public SinglePicker(Activity activity, T[] items) {
        this(activity, items == null ? null : Arrays.asList(items));
    }

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setTopBackgroundColor(int color) {
        this.topBackgroundColor = color;
    }

    public void setTopHeight(int dp) {
        this.topHeight = dp;
    }

    public void setTopLineColor(int color) {
        this.topLineColor = color;
    }

    public void setTopLineHeight(int dp) {
        this.topLineHeight = dp;
    }

    public void setTitleText(CharSequence text) {
        this.titleText = text;
    }

    public void setTitleTextColor(int color) {
        this.titleTextColor = color;
    }

    public void setTitleTextSize(int sp) {
        this.titleTextSize = sp;
    }

    public void setCancelTextColor(int color) {
        this.cancelTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        this.cancelTextSize = sp;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setSubmitTextSize(int sp) {
        this.submitTextSize = sp;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        this.unSelectedTextColor = color;
    }

    public void setTextSize(int sp) {
        this.textSize = sp;
    }

    public void setItemWidth(int dp) {
        this.itemWidth = dp;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setLineConfig(LineConfig lineConfig) {
        this.lineConfig = lineConfig;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity, R.style.NoBackGroundDialog);
        dialog.setContentView(R.layout.dialog_single_picker);
        dialog.findViewById(R.id.picker_root).setBackgroundColor(backgroundColor);
        View top = dialog.findViewById(R.id.picker_top);
        top.setBackgroundColor(topBackgroundColor);
        top.getLayoutParams().height = dp(topHeight);
        View topLine = dialog.findViewById(R.id.picker_top_line);
        topLine.setBackgroundColor(topLineColor);
        topLine.getLayoutParams().height = dp(topLineHeight);
        TextView title = (TextView) dialog.findViewById(R.id.picker_tv_title);
        title.setText(titleText);
        title.setTextColor(titleTextColor);
        title.setTextSize(titleTextSize);
        TextView cancel = (TextView) dialog.findViewById(R.id.picker_tv_cancel);
        cancel.setTextColor(cancelTextColor);
        cancel.setTextSize(cancelTextSize);
        TextView submit = (TextView) dialog.findViewById(R.id.picker_tv_submit);
        submit.setTextColor(submitTextColor);
        submit.setTextSize(submitTextSize);

        final WheelView wheelView = (WheelView) dialog.findViewById(R.id.picker_wheel);
        // Only a positive width is applied as dp. The default MATCH_PARENT is negative, and it and
        // 0 keep the width from the layout.
        if (itemWidth > 0) {
            wheelView.getLayoutParams().width = dp(itemWidth);
        }
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(selectedTextColor, unSelectedTextColor);
        wheelView.setLineVisible(lineVisible);
        wheelView.setLineConfig(lineConfig);
        // The wheel only holds strings, one per item in the same order, which is what lets submit
        // map its index back to an item.
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(String.valueOf(item));
        }
        wheelView.setItems(texts, selectedIndex);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The index is read after dismiss, when the wheel still holds its scroll state. It
                // is -1 only for an empty list, and the check then skips the listener.
                int index = wheelView.getSelectedIndex();
                if (onItemPickListener != null && index >= 0) {
                    onItemPickListener.onItemPicked(index, items.get(index));
                }
            }
        });

        // Pins the window to the bottom edge at full width, with its height set by the content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Converts dp to whole pixels with the activity's density, truncating; e.g. 40 dp at density
     * 2.75 gives 110.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
