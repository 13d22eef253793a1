/*
 * Walks the sign-up path screen by screen: competition details built from the backend's findone
 * reply, the agreement, the child picker, the form and the sign-up list. Screens the app starts
 * for a result are started here by hand from the recorded intent, and their answer is handed back
 * through receiveResult; the gallery and the crop are answered the same way. The second test opens
 * the form directly with its extras and checks only the city picker.
 */
package sljm.mindcloud.quiz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.usercenter.SelectCheckPeopleActivity;
import sljm.mindcloud.quiz_game.ApplyActivity;
import sljm.mindcloud.quiz_game.ApplyInformationActivity;
import sljm.mindcloud.quiz_game.ApplyListActivity;
import sljm.mindcloud.quiz_game.QuizGameActivity;
import sljm.mindcloud.quiz_game.QuizGameNotApplyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** See the current competition and sign a child up: agreement, child, form with its checks, the sign-up list. */
public class ApplyTest extends QuizTest {

    @Test
    public void signUpForTheCurrentCompetition() throws Exception {
        parentWithChild("13800000701", "张小华");
        testScore(30);
        // The reply is passed on unchanged as the details screen's responseJson extra.
        String game = post("/api/games/findone.do", "custId", custId, "checkedUId", cuid);
        QuizGameNotApplyActivity details = start(QuizGameNotApplyActivity.class, new Intent()
                .putExtra("isJoin", "1").putExtra("responseJson", game).putExtra("state", 1));
        assertEquals("第三届青少年脑力竞技大赛", text(details, R.id.quizGameNotApply_tvHead));

        click(details, R.id.quizGameNotApply_apply);
        ApplyActivity agreement = next(details, ApplyActivity.class);
        click(agreement, R.id.apply_agree);
        ShadowActivity.IntentForResult pick = shadowOf(agreement).getNextStartedActivityForResult();
        // Robolectric only records the started intent, so the picker is started here from it.
        SelectCheckPeopleActivity people = start(SelectCheckPeopleActivity.class, pick.intent);
        ListView list = people.findViewById(R.id.select_check_people_lv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.showImageDialog_sure).performClick();
        // The picker's result intent goes back to the agreement screen, which then opens the form.
        shadowOf(agreement).receiveResult(pick.intent, 80, shadowOf(people).getResultIntent());
        waitFor(() -> true);

        ApplyInformationActivity form = next(agreement, ApplyInformationActivity.class);
        // The form arrives filled with the picked child's name.
        assertEquals("张小华", text(form, R.id.applyInformation_nameET));
        ((EditText) form.findViewById(R.id.applyInformation_cardNumberET)).setText("110101201203054568");
        click(form, R.id.applyInformation_submit);
        // The two ID numbers differ only in their last character; the first fails the ID check,
        // the second passes it so the city check is next.
        assertEquals("请填写正确身份证号!", dialogText());
        ((EditText) form.findViewById(R.id.applyInformation_cardNumberET)).setText("110101201203054569");
        click(form, R.id.applyInformation_submit);
        assertEquals("请选择城市!", dialogText());

        // The city picker runs here under a Chinese default locale; the second test runs it under
        // US English.
        Locale.setDefault(Locale.CHINA);
        click(form, R.id.applyInformation_cityET);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit).performClick();
        choosePhoto(form);
        click(form, R.id.applyInformation_submit);
        waitFor(() -> "恭喜您报名成功".equals(dialogText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.showImageDialog_sure).performClick();

        QuizGameActivity home = next(form, QuizGameActivity.class);
        click(home, R.id.quizGame_menu);
        ApplyListActivity signUps = next(home, ApplyListActivity.class);
        // The sign-up list, opened from the quiz home menu, must show the child's name.
        waitFor(() -> shows(signUps, "张小华"));
    }

    @Test
    public void cityIsPickedOnAPhoneInEnglish() throws Exception {
        parentWithChild("13800000702", "王小英");
        Locale.setDefault(Locale.US);
        ApplyInformationActivity form = start(ApplyInformationActivity.class, new Intent().putExtra("name", "王小英")
                .putExtra("sex", "1").putExtra("cuid", cuid).putExtra("ckPhone", "13800000702").putExtra("allAddr", "海淀区")
                .putExtra("school", "实验小学").putExtra("grande", "三年级").putExtra("gameid", "g2"));
        takeReplies();
        click(form, R.id.applyInformation_cityET);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_tv_submit).performClick();
        // Submitting the picker untouched gives 成都 under the US locale.
        assertEquals("成都", text(form, R.id.applyInformation_cityET));
    }

    /** The album pick and the crop, answered the way the gallery and the crop app answer. */
    private static void choosePhoto(Activity form) throws Exception {
        // External storage is mounted and read permission granted before the album is opened.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(form, R.id.applyInformation_pictureUpdate);
        Dialog sheet = ShadowDialog.getLatestDialog();
        clickText(sheet.getWindow().getDecorView(), "打开相册");
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        File photo = jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/child.jpg"));
        // The gallery's answer carries the photo as a file Uri in its data.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> true);
        ShadowActivity.IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
        // The crop output is written to the file named by the crop intent's EXTRA_OUTPUT Uri, and
        // the crop result comes back with no data.
        jpeg(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitFor(() -> true);
    }

    private static File jpeg(File file) throws Exception {
        // Parent folders are made first; try-with-resources closes the stream, and the same File
        // is returned.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An empty 48 by 48 bitmap compressed as JPEG at quality 90 is enough for a readable
            // image file.
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
