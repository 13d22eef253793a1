/*
 * Shows the current customer's members in a list and lets the user open a member, act on one, or
 * delete one. loadHomeMemberData posts the customer id with a signed timestamp. When the reply
 * contains "2000" it rebuilds mList, a same-sized all-false mBooleans and a new MyAdapter; it runs
 * from onCreate and again from every onResume. Tapping a row's check icon marks the row, stores
 * its index in mTempPosition and opens an action sheet whose items start other screens with the
 * member's cuid. changeIv clears that mark when the sheet or a confirmation closes, and a
 * confirmed delete calls updateInfoData, which reloads the list on success.
 */
package sljm.mindcloud.activity.usercenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.AccurateWorkActivity;
import sljm.mindcloud.activity.doctor.DoctorDataCoreActivity;
import sljm.mindcloud.activity.edu.BrainDataCoreActivity;
import sljm.mindcloud.activity.psychology.QuickBrainDataCoreActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.quiz_game.QuizDrillActivity;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.camera.ActionSheetDialog;

public class HomeMemberActivity extends BaseActivity {

    private static final String TAG = "HomeMemberActivity";
    @BindView(R.id.home_member_lv)
    ListView mLv;
    @BindView(R.id.home_member_tv_head)
    TextView mTvHead;
    @BindView(R.id.home_member_tv_add_home_member)
    TextView mTvAddHomeMember;
    /**
     * One check flag per row, index-aligned with mList and rebuilt with it on each successful
     * load, so getView can index it with any adapter position.
     */
    private boolean[] mBooleans;
    /**
     * Index of the row whose check icon last opened the action sheet; changeIv clears exactly this
     * flag and no other.
     */
    private int mTempPosition;
    /**
     * Plain Dialog that updateInfoData's callbacks dismiss; inside show, a local ActionSheetDialog
     * of the same name hides this field.
     */
    private Dialog dialog;
    private MyAdapter mMyAdapter;
    /**
     * Rows from the last successful load, or null before one arrives; MyAdapter's getCount and
     * getItem check for that null.
     */
    public List<HomeMemberBean.DataBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_member);
        ButterKnife.bind(this);
        dialog = new Dialog(this);
        // A stored KEY_USER_TYPE of "0" selects the first pair of header and button texts. Any
        // other value, including the empty default when nothing is stored, selects the second
        // pair. show() makes the same test to choose which action sheet to build.
        if ("0"
                .equals(SPUtils.getString(UiUtils.getContext(), "KEY_USER_TYPE", ""))) {
        	mTvHead.setText("\u5bb6\u5ead\u6210\u5458");
        	mTvAddHomeMember.setText("\u6dfb\u52a0\u5bb6\u5ead\u6210\u5458");
        } else {
        	mTvHead.setText("\u5355\u4f4d\u6210\u5458");
        	mTvAddHomeMember.setText("\u6dfb\u52a0\u5355\u4f4d\u6210\u5458");
        }
        // On first launch both onCreate and onResume run, so the list is requested twice; the
        // onResume call is what refreshes it after returning from the add or member screens.
        loadHomeMemberData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadHomeMemberData();
    }

    // 获取家庭成员数据
    private void loadHomeMemberData() {
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        // With no stored customer id nothing is requested, and the list keeps whatever it showed
        // before.
        if (TextUtils.isEmpty(custId)) {
            return;
        }

        String currentTime = MeUtils.getDate().trim();
        // TreeMap keeps its keys sorted, so "currentTime" comes before "custId" ('r' < 's' at the
        // third letter). The sign is computed over the same two values that are posted as params.
        TreeMap<String, String> mapParame = new TreeMap<>();
        mapParame.put("custId", custId);
        mapParame.put("currentTime", currentTime);

        // The fixed suffix is appended to the parameter string before MeUtils.getJiaMi turns it
        // into the sign value.
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(mapParame) + "SIGN_SALT_PLACEHOLDER";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/findcheckedusers.do")
                .addParams("custId", custId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only a log line is written; the old list, flags and
                        // adapter stay as they were.
                        LogUtils.i(TAG, "网络连接错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Success is decided by the response text containing "2000"; any other
                        // reply is only logged and the screen is left unchanged.
                        if (response.contains("2000")) {
                            mList = new ArrayList<>();
                            HomeMemberBean homeMemberBean = new Gson().fromJson(response, HomeMemberBean.class);
                            for (int i = 0; i < homeMemberBean.data.size(); i++) {
                                mList.add(homeMemberBean.data.get(i));
                            }
                            // A new boolean array defaults to all false, so every check mark is
                            // cleared after each reload. Its length equals mList's size, which
                            // getView relies on when indexing by position.
                            mBooleans = new boolean[mList.size()];
                            // A fresh adapter is set on every load instead of notifying the old
                            // one, so the ListView redraws from the new mList.
                            mMyAdapter = new MyAdapter();
                            mLv.setAdapter(mMyAdapter);
                        }
                    }
                });
    }

    @OnClick({R.id.home_member_ll_add_home_member, R.id.home_member_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_member_iv_back:
                finish();
                break;
            case R.id.home_member_ll_add_home_member:
                startActivity(new Intent(this, AddHomeMemberActivity.class));

                break;
        }
    }

    /**
     * Unchecks the row recorded in mTempPosition and redraws. The guard skips this before the
     * first load and when the list came back empty.
     */
    private void changeIv() {
        if (mBooleans != null && mBooleans.length > 0) {
            mBooleans[mTempPosition] = false;
            mMyAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 删除指定的成员
     */
    public void updateInfoData(final String cuid) {
        // Keys sort as cuid, currentTime, custId ("cui" < "cur" < "cus"). custId goes in empty
        // both in this map and in the posted params, so the signed string matches the request
        // fields.
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> mapParame = new TreeMap<>();
        mapParame.put("cuid", cuid);
        mapParame.put("custId", "");
        mapParame.put("currentTime", currentTime);

        String urlParamsByMap = HttpUtils.getUrlParamsByMap(mapParame) + "SIGN_SALT_PLACEHOLDER";
        // Logs the computed sign before the request is sent.
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(urlParamsByMap));
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/customer/updatecheckedusersinfo.do")
                .addParams("custId", "")
                .addParams("cuid", cuid)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(urlParamsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Dismisses the activity's plain dialog field, not the action sheet, then
                        // reports the network error in a toast.
                        dialog.dismiss();
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(UiUtils.getContext(),UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Same "2000" substring test as the load; on success the server's msg is
                        // shown and the list is reloaded, which also resets every check flag.
                        if (response.contains("2000")) {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(response, CheckCodeBean.class);
                            ToastUtil.showShort(HomeMemberActivity.this, checkCodeBean.msg);
                            dialog.dismiss();
                            //更新后台成员信息，刷新界面
                            loadHomeMemberData();
                        }
                    }
                });
    }

    /**
     * Adapter over mList and mBooleans. getCount and getItem fall back to 0 and null while no list
     * has loaded, and item ids are just positions.
     */
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mList != null) {
                return mList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            if (mList != null) {
                return position;
            }
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and does not reuse convertView; the name and check icon
            // are taken from mList and mBooleans at the same position.
            View view = View.inflate(HomeMemberActivity.this, R.layout.item_home_member, null);
            LinearLayout item_ll = (LinearLayout) view.findViewById(R.id.item_home_member_item_ll);
            final ImageView iv_select = (ImageView) view.findViewById(R.id.item_home_member_item_iv_all_select);
            TextView tv_name = (TextView) view.findViewById(R.id.item_home_member_item_tv_name);
            tv_name.setText(mList.get(position).name);

            if (mBooleans[position]) {
                iv_select.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze_dui));
            } else {
                iv_select.setImageDrawable(UiUtils.getResources().getDrawable(R.drawable.xuanze));
            }
            // Tapping the row body opens HomeMemberInfoActivity with the whole DataBean under the
            // extra "list", so DataBean must be a type putExtra accepts (Serializable or
            // Parcelable).
            item_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HomeMemberActivity.this, HomeMemberInfoActivity.class);
                    intent.putExtra("list", mList.get(position));
                    startActivity(intent);
                }
            });

            // Tapping the icon toggles it. A checked row is unchecked in place with only its
            // drawable swapped. An unchecked row is marked, recorded in mTempPosition, and gets
            // the action sheet.
            iv_select.setOnClickListener(new View.OnClickListener() {
                Drawable drawable = null;
                @Override
                public void onClick(View v) {
                    if (mBooleans[position]) {
                        mBooleans[position] = false;
                        drawable = UiUtils.getResources().getDrawable(R.drawable.xuanze);
                        iv_select.setImageDrawable(drawable);
                    } else {
                        // Recorded so changeIv can clear this row once the sheet or a confirmation
                        // dialog closes.
                        mTempPosition = position;
                        for (int i = 0; i < mBooleans.length; i++) {
                            if (i == position) {
                                mBooleans[position] = false;
                            } else {
                                mBooleans[position] = true;
                            }
                        }
                        mBooleans[position] = true;

                        drawable = UiUtils.getResources().getDrawable(R.drawable.xuanze_dui);
                        iv_select.setImageDrawable(drawable);
                        // Opens the action sheet for this row after its icon already shows the
                        // checked drawable.
                        show(position);
                    }
                }
            });

            return view;
        }

        /**
         * Builds and shows an action sheet for the row at position, using the same KEY_USER_TYPE
         * test as onCreate: eight items for "0", five otherwise. Every launching item passes the
         * row's cuid as checkedUId. That cuid is read from mList when the item is tapped, not when
         * the sheet is built.
         */
        public void show(final int position) {
            if ("0"
                    .equals(SPUtils.getString(HomeMemberActivity.this, "KEY_USER_TYPE", ""))) {
                // 家庭成员
                ActionSheetDialog dialog = new ActionSheetDialog(HomeMemberActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("精准教育", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // This item and the 精准医疗 item below both send a head title
                                        // and a parentId, "2" here and "3" there, alongside
                                        // checkedUId.
                                        Intent intent = new Intent(HomeMemberActivity.this, BrainDataCoreActivity.class);
                                        intent.putExtra("head", "精准教育");
                                        intent.putExtra("parentId", "2");
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("精准就业", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // AccurateWorkActivity serves two items; they differ only
                                        // in their head and type extras (精准就业 here, 精准婚姻 below).
                                        Intent intent = new Intent(HomeMemberActivity.this, AccurateWorkActivity.class);
                                        intent.putExtra("head", "精准就业");
                                        intent.putExtra("type", "精准就业");
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("精准医疗", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HomeMemberActivity.this, DoctorDataCoreActivity.class);
                                        intent.putExtra("head", "精准医疗");
                                        intent.putExtra("parentId", "3");
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("精准婚姻", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HomeMemberActivity.this, AccurateWorkActivity.class);
                                        intent.putExtra("head", "精准婚姻");
                                        intent.putExtra("type", "精准婚姻");
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("脑力训练", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Logs the position and the member's cuid before starting
                                        // the drill screen.
                                        Log.d("检测人id", "检测人position==  " + position);
                                        Log.d("训练周期表", "家庭成员--检测人id== " + mList.get(position).cuid);
                                        Intent intent = new Intent(HomeMemberActivity.this, QuizDrillActivity.class);
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("心理健康体检", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HomeMemberActivity.this, QuickBrainDataCoreActivity.class);
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("查看推荐教材", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HomeMemberActivity.this, MyBookActivity.class);
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("删除家庭成员", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The delete item asks for confirmation first; nothing is
                                        // sent unless the positive button is pressed.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeMemberActivity.this);
                                        builder.setTitle("提示:");
                                        builder.setMessage("您确定要删除此家庭成员吗?");
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Any exception from the lookup or from starting the
                                                // request is caught and dropped, so changeIv still
                                                // runs and the mark is cleared in every outcome.
                                                try {
                                                    updateInfoData(mList.get(position).cuid);
                                                } catch (Exception e) {
                                                }
                                                changeIv();
                                            }
                                        });
                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Cancelling only clears the mark; the member stays
                                                // in the list.
                                                changeIv();
                                            }
                                        });
                                        builder.create().show();
                                    }
                                });
                // These two callbacks clear the mark through changeIv when the sheet reports an
                // item click or a hide. changeIv may run more than once for one sheet, and since
                // it only sets a flag false, repeats leave the same result.
                dialog.setOnClickItemListener(new ActionSheetDialog.OnClickItemListener() {
                    @Override
                    public void ClickItem() {
                        changeIv();
                    }
                });
                dialog.setOnHideListener(new ActionSheetDialog.OnHideListener() {
                    @Override
                    public void onHide() {
                        changeIv();
                    }
                });
                // Shows the sheet; this dialog is local and separate from the activity's dialog
                // field that updateInfoData dismisses.
                dialog.show();
            } else {
                // 单位成员
                ActionSheetDialog dialog = new ActionSheetDialog(HomeMemberActivity.this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("精准招聘", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // This first item starts no screen and only shows a toast;
                                        // unlike the others, it reads no cuid.
                                        ToastUtil.showShort(UiUtils.getContext(), "建设中敬请期待");
                                    }
                                })
                        .addSheetItem("精准医疗", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Same extras as the 精准医疗 item in the first sheet,
                                        // including parentId "3".
                                        Intent intent = new Intent(HomeMemberActivity.this, DoctorDataCoreActivity.class);
                                        intent.putExtra("head", "精准医疗");
                                        intent.putExtra("parentId", "3");
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("心理健康体检", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HomeMemberActivity.this, QuickBrainDataCoreActivity.class);
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("查看推荐教材", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(HomeMemberActivity.this, MyBookActivity.class);
                                        intent.putExtra("checkedUId", mList.get(position).cuid);
                                        startActivity(intent);
                                    }
                                })
                        .addSheetItem("删除单位成员", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Same confirm-then-delete flow as the first sheet,
                                        // differing only in the label and message text.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeMemberActivity.this);
                                        builder.setTitle("提示:");
                                        builder.setMessage("您确定要删除此单位成员吗?");
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    updateInfoData(mList.get(position).cuid);
                                                } catch (Exception e) {
                                                }
                                                changeIv();
                                            }
                                        });
                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                changeIv();
                                            }
                                        });
                                        builder.create().show();

                                    }
                                });
                // Same clear-on-click and clear-on-hide callbacks as the first sheet.
                dialog.setOnClickItemListener(new ActionSheetDialog.OnClickItemListener() {
                    @Override
                    public void ClickItem() {
                        changeIv();
                    }
                });
                dialog.setOnHideListener(new ActionSheetDialog.OnHideListener() {
                    @Override
                    public void onHide() {
                        changeIv();
                    }
                });
                dialog.show();
            }
        }

    }
}
