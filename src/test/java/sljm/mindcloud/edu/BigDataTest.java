/*
 * Tests of BrainBigDataActivity against the customer seeded by demo(). The first follows the
 * default member's five rows, opens his indicator, switches member through a faked picker result,
 * then checks her rows, her indicator and the ordering of an unpaid report. The second recreates
 * the activity and checks that the container holds one fragment and still loads the same member.
 */
package sljm.mindcloud.edu;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.edu.BrainHealthIndicatorActivity;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.brain_big_data.BrainBigDataActivity;
import sljm.mindcloud.report.ReportOrderConfirmActivity;
import sljm.mindcloud.utils.MeUtils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 脑力大数据: a member's latest test in figures; switching member. */
public class BigDataTest extends EduTest {

    @Test
    public void dashboardOfTheChosenMember() {
        demo();
        BrainBigDataActivity dashboard = Robolectric.buildActivity(BrainBigDataActivity.class).setup().get();
        RecyclerView rows = dashboard.findViewById(R.id.brain_big_data_rv);
        TextView name = dashboard.findViewById(R.id.tv_name);
        // Rows arrive with the backend's reply, so the test waits until all five are built before
        // touching them.
        waitFor(() -> rows.getChildCount() == 5);
        assertEquals("小明", name.getText().toString());
        // his latest test is this year's: his 脑生理 row opens the indicator of this year
        click(rows.getChildAt(0).findViewById(R.id.item_big_data_ll));
        BrainHealthIndicatorActivity his = next(dashboard, BrainHealthIndicatorActivity.class);
        // demo() stamps the latest test records with the current year, so the expected year comes
        // from the same MeUtils call.
        assertEquals(MeUtils.getYear(), ((TextView) his.findViewById(R.id.et_select_year)).getText().toString());

        click(dashboard.findViewById(R.id.t_change_user));
        // The picker is never actually built; its intent is taken and answered with receiveResult
        // as if the user had chosen 小红.
        Intent pick = shadowOf(dashboard).getNextStartedActivity();
        HomeMemberBean.DataBean hong = new HomeMemberBean.DataBean();
        hong.cuid = "m602";
        hong.name = "小红";
        hong.sex = "1";
        // The bean's cuid matches the member m602 seeded by demo(), so the backend holds her test
        // records.
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bean", hong));
        // her only test, of this year
        waitFor(() -> withText(rows, "第1次测评 " + MeUtils.getYear() + "-05-18") != null);
        assertEquals("小红", name.getText().toString());

        // her 脑生理 row opens her indicator; her 甜蜜神经记忆 report is not paid: it goes to ordering
        click(rows.getChildAt(0).findViewById(R.id.item_big_data_ll));
        BrainHealthIndicatorActivity indicator = next(dashboard, BrainHealthIndicatorActivity.class);
        waitFor(() -> withText(indicator.findViewById(R.id.ll_he_zi), "注意力") != null);
        // Index 3 is the fourth row of the five.
        click(rows.getChildAt(3).findViewById(R.id.item_big_data_ll));
        ReportOrderConfirmActivity order = next(dashboard, ReportOrderConfirmActivity.class);
        assertEquals("29.90", ((TextView) order.findViewById(R.id.tv_dan_money)).getText().toString());
    }

    @Test
    public void dashboardRecreatedOnceHoldsOneDashboard() {
        demo();
        ActivityController<BrainBigDataActivity> controller = Robolectric.buildActivity(BrainBigDataActivity.class).setup();
        // e.g. the screen turned: the restored dashboard is the only one in the container
        controller.recreate();
        BrainBigDataActivity dashboard = controller.get();
        // A count of one shows the recreated activity did not add a fresh fragment on top of the
        // one restored from saved state.
        assertEquals(1, dashboard.getSupportFragmentManager().getFragments().size());
        RecyclerView rows = dashboard.findViewById(R.id.brain_big_data_rv);
        // The recreated screen reloads its rows from the backend, so it waits for them again.
        waitFor(() -> rows.getChildCount() == 5);
        assertEquals("小明", ((TextView) dashboard.findViewById(R.id.tv_name)).getText().toString());
    }
}
