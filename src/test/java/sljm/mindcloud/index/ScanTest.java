/*
 * Follows the QR scan path. The home scan entry starts the capture screen for a result. The test
 * starts that screen itself from the same intent with the camera granted, then hands it a decoded
 * QR result, which must end it with RESULT_OK. That result intent is passed back to main, which
 * must open the web screen titled 扫描结果 with the scanned text as its link extra.
 */
package sljm.mindcloud.index;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.robolectric.Robolectric;

import sljm.mindcloud.MainActivity;
import sljm.mindcloud.R;
import sljm.mindcloud.google.zxing.activity.CaptureActivity;
import sljm.mindcloud.index.select_course.TestActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends IndexTest {

    @Test
    public void scannedLinkIsOpened() {
        person("13900000005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.item_index_head_bar_ll_qr_code);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // The camera grant must be in place before the capture screen starts.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CaptureActivity capture = start(CaptureActivity.class, scan);
        // Only the text and the QR format are given; raw bytes and result points are null.
        capture.barcodeResult(new BarcodeResult(new Result("https://www.mindcloud.example/q/1", null, null, BarcodeFormat.QR_CODE), null));
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());

        // The same request intent is handed back so main can match this result to its request.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        TestActivity page = next(main, TestActivity.class);
        assertEquals("扫描结果", text(page, R.id.item_head_bar_tv_title));
        assertEquals("https://www.mindcloud.example/q/1", page.getIntent().getStringExtra("link"));
    }
}
