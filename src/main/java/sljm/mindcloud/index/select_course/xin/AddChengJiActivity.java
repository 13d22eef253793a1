/*
 * Collects one term's exam scores from pickers and text fields and posts them to the server, then
 * opens the analysis page. A tap on the submit button copies the picked year, term and exam type
 * plus nine subject scores into the shared static map AppConfig.mMap. It then checks that the six
 * elective scores are filled and calls updateChengJi, which reads those values back from the same
 * map. Calls must happen in that order: updateChengJi relies on onViewClicked having filled
 * AppConfig.mMap first. showYearPicker fills the three selector labels, and submit later reads
 * those labels back as text.
 */
package sljm.mindcloud.index.select_course.xin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Locale;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.UpadateChengJiBean;
import sljm.mindcloud.index.select_course.TestActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

public class AddChengJiActivity extends BaseActivity {
    private static final String TAG = "AddChengJiActivity";
    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    @BindView(R.id.item_head_bar_rl)
    RelativeLayout mRl;
    /**
     * These three labels are the only store of the picked values, and submit compares their text
     * word for word with the picker strings.
     */
    @BindView(R.id.tv_select_xue_nian)
    TextView mTvSelectXueNian;
    @BindView(R.id.tv_select_xue_qi)
    TextView mTvSelectXueQi;
    @BindView(R.id.tv_select_lei_xing)
    TextView mTvSelectLeiXing;
    /**
     * The nine score fields are read as raw text and sent as strings; no number parsing or range
     * check happens in this class.
     */
    @BindView(R.id.et_yu_wen)
    EditText mEtYuWen;
    @BindView(R.id.et_shu_xue)
    EditText mEtShuXue;
    @BindView(R.id.et_ying_yu)
    EditText mEtYingYu;
    @BindView(R.id.et_wu_li)
    EditText mEtWuLi;
    @BindView(R.id.et_hua_xue)
    EditText mEtHuaXue;
    @BindView(R.id.et_sheng_wu)
    EditText mEtShengWu;
    @BindView(R.id.et_di_li)
    EditText mEtDiLi;
    @BindView(R.id.et_li_shi)
    EditText mEtLiShi;
    @BindView(R.id.et_zheng_zhi)
    EditText mEtZhengZhi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cheng_ji);
        // Binding must come after setContentView, because the views are looked up in the content
        // just inflated.
        ButterKnife.bind(this);
        mTvTitle.setText("添加成绩");
    }

    @OnClick({R.id.item_head_bar_iv_back, R.id.tv_select_xue_nian, R.id.tv_select_xue_qi, R.id.tv_select_lei_xing,
            R.id.btn_start_fen_xi})
    public void onViewClicked(View view) {
        // Cases 0, 1 and 2 passed to showYearPicker are the same codes its switch and its pick
        // listener use to choose the data and the target label.
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            case R.id.tv_select_xue_nian:
                showYearPicker(0);
                break;
            case R.id.tv_select_xue_qi:
                showYearPicker(1);
                break;
            case R.id.tv_select_lei_xing:
                showYearPicker(2);
                break;
            case R.id.btn_start_fen_xi:
                //公参
                AppConfig.mMap.put("schoolYear", SimpleUtils.getViewText(mTvSelectXueNian));
                // Any text other than the first-term string maps to "next", including an unpicked
                // label; likewise any type other than the mid-term string maps to "final".
                if ("上学期".equals(SimpleUtils.getViewText(mTvSelectXueQi)))
                    AppConfig.mMap.put("semester", "last");
                else
                    AppConfig.mMap.put("semester", "next");
                if ("期中".equals(SimpleUtils.getViewText(mTvSelectLeiXing)))
                    AppConfig.mMap.put("semType", "mid_term");
                else
                    AppConfig.mMap.put("semType", "final");
                //语文 数学 英语
                TextUtils.isEmpty(SimpleUtils.getViewText(mEtYuWen));
                TextUtils.isEmpty(SimpleUtils.getViewText(mEtShuXue));
                TextUtils.isEmpty(SimpleUtils.getViewText(mEtYingYu));
                // All nine scores are written to the map before validation, so a rejected tap
                // still leaves them in AppConfig.mMap.
                AppConfig.mMap.put("chn", SimpleUtils.getViewText(mEtYuWen));
                AppConfig.mMap.put("math", SimpleUtils.getViewText(mEtShuXue));
                AppConfig.mMap.put("fl", SimpleUtils.getViewText(mEtYingYu));
                //政治 历史 地理
                AppConfig.mMap.put("pol", SimpleUtils.getViewText(mEtZhengZhi));
                AppConfig.mMap.put("his", SimpleUtils.getViewText(mEtLiShi));
                AppConfig.mMap.put("geo", SimpleUtils.getViewText(mEtDiLi));
                //物理 化学 生物
                AppConfig.mMap.put("phy", SimpleUtils.getViewText(mEtWuLi));
                AppConfig.mMap.put("chem", SimpleUtils.getViewText(mEtHuaXue));
                AppConfig.mMap.put("bio", SimpleUtils.getViewText(mEtShengWu));
                // Only the six elective fields are required, checked in this order; the first
                // empty one shows the same toast and stops the submit before any request.
                if (TextUtils.isEmpty(SimpleUtils.getViewText(mEtWuLi))) {
                    ToastUtil.showShort("选科成绩为必填项");
                    return;
                }
                if (TextUtils.isEmpty(SimpleUtils.getViewText(mEtHuaXue))) {
                    ToastUtil.showShort("选科成绩为必填项");
                    return;
                }
                if (TextUtils.isEmpty(SimpleUtils.getViewText(mEtShengWu))) {
                    ToastUtil.showShort("选科成绩为必填项");
                    return;
                }
                if (TextUtils.isEmpty(SimpleUtils.getViewText(mEtDiLi))) {
                    ToastUtil.showShort("选科成绩为必填项");
                    return;
                }
                if (TextUtils.isEmpty(SimpleUtils.getViewText(mEtLiShi))) {
                    ToastUtil.showShort("选科成绩为必填项");
                    return;
                }
                if (TextUtils.isEmpty(SimpleUtils.getViewText(mEtZhengZhi))) {
                    ToastUtil.showShort("选科成绩为必填项");
                    return;
                }
                // Reached only when all six elective fields hold text; the three core scores may
                // be empty.
                updateChengJi();
                break;
        }
    }

    public void showYearPicker(final int type) {
        // getDisplayLanguage names the default locale's language in that same language, so a
        // Chinese locale yields a name containing "中文".
        boolean isCN = Locale.getDefault().getDisplayLanguage().contains("中文");
        // A type other than 0, 1 or 2 leaves this empty array, so the picker gets no items.
        String[] data = new String[0];

        switch (type) {
            case 0:
                data = SimpleUtils.getStudyYear();
                break;
            case 1:
                data = new String[]{"上学期", "下学期"};
                break;
            case 2:
                data = new String[]{"期中", "期末"};
                break;
        }
        // The picker holds only strings; the listener gets the picked string back, not a code.
        SinglePicker<String> picker = new SinglePicker<>(this, data);
        // Colors are ARGB ints with a leading FF for full opacity.
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        // The isCN check picks the title language.
        picker.setTitleText(isCN ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFEE0000);
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFEE0000);//线颜色
        // Alpha runs from 0 to 255, so 140 is a bit over half opaque.
        config.setAlpha(140);//线透明度
        config.setRatio((float) (1.0 / 8.0));
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(7);
        // The listener captures the final type parameter, so each picker writes only to the label
        // that opened it.
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                switch (type) {
                    case 0:
                        mTvSelectXueNian.setText(item);
                        break;
                    case 1:
                        mTvSelectXueQi.setText(item);
                        break;
                    case 2:
                        mTvSelectLeiXing.setText(item);
                        break;
                }
            }
        });
        picker.show();
    }

    private void updateChengJi() {
        // The trimmed date string is both signed, through the map, and sent as currentTime, so the
        // two stay identical.
        String currentTime = MeUtils.getDate().trim();
        // mMemberBean must already be set by earlier code, or this dereference fails before any
        // request is built.
        String cuid = AppConfig.mMemberBean.cuid;
        //公参
        AppConfig.mMap.put("stuId", cuid);
        AppConfig.mMap.put("bio", AppConfig.mMap.get("bio"));
        AppConfig.mMap.put("chem", AppConfig.mMap.get("chem"));
        AppConfig.mMap.put("chn", AppConfig.mMap.get("chn"));
        AppConfig.mMap.put("currentTime", currentTime);
        AppConfig.mMap.put("fl", AppConfig.mMap.get("fl"));
        AppConfig.mMap.put("geo", AppConfig.mMap.get("geo"));
        AppConfig.mMap.put("his", AppConfig.mMap.get("his"));
        AppConfig.mMap.put("math", AppConfig.mMap.get("math"));
        AppConfig.mMap.put("phy", AppConfig.mMap.get("phy"));
        AppConfig.mMap.put("pol", AppConfig.mMap.get("pol"));
        AppConfig.mMap.put("schoolYear", AppConfig.mMap.get("schoolYear"));
        AppConfig.mMap.put("semType", AppConfig.mMap.get("semType"));
        AppConfig.mMap.put("semester", AppConfig.mMap.get("semester"));
        // The sign string is built from the whole shared map, so any other keys left in
        // AppConfig.mMap become part of it too.
        String sign = HttpUtils.getUrlParamsByMap(AppConfig.mMap);
        // This is logged before the suffix is appended, so the log shows only the parameter
        // string.
        LogUtils.i(TAG, "上传成绩 sign = " + sign);
        //拼接签名密钥
        sign += "SIGN_KEY_PLACEHOLDER";

        // The posted fields repeat the map's values one by one, so a key added to the map must
        // also be added here for the server to get what was signed.
        OkHttpUtils.post()
                .url(AppUrl.updateChengJi)
                .addParams("schoolYear", AppConfig.mMap.get("schoolYear"))
                .addParams("semester", AppConfig.mMap.get("semester"))
                .addParams("semType", AppConfig.mMap.get("semType"))
                .addParams("chn", AppConfig.mMap.get("chn"))
                .addParams("math", AppConfig.mMap.get("math"))
                .addParams("fl", AppConfig.mMap.get("fl"))
                .addParams("pol", AppConfig.mMap.get("pol"))
                .addParams("his", AppConfig.mMap.get("his"))
                .addParams("geo", AppConfig.mMap.get("geo"))
                .addParams("phy", AppConfig.mMap.get("phy"))
                .addParams("chem", AppConfig.mMap.get("chem"))
                .addParams("bio", AppConfig.mMap.get("bio"))
                .addParams("stuId", cuid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(sign))
                .build()
                .execute(new StringCallback() {
                    // A network or HTTP failure is only logged; the user sees no message and stays
                    // on this screen.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //失败
                        LogUtils.i(TAG, "上传成绩 失败 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a success reply opens the analysis: its "data" field is appended to
                        // AppUrl.BaseUrl and passed as the "link" extra.
                        if (response.contains("2000")) {
                            LogUtils.i(TAG, "上传成绩 成功 = " + response);
                            // The reply body is parsed into UpadateChengJiBean only after the
                            // substring test, and its data field becomes the path after
                            // AppUrl.BaseUrl.
                            UpadateChengJiBean bean = GsonUtils.parseJson(response, UpadateChengJiBean.class);
                            startActivity(new Intent(AddChengJiActivity.this,TestActivity.class).putExtra("link",AppUrl.BaseUrl+bean.data));
                        }
                    }
                });

    }
}
