/*
 * Registers an enterprise account and completes its profile, following each screen as the app
 * starts it. The role screen leads to the enterprise form, where the code the backend stored for
 * the email is typed in. Registration opens the profile screen, which logs in by itself. The test
 * then fills nickname, region, sex, age group, birthday, the student fields, grade and class
 * through picker dialogs and result screens, returns from the avatar screen, and commits. The
 * backend must then hold the nickname, address and a member with those values. The class runs in a
 * Chinese locale, and a second test checks the sex picker in English.
 */
package sljm.mindcloud.login;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AddressShengActivity;
import sljm.mindcloud.activity.AddressShiActivity;
import sljm.mindcloud.activity.AddressXianActivity;
import sljm.mindcloud.activity.ListActivity;
import sljm.mindcloud.activity.QuickMeImgLookActivity2;
import sljm.mindcloud.activity.logins.EditInfoActivity;
import sljm.mindcloud.activity.logins.EnterpriseRegisterActivity;
import sljm.mindcloud.activity.logins.SelectNianJiActivity;
import sljm.mindcloud.activity.logins.SelectRegisterRoleActivity;
import sljm.mindcloud.utils.SPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The Chinese locale applies to every test here unless a method overrides it, as the English
 * sex-picker test does.
 */
@Config(qualifiers = "zh-rCN")
public class EnterpriseRegisterTest extends LoginTestBase {

    @Test
    public void registerAnEnterpriseAndCompleteTheProfile() {
        SelectRegisterRoleActivity role = Robolectric.buildActivity(SelectRegisterRoleActivity.class).setup().get();
        click(role, R.id.select_register_role_ll_enterprise);
        EnterpriseRegisterActivity register = next(role, EnterpriseRegisterActivity.class);
        type(register, R.id.et_user_phone_or_name, "启明测评中心");
        type(register, R.id.et_user_email_name, "admin@qiming.example");
        click(register, R.id.enterprise_register_tv_get_check_code);
        waitToast("验证码已发送");
        // code reads the verification code the backend stored for this email, so the typed code
        // always matches.
        type(register, R.id.et_check_code, code("admin@qiming.example"));
        type(register, R.id.et_user_pwd, "pass1234");
        click(register, R.id.enterprise_register_btn_register);
        waitToast("注册成功");

        // The profile screen logs in again by itself.
        EditInfoActivity edit = next(register, EditInfoActivity.class);
        JsonObject user = backend().store.find("users", "loginName", "admin@qiming.example");
        // The stored customer id equals the new user's id only after the profile screen's own
        // login has finished.
        waitFor(() -> user.get("customerId").getAsString().equals(SPUtils.getString(edit, "KEY_CUSTOMER_ID", "")));

        type(edit, R.id.me_et_nickname, "启明");
        click(edit, R.id.edit_ll_me_address);
        pickRegion(edit);
        assertEquals("北京市北京市东城区", text(edit, R.id.edit_tv_me_address));

        type(edit, R.id.edit_et_name, "小明");
        type(edit, R.id.edit_et_phone, "13866667777");
        click(edit, R.id.edit_ll_sex);
        // Submitting without scrolling takes the picker's first choice, 男.
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit).performClick();
        assertEquals("男", text(edit, R.id.edit_tv_sex));

        click(edit, R.id.edit_ll_age_section);
        ListActivity ages = forResult(edit, ListActivity.class);
        // Row 2 is the age group saved at the end as ageType 2.
        tapRow(ages, R.id.list_lv_age, 2, 0);
        returnTo(edit, ages);
        assertEquals("青年（在校就读）", text(edit, R.id.edit_tv_age_section));
        // a student's fields: the ones its upload asks for are shown
        for (int id : new int[]{R.id.edit_et_school, R.id.edit_et_major, R.id.edit_et_hobby, R.id.add_home_member_tv_xueli_shuru}) {
            assertTrue(edit.findViewById(id).isShown());
        }

        click(edit, R.id.edit_ll_birthday);
        Calendar birthday = Calendar.getInstance();
        // The chosen date is the first day of the current month twenty years back, so a picker
        // opened in March of year Y gets 1 March of Y−20.
        birthday.add(Calendar.YEAR, -20);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        click(edit, R.id.edit_ll_address);
        pickRegion(edit);
        type(edit, R.id.edit_et_school, "启明中学");
        type(edit, R.id.edit_et_major, "理科");
        type(edit, R.id.edit_et_hobby, "围棋");
        type(edit, R.id.add_home_member_tv_xueli_shuru, "高中");
        click(edit, R.id.add_home_member_ll_nian_ji);
        SelectNianJiActivity grades = forResult(edit, SelectNianJiActivity.class);
        // Row 14 of the grade list gives 高三, and row 2 of the class list gives 3班, as asserted
        // below.
        tapRow(grades, R.id.select_nian_ji_lv, 14, 0);
        returnTo(edit, grades);
        click(edit, R.id.add_home_member_ll_ban_ji);
        SelectNianJiActivity classes = forResult(edit, SelectNianJiActivity.class);
        tapRow(classes, R.id.select_nian_ji_lv, 2, 0);
        returnTo(edit, classes);
        assertEquals("高三", text(edit, R.id.add_home_member_nian_ji));
        assertEquals("3班", text(edit, R.id.add_home_member_tv_ban_ji));

        // The avatar screen returns code 4, and the profile is read again.
        click(edit, R.id.edit_info_me_img);
        QuickMeImgLookActivity2 avatar = forResult(edit, QuickMeImgLookActivity2.class);
        click(avatar, R.id.accurate_edu_iv_back);
        // Cleared before the return, so the wait below can only pass once the profile has been
        // fetched again.
        AppConfig.userCenterBean = null;
        returnTo(edit, avatar);
        waitFor(() -> AppConfig.userCenterBean != null);

        click(edit, R.id.edit_btn_commit);
        // Committing must finish the profile screen and start a MainActivity that stays open.
        waitFor(() -> edit.isFinishing());
        assertFalse(next(edit, MainActivity.class).isFinishing());
        assertEquals("启明", user.get("nickname").getAsString());
        assertEquals("北京市北京市东城区", user.get("addr").getAsString());
        JsonObject member = backend().store.find("members", "ckPhone", "13866667777");
        assertNotNull(member);
        assertEquals("2", member.get("ageType").getAsString());
        assertEquals("理科", member.get("major").getAsString());
        assertEquals("高三", member.get("grande").getAsString());
        assertEquals("3班", member.get("classes").getAsString());
        // 110101 is the county code stored for the first county in the picker, picked here through
        // pickRegion.
        assertEquals("110101", member.get("county").getAsString());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void theSexPickerOffersItsChoicesOnANonChineseSystem() {
        // Started without any login, so only the picker dialog's own choices are under test.
        EditInfoActivity edit = start(EditInfoActivity.class);
        click(edit, R.id.edit_ll_sex);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit).performClick();
        assertEquals("男", text(edit, R.id.edit_tv_sex));
    }

    /** The region picker: the first province, city and county, each screen handing its choice back. */
    private static void pickRegion(EditInfoActivity edit) {
        AddressShengActivity sheng = forResult(edit, AddressShengActivity.class);
        tapRow(sheng, R.id.list_lv, 0, R.id.address_name);
        AddressShiActivity shi = forResult(sheng, AddressShiActivity.class);
        tapRow(shi, R.id.list_lv, 0, R.id.address_name);
        AddressXianActivity xian = forResult(shi, AddressXianActivity.class);
        tapRow(xian, R.id.list_lv, 0, R.id.address_name);
        returnTo(shi, xian);
        returnTo(sheng, shi);
        returnTo(edit, sheng);
    }
}
