/*
 * Fills a course detail screen from an Intent: the "type" extra decides which bean class the
 * "classRoom" extra is cast to and which fill method runs. Type "1" hides the phone row and shows
 * a BrainClassRoomBean item; type "2" shows the phone row and maps a PublicBrainCourseBean item
 * onto the same views. Any other or missing type leaves the bound views as the layout defines
 * them.
 */
package sljm.mindcloud.activity.edu;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainClassRoomBean;
import sljm.mindcloud.bean.PublicBrainCourseBean;

public class PublicBrainClassRoomDetailedActivity extends BaseActivity {

    private static final String TAG = "PublicBrainClassRoomDetailedActivity";
    @BindView(R.id.brain_class_room_detailed_iv_video)
    ImageView mIvVideo;
    @BindView(R.id.brain_class_room_detailed_tv_head)
    TextView mTvHead;
    @BindView(R.id.brain_class_room_detailed_tv_title)
    TextView mTvTitle;
    @BindView(R.id.brain_class_room_detailed_money)
    TextView mTvMoney;
    @BindView(R.id.brain_class_room_detailed_btn_entered)
    Button mBtnEntered;
    @BindView(R.id.brain_class_room_detailed_teacher)
    TextView mTvTeacher;
    @BindView(R.id.brain_class_room_detailed_school)
    TextView mTvSchool;
    @BindView(R.id.brain_class_room_detailed_long_time)
    TextView mTvLongTime;
    @BindView(R.id.brain_class_room_detailed_length)
    TextView mTvLength;
    @BindView(R.id.brain_class_room_detailed_address)
    TextView mTvAddress;
    @BindView(R.id.brain_class_room_detailed_tv_detailed)
    TextView mTvDetailed;
    @BindView(R.id.public_brain_class_room_ll_tel)
    LinearLayout mLlTel;
    @BindView(R.id.brain_class_room_detailed_time)
    TextView mTvTime;

    /**
     * Only one of these two fields is set, matching the type; the other stays null.
     */
    BrainClassRoomBean.DataBean.DatasBean mBrainClassRoomBean;
    private PublicBrainCourseBean.DataBean.DatasBean mDatasBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_brain_class_room_detailed);
        // Binding runs before the type check so mLlTel exists when it is shown or hidden.
        ButterKnife.bind(this);
        // The cast below must match the class the caller put under "classRoom", or a
        // ClassCastException is thrown here.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            mLlTel.setVisibility(View.GONE);
            mBrainClassRoomBean = (BrainClassRoomBean.DataBean.DatasBean) getIntent().getSerializableExtra("classRoom");
            initData2();
        } else if ("2".equals(getIntent().getStringExtra("type"))) {
            mLlTel.setVisibility(View.VISIBLE);
            mDatasBean = (PublicBrainCourseBean.DataBean.DatasBean) getIntent().getSerializableExtra("classRoom");
            initData();
        }
    }

    private void initData2() {
        // The image field is passed to Glide unchanged, with no base URL added.
        Glide.with(this)
                .load(mBrainClassRoomBean.imgUrl)
                .into(mIvVideo);
        mTvHead.setText(mBrainClassRoomBean.title);
        mTvTitle.setText(mBrainClassRoomBean.title);
        mTvTeacher.setText(mBrainClassRoomBean.teacher);
        mTvSchool.setText(mBrainClassRoomBean.school);
        // Start date and start time are joined with one space.
        mTvLongTime.setText(mBrainClassRoomBean.startDate + " " + mBrainClassRoomBean.startTime);
        mTvAddress.setText(mBrainClassRoomBean.address);
        mTvDetailed.setText(mBrainClassRoomBean.content);

        if ("1".equals(getIntent().getStringExtra("type"))) {
            mTvLength.setText(mBrainClassRoomBean.classTime);
        } else {
            mTvLength.setText(mBrainClassRoomBean.reservefour);
        }
    }

    /**
     * The public-course bean has other field names, so the same views take other meanings: the
     * teacher view shows the contact name and the school view the phone number.
     */
    private void initData() {
        Glide.with(this)
                .load(mDatasBean.bigimg)
                .into(mIvVideo);
        mTvHead.setText(mDatasBean.name);
        mTvTitle.setText(mDatasBean.name);
        mTvTeacher.setText(mDatasBean.contacts);
        mTvSchool.setText(mDatasBean.tel);
        // The time view joins reservetwo and reservethird with a space, and the length view below
        // shows reservefour.
        mTvLongTime.setText(mDatasBean.reservetwo + " " + mDatasBean.reservethird);
        mTvAddress.setText(mDatasBean.addr);
        mTvDetailed.setText(mDatasBean.contents);
        mTvLength.setText(mDatasBean.reservefour);
    }

    @OnClick({R.id.brain_class_room_detailed_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brain_class_room_detailed_iv_back:
                finish();
                break;
        }
    }
}
