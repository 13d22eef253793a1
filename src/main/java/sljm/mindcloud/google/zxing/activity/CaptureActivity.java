/*
 * Scans one QR code with the camera and returns its text to the caller. onResume starts the camera
 * only when CAMERA is granted and otherwise requests it, and onPause stops it. A decoded code sets
 * RESULT_OK with the text and finishes. The back icon finishes without a result, so the caller
 * receives RESULT_CANCELED.
 */
package sljm.mindcloud.google.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;

/**
 * 扫一扫: 用相机扫二维码, 扫到后把文字放在 "qr_scan_result" 里返回
 */
public class CaptureActivity extends BaseActivity implements BarcodeCallback {

    private DecoratedBarcodeView mBarcodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ((TextView) findViewById(R.id.item_head_bar_tv_title)).setText("扫一扫");
        findViewById(R.id.item_head_bar_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBarcodeView = (DecoratedBarcodeView) findViewById(R.id.capture_barcode_view);
        // decodeSingle delivers only the first decoded code, so barcodeResult runs at most once.
        mBarcodeView.decodeSingle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            mBarcodeView.resume();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    /**
     * 不给相机权限就不能扫码, 关闭页面 (给了权限时 onResume 会再打开相机)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grant array, as when the request is cancelled, counts as denial and closes the
        // page.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera whenever the screen leaves the foreground.
        mBarcodeView.pause();
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        Intent data = new Intent();
        data.putExtra("qr_scan_result", result.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Intermediate result points are ignored; only the final result in barcodeResult is used.
     */
    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }
}
