/*
 * Static helpers used across the app: request timestamps, month arithmetic on dates, MD5 signing
 * of request and payment parameters, money formatting, styled text, dialog layout, dp conversion,
 * version lookup, URI-to-path conversion through PhotoUtils, one-click sharing and bar chart
 * setup. The methods share no mutable state, and the only field is the constant key that
 * genAppSign appends.
 */
package sljm.mindcloud.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import org.apache.http.message.BasicNameValuePair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import sljm.mindcloud.R;

/**
 * 常用的工具:时间、签名、金额、对话框、分享、图表
 */
public class MeUtils {

    /**
     * 微信支付的 API 密钥(未知,占位)
     */
    private static final String WX_API_KEY = "wx_api_key_placeholder";

    /**
     * 当前时间,作为请求参数 currentTime
     */
    public static String getDate() {
        // The output looks like 2018-12-07 08:41:32. A new SimpleDateFormat is made on each call
        // because that class isn't thread-safe to share.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 今天,格式 yyyy-MM-dd
     */
    public static String getYearMonthDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 今年
     */
    public static String getYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /**
     * 两个 yyyy-MM-dd 日期相差的整月数(用于按月龄判断年龄段)
     */
    public static String getDifference(String start, String end) {
        String[] s = start.trim().split("-");
        String[] e = end.trim().split("-");
        // Counts whole months: the year difference times 12 plus the month difference. For
        // example, 2015-03-20 to 2018-12-07 gives 3*12 + 9 = 45. Both strings need three
        // dash-separated numeric parts, or parsing throws.
        int months = (Integer.parseInt(e[0]) - Integer.parseInt(s[0])) * 12
                + Integer.parseInt(e[1]) - Integer.parseInt(s[1]);
        // A day in end that is earlier than the day in start means the last month isn't complete.
        // In the example, day 7 is before day 20, so 45 becomes 44.
        if (Integer.parseInt(e[2]) < Integer.parseInt(s[2])) {
            months--;
        }
        return String.valueOf(months);
    }

    /**
     * 签名:MD5 摘要
     */
    public static String getJiaMi(String str) {
        return md5(str);
    }

    /**
     * 微信支付签名:参数拼接后加上 key=API密钥,MD5 后转大写
     */
    public static String genAppSign(List<BasicNameValuePair> params) {
        // Parameters are joined in the order the caller gives them, without sorting, and each is
        // followed by &. For example, [a=1, b=2] becomes a=1&b=2&key= plus the constant before
        // hashing.
        StringBuilder sb = new StringBuilder();
        for (BasicNameValuePair param : params) {
            sb.append(param.getName()).append('=').append(param.getValue()).append('&');
        }
        sb.append("key=").append(WX_API_KEY);
        // The hex digest is uppercased with Locale.US, so the case mapping doesn't depend on the
        // device locale.
        return md5(sb.toString()).toUpperCase(Locale.US);
    }

    private static String md5(String str) {
        try {
            // Hashes the UTF-8 bytes. Java platforms are required to support both MD5 and UTF-8,
            // so the two checked exceptions are rethrown as unchecked.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0..255, and %02x pads it to two lowercase
                // digits (-1 gives ff, 10 gives 0a). The result is therefore always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 金额保留两位小数,如 12.5 -> 12.50
     */
    public static String toTwo(String money) {
        // HALF_UP rounding turns 12.345 into 12.35 and 12.5 into 12.50. Non-numeric input throws
        // NumberFormatException.
        return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 去掉首尾空格的文本
     */
    public static String getViewText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * 前 length 个字(标题,如"结论：")加粗加深,其余为正文
     */
    public static CharSequence getMultipleText(Context context, String text, int length) {
        // Null or empty text returns an empty string instead of a span.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        // Clamps the span end, so a length of 5 on a 2-character text styles the whole text
        // instead of throwing.
        int end = Math.min(length, text.length());
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_text_333)),
                0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 加载对话框的布局:转动的圆圈和文字(id_tv_loadingmsg)
     */
    public static void zhuangShiDialog(Dialog dialog) {
        // Only replaces the dialog's content view. Showing or dismissing the dialog is left to the
        // caller.
        dialog.setContentView(R.layout.dialog_loading);
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5
        // + 0.5 = 5, where plain truncation would give 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 当前版本号
     */
    public static int getCurrentVersionCode() {
        Context context = UiUtils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the app's own package can't be found.
            return 0;
        }
    }

    /**
     * uri 对应的文件路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        // A URI with no scheme is treated as a bare file path. Any other URI goes to
        // PhotoUtils.getPath, which may return null.
        if (uri.getScheme() == null) {
            return uri.getPath();
        }
        return PhotoUtils.getPath(context, uri);
    }

    /**
     * 一键分享
     */
    public static void showBookShare(Context context, String title, String text, String url) {
        // The SDK is initialised on every call before the share is built. The one url serves as
        // the title link, the content link and the site link, and the title doubles as the
        // comment.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(text);
        oks.setUrl(url);
        oks.setComment(title);
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl(url);
        oks.show(context);
    }

    /**
     * 柱状图:第 i 根柱子的 x 为 i,下方显示 xLabels 的第 i 项
     */
    public static void initBarChart(BarChart chart, final List<String> xLabels, ArrayList<BarEntry> entries) {
        // Each x position is truncated to an index into xLabels. Positions outside the list, such
        // as -1 or xLabels.size(), get an empty label, so entries need x = 0, 1, 2, … to line up
        // with their labels.
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                return index >= 0 && index < xLabels.size() ? xLabels.get(index) : "";
            }
        });
        // Replaces any existing chart data with a single unlabeled data set, and invalidate then
        // redraws the chart with it.
        chart.setData(new BarData(new BarDataSet(entries, "")));
        chart.invalidate();
    }
}
