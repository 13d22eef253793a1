/*
 * Drives MainActivity's start-up prompts for a freshly logged-in personal user against the test
 * backend. A user without family members must get the framework alert asking to complete the
 * profile, and its positive button leads to the member screen. A user with a member, plus a
 * version row added by newVersion, must instead get a support-library AlertDialog offering the
 * update. In the update tests, the storage answer is fed straight into onRequestPermissionsResult
 * after the offer is accepted. Each update test removes its version row in finally, so the row
 * never outlives the test.
 */
package sljm.mindcloud.index;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.activity.usercenter.HomeMemberActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromptTest extends IndexTest {

    @Test
    public void userWithoutMembersIsAskedToCompleteTheProfile() {
        // No member is added for this user, which is the condition the profile prompt is tested
        // on.
        person("13900000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The prompt need not exist right after setup returns, so the test waits until some
        // framework alert dialog is showing.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示:", shadowOf(dialog).getTitle().toString());
        assertEquals("您还没有添加家庭成员, 请先添加家庭成员并完善信息", shadowOf(dialog).getMessage().toString());
        // Pressing the positive button must lead straight on to the member screen.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        next(main, HomeMemberActivity.class);
    }

    @Test
    public void refusedStoragePermissionCancelsTheUpdate() {
        JsonObject user = person("13900000012");
        // A member is added so the profile prompt does not come first; only then is the update
        // offer the dialog the wait below looks for.
        member(user, "小明", "初中二年级", "海淀中学");
        JsonObject v = newVersion();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The offer is a support-library AlertDialog, unlike the framework alert of the
            // profile prompt, so the type check picks out the offer alone.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
            Dialog offer = ShadowDialog.getLatestDialog();
            click(((android.support.v7.app.AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE));
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // The callback is called directly with request code 0 and both permissions denied; the
            // shadow application's grants are left untouched.
            main.onRequestPermissionsResult(0, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
            waitToast("下载失败");
            // A denial must also dismiss the offer, not only show the failure toast.
            assertTrue(!offer.isShowing());
        } finally {
            // Running in finally removes exactly the added row even when an assertion above fails.
            backend().store.table("versions").remove(v);
        }
    }

    /**
     * Stores a version row with versionCode 2 whose path is an uploaded file of 13 UTF-8 bytes
     * named like an APK, and returns the row object so the caller can remove that same object.
     */
    private static JsonObject newVersion() {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", 2);
        v.addProperty("msg", "修复了已知问题");
        v.addProperty("path", backend().store.saveUpload("mindcloud-2.0.apk", "mindcloud 2.0".getBytes(StandardCharsets.UTF_8)));
        backend().store.table("versions").add(v);
        return v;
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedOnceStorageIsGranted() {
        JsonObject user = person("13900000003");
        member(user, "小明", "初中二年级", "海淀中学");
        JsonObject v = newVersion();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
            android.support.v7.app.AlertDialog offer = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Accepting the offer only asks for permissions; both storage permissions must go out
            // in one request, checked here by its length of 2.
            assertTrue(shadowOf(main).getLastRequestedPermission().requestedPermissions.length == 2);

            // The grant is made in the shadow application before the callback, so any later
            // permission check during the download also passes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
            main.onRequestPermissionsResult(0, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // Taken right after the grant, while the download's progress dialog is the latest one,
            // before the failure toast arrives.
            Dialog progress = ShadowDialog.getLatestDialog();
            // the whole file arrives; it isn't signed like the app, so it is not installed
            waitToast("下载失败, 请稍后再试");
            // A progress of 100 shows the whole 13-byte file was read before installation was
            // refused.
            assertEquals(100, ((ProgressDialog) progress).getProgress());
        } finally {
            backend().store.table("versions").remove(v);
        }
    }
}
