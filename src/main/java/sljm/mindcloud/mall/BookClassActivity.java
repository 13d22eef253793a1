/*
 * Shows one of three mall category pages, picking the fragment from the "title" extra; the same
 * title also becomes the header text. onCreate binds views before calling initView and then
 * initFragment. That order matters because initFragment switches on the title that initView
 * stores. The back button finishes the activity.
 */
package sljm.mindcloud.mall;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.fragment.mall_fragment.BrainBookFragment;
import sljm.mindcloud.fragment.mall_fragment.BrainRealiaFragment;
import sljm.mindcloud.fragment.mall_fragment.CharacterEduBookFragment;

/**
 * 脑力教具 脑力教材 脑力书籍 activity
 * 具体的页面 使用 fragment 来区分
 */
public class BookClassActivity extends BaseActivity {
  @BindView(R.id.item_head_bar_tv_title) TextView mTvTitle;
  @BindView(R.id.book_class_fl_container) FrameLayout mFlContainer;

  private String mTitle;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book_class);
    ButterKnife.bind(this);
    initView();
    initFragment();
  }

  private void initView() {
    // MallMainFragment puts one of the three category names under "title" when it starts this
    // activity.
    mTitle = getIntent().getStringExtra("title");
    mTvTitle.setText(mTitle);
  }

  private void initFragment() {
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
    Fragment fragment = null;
    // 根据标题选择页面
    switch (mTitle) {
      case "脑力书籍":
        fragment = new BrainBookFragment();
        break;
      case "脑力教材":
        fragment = new CharacterEduBookFragment();
        break;
      case "脑力教具":
        fragment = new BrainRealiaFragment();
        break;
    }
    // The chosen fragment fills book_class_fl_container. commit schedules the transaction instead
    // of running it at once.
    fragmentTransaction.add(R.id.book_class_fl_container, fragment);
    fragmentTransaction.commit();
  }

  @OnClick({ R.id.item_head_bar_iv_back }) public void onViewClicked(View view) {
    if (view.getId() == R.id.item_head_bar_iv_back) {
      // Closing returns to the screen that started this activity.
      finish();
    }
  }
}
