package sljm.mindcloud.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class ZzShotsTmpTest extends LoginTestBase {
    @Test
    public void shots() throws Exception {
        Class<?>[] cs = {sljm.mindcloud.activity.logins.LoginActivity.class, SelectLoginModeActivity.class, sljm.mindcloud.activity.logins.EditInfoActivity.class,
            sljm.mindcloud.activity.logins.PhoneRegisterActivity.class, sljm.mindcloud.activity.logins.PhoneForgetPwdActivity.class, sljm.mindcloud.activity.MeMeActivity.class,
            sljm.mindcloud.activity.logins.SelectRegisterRoleActivity.class, sljm.mindcloud.activity.logins.XieYiActivity.class, sljm.mindcloud.MainActivity.class};
        login("13900000009");
        for (Class<?> c : cs) {
            Activity a = Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().get();
            waitFor(() -> true);
            try { Thread.sleep(300); } catch (Exception e) {}
            waitFor(() -> true);
            View root = a.getWindow().getDecorView();
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream os = new FileOutputStream("/tmp/login-shot-" + c.getSimpleName() + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
        }
    }
}
