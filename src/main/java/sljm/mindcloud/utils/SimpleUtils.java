/*
 * Small static helpers, most of them using the application context from UiUtils: resource lookups,
 * saved ids read through SPUtils, school-year lists, status bar colour and relative date text.
 * date2Hommization builds on dateToStamp and uses its 0 result to spot text that can't be parsed.
 */
package sljm.mindcloud.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 常用的小工具
 */
public class SimpleUtils {
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static Context getContext() {
        return UiUtils.getContext();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * 去掉首尾空格的文本
     */
    public static String getViewText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 客户id
     */
    public static String getCustId() {
        // Returns an empty string when no customer id has been saved.
        return SPUtils.getString(getContext(), "KEY_CUSTOMER_ID", "");
    }

    /**
     * 当前检测人id
     */
    public static String getCuId() {
        // Returns an empty string when no id has been saved under KEY_CUID.
        return SPUtils.getString(getContext(), "KEY_CUID", "");
    }

    /**
     * 最近五个学年,如 2018-2019,九月起算新学年
     */
    public static String[] getStudyYear() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // A school year starts in September, so before September the current school year began in
        // the previous calendar year. Calendar.MONTH counts from 0.
        if (calendar.get(Calendar.MONTH) < Calendar.SEPTEMBER) {
            year--;
        }
        String[] years = new String[5];
        for (int i = 0; i < years.length; i++) {
            // Fills the array oldest first. In March 2019, year is 2018, giving 2014-2015 through
            // 2018-2019.
            int start = year - years.length + 1 + i;
            years[i] = start + "-" + (start + 1);
        }
        return years;
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window has to draw system bar backgrounds for setStatusBarColor to take effect.
            // Below Lollipop nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * "2018-12-07 08:41:32" 转成毫秒时间戳,格式不对时返回 0
     */
    public static long dateToStamp(String date) {
        try {
            // Parses in the device's default time zone. Only a ParseException is mapped to 0.
            return new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 时间转成"刚刚""x分钟前""x小时前""x天前",更早的显示日期
     */
    public static String date2Hommization(String date) {
        long time = dateToStamp(date);
        if (time == 0) {
            // Text that can't be parsed is returned unchanged.
            return date;
        }
        // Elapsed time is counted in whole minutes, truncated. 150 minutes gives 2小时前, and 2000
        // minutes gives 2000/1440 = 1, so 1天前. At 30 days or more the date itself is shown. A time
        // in the future gives negative minutes, so it shows 刚刚.
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 60 * 24 * 30) {
            return minutes / (60 * 24) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
