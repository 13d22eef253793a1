/*
 * Covers the household-member screens. A new child is added through validation toasts, a sex
 * picker, age-section and grade/class lists, a date dialog and the region picker, and the stored
 * member row is then checked. Other tests open a member's profile and edit its hobby and
 * education, and run the two pickers without the Chinese locale. The last test opens recommended
 * books for seeded scores, then unlinks the member. Sub-screens started for a result are built
 * from the started intent, and their result is handed back with result.
 */
package sljm.mindcloud.user;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.ListActivity;
import sljm.mindcloud.activity.logins.SelectNianJiActivity;
import sljm.mindcloud.activity.usercenter.AddHomeMemberActivity;
import sljm.mindcloud.activity.usercenter.HomeMemberActivity;
import sljm.mindcloud.activity.usercenter.HomeMemberInfoActivity;
import sljm.mindcloud.activity.usercenter.MyBookActivity;
import sljm.mindcloud.activity.usercenter.ReviseUserInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MemberTest extends UserTest {

    @Test
    @Config(qualifiers = "zh-rCN")
    public void addAChildWithAgeSectionGradeAndBirthday() {
        customerWithMember("13700000031", "张明");
        HomeMemberActivity members = start(HomeMemberActivity.class);
        rows(members, R.id.home_member_lv, 1);
        click(members, R.id.home_member_ll_add_home_member);
        AddHomeMemberActivity add = next(members, AddHomeMemberActivity.class);

        // Validation is checked in order: an empty name is reported first, then a phone of only
        // five digits.
        click(add, R.id.add_home_member_ll_ok);
        waitToast("姓名不能为空");
        type(add, R.id.add_home_member_et_name, "张小明");
        type(add, R.id.add_home_member_et_phone, "12345");
        click(add, R.id.add_home_member_ll_ok);
        waitToast("请输入正确的手机号");
        type(add, R.id.add_home_member_et_phone, "13700000032");
        click(add, R.id.add_home_member_ll_sex);
        // Submitting without scrolling accepts the picker's first item, which is expected to be
        // "男".
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit).performClick();
        assertEquals("男", text(add, R.id.add_home_member_tv_sex));

        click(add, R.id.add_home_member_ll_age_section2);
        Intent ageRequest = started(add, ListActivity.class);
        ListActivity ages = start(ListActivity.class, ageRequest);
        // Row 1 of the age list is what the later check expects to be stored as ageType "1".
        tapRow(ages, R.id.list_lv_age, 1);
        result(add, ageRequest, ages);
        click(add, R.id.add_home_member_ll_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so month 4 is May, and the stored birthday is
        // "2015-05-05".
        date.updateDate(2015, 4, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(add, R.id.add_home_member_ll_address);
        // Picks the first province, its first city and the fourth county (index 3).
        pickRegion(add, 0, 0, 3);
        type(add, R.id.add_home_member_et_school, "实验小学");
        // Grade and class both go through SelectNianJiActivity and take row 0, so their values are
        // compared with what the form shows instead of being fixed here.
        for (int id : new int[]{R.id.add_home_member_ll_nian_ji, R.id.add_home_member_ll_ban_ji}) {
            click(add, id);
            Intent request = started(add, SelectNianJiActivity.class);
            SelectNianJiActivity pick = start(SelectNianJiActivity.class, request);
            tapRow(pick, R.id.select_nian_ji_lv, 0);
            result(add, request, pick);
        }
        click(add, R.id.add_home_member_ll_ok);
        waitFor(add::isFinishing);

        JsonObject child = backend().store.find("members", "name", "张小明");
        assertEquals(custId, child.get("custId").getAsString());
        assertEquals("1", child.get("ageType").getAsString());
        assertEquals("2015-05-05", child.get("birthday").getAsString());
        // The stored field names are grande and classes, spelled as the backend row has them.
        assertEquals(text(add, R.id.add_home_member_nian_ji), child.get("grande").getAsString());
        assertEquals(text(add, R.id.add_home_member_et_ban_ji), child.get("classes").getAsString());
    }

    @Test
    public void viewAndEditAMembersProfile() {
        customerWithMember("13700000033", "张明");
        HomeMemberActivity members = start(HomeMemberActivity.class);
        assertEquals("单位成员", text(members, R.id.home_member_tv_head));
        clickRow(members, R.id.home_member_lv, 0, R.id.item_home_member_item_ll);
        HomeMemberInfoActivity info = next(members, HomeMemberInfoActivity.class);
        waitFor(() -> "张明".equals(text(info, R.id.edit_tv_name)));
        // The address text joins the names of the province, city and county codes that
        // customerWithMember stores.
        assertEquals("北京市北京市海淀区", text(info, R.id.edit_tv_address));

        click(info, R.id.edit_ll_hobby);
        ReviseUserInfoActivity revise = next(info, ReviseUserInfoActivity.class);
        type(revise, R.id.activity_revise_user_info_et_text, "围棋");
        click(revise, R.id.activity_revise_user_info_tv_save);
        waitFor(revise::isFinishing);
        // The hobby change is read back from the member row that matches the seeded cuid.
        assertEquals("围棋", backend().store.find("members", "cuid", cuid).get("hobby").getAsString());
    }

    @Test
    public void sexPickerOffersItsItemsOutsideAChineseLocale() {
        customerWithMember("13700000035", "张明");
        HomeMemberActivity members = start(HomeMemberActivity.class);
        rows(members, R.id.home_member_lv, 1);
        click(members, R.id.home_member_ll_add_home_member);
        AddHomeMemberActivity add = next(members, AddHomeMemberActivity.class);

        click(add, R.id.add_home_member_ll_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit).performClick();
        assertEquals("男", text(add, R.id.add_home_member_tv_sex));
    }

    @Test
    public void educationPickerOffersItsItemsOutsideAChineseLocale() {
        customerWithMember("13700000036", "张明");
        HomeMemberActivity members = start(HomeMemberActivity.class);
        clickRow(members, R.id.home_member_lv, 0, R.id.item_home_member_item_ll);
        HomeMemberInfoActivity info = next(members, HomeMemberInfoActivity.class);
        // The age-type text shows which member was opened: the helper seeds ageType "3" for it.
        waitFor(() -> "成人（已工作）".equals(text(info, R.id.edit_tv_age_type)));

        click(info, R.id.edit_ll_education);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit).performClick();
        waitFor(() -> backend().store.find("members", "cuid", cuid).has("education"));
        // As with sex, submitting at once takes the first education item, which is expected to be
        // "中专".
        assertEquals("中专", backend().store.find("members", "cuid", cuid).get("education").getAsString());
    }

    @Test
    public void recommendedBooksAndScoresThenUnlink() {
        customerWithMember("13700000034", "张明");
        JsonObject scores = new JsonObject();
        scores.addProperty("checkedUId", cuid);
        scores.addProperty("brainStudy", "82");
        scores.addProperty("brain", "75");
        scores.addProperty("psychology", "90");
        scores.addProperty("study", "68");
        scores.addProperty("summary", "整体脑力良好");
        scores.addProperty("teachingGuidance", "多做专注力训练");
        scores.addProperty("familyOpinion", "家长多陪伴阅读");
        // The scores row is tied to the member only by checkedUId, and MyBookActivity reads its
        // summary and family opinion.
        backend().store.table("memberScores").add(scores);
        HomeMemberActivity members = start(HomeMemberActivity.class);

        clickRow(members, R.id.home_member_lv, 0, R.id.item_home_member_item_iv_all_select);
        sheetItem("查看推荐教材");
        MyBookActivity book = next(members, MyBookActivity.class);
        waitFor(() -> "整体脑力良好".equals(text(book, R.id.tv_summary)));
        assertEquals("家长多陪伴阅读", text(book, R.id.tv_familyOpinion));
        RecyclerView rv = (RecyclerView) book.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);

        clickRow(members, R.id.home_member_lv, 0, R.id.item_home_member_item_iv_all_select);
        sheetItem("删除单位成员");
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        // Unlinking leaves the member row in place with an empty custId rather than deleting it,
        // and the list then shows 0 rows.
        waitFor(() -> "".equals(backend().store.find("members", "cuid", cuid).get("custId").getAsString()));
        rows(members, R.id.home_member_lv, 0);
        assertTrue(backend().store.where("members", "custId", custId).isEmpty());
    }
}
