/*
 * Overrides the click handler so the search icon opens the photo picker with request code 100;
 * every other click falls through to the parent's handling.
 */
package sljm.mindcloud.activity;

import android.view.View;

import sljm.mindcloud.R;
import sljm.mindcloud.utils.PhotoUtils;

/**
 * 头像浏览, 右上角从相册选一张新头像并上传
 */
public class QuickMeImgLookActivity2 extends QuickMeImgLookActivity {

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.me_img_iv_search) {
            PhotoUtils.openPic(this, 100);
        } else {
            super.onViewClicked(view);
        }
    }
}
