/*
 * Lets the user pick exactly three of six subjects and opens a test page for that choice. Each
 * subject image click goes through refreshUi. It toggles the subject code in mName, which holds at
 * most three entries, and swaps the image between its plain and blue drawables. The save button
 * refuses fewer than three subjects. Otherwise it builds a link from the selected codes in
 * selection order and starts TestActivity with it.
 */
package sljm.mindcloud.index.select_course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.SimpleUtils;
import sljm.mindcloud.utils.ToastUtil;

/**
 * @desription 学科优选（选择三科）
 */
public class SelectSubjectStrategyActivity extends BaseActivity {

    @BindView(R.id.item_head_bar_tv_title)
    TextView mTvTitle;
    // 显示已经选中的
    private List<String> mName = new ArrayList<>();
    private static final String TAG = "SelectSubjectStrategyActivity";
    /**
     * Each subject image is found again by id in setGray and setBlue, so these six fields must
     * match the six ids handled there.
     */
    @BindView(R.id.select_subject_strategy_iv_di_li)
    ImageView mIvDiLi;
    @BindView(R.id.select_subject_strategy_iv_hua_xue)
    ImageView mIvHuaXue;
    @BindView(R.id.select_subject_strategy_iv_li_shi)
    ImageView mIvLiShi;
    @BindView(R.id.select_subject_strategy_iv_sheng_wu)
    ImageView mIvShengWu;
    @BindView(R.id.select_subject_strategy_iv_wu_li)
    ImageView mIvWuLi;
    @BindView(R.id.select_subject_strategy_iv_zheng_zhi)
    ImageView mIvZhengZhi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_subject_strategy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("学科优选");
    }

    @OnClick({R.id.item_head_bar_iv_back, R.id.select_subject_strategy_btn_save,
            R.id.select_subject_strategy_iv_wu_li, R.id.select_subject_strategy_iv_hua_xue,
            R.id.select_subject_strategy_iv_zheng_zhi, R.id.select_subject_strategy_iv_di_li,
            R.id.select_subject_strategy_iv_sheng_wu, R.id.select_subject_strategy_iv_li_shi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            case R.id.select_subject_strategy_btn_save:
                // refreshUi never lets mName grow past three, so passing this check means exactly
                // three subjects are selected.
                if (mName.size() < 3) {
                    ToastUtil.showShort(this, "必须选择三科");
                    return;
                }
                // The link is passed under the key link and is built from mName as it stands at
                // the moment of the click.
                Intent intent = new Intent(this, TestActivity.class);
                intent.putExtra("link", getLink());
                startActivity(intent);
                break;
            case R.id.select_subject_strategy_iv_wu_li:
                // Each subject passes its own image view and a fixed code. The code is what ends
                // up in the link.
                refreshUi(mIvWuLi, "PHY");
                break;
            case R.id.select_subject_strategy_iv_hua_xue:
                refreshUi(mIvHuaXue, "CHEM");
                break;
            case R.id.select_subject_strategy_iv_zheng_zhi:
                refreshUi(mIvZhengZhi, "POL");
                break;
            case R.id.select_subject_strategy_iv_di_li:
                refreshUi(mIvDiLi, "GEO");
                break;
            case R.id.select_subject_strategy_iv_sheng_wu:
                refreshUi(mIvShengWu, "BIO");
                break;
            case R.id.select_subject_strategy_iv_li_shi:
                refreshUi(mIvLiShi, "HIS");
                break;
        }
    }

    private void refreshUi(ImageView iv, String name) {
        // Below three selections, a click toggles the subject. A selected subject is removed and
        // turned gray, and an unselected one is added and turned blue.
        if (mName.size() < 3) {
            if (haveThe(name)) {
                setGray(iv);
                // remove(Object) deletes the matching string, not an element at an index.
                mName.remove(name);
            } else {
                setBlue(iv);
                mName.add(name);
            }
            LogUtils.i(TAG, "当前 = " + mName.toString());
        } else {
            if (haveThe(name)) {
                setGray(iv);
                mName.remove(name);
            } else {
                ToastUtil.showShort(this, "最多选三个!");
            }
        }
    }

    /**
     * Switches on the view's id and sets the matching field's non-blue drawable. An id outside the
     * six cases changes nothing.
     */
    private void setGray(ImageView iv) {
        switch (iv.getId()) {
            case R.id.select_subject_strategy_iv_wu_li:
                mIvWuLi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_wl));
                break;
            case R.id.select_subject_strategy_iv_hua_xue:
                mIvHuaXue.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_hx));
                break;
            case R.id.select_subject_strategy_iv_zheng_zhi:
                mIvZhengZhi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_zz));
                break;
            case R.id.select_subject_strategy_iv_di_li:
                mIvDiLi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_dl));
                break;
            case R.id.select_subject_strategy_iv_sheng_wu:
                mIvShengWu.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_sw));
                break;
            case R.id.select_subject_strategy_iv_li_shi:
                mIvLiShi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_ls));
                break;
        }
    }

    /**
     * Works like setGray but uses the blue drawables. Both methods must cover the same ids so that
     * a toggle can switch an image back and forth.
     */
    private void setBlue(ImageView iv) {
        switch (iv.getId()) {
            case R.id.select_subject_strategy_iv_wu_li:
                mIvWuLi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_wl));
                break;
            case R.id.select_subject_strategy_iv_hua_xue:
                mIvHuaXue.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_hx));
                break;
            case R.id.select_subject_strategy_iv_zheng_zhi:
                mIvZhengZhi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_zz));
                break;
            case R.id.select_subject_strategy_iv_di_li:
                mIvDiLi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_dl));
                break;
            case R.id.select_subject_strategy_iv_sheng_wu:
                mIvShengWu.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_sw));
                break;
            case R.id.select_subject_strategy_iv_li_shi:
                mIvLiShi.setImageDrawable(SimpleUtils.getDrawable(R.drawable.select_course23_blue_ls));
                break;
        }
    }

    /**
     * A linear search with equals, which gives the same result as mName.contains(name).
     */
    private boolean haveThe(String name) {
        boolean have = false;
        for (int i = 0; i < mName.size(); i++) {
            if (name.equals(mName.get(i))) {
                have = true;
                break;
            }
        }
        return have;
    }

    // 获取测试链接
    private String getLink() {
        // For example, selecting PHY, then BIO, then HIS yields AppUrl.xuanKeGongLue followed by
        // subs=PHY/BIO/HIS/, with a slash after every code including the last.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(AppUrl.xuanKeGongLue);
        stringBuffer.append("subs=");
        // Codes are appended in the order they were selected, not in a fixed subject order.
        for (int i = 0; i < mName.size(); i++) {
            stringBuffer.append(mName.get(i));
            stringBuffer.append("/");
        }
        return stringBuffer.toString();
    }
}
