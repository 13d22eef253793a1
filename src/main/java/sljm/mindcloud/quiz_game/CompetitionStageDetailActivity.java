/*
 * Shows one competition stage or one training video in a screen that has a video player, a
 * thumbnail, two title labels, a web view and an intro text. The "type" intent extra picks the
 * mode: "0" fetches the stage by id from the server and fills the views from the parsed reply
 * through the main-thread handler; "1" fills the views straight from intent extras, with no
 * network call. ButterKnife must bind the views before anything else touches them, and the player
 * is released on pause.
 */
package sljm.mindcloud.quiz_game;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.bean.CompetitionStageDetailBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class CompetitionStageDetailActivity extends AppCompatActivity {

    @BindView(R.id.competStageDetail_head)
    TextView competStageDetail_head;
    @BindView(R.id.VidPlaying_vv)
    JCVideoPlayerStandard VidPlaying_vv;
    @BindView(R.id.competStageDetail_webview)
    WebView competStageDetail_webview;
    @BindView(R.id.competStageDetail_tvHead)
    TextView competStageDetail_tvHead;
    @BindView(R.id.competStageDetail_Linear)
    LinearLayout competStageDetail_Linear;
    @BindView(R.id.competStageDetail_videocommon)
    TextView competStageDetail_videocommon;

    private static final String TAG = "CompetitionStageDetailActivity";
    private String stageimg;
    private String stagename;
    private String stratery;
    private String type;//0:stage;//1:video
    private String videocommon;
    /**
     * Written by the network callback in loadData just before message 0 is sent, and read only by
     * the handler, so the handler never sees it unset.
     */
    private CompetitionStageDetailBean competitionStageDetailBean;
    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * that thread and may touch views even though the data came from a network callback.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Checking isDestroyed stops a reply that arrives after the screen closed from loading
            // content into torn-down views.
            if(msg.what ==0 && !isDestroyed()){
                //stage 内容
                competStageDetail_webview.loadDataWithBaseURL(null,competitionStageDetailBean.getData().getContent(),"text/html","UTF-8",null);
                //video
                VidPlaying_vv.setUp(competitionStageDetailBean.getData().getStratery(),JCVideoPlayer.SCREEN_LAYOUT_NORMAL,"");
                //视频头像
                Glide.with(CompetitionStageDetailActivity.this).load(AppUrl.BaseUrl+"/"+competitionStageDetailBean.getData().getStageimg())
                        .placeholder(R.color.color_black03).error(R.drawable.error)
                        .into(VidPlaying_vv.thumbImageView);
                //头部
                competStageDetail_tvHead.setText(competitionStageDetailBean.getData().getStagename());
                competStageDetail_head.setText(competitionStageDetailBean.getData().getStagename());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_stage_detail);
        // Binding must come before setViewWidthHeight and setWebView, because both read the bound
        // view fields.
        ButterKnife.bind(this);
        setViewWidthHeight();
        setWebView();
        type = getIntent().getStringExtra("type");
        // Any value other than "0" or "1" matches neither branch and leaves the views empty.
        if(type.equals("0")){
            // Stage mode hides the intro text; video mode hides the web view instead.
            competStageDetail_videocommon.setVisibility(View.GONE);
            String stageid = getIntent().getStringExtra("gamesstageid");
            LogUtils.i(TAG, "gamesstageid= " + stageid);
            loadData(stageid);
        }else if(type.equals("1")){
            competStageDetail_webview.setVisibility(View.GONE);
            stagename = getIntent().getStringExtra("stagename");
            stageimg = getIntent().getStringExtra("stageimg");
            stratery = getIntent().getStringExtra("stratery");
            videocommon = getIntent().getStringExtra("videocommon");
            competStageDetail_videocommon.setText(videocommon);// 简介
            // Video mode takes the URL, thumbnail and name from the extras, so the screen is
            // filled at once with no server call.
            VidPlaying_vv.setUp(stratery,JCVideoPlayer.SCREEN_LAYOUT_NORMAL,"");
            Glide.with(CompetitionStageDetailActivity.this).load(AppUrl.BaseUrl+"/"+stageimg).placeholder(R.color.color_black03).error(R.drawable.error)
                    .into(VidPlaying_vv.thumbImageView);
            // In video mode the upper label always shows the fixed collection title, and the lower
            // label shows the video name.
            competStageDetail_tvHead.setText("训练视频锦集");
            competStageDetail_head.setText(stagename);
        }
    }
    @OnClick({R.id.competStageDetail_ivBack})
    public void OnClickCompetitionStageDetail(View v){
        switch (v.getId()){
            case R.id.competStageDetail_ivBack:
                finish();
                break;
        }
    }
    /**
     * Posts the stage id with a timestamp and a signature, and hands a successful reply to the
     * handler.
     */
    private void loadData(final String stageid) {
        final String currentTime = MeUtils.getDate().trim();
        // A TreeMap keeps its keys sorted, so the string to be signed lists currentTime before
        // gamesstageid whatever order they are put in.
        TreeMap<String,String> treeMap = new TreeMap<>();
        treeMap.put("gamesstageid",stageid);
        treeMap.put("currentTime",currentTime);
        // The signature covers the same values sent as plain parameters, so they must match
        // exactly or the signed string differs from what is posted.
        String sigStr = HttpUtils.getUrlParamsByMap(treeMap) + "SIGN_SECRET_PLACEHOLDER";
        OkHttpUtils.post().url(AppConfig.URL + "/api/games/findOneStage.do")
                .addParams("gamesstageid", stageid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sigStr))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                        LogUtils.i(TAG, "网络连接失败");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is judged only by the reply containing "2000" anywhere in its
                        // text; other replies are logged and otherwise ignored.
                        if (response.contains("2000")){
                            //刷新界面
                            Gson gson = new Gson();
                            competitionStageDetailBean = gson.fromJson(response, CompetitionStageDetailBean.class);
                            // Only the handler touches the views, so parsing stays here and
                            // drawing happens there.
                            handler.sendEmptyMessage(0);
                        }
                    }
                });
    }

    private void setWebView() {
        WebSettings settings = competStageDetail_webview.getSettings();
        // Caching is turned off, so the web view does not use cached copies of pages.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        competStageDetail_webview.setBackgroundColor(Color.TRANSPARENT);
        // This call replaces the transparent background set just before it, so the drawable is
        // what shows.
        competStageDetail_webview.setBackgroundResource(R.drawable.webview_backgroup);
    }

    /**
     * Sets the player container's height to 0.682 of the screen width; for example, a width of
     * 1080 gives 736.56, which the int cast truncates to 736.
     */
    private void setViewWidthHeight() {
        //设置宽高比
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int revWidth = display.getWidth();
        int revHeight = (int) (revWidth * 0.682);
        ViewGroup.LayoutParams layoutParams = competStageDetail_Linear.getLayoutParams();
        layoutParams.height = revHeight;
        competStageDetail_Linear.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JCVideoPlayer.backPress()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and frees every player instance so playback does not go on once the screen is no
        // longer in front.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Clearing pending messages ensures the handler does not update views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
