/*
 * Collects one term's exam scores and uploads them. Three rows open a picker of school years,
 * terms or exam types, and the choice is written back into that row's label. Save copies the
 * labels and nine score fields into the shared AppConfig.mMap, turning the Chinese term and type
 * labels into API codes. updateChengJi then adds the student id and the current time, signs the
 * whole map and posts it. A success reply opens TestActivity with a link built from the response.
 */
package sljm.mindcloud.index.select_course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Locale;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.bean.UpadateChengJiBean;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.widgets.LineConfig;
import sljm.mindcloud.widgets.OnItemPickListener;
import sljm.mindcloud.widgets.SinglePicker;

public class SelectCourse1Fragment extends Fragment {

    @BindView(R.id.select_course1_tv_study_year)
    TextView mTvStudyYear;  // 学年
    @BindView(R.id.select_course1_tv_term)
    TextView mTvTerm;   // 学期
    @BindView(R.id.select_course1_tv_type)
    TextView mTvType;   // 类型

    @BindView(R.id.select_sourse1_et_yu_wen)
    EditText mEtYuWen;  // 语文
    @BindView(R.id.select_sourse1_et_shu_xue)
    EditText mEtShuXue; // 数学
    @BindView(R.id.select_sourse1_et_ying_yu)
    EditText mEtYingYu; // 英语
    @BindView(R.id.select_sourse1_et_zheng_zhi)
    EditText mEtZhengZhi;   // 政治
    @BindView(R.id.select_sourse1_et_li_shi)
    EditText mEtLiShi;  // 历史
    @BindView(R.id.select_sourse1_et_di_li)
    EditText mEtDiLi;   // 地理
    @BindView(R.id.select_sourse1_et_wu_li)
    EditText mEtWuLi;   // 物理
    @BindView(R.id.select_sourse1_et_hua_xue)
    EditText mEtHuaXue; // 化学
    @BindView(R.id.select_sourse1_et_sheng_wu)
    EditText mEtShengWu;    // 生物
    @BindView(R.id.select_sourse1_tv_strategy)
    TextView mTvStrategy;   // 选择策略

    @BindView(R.id.select_sourse1_btn_save)         // 保存
    Button mBtnSave;

    Unbinder unbinder;

    private static final String TAG = "SelectCourse1Fragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_course1, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings when this view goes away.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick({R.id.select_course1_ll_study_year, R.id.select_course1_ll_term,
            R.id.select_course1_ll_type, R.id.select_sourse1_tv_strategy, R.id.select_sourse1_btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_course1_ll_study_year:     // 学年选择
                showYearPicker(0);
                break;
            case R.id.select_course1_ll_term:   // 学期选择
                showYearPicker(1);
                break;
            case R.id.select_course1_ll_type:   // 类型选择
                showYearPicker(2);
                break;
            case R.id.select_sourse1_tv_strategy:   // 策略选择
                // Opens the strategy screen. No result comes back to this fragment from it.
                startActivity(new Intent(getContext(), SelectSubjectStrategyActivity.class));
                break;
            case R.id.select_sourse1_btn_save:  // 保存，上传成绩
                // Every value goes into the shared map before updateChengJi runs, because the
                // signature is computed from the map's contents.
                AppConfig.mMap.put("schoolYear", SimpleUtils.getViewText(mTvStudyYear));
                // Only the exact text "上学期" maps to "last". Any other text, including a label the
                // user never picked, becomes "next".
                if ("上学期".equals(SimpleUtils.getViewText(mTvTerm))) {
                    AppConfig.mMap.put("semester", "last");
                } else {
                    AppConfig.mMap.put("semester", "next");
                }

                // In the same way, only "期中" gives "mid_term", and every other text is sent as
                // "final".
                if ("期中".equals(SimpleUtils.getViewText(mTvType))) {
                    AppConfig.mMap.put("semType", "mid_term");
                } else {
                    AppConfig.mMap.put("semType", "final");
                }

                // Scores are copied as the raw text typed into each field, and nothing here checks
                // that they are numbers.
                AppConfig.mMap.put("chn", SimpleUtils.getViewText(mEtYuWen));
                AppConfig.mMap.put("mat", SimpleUtils.getViewText(mEtShuXue));
                AppConfig.mMap.put("fl", SimpleUtils.getViewText(mEtYingYu));
                AppConfig.mMap.put("pol", SimpleUtils.getViewText(mEtZhengZhi));
                AppConfig.mMap.put("his", SimpleUtils.getViewText(mEtLiShi));
                AppConfig.mMap.put("geo", SimpleUtils.getViewText(mEtDiLi));
                AppConfig.mMap.put("phy", SimpleUtils.getViewText(mEtWuLi));
                AppConfig.mMap.put("che", SimpleUtils.getViewText(mEtHuaXue));
                AppConfig.mMap.put("bio", SimpleUtils.getViewText(mEtShengWu));
                updateChengJi();
                break;
        }
    }

    /**
     * @param type
     *   0：学年
     *   1：学期
     *   2: 期中/期末
     */
    public void showYearPicker(final int type) {
        // Only the title depends on whether the display language name contains "中文".
        boolean CN = Locale.getDefault().getDisplayLanguage().contains("中文");
        // The empty array keeps items non-null for a type outside 0 to 2. In that case the picker
        // gets no entries.
        String[] items = {};
        switch (type) {
            case 0:
                items = SimpleUtils.getStudyYear();
                break;
            case 1:
                items = new String[]{"上学期", "下学期"};
                break;
            case 2:
                items = new String[]{"期中", "期末"};
                break;
        }
        final SinglePicker<String> picker = new SinglePicker<>(getActivity(), items);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(50);
        picker.setTopLineColor(0xFF33B5E5);
        picker.setTopLineHeight(1);
        picker.setTitleText(CN ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF999999);
        picker.setTitleTextSize(12);
        picker.setCancelTextColor(0xFF33B5E5);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFF33B5E5);
        picker.setSubmitTextSize(13);
        picker.setSelectedTextColor(0xFFee0000);
        picker.setUnSelectedTextColor(0xFF999999);
        LineConfig config = new LineConfig();
        config.setColor(0xFFee0000);//线颜色
        config.setAlpha(140);//线透明度
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker.setLineConfig(config);
        picker.setItemWidth(200);
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setSelectedIndex(7);// 默认选中索引
        // The listener captures the final type to choose which label receives the pick. For
        // example, with type 1, picking "下学期" sets mTvTerm, which save later sends as "next".
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                switch (type) {
                    case 0:
                        mTvStudyYear.setText(item);
                        break;
                    case 1:
                        mTvTerm.setText(item);
                        break;
                    case 2:
                        mTvType.setText(item);
                        break;
                }
            }
        });
        picker.show();
    }

    /**
     * 上传成绩
     */
    private void updateChengJi() {
        // The trimmed date is computed once and used both in the map and as a request parameter,
        // so the signed value equals the value sent.
        String date = MeUtils.getDate().trim();
        // stuId and currentTime are put into the map before signing, so the signature covers them.
        AppConfig.mMap.put("stuId", AppConfig.mMemberBean.cuid);
        AppConfig.mMap.put("currentTime", date);

        // The string to sign is the whole map written as URL parameters followed by a fixed
        // suffix, which MeUtils.getJiaMi turns into the sign value.
        String reqData = HttpUtils.getUrlParamsByMap(AppConfig.mMap) + "SIGN_SALT_PLACEHOLDER";
        String sign = MeUtils.getJiaMi(reqData);
        LogUtils.i(TAG, "上传成绩 sign = " + sign);

        // The signature covers every entry in AppConfig.mMap, but only the keys listed below are
        // sent. The sent values are read back from the same map, so they match what was signed.
        OkHttpUtils.post()
                .url(AppUrl.updateChengJi)
                .addParams("schoolYear", AppConfig.mMap.get("schoolYear"))
                .addParams("semester", AppConfig.mMap.get("semester"))
                .addParams("semType", AppConfig.mMap.get("semType"))
                .addParams("chn", AppConfig.mMap.get("chn"))
                .addParams("mat", AppConfig.mMap.get("mat"))
                .addParams("fl", AppConfig.mMap.get("fl"))
                .addParams("pol", AppConfig.mMap.get("pol"))
                .addParams("his", AppConfig.mMap.get("his"))
                .addParams("geo", AppConfig.mMap.get("geo"))
                .addParams("phy", AppConfig.mMap.get("phy"))
                .addParams("che", AppConfig.mMap.get("che"))
                .addParams("bio", AppConfig.mMap.get("bio"))
                .addParams("stuId", AppConfig.mMemberBean.cuid)
                .addParams("currentTime", date)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged, and the user sees no message.
                        LogUtils.i(TAG, "上传成绩 失败 = " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only a success reply opens the analysis, and only while the page is still
                        // shown: its data is appended to AppUrl.BaseUrl and opened in TestActivity
                        // under the extra "link".
                        if (response.contains("2000") && isAdded()) {
                            LogUtils.i(TAG, "上传成绩 成功 = " + response);

                            UpadateChengJiBean upadateChengJiBean = GsonUtils.parseJson(response, UpadateChengJiBean.class);
                            Intent intent = new Intent(getContext(), TestActivity.class);
                            intent.putExtra("link", AppUrl.BaseUrl + upadateChengJiBean.data);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which a later onCreateView binds again with a
        // new Unbinder.
        unbinder.unbind();
    }
}
