/*
 * Builds the screen where the user picks how to open access for one checked person and one
 * detection record, using values passed in the starting Intent. onCreate starts three independent
 * requests: loadIsAllOpen, whose success alone triggers loadOpenType and then refreshUi, plus
 * loadData and loadVipData, which fill the brain-bank and VIP beans that later taps read. Each
 * request follows one pattern: the parameters go into a TreeMap, HttpUtils joins them in key
 * order, a salt is appended, and MeUtils.getJiaMi of that string is posted as sign. A tap on a row
 * either posts an order through commitOrder and opens the payment screen, or forwards the shared
 * ids and beans to another screen. addOpenRootOrder and addZhiBiao form a two-step chain in which
 * the purchase id from the first response is stored in mOrderId before the second request reads
 * it.
 */
package sljm.mindcloud.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.activity.SimgleOpenShoppingCartActivity;
import sljm.mindcloud.activity.edu.StudyTaskOpenActivity;
import sljm.mindcloud.activity.mall.SelectPayModeActivity;
import sljm.mindcloud.base.BaseActivity;
import sljm.mindcloud.bean.BrainBankBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.ConfirmOrderBean;
import sljm.mindcloud.bean.GoodsItemBean;
import sljm.mindcloud.bean.MyVipBean;
import sljm.mindcloud.bean.NotOpenBean;
import sljm.mindcloud.bean.OpenTypeBean;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

public class SelectOpenTypeActivity extends BaseActivity
{
    /**
     * Log tag passed to every LogUtils call in this class.
     */
    private static final String TAG = "SelectOpenTypeActivity";
    private static final String TAGS = "OPENTYPE";
    @BindView(R.id.select_open_type_lv)
    ListView mLv;
    /**
     * Container that refreshUi empties and refills with one inflated row per open type it shows.
     */
    @BindView(R.id.select_open_type_ll_he_zi)
    LinearLayout mLlHeZi;
    /**
     * Stays null until the loadData response containing 2000 arrives, so until then a tap on the
     * brain-bank row returns without doing anything.
     */
    private BrainBankBean mBrainBankBean;
    private String mDetectionType;
    /**
     * Order amount read from the "money" extra; it feeds the order total, the item price and the
     * amount shown on the payment screen.
     */
    public BigDecimal mTotalMoney = new BigDecimal(0);   //商品总价
    /**
     * Replaced by an empty string in onCreate when the extra is missing, so every request and
     * Intent built later gets a non-null value.
     */
    private String mCheckedUId;         //被检测人UUID
    private String mCustDataId;         //被检测业务UUID
    /**
     * Taken as-is from the "Bean" extra and only forwarded to the shopping-cart screen; it may be
     * null if the caller did not supply it.
     */
    private NotOpenBean mNotOpenBean;
    /**
     * Filled by loadVipData; while it is null the VIP row ignores taps, and the shopping-cart
     * screen gets null as "VipBean".
     */
    private MyVipBean mMyVipBean;
    private String mTypeName;
    /**
     * Written by the addOpenRootOrder callback and read by addZhiBiao, which runs only from that
     * callback, so the id is always set before it is used there.
     */
    private String mOrderId;            //开通权限订单id
    /**
     * Holds the data field of the getDiscount response; only the value "1" changes anything, by
     * making loadOpenType drop the second open type for parentId "2" or "3".
     */
    private String mIsAllOpen;    //是否可以全部开通


    /**
     * Reads the extras first because all three requests started here sign and post those values;
     * their callbacks can arrive in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_open_type);
        ButterKnife.bind(this);
        // Clears a global flag on AppConfig on every entry; the single-item row sets it to false
        // again just before ordering.
        AppConfig.TO_MY_ORDER = false;

        Intent intent = getIntent();
        mCheckedUId = intent.getStringExtra("checkedUId");
        mCustDataId = intent.getStringExtra("custDataId");
        if (mCheckedUId == null)
        {
            mCheckedUId = "";
        }
        if (mCustDataId == null)
        {
            mCustDataId = "";
        }
        // A cast to NotOpenBean; a missing extra leaves null, which is later forwarded unchanged.
        mNotOpenBean = (NotOpenBean) intent.getSerializableExtra("Bean");
        mTypeName = intent.getStringExtra("typeName");
        // A missing or empty "money" extra becomes BigDecimal 0, while a text such as "12.5"
        // becomes 12.5; text that is not a number makes the BigDecimal constructor throw
        // NumberFormatException here.
        mTotalMoney = new BigDecimal(TextUtils.isEmpty(intent.getStringExtra("money")) ? "0" : intent.getStringExtra("money"));
        mDetectionType = intent.getStringExtra("detectionType");
        /*获取是否限制了全部开通
         * "checkedUId"：被检测人id
         * "custDataId"：被检测表id
         * "parentId"：指标id
         * "currentTime"：当前时间
         * */
        loadIsAllOpen();
        // Runs alongside loadIsAllOpen without waiting for it; only the open-type list depends on
        // the result of loadIsAllOpen.
        loadData();
        loadVipData();
    }

    /**
     * 加载开通方式
     */
    private void loadOpenType()
    {
        // The same timestamp string goes into both the signed map and the posted parameters, so
        // the two stay identical.
        final String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("currentTime", currentTime);
        // Because TreeMap sorts its keys, the joined string is built in the same order no matter
        // the order of the put calls; the salt is appended before MeUtils.getJiaMi runs.
        String str = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/paytype/finddata.do")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        LogUtils.i(TAG, "网络连接失败");
                    }

                    @Override
                    public void onResponse(String s, int i)
                    {
                        LogUtils.i(TAG, "加载开通方式 response" + s);
                        // Success is tested as a substring: any body that contains "2000" anywhere
                        // is parsed, and any other body is dropped without a message, which leaves
                        // the list empty.
                        if (s.contains("2000"))
                        {
                            OpenTypeBean openTypeBean = new Gson().fromJson(s, OpenTypeBean.class);
                            // For parentId "2" with mIsAllOpen "1", the entry at index 1 is
                            // removed by its position, whatever its name. This needs at least two
                            // entries, because remove(1) on a shorter list throws
                            // IndexOutOfBoundsException.
                            if ("2".equals(getIntent().getStringExtra("parentId")) && "1".equals(mIsAllOpen))
                            {
                                //指标id为2且限制全部开通时，去掉第二个开通方式
                                openTypeBean.data.datas.remove(1);
                            }
                            // parentId cannot equal both "2" and "3", so at most one of these two
                            // removals runs for each response.
                            if ("3".equals(getIntent().getStringExtra("parentId")) && "1".equals(mIsAllOpen))
                            {
                                //指标id为3且限制全部开通时，去掉第二个开通方式
                                openTypeBean.data.datas.remove(1);
                            }
                            // The bean passed on has already been filtered by position. refreshUi
                            // then filters again by name.
                            refreshUi(openTypeBean);
                        }
                    }
                });
    }

    /**
     * 是否可全部开通
     */
    private void loadIsAllOpen()
    {
        //"checkedUId"：被检测人id
        //"custDataId"：被检测表id
        //"parentId"：指标id
        //"currentTime"：当前时间
        String checkedUid = mCheckedUId;
        // Copies of the fields made so that the signed map and the posted parameters read the same
        // values.
        String custDataId = mCustDataId;
        // May be null when the caller gave no "parentId"; the same null goes into the signed map
        // and into the posted parameters.
        String parentId = getIntent().getStringExtra("parentId");
        String currentTime = MeUtils.getDate().trim();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("checkedUId", checkedUid);
        treeMap.put("custDataId", custDataId);
        treeMap.put("parentId", parentId);
        treeMap.put("currentTime", currentTime);
        String str = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/checkpower/getDiscount.do")
                .addParams("checkedUId", checkedUid)
                .addParams("custDataId", custDataId)
                .addParams("parentId", parentId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        LogUtils.i(TAG, "是否可全部开通 网络连接失败");
                        // A network failure shows a toast, and the open-type list is never
                        // requested afterward, so the container stays empty.
                        ToastUtil.showShort(SelectOpenTypeActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String s, int i)
                    {
                        LogUtils.i(TAG, "是否可全部开通 response = " + s);
                        // On success the flag is stored before loadOpenType starts, so the filter
                        // in loadOpenType already sees it. Any other body only shows the
                        // network-error toast.
                        if (s.contains("2000"))
                        {
                            CheckCodeBean checkCodeBean = new Gson().fromJson(s, CheckCodeBean.class);
                            mIsAllOpen = checkCodeBean.data;
                            loadOpenType();
                        } else
                        {
                            ToastUtil.showShort(SelectOpenTypeActivity.this, UiUtils.getString(R.string.stringNetError));
                        }
                    }
                });
    }

    /**
     * Back closes the screen and the brain-bank view opens BrainBankActivity. The other ids bound
     * here have no case in this switch, and the rows built by refreshUi carry their own listeners.
     */
    @OnClick({R.id.select_opoen_iv_back, R.id.select_open_type_ll_dan_xiang, R.id.select_open_type_ll_quan_bu, R.id.select_open_type_ll_hui_yuan_kai_tong,
            R.id.select_open_type_ll_xue_xi_kai_tong, R.id.select_open_type_ll_brain_bank})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.select_opoen_iv_back:
                finish();
                break;
            case R.id.select_open_type_ll_brain_bank:
                startActivity(new Intent(this, BrainBankActivity.class));
                break;
        }
    }

    //刷新UI界面
    private void refreshUi(OpenTypeBean bean)
    {

        // Removing the old rows first means a second call replaces the list instead of adding to
        // it.
        mLlHeZi.removeAllViews();

        // Rows are matched by their server-supplied name, not by their position. A name that
        // matches none of the five branches still gets its title and detail text, but it gets no
        // icon and no click listener.
        for (int i = 0; i < bean.data.datas.size(); i++)
        {
            // 指标id为3时不显示会员开通、学习任务开通和脑力银行
            if ("3".equals(getIntent().getStringExtra("parentId")) && ("会员开通".equals(bean.data.datas.get(i).name) ||
                    "完成学习任务开通".equals(bean.data.datas.get(i).name) || "脑力银行".equals(bean.data.datas.get(i).name)))
            {
                // With parentId "3", entries named 会员开通, 完成学习任务开通 or 脑力银行 are skipped. For
                // example, five entries with flag "1" lose one entry by position in loadOpenType,
                // and then any of these three names that remain are skipped here.
                continue;
            }
            // Inflating with a null parent means no layout parameters come from the parent at this
            // point; addView at the end of the loop attaches the row.
            View view = View.inflate(UiUtils.getContext(), R.layout.item_open_type, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_open_type_iv_img);
            TextView tvTitle = (TextView) view.findViewById(R.id.item_open_type_tv_title);
            TextView tvDetail = (TextView) view.findViewById(R.id.item_open_type_tv_detailed);

            tvTitle.setText(bean.data.datas.get(i).name);
            tvDetail.setText(bean.data.datas.get(i).contacts);

            if ("单项开通".equals(bean.data.datas.get(i).name))
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.danxiang));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Sets both global flags before commitOrder posts the single-item order;
                        // other screens read these flags through AppConfig.
                        AppConfig.TO_MY_ORDER = false;
                        AppConfig.SHOW_Y_J = true;
                        commitOrder();
                    }
                });
            } else if ("集中开通".equals(bean.data.datas.get(i).name))
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.quanbu));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The VIP bean forwarded here may still be null if loadVipData has not
                        // finished or has failed.
                        Intent intent = new Intent(v.getContext(), SimgleOpenShoppingCartActivity.class);
                        intent.putExtra("Bean", mNotOpenBean);
                        intent.putExtra("VipBean", mMyVipBean);
                        intent.putExtra("checkedUId", mCheckedUId);
                        intent.putExtra("custDataId", mCustDataId);
                        // Adds this activity to the shared AppConfig.ACTIVITY_LIST before the next
                        // screen starts; each tap adds it again.
                        AppConfig.ACTIVITY_LIST.add(SelectOpenTypeActivity.this);
                        startActivity(intent);
                    }
                });
            } else if ("会员开通".equals(bean.data.datas.get(i).name))
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.huiyuan));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Taps before the VIP response arrives, or after that request fails, do
                        // nothing. OpenVipActivity gets type 1 here, while the brain-bank row
                        // sends type 0 with a BrainBankBean.
                        if (mMyVipBean != null)
                        {
                            Intent intent = new Intent(SelectOpenTypeActivity.this, OpenVipActivity.class);
                            intent.putExtra("Bean", mMyVipBean);
                            intent.putExtra("type", 1);
                            SelectOpenTypeActivity.this.startActivity(intent);
                        }
                    }
                });
            } else if ("完成学习任务开通".equals(bean.data.datas.get(i).name))
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.xuexi));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        AppConfig.ACTIVITY_LIST.add(SelectOpenTypeActivity.this);
                        Intent intent = new Intent(SelectOpenTypeActivity.this, StudyTaskOpenActivity.class);
                        // The detection type travels under the key "yuliu1", together with the
                        // same two ids that the other screens get.
                        intent.putExtra("yuliu1", mDetectionType);
                        intent.putExtra("checkedUId", mCheckedUId);
                        intent.putExtra("custDataId", mCustDataId);
                        startActivity(intent);
                    }
                });
            } else if ("脑力银行".equals(bean.data.datas.get(i).name))
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.yinhangbig));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Without a loaded brain-bank bean the tap is ignored, and the activity is
                        // not added to ACTIVITY_LIST.
                        if (mBrainBankBean == null)
                        {
                            return;
                        }
                        Intent intent = new Intent(SelectOpenTypeActivity.this, OpenVipActivity.class);
                        intent.putExtra("Bean", mBrainBankBean);
                        intent.putExtra("type", 0);
                        AppConfig.ACTIVITY_LIST.add(SelectOpenTypeActivity.this);
                        startActivity(intent);
                    }
                });
            }

            // Rows are added in server order, after the removal and the skips above.
            mLlHeZi.addView(view);
        }
    }

    private void loadVipData()
    {
        // The customer id comes from SPUtils with "" as the default, so a missing stored id is
        // sent and signed as an empty string.
        final String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("custId", customerId);
        treeMap.put("currentTime", currentTime);
        String str = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";

        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/findmember.do")
                .addParams("custId", customerId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        // Uses the context from UiUtils for the toast rather than this activity.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String s, int i)
                    {
                        LogUtils.i(TAG, s);
                        // Only a body containing 2000 replaces the bean; a failure leaves
                        // mMyVipBean as it was, which is null on first load.
                        if (s.contains("2000"))
                        {
                            Gson gson = new Gson();
                            mMyVipBean = gson.fromJson(s, MyVipBean.class);

                        }
                    }
                });
    }


    /**
     * 获取脑力银行详情
     */
    private void loadData()
    {
        // The same stored customer id and signing steps as loadVipData, posted to the brain-bank
        // detail endpoint.
        final String customerId = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("currentTime", currentTime);
        treeMap.put("custId", customerId);
        String str = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";
        // Computes the signature once just to log it; the request below computes it again from the
        // same string.
        LogUtils.i(TAG, "sign = " + MeUtils.getJiaMi(str));
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/finddetectionbank.do")
                .addParams("currentTime", currentTime)
                .addParams("custId", customerId)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        // A failure here is only logged, so the brain-bank row stays inert and the
                        // user sees no message.
                        LogUtils.i(TAG, "网络连接错误");
                    }

                    @Override
                    public void onResponse(String s, int i)
                    {

                        LogUtils.i(TAG, "response = " + s);
                        // Parses the bean only from a body that contains 2000; any other body
                        // leaves the field unchanged.
                        if (s.contains("2000"))
                        {
                            Gson gson = new Gson();
                            mBrainBankBean = gson.fromJson(s, BrainBankBean.class);
                        }

                    }
                });
    }

    private void commitOrder()
    {
        //获取用户id、时间戳、被检测人id
        String cuid = SPUtils.getString(SelectOpenTypeActivity.this, "KEY_CUSTOMER_ID", "");
        // Trimmed timestamp that is signed and sent with the order.
        String currentTime = MeUtils.getDate().trim();
        String checkedUId = mCheckedUId;
        // The order details list always holds exactly one item that stands for the whole purchase.
        final List<GoodsItemBean> beans = new ArrayList<>();

        GoodsItemBean goodsItemBean = new GoodsItemBean();

        // With orderNum "1", totalPrice and price are both the full amount after MeUtils.toTwo;
        // String.valueOf on a value that is already a String returns the same text.
        goodsItemBean.totalPrice = MeUtils.toTwo(String.valueOf(mTotalMoney.toString()));
        goodsItemBean.orderNum = "1";
        goodsItemBean.price = MeUtils.toTwo(String.valueOf(mTotalMoney.toString()));
        // The product id is the detection type from the starting Intent, and the product name is a
        // fixed label.
        goodsItemBean.productId = mDetectionType;
        goodsItemBean.custDataId = mCustDataId;
        goodsItemBean.productName = "开通权限";
        beans.add(goodsItemBean);
        // Gson serializes the one-item list as a JSON array string, which is both signed and
        // posted as orderDetails.
        String orderDetails = new Gson().toJson(beans);
        // The TreeMap holds every posted parameter except sign, including the empty addrId,
        // freight and reserveOne. If a parameter is added or changed below, the same change has to
        // be made here, or the signed string and the posted values stop matching.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
        treeMap.put("addrId", "");
        treeMap.put("freight", "");
        treeMap.put("cuid", cuid);
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("reserveOne", "");
        treeMap.put("reserveTwo", "0");
        treeMap.put("orderDetails", orderDetails);
        treeMap.put("currentTime", currentTime);
        String str = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, MeUtils.getJiaMi(str));
        OkHttpUtils
                .post()
                .url(AppUrl.addOrder)
                .addParams("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)))
                .addParams("addrId", "")
                .addParams("freight", "")
                .addParams("cuid", cuid)
                .addParams("checkedUId", checkedUId)
                .addParams("reserveOne", "")
                .addParams("reserveTwo", "0")
                .addParams("orderDetails", orderDetails)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        LogUtils.i(TAG, UiUtils.getString(R.string.stringNetError));
                        ToastUtil.showShort(SelectOpenTypeActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String s, int i)
                    {
                        LogUtils.i(TAG, "立即购买 = " + s);
                        // The data field of the response is sent to the payment screen as
                        // prePayId, together with the same two-decimal total that was signed
                        // above.
                        if (s.contains("2000"))
                        {

                            Gson gson = new Gson();
                            ConfirmOrderBean confirmOrderBean = gson.fromJson(s, ConfirmOrderBean.class);
                            Intent intent = new Intent(SelectOpenTypeActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId", confirmOrderBean.data);
                            intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
                            intent.putExtra("payType", "开通权限");
                            startActivity(intent);
                            // The activity is added to the shared list only after the order
                            // succeeds, and after the payment screen has been started.
                            AppConfig.ACTIVITY_LIST.add(SelectOpenTypeActivity.this);
                            LogUtils.i(TAG, "data = " + confirmOrderBean.data);
                        }
                    }
                });

    }

    /**
     * An adapter that builds the same kinds of rows, but it picks each branch by position 0 to 4
     * instead of by name. At position 3 it shows a toast instead of opening the study-task screen.
     */
    class MyAdapter extends BaseAdapter
    {
        OpenTypeBean mOpenTypeBean;

        public MyAdapter(OpenTypeBean openTypeBean)
        {
            mOpenTypeBean = openTypeBean;
        }

        @Override
        public int getCount()
        {
            // A null datas list counts as zero rows; the data object itself is dereferenced
            // without a check.
            if (mOpenTypeBean.data.datas != null)
            {
                return mOpenTypeBean.data.datas.size();
            } else
            {
                return 0;
            }

        }

        @Override
        public Object getItem(int position)
        {
            if (mOpenTypeBean.data.datas != null)
            {
                return mOpenTypeBean.data.datas.get(position);
            } else
            {
                return null;
            }
        }

        @Override
        public long getItemId(int position)
        {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A new row is inflated on every call, and convertView is ignored.
            View view = View.inflate(UiUtils.getContext(), R.layout.item_open_type, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_open_type_iv_img);
            TextView tvTitle = (TextView) view.findViewById(R.id.item_open_type_tv_title);
            TextView tvDetail = (TextView) view.findViewById(R.id.item_open_type_tv_detailed);

            tvTitle.setText(mOpenTypeBean.data.datas.get(position).name);
            tvDetail.setText(mOpenTypeBean.data.datas.get(position).contacts);

            // Positions 5 and higher get text but no icon and no click listener.
            if (position == 0)
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.danxiang));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        AppConfig.TO_MY_ORDER = false;
                        AppConfig.SHOW_Y_J = true;
                        commitOrder();
                    }
                });
            } else if (position == 1)
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.quanbu));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(v.getContext(), SimgleOpenShoppingCartActivity.class);
                        intent.putExtra("Bean", mNotOpenBean);
                        intent.putExtra("VipBean", mMyVipBean);
                        intent.putExtra("checkedUId", mCheckedUId);
                        intent.putExtra("custDataId", mCustDataId);
                        AppConfig.ACTIVITY_LIST.add(SelectOpenTypeActivity.this);
                        startActivity(intent);
                    }
                });
            } else if (position == 2)
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.huiyuan));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mMyVipBean != null)
                        {
                            Intent intent = new Intent(SelectOpenTypeActivity.this, OpenVipActivity.class);
                            intent.putExtra("Bean", mMyVipBean);
                            intent.putExtra("type", 1);
                            SelectOpenTypeActivity.this.startActivity(intent);
                        }
                    }
                });
            } else if (position == 3)
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.xuexi));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        ToastUtil.showShort(UiUtils.getContext(), "该项暂未开通!");
                    }
                });
            } else if (position == 4)
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.yinhangbig));
                view.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (mBrainBankBean == null)
                        {
                            return;
                        }
                        Intent intent = new Intent(SelectOpenTypeActivity.this, OpenVipActivity.class);
                        intent.putExtra("Bean", mBrainBankBean);
                        intent.putExtra("type", 0);
                        AppConfig.ACTIVITY_LIST.add(SelectOpenTypeActivity.this);
                        startActivity(intent);
                    }
                });
            }

            return view;
        }
    }

    /**
     * 添加开通权限订单
     */
    private void addOpenRootOrder()
    {
        // First step of a two-request chain: this call creates the purchase, and its callback
        // starts addZhiBiao, which then leads to the payment screen.
        String cuid = SPUtils.getString(this, "KEY_CUSTOMER_ID", "");
        String checkedUId = mCheckedUId;
        // The amount is formatted once here and used for both the signed map and the posted
        // parameter.
        String totalMoney = MeUtils.toTwo(String.valueOf(mTotalMoney.toString()));
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cuid", cuid);
        treeMap.put("checkedUId", checkedUId);
        treeMap.put("totalMoney", totalMoney);
        treeMap.put("reserveTwo", "0");
        treeMap.put("currentTime", currentTime);
        String str = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";
        // The signature is computed just for the log line; the request computes it again from the
        // same string.
        LogUtils.i(TAG, "添加开通权限订单 sign = " + MeUtils.getJiaMi(str));
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/purchase/addMemberPurchase.do")
                .addParams("cuid", cuid)
                .addParams("checkedUId", checkedUId)
                .addParams("totalMoney", totalMoney)
                .addParams("reserveTwo", "0")
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        ToastUtil.showShort(SelectOpenTypeActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String s, int i)
                    {

                        LogUtils.i(TAG, "添加开通权限订单 = " + s);
                        // The returned id must be stored in mOrderId before addZhiBiao runs,
                        // because that method reads the field and not an argument.
                        if (s.contains("2000"))
                        {
                            Gson gson = new Gson();
                            ConfirmOrderBean confirmOrderBean = gson.fromJson(s, ConfirmOrderBean.class);
                            mOrderId = confirmOrderBean.data;
                            //  添加指标订单
                            addZhiBiao(mDetectionType, mTypeName, MeUtils.toTwo(mTotalMoney.toString()));

                        }
                    }
                });
    }

    /**
     * Second step of the chain: it attaches one detail line to the purchase stored in mOrderId,
     * and on success it opens the payment screen for that purchase.
     */
    private void addZhiBiao(String detectionId, String typeName, String price)
    {
        // Read from the field that the addOpenRootOrder callback set just before calling this
        // method.
        String purchaseId = mOrderId;
        String custDataId = mCustDataId;
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("productId", detectionId);
        treeMap.put("productName", typeName);
        treeMap.put("custDataId", custDataId);
        treeMap.put("price", price);
        treeMap.put("purchaseId", purchaseId);
        treeMap.put("currentTime", currentTime);
        // As elsewhere, the TreeMap has the same six pairs that are posted, with sign added only
        // to the posted parameters.
        String str = HttpUtils.getUrlParamsByMap(treeMap) + "YOUR_SIGN_SALT";
        LogUtils.i(TAG, "循环添加指标订单 : sign = " + MeUtils.getJiaMi(str));
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/member/addmemberorderdetails.do")
                .addParams("productId", detectionId)
                .addParams("productName", typeName)
                .addParams("custDataId", custDataId)
                .addParams("price", price)
                .addParams("purchaseId", purchaseId)
                .addParams("currentTime", currentTime)
                .addParams("sign", MeUtils.getJiaMi(str))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int i)
                    {
                        ToastUtil.showShort(SelectOpenTypeActivity.this, UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String s, int i)
                    {
                        LogUtils.i(TAG, "循环添加指标订单 = " + s);
                        // The payment screen gets mOrderId as prePayId and the label 开通;
                        // String.valueOf on a literal string returns that same string.
                        if (s.contains("2000"))
                        {

                            Intent intent = new Intent(SelectOpenTypeActivity.this, SelectPayModeActivity.class);
                            intent.putExtra("prePayId", mOrderId);
                            intent.putExtra("totalMoney", MeUtils.toTwo(String.valueOf(mTotalMoney)));
                            intent.putExtra("payType", String.valueOf("开通"));
                            // The activity is added to the shared list before the payment screen
                            // starts, which is the reverse of the order used in commitOrder.
                            AppConfig.ACTIVITY_LIST.add(SelectOpenTypeActivity.this);
                            startActivity(intent);
                        }
                    }
                });
    }
}
