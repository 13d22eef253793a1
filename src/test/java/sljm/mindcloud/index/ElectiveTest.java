/*
 * Drives the 学科优选 elective-subject screens against the fake backend. The tests cover payment
 * before a member's first selection, the member picker and the prompt for a member missing school
 * info, the grade form with its required fields and analysis link, the three-subject strategy
 * page, and the semester and exam-type pickers. Members and paid orders are written into the
 * backend store by person, member and paySelection before a screen is built, so the screen finds
 * them in its start-up replies. checked reads the screen's private info-check result by
 * reflection, so a test can wait for that reply before tapping.
 */
package sljm.mindcloud.index;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.activity.usercenter.HomeMemberInfoActivity;
import sljm.mindcloud.index.select_course.SelectCourse1Activity;
import sljm.mindcloud.index.select_course.SelectMemberActivity;
import sljm.mindcloud.index.select_course.SelectSubjectStrategyActivity;
import sljm.mindcloud.index.select_course.TestActivity;
import sljm.mindcloud.index.select_course.xin.AddChengJiActivity;
import sljm.mindcloud.index.select_course.xin.XueKeYouXuanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ElectiveTest extends IndexTest {

    @Test
    public void unpaidSelectionGoesToPaymentAndIncompleteMemberToItsInfo() throws Exception {
        JsonObject user = person("13900000009");
        JsonObject first = member(user, "小明", "高中一年级", "海淀中学");
        // The second member has an empty school, which makes the info check answer "false" for
        // her.
        member(user, "小红", "高中一年级", "");
        XueKeYouXuanActivity xk = Robolectric.buildActivity(XueKeYouXuanActivity.class).setup().get();
        // The count title and the info check arrive in separate replies; both are awaited before
        // tapping start.
        waitFor(() -> "第1次测评数据".equals(text(xk, R.id.tv_count)) && checked(xk, "true"));
        assertEquals("小明", text(xk, R.id.tv_check_user_name));
        click(xk, R.id.btn_start_check);
        waitFor(() -> shadowOf(xk).peekNextStartedActivity() != null);
        // With no paid order, start leads to payment carrying the price and the shown member's
        // cuid.
        Intent pay = shadowOf(xk).getNextStartedActivity();
        assertEquals(SelectPayModeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("98.00", pay.getStringExtra("totalMoney"));
        assertEquals(first.get("cuid").getAsString(), pay.getStringExtra("checkId"));

        // pick the other member, whose school is missing
        click(xk, R.id.item_head_bar_iv_right);
        // The same intent is used to start the picker and later to route its result back.
        Intent pick = shadowOf(xk).getNextStartedActivityForResult().intent;
        SelectMemberActivity members = start(SelectMemberActivity.class, pick);
        RecyclerView rv = (RecyclerView) members.findViewById(R.id.select_member_rv);
        waitRows(rv, 2);
        // Laying out creates the rows, so getChildAt(1) returns a view to tap.
        layout(members);
        click(rv.getChildAt(1));
        // The picker's result is handed to the selection screen as if the picker had finished.
        shadowOf(xk).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        waitFor(() -> "小红".equals(text(xk, R.id.tv_check_user_name)) && checked(xk, "false"));
        click(xk, R.id.btn_start_check);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请先完善被检测人的年级和学校信息", shadowOf(dialog).getMessage().toString());
        // The positive button leads to the member's info screen so the missing fields can be
        // filled.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        next(xk, HomeMemberInfoActivity.class);
    }

    @Test
    public void gradesAreRequiredAndAnalysed() throws Exception {
        JsonObject user = person("13900000010");
        JsonObject m = member(user, "小明", "高中一年级", "海淀中学");
        // another member was picked on an earlier visit; 学科优选 shows the first one, whose selection is paid
        JsonObject other = member(user, "小红", "高中一年级", "海淀中学");
        // A different member is stored as the last pick, yet the assertions below expect the
        // analysis for m.
        sljm.mindcloud.utils.SPUtils.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "KEY_CUID", other.get("cuid").getAsString());
        paySelection(m);
        XueKeYouXuanActivity xk = Robolectric.buildActivity(XueKeYouXuanActivity.class).setup().get();
        waitFor(() -> "第1次测评数据".equals(text(xk, R.id.tv_count)) && checked(xk, "true"));
        click(xk, R.id.btn_start_check);
        AddChengJiActivity add = next(xk, AddChengJiActivity.class);
        // Eight subjects are filled and et_wu_li is left empty, so the first analysis tap is
        // refused with the required-field toast.
        int[] ids = {R.id.et_yu_wen, R.id.et_shu_xue, R.id.et_ying_yu, R.id.et_hua_xue, R.id.et_sheng_wu, R.id.et_di_li, R.id.et_li_shi, R.id.et_zheng_zhi};
        String[] scores = {"120", "130", "110", "90", "70", "60", "85", "65"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) add.findViewById(ids[i])).setText(scores[i]);
        }
        click(add, R.id.btn_start_fen_xi);
        waitToast("选科成绩为必填项");
        ((EditText) add.findViewById(R.id.et_wu_li)).setText("95");
        // a refused upload opens no analysis
        try (AutoCloseable refused = refusing("/api/elective/updateChengJi.do")) {
            click(add, R.id.btn_start_fen_xi);
            takeReplies();
        }
        assertNull(shadowOf(add).peekNextStartedActivity());
        click(add, R.id.btn_start_fen_xi);
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        String link = next(add, TestActivity.class).getIntent().getStringExtra("link");
        // The link carries the stored grade row's id after "id=".
        assertTrue(link, link.startsWith(AppUrl.BaseUrl + "/api/elective/analysis.do?id="));
        // These grades are analysed as PHY/CHEM/HIS.
        assertTrue(get(link).contains("推荐选科: PHY/CHEM/HIS/"));
        // The id is cut from the link and used to find the stored grades, which must belong to m.
        JsonObject grades = backend().store.find("chengJi", "id", link.substring(link.indexOf("id=") + 3));
        assertEquals(m.get("cuid").getAsString(), grades.get("stuId").getAsString());
    }

    @Test
    public void gradesLeftBeforeTheirUploadAnswersOpenNothing() throws Exception {
        JsonObject m = member(person("13900000019"), "小刚", "高中一年级", "海淀中学");
        paySelection(m);
        ActivityController<SelectCourse1Activity> screen = Robolectric.buildActivity(SelectCourse1Activity.class).setup();
        SelectCourse1Activity select = screen.get();
        // The start button reads 开始测评 only after the member's paid order has been recognised.
        waitFor(() -> "开始测评".equals(text(select, R.id.select_sourse2_btn_start)));
        takeReplies();
        click(select, R.id.select_sourse2_btn_start);
        // Start moves the pager to its second page, where the save button is.
        waitFor(() -> select.mVp.getCurrentItem() == 1);
        // the upload is answered only once the screen is gone
        synchronized (backend().store) {
            // Holding the store's monitor keeps the upload unanswered while the screen is saved
            // and destroyed.
            click(select, R.id.select_sourse1_btn_save);
            screen.pause().stop().destroy();
        }
        // The late reply is now delivered to a destroyed screen, which must start nothing.
        takeReplies();
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void strategyTakesThreeSubjects() throws Exception {
        member(person("13900000011"), "小明", "高中二年级", "海淀中学");
        XueKeYouXuanActivity xk = Robolectric.buildActivity(XueKeYouXuanActivity.class).setup().get();
        click(xk, R.id.tv_gong_lve);
        SelectSubjectStrategyActivity strategy = next(xk, SelectSubjectStrategyActivity.class);
        click(strategy, R.id.select_subject_strategy_btn_save);
        // Saving with no subject chosen is refused with this toast.
        waitToast("必须选择三科");
        // Four taps are made; the fourth is refused, so physics, chemistry and biology stay
        // chosen.
        for (int id : new int[]{R.id.select_subject_strategy_iv_wu_li, R.id.select_subject_strategy_iv_hua_xue,
                R.id.select_subject_strategy_iv_sheng_wu, R.id.select_subject_strategy_iv_li_shi}) {
            click(strategy, id);
        }
        waitToast("最多选三个!");
        click(strategy, R.id.select_subject_strategy_btn_save);
        String link = next(strategy, TestActivity.class).getIntent().getStringExtra("link");
        // Subjects appear in the link in the order they were tapped, each followed by a slash.
        assertEquals(AppUrl.xuanKeGongLue + "subs=PHY/CHEM/BIO/", link);
        String page = get(link);
        // The strategy page covers the three chosen subjects and not the refused one.
        assertTrue(page.contains("物理") && page.contains("化学") && page.contains("生物") && !page.contains("历史"));
    }

    @Test
    public void semesterAndExamTypeArePickedInAnyLanguage() {
        java.util.Locale locale = java.util.Locale.getDefault();
        // The US locale checks that the pickers' Chinese labels do not depend on the system
        // language.
        java.util.Locale.setDefault(java.util.Locale.US);
        try {
            AddChengJiActivity add = start(AddChengJiActivity.class);
            click(add, R.id.tv_select_xue_qi);
            // Submitting without scrolling takes the first item: 上学期 here and 期中 below.
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit));
            assertEquals("上学期", text(add, R.id.tv_select_xue_qi));
            click(add, R.id.tv_select_lei_xing);
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit));
            assertEquals("期中", text(add, R.id.tv_select_lei_xing));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** A paid 学科优选 order for the member, as the backend stores one. */
    private static void paySelection(JsonObject member) {
        // The row goes into the orders table directly, so the screen's next request finds a paid
        // selection without running the payment flow.
        JsonObject paid = new JsonObject();
        paid.addProperty("reserveTwo", "4");
        paid.addProperty("checkedUId", member.get("cuid").getAsString());
        paid.addProperty("puState", "4");
        backend().store.table("orders").add(paid);
    }

    /** Whether the screen has the member's info check back, with this answer. */
    private static boolean checked(XueKeYouXuanActivity xk, String prefected) {
        // The bean stays null until the info-check reply arrives, and then this returns false.
        try {
            java.lang.reflect.Field f = XueKeYouXuanActivity.class.getDeclaredField("mCheckUserInfoIsOkBean");
            f.setAccessible(true);
            sljm.mindcloud.bean.CheckUserInfoIsOkBean bean = (sljm.mindcloud.bean.CheckUserInfoIsOkBean) f.get(xk);
            return bean != null && prefected.equals(bean.data.isPrefected);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so the test fails at this point.
            throw new AssertionError(e);
        }
    }
}
