/*
 * Date helpers used for the sign-up deadline and for a month calendar grid. IsToday compares whole
 * days in yyyy-MM-dd form. The get methods read the current year, month and day from the default
 * Calendar. getDayOfMonthFormat fills a fixed 6×7 grid in which days before and after the month
 * come from its neighbours.
 */
package sljm.mindcloud.quiz_game.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：比赛报名截止判断与训练日历
 */
public class DateUtils {

    /**
     * 报名截止日期（yyyy-MM-dd）是今天或以后时返回true
     */
    public static boolean IsToday(String endtime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date end = format.parse(endtime);
        // Formatting and reparsing today strips the time of day, so today and end are both
        // midnight and the deadline day itself still counts.
        Date today = format.parse(format.format(new Date()));
        return !today.after(end);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1-12
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 某月的日历：6行7列，周日开头，前后用上月和下月的日期补齐
     */
    public static int[][] getDayOfMonthFormat(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK gives Sunday as 1, so this gives the number of leading cells, with Sunday as
        // 0.
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Steps back from the 1st to read the previous month's length for the leading cells.
        calendar.add(Calendar.MONTH, -1);
        int daysOfPrevMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int[][] days = new int[6][7];
        for (int i = 0; i < 42; i++) {
            int day;
            if (i < firstWeekDay) {
                // Example: the 1st falls on a Monday (firstWeekDay 1), the month has 28 days and
                // the previous month 31. Cell 0 becomes 31, cells 1 to 28 become 1 to 28, and cell
                // 29 starts again at 1.
                day = daysOfPrevMonth - firstWeekDay + 1 + i;
            } else if (i < firstWeekDay + daysOfMonth) {
                day = i - firstWeekDay + 1;
            } else {
                day = i - firstWeekDay - daysOfMonth + 1;
            }
            days[i / 7][i % 7] = day;
        }
        return days;
    }
}
