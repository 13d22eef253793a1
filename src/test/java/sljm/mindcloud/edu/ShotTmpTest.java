package sljm.mindcloud.edu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.activity.edu.*;
import sljm.mindcloud.activity.doctor.*;
import sljm.mindcloud.activity.psychology.*;
import sljm.mindcloud.brain_big_data.BrainBigDataActivity;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTmpTest extends EduTest {
    static void shot(Activity a, String name) throws Exception {
        waitFor(() -> true);
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) { waitFor(() -> true); Thread.sleep(50); }
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream os = new FileOutputStream("/tmp/edu/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, os); }
    }
    @Test public void shots() throws Exception {
        demo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getRadioButtonReport());
        shot(main, "report");
        shot(Robolectric.buildActivity(AccurateEduActivity.class).setup().get(), "hub");
        shot(Robolectric.buildActivity(BrainClassRoomActivity.class).setup().get(), "classroom");
        shot(Robolectric.buildActivity(OnlineBrainCourseActivity.class).setup().get(), "online");
        Intent cap = new Intent().putExtra("checkedUId", "m601").putExtra("custDataId", "d603").putExtra("year", sljm.mindcloud.utils.MeUtils.getYear());
        shot(Robolectric.buildActivity(BrainStudyCapacityNumActivity.class, cap).setup().get(), "capacity");
        Intent ind = new Intent(cap).putExtra("typeCode", "brain").putExtra("typeName", "脑生理健康指标").putExtra("yearList", new ArrayList<>(Arrays.asList("2025")));
        shot(Robolectric.buildActivity(BrainHealthIndicatorActivity.class, ind).setup().get(), "indicator");
        shot(Robolectric.buildActivity(BrainStudyLoadActivity.class, new Intent(cap).putExtra("detectionType", "attention").putExtra("typeName", "注意力")).setup().get(), "load");
        shot(Robolectric.buildActivity(DoctorHealthIndicatorActivity.class, cap).setup().get(), "doctor");
        shot(Robolectric.buildActivity(BrainDataCoreActivity.class, new Intent().putExtra("checkedUId", "m601").putExtra("head","精准教育")).setup().get(), "datacore");
        shot(Robolectric.buildActivity(BrainBigDataActivity.class).setup().get(), "bigdata");
        shot(Robolectric.buildActivity(sljm.mindcloud.report.ReportOrderConfirmActivity.class, new Intent().putExtra("from","bigData").putExtra("bigDataBean", bean())).setup().get(), "order");
        shot(Robolectric.buildActivity(BbsItemActivity.class, new Intent().putExtra("partId","p1").putExtra("partName","家庭教育")).setup().get(), "bbs");
    }
    static sljm.mindcloud.bean.BrainBigDataBean.DataBean.DListBean bean() {
        sljm.mindcloud.bean.BrainBigDataBean.DataBean.DListBean b = new sljm.mindcloud.bean.BrainBigDataBean.DataBean.DListBean();
        b.price = "29.90"; b.title = "甜蜜神经记忆报告"; b.Month = "4"; b.CUSTDATAID = "d603"; b.Name = "sweet"; return b;
    }
}
