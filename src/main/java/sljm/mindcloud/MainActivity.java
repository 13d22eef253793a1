/*
 * Gates the app on a stored login flag and, when the user is logged in, hosts four fragments in a
 * pager driven by a bottom radio group. Each check maps the checked button's position within the
 * group to a pager index, so the button order in the layout must match the order of the fragment
 * list. Permission results are forwarded to the home fragment through EasyPermissions.
 */
package sljm.mindcloud;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.base.BaseFragmentPagerAdapter;
import sljm.mindcloud.fragment.MeFragment;
import sljm.mindcloud.index.index.Index2Fragment;
import sljm.mindcloud.login.SelectLoginModeActivity;
import sljm.mindcloud.mall.MallMainFragment;
import sljm.mindcloud.report.BrainReportFragment;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.widgets.CustomViewPager;

/**
 * 主页面: 未登录转到登录方式选择页, 已登录显示 首页/脑力报告/商城/我的 四个页签
 */
public class MainActivity extends BaseActivity {

    private RadioButton mRbReport;
    private RadioButton mRbMall;
    private Index2Fragment mIndex2Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no KEY_IS_LOGIN flag (default false) the activity starts the login-mode chooser and
        // finishes before inflating any layout, so every field below stays null in that case.
        if (!SPUtils.getBoolean(this, "KEY_IS_LOGIN", false)) {
            startActivity(new Intent(this, SelectLoginModeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        final CustomViewPager viewPager = (CustomViewPager) findViewById(R.id.main_vp);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.main_rg);
        mRbReport = (RadioButton) findViewById(R.id.main_rb_report);
        mRbMall = (RadioButton) findViewById(R.id.main_rb_mall);

        mIndex2Fragment = new Index2Fragment();
        List<Fragment> fragments = Arrays.<Fragment>asList(mIndex2Fragment,
                new BrainReportFragment(), new MallMainFragment(), new MeFragment());
        // 四个页签都保持加载, 切换时 setUserVisibleHint 才有 Context
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOfChild gives the button's position among the group's children, e.g. the
                // third child selects page 2, the mall fragment; passing false switches pages
                // without a scroll animation.
                viewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // Checking the home button fires the listener registered just above, which moves the pager
        // to the first page; the listener has to be set before this call for that to happen.
        radioGroup.check(R.id.main_rb_index);
    }

    public RadioButton getRadioButtonReport() {
        return mRbReport;
    }

    public RadioButton getRadioButtonMall() {
        return mRbMall;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The home fragment is passed as the receiver, so it gets the EasyPermissions callbacks
        // for every request code that reaches this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, mIndex2Fragment);
    }
}
