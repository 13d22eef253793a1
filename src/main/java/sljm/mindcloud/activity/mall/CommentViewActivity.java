/*
 * Collects a star rating of one to five and a text review for a book purchase, and posts them to
 * the evaluation endpoint. onCreate binds the views and reads the book and purchase ids from the
 * intent. Taps on the five stars go through onViewClicked to refreshUi, which records score and
 * recolours the stars, and the confirm view calls sendComment. sendComment checks the score and
 * the text, builds a signature over the sorted parameters and posts them. On a response containing
 * "2000" it posts a sticky event, shows the server message and finishes the listed activities and
 * this one.
 */
package sljm.mindcloud.activity.mall;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.MessageEvent;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 评论
 */
public class CommentViewActivity extends BaseActivity {
    /**
     * Log tag for the request and response lines.
     */
    private static final String TAG = "CommentViewActivity";
    @BindView(R.id.comment_view_iv1)
    ImageView mIv1;
    @BindView(R.id.comment_view_iv2)
    ImageView mIv2;
    @BindView(R.id.comment_view_iv3)
    ImageView mIv3;
    @BindView(R.id.comment_view_iv4)
    ImageView mIv4;
    @BindView(R.id.comment_view_iv5)
    ImageView mIv5;
    @BindView(R.id.comment_view_et_comment)
    EditText mEtComment;
    /**
     * Book id from the "bookId" extra, sent as bookId with the review.
     */
    private String mBookId;
    /**
     * Current star rating: 0 until a star is tapped, then 1 to 5 as set by refreshUi; sendComment
     * refuses 0.
     */
    int score;
    /**
     * Purchase id from the "puId" extra, sent as purchaseId.
     */
    private String puId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_view);
        // Must follow setContentView so the star views and the comment box are found in the
        // inflated layout.
        ButterKnife.bind(this);

        // sendComment posts these values as read here; a missing extra leaves the field null.
        mBookId = getIntent().getStringExtra("bookId");
        puId = getIntent().getStringExtra("puId");

    }

    /**
     * One handler for the back view, the confirm view and the five stars, dispatched by view id.
     */
    @OnClick({R.id.add_home_member_iv_back, R.id.comment_view_tv_ok, R.id.comment_view_iv1, R.id.comment_view_iv2, R.id.comment_view_iv3, R.id.comment_view_iv4, R.id.comment_view_iv5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_home_member_iv_back:
                finish();
                break;
            // Tapping the n-th star sets the rating to n; for example the third star gives score
            // 3.
            case R.id.comment_view_iv1:
                //刷新UI
                refreshUi(1);
                break;
            case R.id.comment_view_iv2:
                refreshUi(2);
                break;
            case R.id.comment_view_iv3:
                refreshUi(3);
                break;
            case R.id.comment_view_iv4:
                refreshUi(4);
                break;
            case R.id.comment_view_iv5:
                refreshUi(5);
                break;
            // Input is checked inside sendComment, so tapping confirm with no rating or with empty
            // text only shows a toast.
            case R.id.comment_view_tv_ok:
                //提交评论
                sendComment();
                break;
        }

    }

    private void sendComment() {
        // 0 is the initial value, so this catches a submit before any star was tapped.
        if (score == 0) {
            ToastUtil.showShort(this, "评分不能为空");
            return;
        }

        String review = mEtComment.getText().toString();
        // Only empty text is rejected; text made only of spaces passes this check.
        if (TextUtils.isEmpty(review)) {
            ToastUtil.showShort(this, "评论不能为空");
            return;
        }
        // Read once and used in both the signed map and the posted parameters, so both carry the
        // same timestamp.
        String currentTime = MeUtils.getDate().trim();
        String purchaseId = puId;
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");

        // 参与签名的参数
        Map<String, String> paramsMap = new TreeMap<>();
        // TreeMap orders the entries by key (bookId, currentTime, custId, purchaseId, review,
        // score) whatever the insertion order, so the signature string is built in a fixed order.
        paramsMap.put("score", String.valueOf(score));
        paramsMap.put("review", review);
        paramsMap.put("bookId", mBookId);
        paramsMap.put("purchaseId", purchaseId);
        paramsMap.put("currentTime", currentTime);
        paramsMap.put("custId", custId);
        // The signed string covers exactly the six values posted below; a parameter added to the
        // request but not to this map, or the reverse, makes sign cover different data.
        String sign = HttpUtils.getUrlParamsByMap(paramsMap);
        // A fixed suffix is appended to the parameter string before it goes to MeUtils.getJiaMi.
        sign += "SIGN_SALT_PLACEHOLDER";
        // The request sends the six fields plus sign as form parameters.
        OkHttpUtils.post().url(AppConfig.URL + "/api/evaluate/addEvaluate.do")
                .addParams("score", String.valueOf(score))
                .addParams("review", review)
                .addParams("currentTime", currentTime)
                .addParams("custId", custId)
                .addParams("bookId", mBookId)
                .addParams("purchaseId", purchaseId)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged and shown in a toast; the screen stays
                        // open so the user can submit again.
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is recognised by the substring "2000" anywhere in the raw
                        // response, before any JSON parsing; any other response is only logged and
                        // leaves the screen open.
                        if (response.contains("2000")) {
                            //刷新
                            MessageEvent messageEvent=new MessageEvent("4");
                            // Posted as sticky, so a subscriber that registers after this post
                            // still receives the "4" event.
                            EventBus.getDefault().postSticky(messageEvent);
                            Gson gson = new Gson();
                            // Parsed only to read msg for the toast.
                            CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                            // Finishes the non-null activities recorded in
                            // AppConfig.ACTIVITY_LIST, then empties the list so they are not
                            // finished again later.
                            for (int i = 0; i < AppConfig.ACTIVITY_LIST.size(); i++) {
                                if (AppConfig.ACTIVITY_LIST.get(i) != null) {
                                    AppConfig.ACTIVITY_LIST.get(i).finish();
                                }
                            }
                            AppConfig.ACTIVITY_LIST.clear();
                            // This activity is finished on its own, after the list has been
                            // cleared.
                            CommentViewActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * 刷新界面
     *
     * @param i 星级评分（1-5）
     */
    private void refreshUi(int i) {
        // Stored first, so the value is kept even when it lies outside 1 to 5, in which case no
        // star changes.
        score = i;
        // Both drawables are loaded on each call; yellowStar marks a chosen star and greyStar an
        // unchosen one.
        Drawable yellowStar = getResources().getDrawable(R.drawable.haoping);
        Drawable greyStar = getResources().getDrawable(R.drawable.haopingmiaobian);
        // Stars 1 to i turn yellow and the rest grey; for i = 4, mIv1 to mIv4 show yellowStar and
        // mIv5 shows greyStar.
        switch (i) {
            case 1:
                mIv1.setImageDrawable(yellowStar);
                mIv2.setImageDrawable(greyStar);
                mIv3.setImageDrawable(greyStar);
                mIv4.setImageDrawable(greyStar);
                mIv5.setImageDrawable(greyStar);
                break;
            case 2:
                mIv1.setImageDrawable(yellowStar);
                mIv2.setImageDrawable(yellowStar);
                mIv3.setImageDrawable(greyStar);
                mIv4.setImageDrawable(greyStar);
                mIv5.setImageDrawable(greyStar);
                break;
            case 3:
                mIv1.setImageDrawable(yellowStar);
                mIv2.setImageDrawable(yellowStar);
                mIv3.setImageDrawable(yellowStar);
                mIv4.setImageDrawable(greyStar);
                mIv5.setImageDrawable(greyStar);
                break;
            case 4:
                mIv1.setImageDrawable(yellowStar);
                mIv2.setImageDrawable(yellowStar);
                mIv3.setImageDrawable(yellowStar);
                mIv4.setImageDrawable(yellowStar);
                mIv5.setImageDrawable(greyStar);
                break;
            case 5:
                mIv1.setImageDrawable(yellowStar);
                mIv2.setImageDrawable(yellowStar);
                mIv3.setImageDrawable(yellowStar);
                mIv4.setImageDrawable(yellowStar);
                mIv5.setImageDrawable(yellowStar);
                break;
        }
    }
}
