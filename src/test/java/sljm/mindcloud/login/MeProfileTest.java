/*
 * Logs in, then shows the profile screen with the nickname, phone number and address set on the
 * user record. It changes the avatar on the picture screen, which the profile opens for a result,
 * answering the gallery request with a temporary file. The upload is compared byte for byte with
 * what the backend serves back. After returning and resuming, the app's cached user data must hold
 * the new picture path.
 */
package sljm.mindcloud.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.MeMeActivity;
import sljm.mindcloud.activity.QuickMeImgLookActivity2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MeProfileTest extends LoginTestBase {

    @Test
    public void viewMyProfileAndChangeTheAvatar() throws Exception {
        // The test edits this object and later reads headPortrait from it, so it depends on this
        // object being the record the backend serves.
        JsonObject user = login("13877778888");
        user.addProperty("nickname", "小张");
        user.addProperty("addr", "上海市上海市徐汇区");
        ActivityController<MeMeActivity> controller = Robolectric.buildActivity(MeMeActivity.class).setup();
        MeMeActivity me = controller.get();
        waitFor(() -> "小张".equals(text(me, R.id.me_info_tv_nickname)));
        assertEquals("13877778888", text(me, R.id.me_info_tv_user_num));
        assertEquals("上海市上海市徐汇区", text(me, R.id.me_info_tv_user_addr));

        click(me, R.id.me_info_info_me_img);
        QuickMeImgLookActivity2 avatar = forResult(me, QuickMeImgLookActivity2.class);
        click(avatar, R.id.me_img_iv_search);
        ShadowActivity.IntentForResult gallery = shadowOf(avatar).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picture = File.createTempFile("avatar", ".jpeg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(picture.toPath(), bytes);
        // Answers the gallery request with RESULT_OK and a file URI, the way a picker returns its
        // choice.
        shadowOf(avatar).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitToast("头像上传成功");

        String path = user.get("headPortrait").getAsString();
        try (InputStream in = new URL(backend().url() + "/" + path).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
        click(avatar, R.id.accurate_edu_iv_back);
        returnTo(me, avatar);
        // The wait below depends on this pause and resume to see the new path in
        // AppConfig.userCenterBean.
        controller.pause().resume();
        waitFor(() -> path.equals(AppConfig.userCenterBean.data.headPortrait));
    }

    /**
     * Reads the stream to its end in 1 KB chunks; read returns -1 at the end, which stops the
     * loop.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
