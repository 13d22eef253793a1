/*
 * Shows one image, given by the "imgUrl" intent extra, in a zoomable TouchImageView. A background
 * thread downloads and decodes the image. It then posts the bitmap to the UI thread and finally
 * closes the stream and the connection. Any failure, including a missing extra, is caught and
 * logged, and the view stays empty.
 */
package sljm.mindcloud.activity.mall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sljm.mindcloud.R;
import sljm.mindcloud.widgets.zoom.TouchImageView;

public class ImagePreviewerActivity extends AppCompatActivity {
    private static final String TAG = "ImagePreviewerActivity";
    @BindView(R.id.image_previewer_tiv)
    TouchImageView mTiv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_previewer);
        ButterKnife.bind(this);
        loadImage();
    }

    private void loadImage() {
        // The download runs off the main thread because Android does not allow network I/O there.
        new Thread() {
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    //使用getIntent()获取intent
                    String url = getIntent().getStringExtra("imgUrl");

                    //1获取http的连接.
                    URL httpUrl = new URL(url);
                    // If the extra is missing, new URL(null) throws MalformedURLException. The
                    // catch below logs it.
                    conn = (HttpURLConnection) httpUrl.openConnection();
                    // Limits only the time to connect to 5000 ms. Reading the body has no timeout
                    // set here.
                    conn.setConnectTimeout(5000);

                    //2获取服务器返回的数据
                    String type = conn.getContentType();
                    int len = conn.getContentLength();
                    System.out.println("服务器资源的长度:" + len);
                    System.out.println("服务器返回的数据类型:" + type);

                    // Only an HTTP 200 reply is decoded. Any other status leaves the view
                    // unchanged.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        //获取返回的数据
                        is = conn.getInputStream();
                        final Bitmap bm = BitmapFactory.decodeStream(is);

                        // The bitmap is set on the UI thread, because views may only be changed
                        // there.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                mTiv.setImageBitmap(bm);
                            }
                        });

                        is.close();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Failed to load preview image", e);
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }
}
