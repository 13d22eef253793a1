/*
 * Plays one video full screen: onCreate hides the title and status bars, binds the VideoView and
 * passes the video extra to loadVideo, which sets it as the path, attaches a MediaController
 * anchored to the view and starts playback.
 */
package sljm.mindcloud.activity.edu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sljm.mindcloud.R;

public class VideoActivity extends AppCompatActivity {

    @BindView(R.id.vv)
    VideoView mVv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //1.隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //2.隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both window changes above must precede this, since requestWindowFeature is refused once
        // content has been added.
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Used as the path as-is; nothing is substituted if the extra is missing.
        String video = intent.getStringExtra("video");
        loadVideo(video);
    }

    private void loadVideo(String video) {
        mVv.setVideoPath(video);
        //给视频添加控制面板
        MediaController mediaController = new MediaController(this);
        //关联VideoView
        mediaController.setAnchorView(mVv);
        //给VideoView关联控制面板
        mVv.setMediaController(mediaController);
        // Called right after setting the path; VideoView holds the start until the media is
        // prepared.
        mVv.start();
    }
}
