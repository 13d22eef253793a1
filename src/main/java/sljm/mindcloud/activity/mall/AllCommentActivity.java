/*
 * Shows a full list of book comments that the caller passes in the launching Intent, as a
 * serialized list under the "comment" extra. onCreate inflates the layout and binds views through
 * ButterKnife. initData then reads the list into a field and attaches MyCommentAdapter, which
 * reads that same field on every call. Each row shows the avatar, nickname, time and review text,
 * plus a row of star images whose length follows the score. The back button only finishes the
 * activity.
 */
package sljm.mindcloud.activity.mall;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CommentBean;

public class AllCommentActivity extends BaseActivity {

    @BindView(R.id.all_comment_lv)
    ListView mAllCommentLv;
    /**
     * Set once in initData from the Intent extra. It is null when the extra is absent, and the
     * adapter's getCount and getItem treat null as an empty list.
     */
    private List<CommentBean.DataBean.DatasBean> mCommentDateBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment);
        // Binding must follow setContentView so that the annotated ListView and the back-button
        // click are found in the inflated layout. initData relies on mAllCommentLv already being
        // set.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The cast is unchecked: the extra is whatever Serializable the caller stored.
        // BookDetailedActivity stores an ArrayList of DatasBean, or null when its comments never
        // loaded.
        mCommentDateBeanList = (List<CommentBean.DataBean.DatasBean>) getIntent().getSerializableExtra("comment");

        mAllCommentLv.setAdapter(new MyCommentAdapter());

        // Logs the list size, logging 0 when the list is null.
        Log.i("AllCommentActivity", (mCommentDateBeanList != null ? mCommentDateBeanList.size() : 0) + "集合长度");
    }

    @OnClick(R.id.all_comment_iv_back)
    public void onViewClicked() {
        finish();
    }

    class MyCommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returning 0 for a null list means the ListView asks for no rows, so getView, which
            // indexes the list directly, is never reached in that case.
            return mCommentDateBeanList != null ? mCommentDateBeanList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mCommentDateBeanList != null ? mCommentDateBeanList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call, so the star container starts empty and
            // addStars can append without clearing earlier stars.
            View view = View.inflate(AllCommentActivity.this, R.layout.item_comment, null);
            CircleImageView mCivImg = (CircleImageView) view.findViewById(R.id.item_comment_civ_img);
            TextView mTvNickName = (TextView) view.findViewById(R.id.item_comment_tv_nick_name);
            TextView mTime = (TextView) view.findViewById(R.id.item_comment_time);
            TextView mTvCommentDetailed = (TextView) view.findViewById(R.id.item_comment_xiang_xi);
            LinearLayout mXingxing = (LinearLayout) view.findViewById(R.id.item_comment_ll);

            Glide.with(AllCommentActivity.this)
                    .load(mCommentDateBeanList.get(position).portrait)
                    .into(mCivImg);
            mTvNickName.setText(mCommentDateBeanList.get(position).nickname);
            mTime.setText(mCommentDateBeanList.get(position).evaluateTime);
            mTvCommentDetailed.setText(mCommentDateBeanList.get(position).review);
            // score arrives as a string and is parsed to int here. For example, "4" becomes 4, and
            // addStars appends four star images.
            addStars(mXingxing, Integer.parseInt(mCommentDateBeanList.get(position).score));

            return view;
        }

        /**
         * Only scores 1 to 5 add stars, and each case passes the score through unchanged. A score
         * of 0, a negative value or anything above 5 leaves the row without stars.
         */
        private void addStars(LinearLayout mXingxing, int i) {
            switch (i) {
                case 1:
                    addIV(mXingxing, i);
                    break;
                case 2:
                    addIV(mXingxing, i);
                    break;
                case 3:
                    addIV(mXingxing, i);
                    break;
                case 4:
                    addIV(mXingxing, i);
                    break;
                case 5:
                    addIV(mXingxing, i);
                    break;
            }
        }

        /**
         * Inflates item_hao_ping once per star and sets the haoping drawable. For i = 3 the loop
         * runs with j = 0, 1 and 2, appending three images in order.
         */
        private void addIV(LinearLayout mXingxing, int i) {
            for (int j = 0; j < i; j++) {
                ImageView view = (ImageView) View.inflate(mXingxing.getContext(), R.layout.item_hao_ping, null);
                view.setImageDrawable(getDrawable(R.drawable.haoping));
                mXingxing.addView(view);
            }
        }
    }
}
