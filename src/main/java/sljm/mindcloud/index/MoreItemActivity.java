/*
 * Shows the home page's "more" menu and opens one of four feature screens when an entry is tapped.
 * onCreate sends the back icon and the four entry rows to this activity's onClick. onClick reads
 * the stored user type on every tap and lets only type "0" open the education, marriage and
 * employment screens. The medical entry opens for any user.
 */
package sljm.mindcloud.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import sljm.mindcloud.R;
import sljm.mindcloud.activity.AccurateWorkActivity;
import sljm.mindcloud.activity.doctor.DoctorDataCoreActivity;
import sljm.mindcloud.activity.edu.AccurateEduActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 首页"更多": 精准教育、精准婚姻、精准就业、精准医疗
 */
public class MoreItemActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the findViewById calls below search the content
        // view installed here.
        setContentView(R.layout.activity_more_item);
        ((TextView) findViewById(R.id.item_head_bar_tv_title)).setText("更多");
        findViewById(R.id.item_head_bar_iv_back).setOnClickListener(this);
        findViewById(R.id.more_item_ll_edu).setOnClickListener(this);
        findViewById(R.id.more_item_ll_hun_yin).setOnClickListener(this);
        findViewById(R.id.more_item_ll_jiu_ye).setOnClickListener(this);
        findViewById(R.id.more_item_ll_yi_liao).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // 精准教育、精准婚姻、精准就业只给用户类型 "0" (个人用户)
        boolean person = "0".equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""));
        // The user type is read from preferences again on each click rather than cached. Because
        // equals is called on the literal, a null result counts as not personal instead of
        // throwing.
        switch (v.getId()) {
            case R.id.item_head_bar_iv_back:
                finish();
                break;
            case R.id.more_item_ll_edu:
                if (person) {
                    startActivity(new Intent(this, AccurateEduActivity.class));
                } else {
                    ToastUtil.showShort(UiUtils.getContext(), "单位用户不能查看此项");
                }
                break;
            case R.id.more_item_ll_hun_yin:
                if (person) {
                    // Marriage and employment launch the same activity, and the "type" extra is
                    // the only thing that differs between the two launches.
                    startActivity(new Intent(this, AccurateWorkActivity.class).putExtra("type", "精准婚姻"));
                } else {
                    ToastUtil.showShort(UiUtils.getContext(), "单位用户不能查看此项");
                }
                break;
            case R.id.more_item_ll_jiu_ye:
                if (person) {
                    startActivity(new Intent(this, AccurateWorkActivity.class).putExtra("type", "精准就业"));
                } else {
                    // Non-personal users get a different toast here than on the two entries above,
                    // though the branch is chosen by the same check.
                    ToastUtil.showShort(UiUtils.getContext(), "建设中敬请期待");
                }
                break;
            case R.id.more_item_ll_yi_liao:
                // This entry has no user-type check, so it opens for every account.
                startActivity(new Intent(this, DoctorDataCoreActivity.class));
                break;
        }
    }
}
