/*
 * Shows MallMainFragment inside a full container and closes when the back view is tapped.
 */
package sljm.mindcloud.activity.edu;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.mall.MallMainFragment;

public class BrainEduBookActivity extends BaseActivity {

    @BindView(R.id.activity_brain_edu_book_fl_container)
    FrameLayout mFlContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_edu_book);
        ButterKnife.bind(this);

        // On recreation the fragment manager restores the earlier MallMainFragment itself, so
        // adding another here would stack a second copy.
        if (savedInstanceState != null) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        beginTransaction.add(R.id.activity_brain_edu_book_fl_container,new MallMainFragment());
        beginTransaction.commit();

    }

    @OnClick(R.id.brain_bbs_iv_back)
    public void onViewClicked() {
        finish();
    }
}
