/*
 * Exercises the report tab of MainActivity under Robolectric after demo(). It covers the month
 * rows of each report module, the second-password popup in front of an open report, the year
 * picker under a non-Chinese locale, and ordering an unpaid report through the order and payment
 * screens. reportTab and monthRow find views inside nested RecyclerViews by layout position, so
 * modules 0 and 1 are the first two modules as laid out. orderLockedReport is shared by two tests
 * and checks that the lock is visible before tapping it.
 */
package sljm.mindcloud.edu;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.report.ReportOrderConfirmActivity;
import sljm.mindcloud.report.ShowReportActivity;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.widgets.WheelView;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 脑力报告 tab: a member's monthly reports, behind the second password; ordering a locked one. */
public class ReportTabTest extends EduTest {

    /** The report tab of the main screen, once the first member's reports have arrived. */
    private MainActivity reportTab() {
        // setup() runs the whole start-up before the report radio button is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getRadioButtonReport());
        View tab = main.findViewById(R.id.brain_report_rv);
        // Both module titles must be present, so the module list has arrived before any row is
        // read.
        waitFor(() -> withText(tab, "脑生理健康报告") != null && withText(tab, "兴趣优选报告") != null);
        return main;
    }

    /** The month of a report module's row (the module list shows the title above its months). */
    private static View monthRow(MainActivity main, int module) {
        android.support.v7.widget.RecyclerView rv = main.findViewById(R.id.brain_report_rv);
        // findViewByPosition returns only laid-out children, so a module off screen yields null
        // here and the call throws.
        android.support.v7.widget.RecyclerView months = rv.getLayoutManager().findViewByPosition(module).findViewById(R.id.item_brain_report_rv);
        return months.getLayoutManager().findViewByPosition(0);
    }

    @Test
    public void monthlyReportsBehindTheSecondPassword() {
        // The password that the popup compares against is set on the object demo() returns, before
        // the screen reads it.
        demo().addProperty("checkPassword", "135790");
        MainActivity main = reportTab();
        assertEquals(MeUtils.getYear() + "年度报告", ((TextView) main.findViewById(R.id.brain_report_tv_year)).getText().toString());
        assertEquals("小明", ((TextView) main.findViewById(R.id.brain_report_tv_name)).getText().toString());

        // 脑生理健康报告 of this year's test (April) is open: no lock; its month asks for the second password
        View brain = monthRow(main, 0);
        // An open report hides its lock icon.
        assertEquals(View.GONE, brain.findViewById(R.id.item_brain_report_month_iv_suo).getVisibility());
        click(brain.findViewById(R.id.item_brain_report_tv_month));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        EditText pwd = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edt_pwd);
        // Setting six digits is enough to trigger the check; no button is pressed.
        pwd.setText("111111");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("密码不正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A wrong password starts no screen.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);

        click(brain.findViewById(R.id.item_brain_report_tv_month));
        // The test waits for a new popup whose field is a different view, so the right password is
        // not typed into the dismissed one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edt_pwd) != pwd);
        ((EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edt_pwd)).setText("135790");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ShowReportActivity report = next(main, ShowReportActivity.class);
        WebView web = report.findViewById(R.id.show_report_web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The report page is requested for test d603 and the brain module of the tapped row.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/page/report.do?custdataId=d603&modularName=brain"));

        // 心理健康报告 of the same test is not paid: its lock offers unlocking
        assertNotNull(orderLockedReport(main));
    }

    @Test
    public void yearPickerOffersTheYearsInAnyLanguage() {
        demo();
        MainActivity main = reportTab();
        Locale shown = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            click(main.findViewById(R.id.brain_report_tv_select_year));
            // 小明 was tested this year and last year
            WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.picker_wheel);
            assertEquals(2, wheel.getItemsCount());
            click(ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit));
        } finally {
            Locale.setDefault(shown);
        }
        assertEquals(MeUtils.getYear() + "年度报告", ((TextView) main.findViewById(R.id.brain_report_tv_year)).getText().toString());
        View tab = main.findViewById(R.id.brain_report_rv);
        waitFor(() -> withText(tab, "脑生理健康报告") != null);
    }

    /** From the lock of the unpaid 心理健康报告 to its order screen. */
    private static ReportOrderConfirmActivity orderLockedReport(MainActivity main) {
        View psychology = monthRow(main, 1);
        // The unpaid module shows its lock, and tapping it opens the unlock dialog.
        assertEquals(View.VISIBLE, psychology.findViewById(R.id.item_brain_report_month_iv_suo).getVisibility());
        click(psychology.findViewById(R.id.item_brain_report_month_iv_suo));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_unlock_report_btn_to_pay));
        return next(main, ReportOrderConfirmActivity.class);
    }

    @Test
    public void orderingAReportReachesPaymentAndStaysUnpaid() {
        demo();
        MainActivity main = reportTab();
        ReportOrderConfirmActivity order = orderLockedReport(main);
        // tv_one_month shows "4" for the April test.
        assertEquals("19.90", ((TextView) order.findViewById(R.id.tv_dan_money)).getText().toString());
        assertEquals("4", ((TextView) order.findViewById(R.id.tv_one_month)).getText().toString());
        // the whole set of this test's unpaid reports: 19.90 * 2 + 29.90 * 2, 20% off
        waitFor(() -> "79.68".equals(((TextView) order.findViewById(R.id.tv_all_sale_money)).getText().toString()));
        assertEquals("99.60", ((TextView) order.findViewById(R.id.tv_all_money)).getText().toString());
        assertEquals("限时8.0折", ((TextView) order.findViewById(R.id.tv_zhe)).getText().toString());

        click(order.findViewById(R.id.cb_select_one));
        click(order.findViewById(R.id.to_pay));
        SelectPayModeActivity pay = next(order, SelectPayModeActivity.class);
        // The table size is taken before paying, so the new order is the row at that index.
        int orders = backend().store.table("reportOrders").size();
        click(pay.findViewById(R.id.select_pay_mode_btn_pay));
        waitFor(() -> backend().store.table("reportOrders").size() == orders + 1);
        // An empty payDate marks the stored order as unpaid.
        assertEquals("", backend().store.table("reportOrders").get(orders).get("payDate").getAsString());
        waitFor(() -> ShadowToast.showedToast("取消支付"));

        // Alipay answered unpaid: the report stays locked
        ShowReportActivity report = Robolectric.buildActivity(ShowReportActivity.class,
                new android.content.Intent().putExtra("modularName", "psychology").putExtra("custdataId", "d603")).setup().get();
        waitFor(() -> ShadowToast.showedToast("该报告尚未开通，请先开通"));
        // A locked report loads no page.
        assertNull(shadowOf((WebView) report.findViewById(R.id.show_report_web_view)).getLastLoadedUrl());

        // the whole set is charged the discounted sum that its screen shows
        ReportOrderConfirmActivity set = orderLockedReport(main);
        waitFor(() -> "79.68".equals(((TextView) set.findViewById(R.id.tv_all_sale_money)).getText().toString()));
        // Selecting the whole set replaces the single report, and the total follows the discounted
        // sum.
        click(set.findViewById(R.id.cb_select_all));
        assertEquals("79.68", ((TextView) set.findViewById(R.id.tv_total)).getText().toString());
        click(set.findViewById(R.id.to_pay));
        // The payment screen shows the amount it was handed from the order screen.
        assertEquals("79.68", ((TextView) next(set, SelectPayModeActivity.class).findViewById(R.id.select_pay_mode_tv_total_money)).getText().toString());
    }
}
