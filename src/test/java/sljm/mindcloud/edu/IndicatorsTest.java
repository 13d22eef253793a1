/*
 * Drives the education, medicine and psychology record screens under Robolectric after demo().
 * Each test taps from a member's record list to indicator and sub-indicator pages, then to the
 * opening, sharing or study-task screens. Expected numbers are read back from the backend's
 * testRecords table through score, so the assertions follow the stored data rather than fixed
 * values. bars reads what a chart plotted so it can be compared with those numbers. records and
 * openThisYearsTest build a data-core screen and wait for its list before any tap, and every test
 * that changes the default locale restores it in a finally block.
 */
package sljm.mindcloud.edu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.doctor.DoctorDataCoreActivity;
import sljm.mindcloud.activity.doctor.DoctorHealthIndicatorActivity;
import sljm.mindcloud.activity.doctor.DoctorStudyLoadActivity;
import sljm.mindcloud.activity.edu.BrainDataCoreActivity;
import sljm.mindcloud.activity.edu.BrainHealthIndicatorActivity;
import sljm.mindcloud.activity.edu.BrainStudyCapacityNumActivity;
import sljm.mindcloud.activity.edu.BrainStudyLoadActivity;
import sljm.mindcloud.activity.psychology.QuickBrainDataCoreActivity;
import sljm.mindcloud.activity.psychology.QuickBrainHealthIndicatorActivity;
import sljm.mindcloud.activity.psychology.QuickBrainSharedOpenActivity;
import sljm.mindcloud.activity.usercenter.SelectOpenTypeActivity;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.widgets.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member's test records and their indicators: education, medicine and the psychology check-up. */
public class IndicatorsTest extends EduTest {

    /**
     * Finds the testRecords row whose custDataId matches and returns its scores entry for the
     * given type as a string. For example, score("d603", "attention") is the attention value the
     * screens of test d603 should show. A type absent from scores makes Gson's get return null, so
     * getAsString throws and the test fails there.
     */
    private static String score(String custDataId, String type) {
        return backend().store.find("testRecords", "custDataId", custDataId).getAsJsonObject("scores").get(type).getAsString();
    }

    /** The bar heights a chart shows, once it shows some. */
    private static List<Float> bars(Activity a) {
        BarChart chart = a.findViewById(R.id.bar_chart);
        // The chart is filled only after the screen's reply arrives, so reading it earlier would
        // find no data.
        waitFor(() -> chart.getData() != null);
        // Only the first data set is read; the compared screens plot one set.
        BarDataSet set = chart.getData().getDataSetByIndex(0);
        List<Float> out = new ArrayList<>();
        // Y values are collected in entry order, and List.equals compares order too.
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(set.getEntryForIndex(i).getY());
        }
        return out;
    }

    /**
     * Parses each value with Float.valueOf, so scores("88") equals [88.0f] and compares directly
     * with bars; a non-numeric value throws NumberFormatException.
     */
    private static List<Float> scores(String... values) {
        List<Float> out = new ArrayList<>();
        for (String v : values) {
            out.add(Float.valueOf(v));
        }
        return out;
    }

    /** A data-core screen started from the family-member list, once it shows the member's only test of this year. */
    private static <T extends Activity> T records(Class<T> type, String member) {
        // checkedUId selects the member and parentId "2" the module; setup() runs create, start
        // and resume before the list is read.
        T records = Robolectric.buildActivity(type, new Intent().putExtra("head", "精准教育").putExtra("parentId", "2")
                .putExtra("checkedUId", member)).setup().get();
        ExpandableListView lv = records.findViewById(R.id.list_lv);
        // The list fills asynchronously; a single group row means the member's test of the current
        // year is shown.
        waitFor(() -> lv.getChildCount() == 1);
        return records;
    }

    /** A tap on that test. */
    private static <T extends Activity> T openThisYearsTest(Class<T> type, String member) {
        T records = records(type, member);
        // findViewById returns the first matching view, here the title of the only row.
        click(records.findViewById(R.id.tv_title_count));
        return records;
    }

    @Test
    public void educationRecordsCapacityIndicatorAndSubIndicator() throws Exception {
        demo();
        BrainDataCoreActivity records = openThisYearsTest(BrainDataCoreActivity.class, "m601");
        assertEquals("第3次测评数据", ((TextView) records.findViewById(R.id.tv_title_count)).getText().toString());
        // The capacity screen is started by the records screen itself once the tap's data arrives,
        // so the test waits for the start before taking it.
        waitFor(() -> shadowOf(records).peekNextStartedActivity() != null);

        BrainStudyCapacityNumActivity capacity = next(records, BrainStudyCapacityNumActivity.class);
        View rows = capacity.findViewById(R.id.num_ll_he_zi);
        waitFor(() -> withText(rows, "脑生理健康指标") != null);
        // The capacity chart plots one bar, the brainstudy score of d603, while the row shows the
        // brain score as text.
        assertEquals(scores(score("d603", "brainstudy")), bars(capacity));
        assertNotNull(withText(rows, score("d603", "brain")));

        click(withText(rows, "脑生理健康指标"));
        BrainHealthIndicatorActivity indicator = next(capacity, BrainHealthIndicatorActivity.class);
        View subs = indicator.findViewById(R.id.ll_he_zi);
        waitFor(() -> withText(subs, "反应力") != null);
        assertEquals(scores(score("d603", "brain")), bars(indicator));
        // 反应力 is not bought for this test: it offers opening at its price
        View reaction = (View) withText(subs, "反应力").getParent().getParent();
        takeReplies(); // the prices come in a reply of their own
        click(reaction.findViewById(R.id.item_brain_item_tv_vip));
        // The price reply must be handled before the click, or the money extra would be missing.
        assertEquals("9.90", next(indicator, SelectOpenTypeActivity.class).getIntent().getStringExtra("money"));

        // 注意力 is open: its page shows the score, the band and the change since the last test
        click(withText(subs, "注意力"));
        BrainStudyLoadActivity attention = next(indicator, BrainStudyLoadActivity.class);
        TextView change = attention.findViewById(R.id.brain_load_tv_bi_jiao_num);
        waitFor(() -> change.getText().length() > 0);
        // The screen shows the size of the change, not its sign. For example, attention 80 in d603
        // and 72 in d602 gives a diff of 8 and the text "8"; a drop from 80 to 72 would show "8"
        // as well.
        int diff = Integer.parseInt(score("d603", "attention")) - Integer.parseInt(score("d602", "attention"));
        assertEquals(String.valueOf(Math.abs(diff)), change.getText().toString());
        // The band text is fixed by the screen, not read from the backend.
        assertEquals("85-100", ((TextView) attention.findViewById(R.id.tv_one)).getText().toString());
        assertEquals(scores(score("d603", "attention")), bars(attention));
    }

    @Test
    public void medicineRecordsIndicatorAndSubIndicator() {
        demo();
        DoctorDataCoreActivity records = records(DoctorDataCoreActivity.class, "m601");
        // the year picker offers the member's test years (the latest preselected)
        Locale shown = Locale.getDefault();
        // The picker is opened and confirmed under the Chinese locale; the previous default is
        // restored even if a click throws, so later tests are unaffected.
        Locale.setDefault(Locale.CHINA);
        try {
            click(records.findViewById(R.id.brain_data_core_rl_select_year));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit));
        } finally {
            Locale.setDefault(shown);
        }
        // Submitting without scrolling keeps the preselected entry, the current year.
        assertEquals(MeUtils.getYear(), ((TextView) records.findViewById(R.id.brain_data_core_et_select_year)).getText().toString());
        ExpandableListView lv = records.findViewById(R.id.list_lv);
        // Picking a year reloads the list, so the test waits for the single row again before
        // tapping it.
        waitFor(() -> lv.getChildCount() == 1);
        click(lv.getChildAt(0).findViewById(R.id.tv_title_count));
        DoctorHealthIndicatorActivity indicator = next(records, DoctorHealthIndicatorActivity.class);
        TextView value = indicator.findViewById(R.id.doctor_tv_value);
        waitFor(() -> value.getText().length() > 0);
        assertEquals(score("d603", "medicalcare"), value.getText().toString());
        assertEquals(scores(score("d603", "medicalcare")), bars(indicator));
        View subs = indicator.findViewById(R.id.ll_he_zi);
        // An unbought sub-indicator shows 开通 on its button.
        assertEquals("开通", ((TextView) ((View) withText(subs, "脑疲劳").getParent().getParent()).findViewById(R.id.item_brain_item_tv_vip)).getText().toString());

        click(withText(subs, "脑工作负荷"));
        DoctorStudyLoadActivity load = next(indicator, DoctorStudyLoadActivity.class);
        TextView time = load.findViewById(R.id.brain_load_tv_time);
        waitFor(() -> time.getText().length() > 0);
        // Only the month, day and time are checked, so the assertion holds whatever the current
        // year is.
        assertTrue(time.getText().toString().endsWith("-04-10 10:00:00"));
        assertEquals(scores(score("d603", "HN")), bars(load));
    }

    @Test
    public void medicineIndicatorOfAnOlderTestOffersTheYearsFromItsOwn() {
        demo();
        // 小明's test of 2025, opened from the medicine records of that year
        DoctorHealthIndicatorActivity indicator = Robolectric.buildActivity(DoctorHealthIndicatorActivity.class, new Intent()
                .putExtra("checkedUId", "m601").putExtra("custDataId", "d601").putExtra("year", "2025")).setup().get();
        TextView year = indicator.findViewById(R.id.et_select_year);
        // yearList is a field of the screen, filled by a reply; the picker cannot be sized before
        // it is set.
        waitFor(() -> indicator.yearList != null);
        Locale shown = Locale.getDefault();
        // in any language the picker offers his test years, the shown one preselected
        for (Locale language : new Locale[]{Locale.US, Locale.CHINA}) {
            Locale.setDefault(language);
            try {
                click(year);
                WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.picker_wheel);
                assertEquals(indicator.yearList.size(), wheel.getItemsCount());
                click(ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit));
            } finally {
                Locale.setDefault(shown);
            }
            // Submitting keeps the screen's own year, 2025, rather than the current one.
            assertEquals("2025", year.getText().toString());
        }
    }

    @Test
    public void psychologyCheckupLockedResultsStayLocked() throws Exception {
        demo();
        // 小红's test is locked: the check-up offers a share, which never completes here
        QuickBrainDataCoreActivity records = openThisYearsTest(QuickBrainDataCoreActivity.class, "m602");
        // A locked test raises an alert, and its positive button opens the share page.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        QuickBrainSharedOpenActivity share = next(records, QuickBrainSharedOpenActivity.class);
        // The share page loads the share-article address into its web view.
        assertTrue(shadowOf((WebView) share.findViewById(R.id.uick_brain_shared_open_web_view)).getLastLoadedUrl().endsWith("/editer/findfxwz.do"));
        click(share.findViewById(R.id.uick_brain_shared_open_iv_share));
        // The share tap leaves psychologyOpen of d611 at "0", so the test stays locked.
        assertEquals("0", backend().store.find("testRecords", "custDataId", "d611").get("psychologyOpen").getAsString());

        // 小明's test is open: the check-up shows its results, without the 多动/孤独 cards
        QuickBrainDataCoreActivity open = openThisYearsTest(QuickBrainDataCoreActivity.class, "m601");
        waitFor(() -> shadowOf(open).peekNextStartedActivity() != null);
        QuickBrainHealthIndicatorActivity checkup = next(open, QuickBrainHealthIndicatorActivity.class);
        View cards = checkup.findViewById(R.id.ll_he_zi);
        waitFor(() -> withText(cards, "焦虑倾向") != null);
        // 多动倾向 is absent from the cards, while 焦虑倾向 is present.
        assertNull(withText(cards, "多动倾向"));
        View sleep = (View) withText(cards, "睡眠质量").getParent().getParent();
        assertEquals("开通", ((TextView) sleep.findViewById(R.id.item_brain_item_tv_vip)).getText().toString());
        assertEquals(scores(score("d603", "psychology")), bars(checkup));
        takeReplies(); // the prices come in a reply of their own
        click(sleep.findViewById(R.id.item_brain_item_tv_vip));
        // The opening screen receives parentId "2" from the check-up.
        assertEquals("2", next(checkup, SelectOpenTypeActivity.class).getIntent().getStringExtra("parentId"));
    }

    @Test
    public void studyTaskPageOfALockedIndicator() {
        demo();
        // The indicator is built straight from extras, so yearList and year are supplied here
        // instead of by a records screen.
        BrainHealthIndicatorActivity indicator = Robolectric.buildActivity(BrainHealthIndicatorActivity.class, new Intent()
                .putExtra("typeCode", "brain").putExtra("typeName", "脑生理健康指标").putExtra("checkedUId", "m601")
                .putExtra("custDataId", "d603").putExtra("yearList", new ArrayList<>(java.util.Arrays.asList("2025", "2026")))
                .putExtra("year", "2026")).setup().get();
        View subs = indicator.findViewById(R.id.ll_he_zi);
        waitFor(() -> withText(subs, "反应力") != null);
        click(((View) withText(subs, "反应力").getParent().getParent()).findViewById(R.id.item_brain_item_tv_vip));
        SelectOpenTypeActivity ways = next(indicator, SelectOpenTypeActivity.class);
        // The opening ways arrive asynchronously, so the test waits for the study-task option
        // before tapping it.
        waitFor(() -> withText(ways.getWindow().getDecorView(), "完成学习任务开通") != null);
        click(withText(ways.getWindow().getDecorView(), "完成学习任务开通"));
        sljm.mindcloud.activity.edu.StudyTaskOpenActivity tasks = next(ways, sljm.mindcloud.activity.edu.StudyTaskOpenActivity.class);
        WebView web = tasks.findViewById(R.id.study_task_open_web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The task page is loaded for the reaction sub-indicator, the one tapped above.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/studytask.do?detectionType=reaction"));
    }
}
