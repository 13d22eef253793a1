/*
 * Shows the text passed in the "theme" extra in a single text view, and the back icon closes the
 * screen.
 */
package sljm.mindcloud.activity.newinfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.utils.LogUtils;

public class NotifyInfoActivity extends BaseActivity {
    private static final String TAG = "NotifyInfoActivity";
    @BindView(R.id.notify_info_tv)
    TextView mNotifyInfoTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String theme = intent.getStringExtra("theme");
        // Without the extra, the text view keeps whatever text the layout gives it.
        if (theme != null){
            LogUtils.i(TAG,theme);
            mNotifyInfoTv.setText(theme);
        }

    }


    @OnClick(R.id.notify_info_iv_back)
    public void onViewClicked() {
        finish();
    }
}
