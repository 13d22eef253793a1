/*
 * Shows a single video in a JCVideoPlayerStandard view. onCreate binds the view and gives it the
 * URL and title from the launching intent. A back press is offered to the player first, and
 * pausing the activity releases every video the library holds.
 */
package sljm.mindcloud.quiz_game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import sljm.mindcloud.R;

/**
 * 播放视频：extra "stratery" 为视频地址，"stagename" 为标题
 */
public class VideoPlayingActivity extends AppCompatActivity {
    @BindView(R.id.VidPlaying_vv)
    JCVideoPlayerStandard VidPlaying_vv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_playing);
        ButterKnife.bind(this);
        // setUp needs the view bound by ButterKnife first; a missing extra arrives as null.
        VidPlaying_vv.setUp(getIntent().getStringExtra("stratery"), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, getIntent().getStringExtra("stagename"));
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the back press, so the activity stays
        // open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
