/*
 * Backs a month-calendar GridView of 42 cells, six rows of seven, flattened from a 2D day array
 * passed to the constructor. Cells from the previous or next month stay in the grid but get
 * transparent text and ignore taps. The selected cell, and any cell whose date equals
 * practicedateToday, get a highlighted background and white text. A tap on a current-month cell
 * stores it as the selection and reports position and day through KalendarFragmentAdpterListener,
 * which has no effect until setKalendarFragmentClickListener is called.
 */
package sljm.mindcloud.quiz_game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import sljm.mindcloud.R;

public class DrillKalendarGvAdapter extends BaseAdapter {

    private Context context;
    /**
     * Fixed at 42 cells. The input must hold at most 42 values in total, or the copy throws
     * ArrayIndexOutOfBoundsException. Fewer values leave trailing cells at 0, and since those sit
     * past index 20 with a value below 15, they are drawn as hidden.
     */
    private int[] days = new int[7 * 6];
    /**
     * Index of the selected cell, set from the constructor and changed by taps.
     */
    private int position;
    private int year;
    private int month;
    /**
     * Compared with getDate output, so it must use the same year-MM-dd shape to match any cell.
     */
    private String practicedateToday;


    public DrillKalendarGvAdapter(Context mContext, int[][] days, int year, int month, int position,String practicedateToday) {
        context = mContext;
        int index = 0;
        // Copies rows in order; with rows of seven, days[1][0] lands at index 7.
        for (int i = 0; i < days.length; i++) {
            for (int j = 0; j < days[i].length; j++) {
                this.days[index] = days[i][j];
                index++;

            }
        }
        this.year = year;
        this.month = month;
        this.position = position;
        this.practicedateToday = practicedateToday;
    }


    @Override
    public int getCount() {
        return days.length;
    }

    @Override
    public Object getItem(int i) {
        return days[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.quiz_item_drill_kalendar_gv, null);
            holder = new ViewHolder();
            holder.itemDrillKalendarGV_item = (TextView) view.findViewById(R.id.itemDrillKalendarGV_item);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A first-row cell holding a day above 20 belongs to the previous month. A cell past index
        // 20 holding a day below 15 belongs to the next month. For example, 30 at index 2 or 3 at
        // index 36 is hidden by fully transparent text.
        if ((i < 7 && days[i] > 20)) {
            holder.itemDrillKalendarGV_item.setTextColor(Color.parseColor("#00000000"));
        } else if ((i > 20 && days[i] < 15)) {
            holder.itemDrillKalendarGV_item.setTextColor(Color.parseColor("#00000000"));
        } else if (position == i) {
            holder.itemDrillKalendarGV_item.setBackgroundResource(R.drawable.quiz_apply_sure_bg);
            holder.itemDrillKalendarGV_item.setTextColor(Color.parseColor("#FFFFFF"));
            holder.itemDrillKalendarGV_item.setText(days[i] + "");

        } else {
            holder.itemDrillKalendarGV_item.setBackgroundResource(R.drawable.quiz_rules_notice_rv_item_bg);
            holder.itemDrillKalendarGV_item.setTextColor(Color.parseColor("#333333"));
            holder.itemDrillKalendarGV_item.setText(days[i] + "");



            // 如果是今天
            if (getDate(year, month, days[i]).equals(practicedateToday)) {
                // A cell is also highlighted when its formatted date equals practicedateToday,
                // even if it is not the selected cell.
                holder.itemDrillKalendarGV_item.setBackgroundResource(R.drawable.quiz_apply_sure_bg);
                holder.itemDrillKalendarGV_item.setTextColor(Color.parseColor("#FFFFFF"));

            } else { // 不是今天
                holder.itemDrillKalendarGV_item.setTextColor(Color.parseColor("#333333"));

            }


        }

        // The listener captures i, which getView never reassigns. It repeats the month-boundary
        // test so hidden cells cannot be selected.
        holder.itemDrillKalendarGV_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 上月或下月的日期不可点击
                if (!((i < 7 && days[i] > 20) || (i > 20 && days[i] < 15)) && listener != null) {
                    // Stores the tapped index as the selection used by later getView calls.
                    position = i;
                    listener.changeItem(position, days[i]);
                }
            }

        });

        return view;
    }

    /**
     * Must be called before taps are reported; until then listener is null and clicks are ignored.
     */
    public void setKalendarFragmentClickListener(KalendarFragmentAdpterListener listener) {
        this.listener = listener;
    }

    // 接口回调
    public interface KalendarFragmentAdpterListener {
        /**
         * Receives the grid index and the day number of the tapped cell.
         */
        void changeItem(int position, int date);
    }

    /**
     * Null until set, in which case taps do nothing.
     */
    private KalendarFragmentAdpterListener listener;


    // 每个item的样式
    class ViewHolder {
        TextView itemDrillKalendarGV_item;
    }

    /**
     * 将int类型转化为String类型的日期
     */
    private String getDate(int year, int month, int day) {
        // Pads month and day to two digits; month 3 and day 7 give year-03-07.
        String strMonth = String.valueOf(month);
        String strDat = String.valueOf(day);
        if (strMonth.length() == 1) {
            strMonth = "0" + strMonth;
        }
        if (strDat.length() == 1) {
            strDat = "0" + strDat;
        }
        return year + "-" + strMonth + "-" + strDat;
    }

}
