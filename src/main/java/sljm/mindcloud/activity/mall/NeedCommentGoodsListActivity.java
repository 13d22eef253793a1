/*
 * Shows the order items still waiting for a review and lets the user open the review screen for
 * each one. onCreate reads a "type" extra that picks the data source. When it is 1, the items come
 * from the odList of a CommentDetailedBean.DataBean; otherwise they come from a serialized list of
 * order-line beans. Both arrive under the "orderList" extra, along with a "puId" that is passed on
 * unchanged. The inner adapter checks mType on every call and reads the matching field, so both
 * must be set before initLv attaches it. Each row's comment button starts CommentViewActivity with
 * that row's productId.
 */
package sljm.mindcloud.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.List;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CommentDetailedBean;
import sljm.mindcloud.bean.MyAllOrdersBean;

/**
 * 需要评论的商品列表
 */
public class NeedCommentGoodsListActivity extends BaseActivity {

    private static final String TAG = "NeedCommentGoodsListActivity";

    private ListView mListView;
    private CommentDetailedBean.DataBean mCommentDetailedBean;
    private List<MyAllOrdersBean.DataBean.DatasBean.OdListBean> mDatasBeanList;
    private String mPuId;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_comment_goods_list);
        ButterKnife.bind(this);
        // Registering in the shared ACTIVITY_LIST lets PaySuccessActivity finish this screen
        // together with the rest of the purchase flow.
        AppConfig.ACTIVITY_LIST.add(this);
        // -1 is the default when the extra is absent; like any value other than 1, it selects the
        // order-line list branch.
        mType = getIntent().getIntExtra("type", -1);
        mListView = (ListView) findViewById(R.id.my_order_lv);

        if (mType==1){
            mCommentDetailedBean = (CommentDetailedBean.DataBean) getIntent().getSerializableExtra("orderList");
            mPuId = getIntent().getStringExtra("puId");
        } else {
            // getSerializableExtra returns null when the extra is missing; the list branch of the
            // adapter then reports zero rows.
            mDatasBeanList = (List<MyAllOrdersBean.DataBean.DatasBean.OdListBean>) getIntent().getSerializableExtra("orderList");
            mPuId = getIntent().getStringExtra("puId");
        }

        // Runs after mType and the data field are set, because the adapter reads them as soon as
        // the ListView asks for its count.
        initLv();
    }

    /**
     * 初始化ListView
     */
    private void initLv() {
        mListView.setAdapter(new MyAdapter());
    }

    @OnClick(R.id.add_home_member_iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 需要评论的商品
     */
    class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            if (mType==1) {
                return mCommentDetailedBean.odList.size();
            } else {
                // A missing list gives an empty ListView instead of an exception.
                if (mDatasBeanList!=null)
                    return mDatasBeanList.size();
                else return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            if (mType==1) {
                return mCommentDetailedBean.odList.get(position);
            } else {
                if (mDatasBeanList!=null) {
                    return mDatasBeanList.get(position);
                } else return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids only mean something for the current
            // ordering of the data.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not used, so each row gets
            // fresh views and fresh click listeners.
            View view = View.inflate(NeedCommentGoodsListActivity.this, R.layout.item_order_inner, null);

            ImageView ivImg = (ImageView) view.findViewById(R.id.item_all_orders_iv_img);
            TextView tvTitle = (TextView) view.findViewById(R.id.item_all_orders_tv_title);
            TextView tvMoney = (TextView) view.findViewById(R.id.item_all_orders_tv_money);
            TextView tvCount = (TextView) view.findViewById(R.id.item_all_orders_tv_count);
            Button btnComment = (Button) view.findViewById(R.id.item_order_inner_btn_comment);
            LinearLayout ll_comment = (LinearLayout) view.findViewById(R.id.item_order_inner_ll_comment);

            // The comment area in the row layout is made visible for every row, so that the review
            // button can be tapped.
            ll_comment.setVisibility(View.VISIBLE);
            if (mType==1) {
                Glide.with(view.getContext())
                        .load(mCommentDetailedBean.odList.get(position).imgAddr)
                        .into(ivImg);
                tvTitle.setText(mCommentDetailedBean.odList.get(position).productName);
                // Appending an empty string turns totalPrice into text, whatever its declared
                // type.
                tvMoney.setText(mCommentDetailedBean.odList.get(position).totalPrice + "");
                tvCount.setText(mCommentDetailedBean.odList.get(position).orderNum);

                //进入评价界面
                btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NeedCommentGoodsListActivity.this, CommentViewActivity.class);
                        // The product id is sent under the key "bookId"; puId is forwarded
                        // unchanged from this screen's own intent.
                        intent.putExtra("bookId", mCommentDetailedBean.odList.get(position).productId);
                        intent.putExtra("puId", mPuId);
                        startActivity(intent);
                    }
                });
            } else {
                Glide.with(view.getContext())
                        .load(mDatasBeanList.get(position).imgAddr)
                        .into(ivImg);
                tvTitle.setText(mDatasBeanList.get(position).productName);
                tvMoney.setText(mDatasBeanList.get(position).totalPrice + "");
                tvCount.setText(mDatasBeanList.get(position).orderNum);

                //进入评价界面
                btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(NeedCommentGoodsListActivity.this, CommentViewActivity.class);
                        // Same as the type 1 branch, but the id is read from the order-line list
                        // at click time.
                        intent.putExtra("bookId", mDatasBeanList.get(position).productId);
                        intent.putExtra("puId", mPuId);
                        startActivity(intent);
                    }
                });
            }
            return view;
        }
    }
}
