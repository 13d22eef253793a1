/*
 * Lets the user check or edit identity and contest details, then submits them to query a contest
 * score. onCreate fills five text fields from Intent extras and keeps cuid and gameid from the
 * same Intent. The query button runs isCanSubmit, which checks each value in turn and only then
 * calls submitData. submitData signs the values with the current time and posts them; on a reply
 * containing 2000 it opens CompetitionResultsActivity with the raw reply and gameid.
 */
package sljm.mindcloud.quiz_game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/*
* 成绩查询
* */
public class ResultsInquiryActivity extends AppCompatActivity {
    private static final String TAG = "ResultsInquiryActivity";

    @BindView(R.id.resultsInquiry_nameET)
    EditText resultsInquiry_nameET;
    @BindView(R.id.resultsInquiry_cardNumberET)
    EditText resultsInquiry_cardNumberET;
    @BindView(R.id.resultsInquiry_designationET)
    EditText resultsInquiry_designationET;
    @BindView(R.id.resultsInquiry_schoolET)
    EditText resultsInquiry_schoolET;
    @BindView(R.id.resultsInquiry_classET)
    EditText resultsInquiry_classET;
    /**
     * Both start empty but are replaced in onCreate by the Intent's checkedUId and gameid extras;
     * isCanSubmit refuses to submit while either is empty.
     */
    private String cuid = "";
    private String gameid = "";
    /**
     * These Intent values only prefill the fields. The submitted data is read back from the fields
     * at click time, so the user's edits win.
     */
    private String nameMy;
    private String idcardMy;
    private String gameName;
    private String schoolnameMy;
    private String classMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results_inquiry);
        ButterKnife.bind(this);
        //进入页面时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //接收
        cuid = getIntent().getStringExtra("checkedUId");
        gameid = getIntent().getStringExtra("gameid");
        LogUtils.i("gameid","000gameid=  "+gameid);

        nameMy = getIntent().getStringExtra("nameMy");
        idcardMy = getIntent().getStringExtra("idcardMy");
        gameName = getIntent().getStringExtra("gameName");
        schoolnameMy = getIntent().getStringExtra("schoolnameMy");
        classMy = getIntent().getStringExtra("classMy");

        // setText treats null as empty text, so a missing extra shows a blank field that
        // validation then reports.
        resultsInquiry_nameET.setText(nameMy);
        resultsInquiry_cardNumberET.setText(idcardMy);
        resultsInquiry_designationET.setText(gameName);
        resultsInquiry_schoolET.setText(schoolnameMy);
        resultsInquiry_classET.setText(classMy);
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.resultsInquiry_inquiry, R.id.resultsInquiry_ivBack})
    public void OnClickResultsInquiry(View view) {
        switch (view.getId()) {
            //关闭
            case R.id.resultsInquiry_ivBack:
                finish();
                break;
            //立即查询
            case R.id.resultsInquiry_inquiry:
                isCanSubmit();
                break;

        }
    }


    //判断是否可以提交
    private void isCanSubmit() {
        String nameStr = resultsInquiry_nameET.getText().toString();
        String cardNumberStr = resultsInquiry_cardNumberET.getText().toString();
        String designationStr = resultsInquiry_designationET.getText().toString();
        String schoolStr = resultsInquiry_schoolET.getText().toString();
        String classStr = resultsInquiry_classET.getText().toString();
        // Checks stop at the first empty value, so each tap shows at most one toast. For example,
        // with name and school blank only the name message appears. Text of only spaces passes as
        // non-empty.
        if (nameStr.equals("")) {
            Toast.makeText(this, "姓名不能为空！", Toast.LENGTH_SHORT).show();
        } else if (cardNumberStr.equals("")) {
            Toast.makeText(this, "身份证号不能为空！", Toast.LENGTH_SHORT).show();
        }else if (designationStr.equals("")) {
            Toast.makeText(this, "参赛名称不能为空！", Toast.LENGTH_SHORT).show();
        }else if (schoolStr.equals("")) {
            Toast.makeText(this, "学校不能为空！", Toast.LENGTH_SHORT).show();
        }else if (classStr.equals("")) {
            Toast.makeText(this, "班级不能为空！", Toast.LENGTH_SHORT).show();
        }else if (gameid.equals("")) {
            Toast.makeText(this, "比赛id不能为空！", Toast.LENGTH_SHORT).show();
        }else if (cuid.equals("")) {
            Toast.makeText(this, "检测人id不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            //提交数据
            submitData(nameStr, cardNumberStr, designationStr, schoolStr, classStr, cuid, gameid);
        }
    }

    //提交数据到服务器
    private void submitData(final String name, final String idcard, final String gamen,
                            final String school, final String aclass,
                            final String cuid,final String gameid) {
        //当前时间
        String currentTime = MeUtils.getDate().trim();


        // Sorted keys give a fixed order regardless of put order: aclass, cuid, currentTime,
        // gameid, gamen, idcard, name, school.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("name",name);
        map.put("idcard", idcard);
        map.put("gamen", gamen);
        map.put("school", school);
        map.put("aclass", aclass);
        map.put("cuid", cuid);
        map.put("gameid",gameid);
        map.put("currentTime", currentTime);

        String sign = HttpUtils.getUrlParamsByMap(map);
        // The sorted parameter string plus a fixed suffix goes through MeUtils.getJiaMi and is
        // posted as sign.
        String md5 = MeUtils.getJiaMi(sign  + "123321");

        // Every signed entry is posted under the same name with the same value, plus sign;
        // currentTime is read once so the signed and sent times match.
        RequestCall call = OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/gamesScore/score.do")
                .addParams("name", name)
                .addParams("idcard", idcard)
                .addParams("gamen", gamen)
                .addParams("school",school)
                .addParams("aclass",aclass)
                .addParams("cuid", cuid)
                .addParams("gameid", gameid)
                .addParams("currentTime", currentTime)
                .addParams("sign", md5)
                .build();

        call.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a toast shows on failure; the fields keep their text so the user can tap
                // again.
                ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG,response);
                // A reply without 2000 is ignored without any message, and the screen stays as it
                // is.
                if(response.contains("2000")){
                    //跳转成绩页面
                    LogUtils.i("gameid","111gameid=  "+gameid);
                    Intent intent = new Intent(ResultsInquiryActivity.this,CompetitionResultsActivity.class);
                    // The results screen receives the unparsed reply text. This activity is not
                    // finished, so Back returns here with the fields filled.
                    intent.putExtra("response",response);
                    intent.putExtra("gameid",gameid);
                    startActivity(intent);
                }
            }
        });
    }






}
