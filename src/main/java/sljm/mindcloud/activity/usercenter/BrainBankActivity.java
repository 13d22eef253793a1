/*
 * Loads the customer's bank list from the finddetectionbank endpoint and shows each entry twice:
 * as a page in a ViewPager and as a row in a ListView. onCreate calls loadData. Its success
 * callback stores the parsed BrainBankBean, sets a MyAdapter on the list and only then calls
 * initVp, so both adapters read a bean that is already present. Each entry has a withdrawal button
 * that opens BrainBankWithdrawalsActivity. Unless isEnd is "0", it also has a xuCun button that
 * calls xuCun after a confirm dialog, and the reply to that call runs loadData again to rebuild
 * both views. The header row and each page's info text open OpenVipActivity with the whole bean,
 * differing only in showOpenButton.
 */
package sljm.mindcloud.activity.usercenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainBankBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

/**
 * 我的 脑库页面
 */
public class BrainBankActivity extends BaseActivity {
    
    private static final String TAG = "BrainBankActivity";
    @BindView(R.id.brain_bank_lv)
    ListView mBrainBankLv;
    /**
     * Null until the first successful load. It is passed whole to OpenVipActivity as the Bean
     * extra.
     */
    public BrainBankBean mBrainBankBean;
    @BindView(R.id.brain_bank_vp)
    ViewPager mVp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_bank);
        ButterKnife.bind(this);
        //加载数据
        loadData();
    }

    //初始化viewPager
    private void initVp() {
        // A new adapter is set on every successful load, so the pages are rebuilt after a xuCun
        // reply triggers loadData.
        mVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is zero when bankList is null.
                return mBrainBankBean.data.bankList!=null? mBrainBankBean.data.bankList.size() : 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the inflated view itself, as returned by
                // instantiateItem.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // Inflated with no parent and added to the container only at the end. The width
                // and height logged below are read before any layout pass, so both are still 0.
                View itemView = View.inflate(BrainBankActivity.this,R.layout.item_my_bank,null);
                TextView title = (TextView) itemView.findViewById(R.id.item_branin_bank_tv_name);
                TextView startTime = (TextView) itemView.findViewById(R.id.item_branin_bank_tv_start_time);
                TextView endTime = (TextView) itemView.findViewById(R.id.item_branin_bank_tv_end_time);
                TextView residue = (TextView) itemView.findViewById(R.id.item_branin_bank_tv_residue);
                TextView tvInfo = (TextView) itemView.findViewById(R.id.item_my_bank_tv_bank_info);
                Button btnXuCun = (Button) itemView.findViewById(R.id.item_brain_bank_btn_xu_cun);
                Button btnTixian = (Button) itemView.findViewById(R.id.item_brain_bank_btn_ti_xian);
                LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.ll);
                LogUtils.i(TAG,"宽度 = "+ll.getWidth());
                LogUtils.i(TAG,"高度 = "+ll.getHeight());
                tvInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到脑库信息页面（不显示开通按钮）
                        if(mBrainBankBean != null){
                            Intent intent = new Intent(BrainBankActivity.this,OpenVipActivity.class);
                            intent.putExtra("Bean",mBrainBankBean);
                            intent.putExtra("showOpenButton",false);
                            intent.putExtra("type",0);
                            AppConfig.ACTIVITY_LIST.add(BrainBankActivity.this);
                            startActivity(intent);
                        }
                    }
                });
                LogUtils.i(TAG,"mBrainBankBean.data.bankList.get(position).isEnd = "+mBrainBankBean.data.bankList.get(position).isEnd);
                // Only the string "0" hides the xuCun button; any other isEnd value, null
                // included, shows it.
                if("0".equals(mBrainBankBean.data.bankList.get(position).isEnd)){
                    btnXuCun.setVisibility(View.GONE);
                }else{
                    btnXuCun.setVisibility(View.VISIBLE);
                }
                btnTixian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { // 去提现页面
                        Intent intent = new Intent(v.getContext(),BrainBankWithdrawalsActivity.class);
                        intent.putExtra("isShare","2");
                        // Only the entry at this page's position is sent as the bean extra,
                        // together with isShare "2".
                        intent.putExtra("bean",mBrainBankBean.data.bankList.get(position));
                        startActivity(intent);
                    }
                });
                btnXuCun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(BrainBankActivity.this);
                        builder.setTitle("提示:");
                        builder.setMessage("您确定要续存吗?");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is captured when the page is built, but the field is
                                // read at click time. A reload that finishes before the confirm
                                // therefore supplies the bankid from the new bean at that index.
                                xuCun(mBrainBankBean.data.bankList.get(position).bankid);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        android.app.AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }
                });
                // Each text is set only when its field is non-null; otherwise the layout's own
                // text stays.
                if (mBrainBankBean.data.bankList.get(position).checkedname != null) {
                    title.setText(mBrainBankBean.data.bankList.get(position).checkedname);
                }
                if (mBrainBankBean.data.bankList.get(position).paydate != null) {
                    startTime.setText(mBrainBankBean.data.bankList.get(position).paydate);
                }
                if (mBrainBankBean.data.bankList.get(position).enddate != null) {
                    endTime.setText(mBrainBankBean.data.bankList.get(position).enddate);
                }
                // 剩余金额
                if(mBrainBankBean.data.bankList.get(position).price != null){
                    // The remaining amount is passed through MeUtils.toTwo before display.
                    residue.setText(MeUtils.toTwo(mBrainBankBean.data.bankList.get(position).price));
                }
                // The page must be added to the container here; destroyItem later removes this
                // same view.
                container.addView(itemView);
                return itemView;
            }
        });
    }

    @OnClick({R.id.brain_bank_iv_back, R.id.brain_bank_ll_open_brain_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.brain_bank_iv_back:
                //返回
                finish();
                break;
            case R.id.brain_bank_ll_open_brain_bank:
                //跳转开通脑库页面
                if(mBrainBankBean != null){
                    Intent intent = new Intent(this,OpenVipActivity.class);
                    intent.putExtra("Bean",mBrainBankBean);
                    intent.putExtra("showOpenButton",true);
                    intent.putExtra("type",0);
                    AppConfig.ACTIVITY_LIST.add(this);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 从网络加载数据
     */
    private void loadData() {
        // Uses an empty customer id when none is stored. TreeMap order puts currentTime before
        // custId in the signed string.
        String custId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String,Object> params = new TreeMap<>();
        params.put("currentTime",currentTime);
        params.put("custId",custId);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(params);
        LogUtils.i(TAG,"sign = "+urlParamsByMap);
        // The suffix is added after logging, so the logged value lacks it; the suffixed form goes
        // to MeUtils.getJiaMi for the sign parameter.
        urlParamsByMap = urlParamsByMap + "YOUR_SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/finddetectionbank.do")
                .addParams("currentTime",currentTime)
                .addParams("custId",custId)
                .addParams("sign",MeUtils.getJiaMi(urlParamsByMap))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed load is only logged. Both views keep their current adapters, or stay
                // empty on the first load.
                LogUtils.i(TAG,"加载银行数据 网络连接错误");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG,"加载银行数据 response = "+response);
                // Only a reply containing 2000 replaces the bean and both adapters; any other
                // reply leaves the earlier data on screen.
                if(response.contains("2000")){
                    Gson gson = new Gson();
                    mBrainBankBean = gson.fromJson(response, BrainBankBean.class);
                    mBrainBankLv.setAdapter(new MyAdapter(mBrainBankBean));
                    initVp();
                }
            }
        });
    }

    /**
     * 续存 网络请求
     */
    private void xuCun(String bankId) {
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String,Object> params = new TreeMap<>();
        params.put("currentTime",currentTime);
        params.put("bankId",bankId);
        String urlParamsByMap = HttpUtils.getUrlParamsByMap(params);
        LogUtils.i(TAG,"sign = "+urlParamsByMap);
        urlParamsByMap = urlParamsByMap + "YOUR_SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/xucun.do")
                .addParams("currentTime",currentTime)
                .addParams("bankId",bankId)
                .addParams("sign",MeUtils.getJiaMi(urlParamsByMap))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i(TAG, "续存 网络连接失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(TAG, "续存 response = " + response);
                // The reply is parsed without the 2000 check used in loadData. Its msg is shown
                // and loadData runs whatever the outcome.
                Gson gson = new Gson();
                CheckCodeBean checkCodeBean = gson.fromJson(response, CheckCodeBean.class);
                ToastUtil.showShort(UiUtils.getContext(), checkCodeBean.msg);
                loadData();
            }
        });
    }

    /**
     * List adapter over the bean handed to its constructor. It keeps its own reference, so its
     * rows and counts follow that bean and not later changes to the activity field.
     */
    class MyAdapter extends BaseAdapter{
        BrainBankBean mBrainBankBean;

        public MyAdapter(BrainBankBean brainBankBean) {
            mBrainBankBean = brainBankBean;
        }

        @Override
        public int getCount() {
            // The row count is zero when bankList is null, matching the pager's count.
            return mBrainBankBean.data.bankList!=null? mBrainBankBean.data.bankList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when bankList is null, though getCount is zero in that case.
            return mBrainBankBean.data.bankList!=null? mBrainBankBean.data.bankList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and the passed convertView is ignored, so rows
            // are never reused.
            convertView = View.inflate(UiUtils.getContext(),R.layout.item_brain_bank,null);
            TextView title = (TextView) convertView.findViewById(R.id.item_branin_bank_tv_name);
            TextView startTime = (TextView) convertView.findViewById(R.id.item_branin_bank_tv_start_time);
            TextView endTime = (TextView) convertView.findViewById(R.id.item_branin_bank_tv_end_time);
            TextView residue = (TextView) convertView.findViewById(R.id.item_branin_bank_tv_residue);
            Button btnXuCun = (Button) convertView.findViewById(R.id.item_brain_bank_btn_xu_cun);
            Button btnTixian = (Button) convertView.findViewById(R.id.item_brain_bank_btn_ti_xian);
            LogUtils.i(TAG,"mBrainBankBean.data.bankList.get(position).isEnd = "+mBrainBankBean.data.bankList.get(position).isEnd);
            // Same rule as the pages: only isEnd "0" hides the xuCun button.
            if("0".equals(mBrainBankBean.data.bankList.get(position).isEnd)){
                btnXuCun.setVisibility(View.GONE);
            }else{
                btnXuCun.setVisibility(View.VISIBLE);
            }
            btnTixian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { // 去提现页面
                    Intent intent = new Intent(v.getContext(),BrainBankWithdrawalsActivity.class);
                    intent.putExtra("isShare","2");
                    // Sends this row's own entry with isShare "2", as each pager page does.
                    intent.putExtra("bean",mBrainBankBean.data.bankList.get(position));
                    startActivity(intent);
                }
            });
            btnXuCun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(BrainBankActivity.this);
                    builder.setTitle("提示:");
                    builder.setMessage("您确定要续存吗?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Here mBrainBankBean is the adapter's field, the bean given at
                            // construction, so the bankid comes from that bean even if the
                            // activity has loaded a newer one.
                            xuCun(mBrainBankBean.data.bankList.get(position).bankid);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    android.app.AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });
            // Null fields leave the row layout's default text in place.
            if (mBrainBankBean.data.bankList.get(position).checkedname != null) {
                title.setText(mBrainBankBean.data.bankList.get(position).checkedname);
            }
            if (mBrainBankBean.data.bankList.get(position).paydate != null) {
                startTime.setText(mBrainBankBean.data.bankList.get(position).paydate);
            }
            if (mBrainBankBean.data.bankList.get(position).enddate != null) {
                endTime.setText(mBrainBankBean.data.bankList.get(position).enddate);
            }
            // 剩余金额
            if(mBrainBankBean.data.bankList.get(position).price != null){
                // The remaining amount is formatted through MeUtils.toTwo, as on the pages.
                residue.setText(MeUtils.toTwo(mBrainBankBean.data.bankList.get(position).price));
            }
            return convertView;
        }
    }
}
