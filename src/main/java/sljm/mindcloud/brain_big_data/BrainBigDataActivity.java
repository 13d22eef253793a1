/*
 * Hosts the brain big data screen. It inflates a layout that has a fragment container and a back
 * icon, puts one BrainBigDataFragment into the container when the activity is first created, and
 * closes the screen when the back icon is tapped.
 */
package sljm.mindcloud.brain_big_data;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;

public class BrainBigDataActivity extends BaseActivity {
    @BindView(R.id.activity_brain_edu_book_fl_container)
    FrameLayout mFlContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_big_data);
        ButterKnife.bind(this);

        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // that is already there, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.activity_brain_edu_book_fl_container, new BrainBigDataFragment());
            ft.commit();
        }
    }

    /**
     * The generated binding attaches this handler to the back icon. Finishing the activity returns
     * to the previous screen.
     */
    @OnClick(R.id.brain_bbs_iv_back)
    public void onViewClicked() {
        finish();
    }
}
