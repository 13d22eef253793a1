/*
 * Shows a monthly training calendar: the user can pick a date, see that day's training pictures
 * and score from the server, or upload pictures for today. Picking a date in changeItem clears the
 * picture lists and calls loadData. The server reply goes to the main-thread handler, which
 * switches the picture grid between upload mode (GridAdapter type 0) and read-only mode (type 1).
 * Uploading runs isCanSubmit, then handler02, then checkImage, then the updateImages overload
 * matching the picture count, then setData, then handler message 2. Every step reads and rewrites
 * the shared allSelectedPicture list, and shangchuan_state keeps a second upload from starting
 * while one is running.
 */
package sljm.mindcloud.quiz_game.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.DrillActivity;
import sljm.mindcloud.quiz_game.adapter.DrillKalendarGvAdapter;
import sljm.mindcloud.quiz_game.bean.DrillKalenderBean;
import sljm.mindcloud.quiz_game.bean.DrillKalenderSubmitBean;
import sljm.mindcloud.quiz_game.util.DateUtils;
import sljm.mindcloud.quiz_game.util.submit_pictures.MyGridView;
import sljm.mindcloud.quiz_game.util.submit_pictures.SelectPictureActivity;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * 训练周期表 页面
 */
public class DrillKalendarFragment extends Fragment implements DrillKalendarGvAdapter.KalendarFragmentAdpterListener {
    /**
     * Log tag field. Most log calls in this class use the literal "训练周期表" instead.
     */
    private static final String TAG = "DrillKalendarFragment";
    @BindView(R.id.kalendarFragment_title)
    TextView kalendarFragment_title;//用于显示 日历的 标题
    //-------------------------------------------------------------------------
    private Unbinder unbinder;
    /**
     * Six week rows by seven weekday columns. DateUtils.getDayOfMonthFormat fills it for the
     * displayed year and month, and it is then handed to the calendar adapter.
     */
    private int[][] days = new int[6][7];//日历中显示的日期
    private String title;
    private int year;
    private int month;
    /**
     * Passed to DrillKalendarGvAdapter on every rebuild. changeItem overwrites it, and the month
     * arrows reset it to -1, which is also its starting value.
     */
    private int index = -1;
    private DrillKalendarGvAdapter adapter;

    @BindView(R.id.kalendarFragment_gridView)
    GridView kalendarFragment_gridView;
    //-------------------------------------------------------------------------
    private int myDay;
    /**
     * Set from getActivity() in onCreateView. GridAdapter reads it in a field initializer, so it
     * must be assigned before any GridAdapter is built.
     */
    private Context context;
    @BindView(R.id.kalendarFragment_mark)
    TextView kalendarFragment_mark;//打分
    @BindView(R.id.kalendarFragment_date)
    TextView kalendarFragment_date;//具体某一天
    @BindView(R.id.kalendarFragment_submit)
    TextView kalendarFragment_submit; //提交按钮
    @BindView(R.id.kalendarFragment_pUpdateGV)
    MyGridView kalendarFragment_pUpdateGV; //上传图片控件
    /**
     * The adapter currently shown in the picture grid. It is replaced rather than updated whenever
     * the picture list or mode changes, and the delete button reattaches this same instance.
     */
    private GridAdapter gridAdapter;
    /**
     * Picture entries from the server for the selected date. changeItem and initData give it a
     * fresh list, and loadData appends to it.
     */
    private List<DrillKalenderBean.DataBean.PicListBean> list;
    /**
     * Picture entries returned after a successful upload. isCanSubmit creates it before each
     * upload, and setData fills it.
     */
    private List<DrillKalenderSubmitBean.DataBean.PicListBean> listSubmit;

    private DrillKalenderBean drillKalenderBean;
    private DrillKalenderSubmitBean drillKalenderSubmitBean;

    /**
     * Set in onCreateView. setData deletes the path after each upload reply.
     */
    private String saveDir;//图片保存的地址:Environment.getExternalStorageDirectory()/drill_Kalender_photos_
    //适配器 的变量
       public class ViewHolder {
       /**
        * Holds one grid cell's image and delete button. It is stored as the cell view's tag, so
        * recycled cells skip the findViewById lookups.
        */
       public ImageView image;
       public Button btn;
   }//定义 ViewHolder 的 对象属性
    //判断是否可以点击 提交按钮
    private int isCanSubmit;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_drill_kalendar, null);

        // Binding must happen before initData and initView, because both write to bound views (the
        // title, date label and grid).
        unbinder = ButterKnife.bind(this, view);
        // Builds the path as a plain string from the external storage root plus a fixed name.
        saveDir= Environment.getExternalStorageDirectory() + "/drill_Kalender_photos_";
        // initData must run before initView: it sets year, month and practicedateToday, which
        // initView passes to the calendar adapter.
        initData();
        initView();
        // Assigned here, after initData has started the network request, so it is set before any
        // GridAdapter is created.
        context = getActivity();//图片上传
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        /**
         * 图片上传
         */
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity()).threadPriority(Thread.NORM_PRIORITY-2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(100*1024*1024)
                .diskCacheFileCount(300)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Sets up the ImageLoader singleton with a lowered thread priority (NORM_PRIORITY - 2 = 3)
        // and LIFO task order, so the newest requests load first. The disk cache is capped at
        // 100*1024*1024 = 104857600 bytes and 300 files, and files are named by an MD5 of the key.
        ImageLoader.getInstance().init(configuration);


        ((DrillActivity)getActivity()).setPicturesListener(new DrillActivity.DrillPicturesListener() {
            // DrillActivity calls this with picture paths. New paths are merged into
            // allSelectedPicture instead of replacing it, so any loadData response still in flight
            // passes its identity check.
            @Override
            public void changePics(ArrayList<String> pictures) {
                Log.d("训练周期表", "  回调事件  000");
                // A null or empty list leaves the current selection and grid untouched.
                if(pictures!=null) {
                    if(pictures.size()!=0) {
                        Log.d("训练周期表", "  回调事件  111 ==  " + pictures.size());
                        for (String ppp : pictures) {
                            // Duplicates are found by string equality. A path already in the list,
                            // including a server URL loaded for the date, is skipped.
                            if (!allSelectedPicture.contains(ppp)) {
                                allSelectedPicture.add(ppp);

                                // The grid is rebuilt in upload mode after each new path. Adding
                                // three new paths builds three adapters, and the last one shows
                                // them all.
                                gridAdapter = new GridAdapter(0);
                                kalendarFragment_pUpdateGV.setAdapter(gridAdapter);
                            }
                        }
                    }
                }
            }
        });
        return view;
    }

    /**
     * 网络加载所选日期的训练数据
     */
    private void loadData(String practicedate){//需要 传递的 参数 ： 检测者id   传参cuid
        //通过缓存来 获取 cuid , custId, gameId等信息
        String cuid = SPUtils.getString(getActivity(), "KEY_CUID","");
        // The request identity comes from three saved preference values, each defaulting to ""
        // when missing.
        String custId = SPUtils.getString(getActivity(), "KEY_CUSTOMER_ID","");
        String gameId = SPUtils.getString(getActivity(), "KEY_GAMEID","");
        Log.d("训练周期表", "我要训练--检测人id== "+cuid);

        // MeUtils.getDate supplies the timestamp. It is trimmed before it is both signed and sent,
        // so the signed value and the posted value match.
        String currentTime = MeUtils.getDate();
        currentTime=currentTime.trim();//去除时间中的空格

        //对参数加密
        TreeMap<String,String> parameters = new TreeMap<>();
        // TreeMap keeps keys in String order, so the signed string lists them as cuid,
        // currentTime, custid, gameid, practicedate. For example "cuid" comes before "currentTime"
        // because 'i' < 'r', and "currentTime" before "custid" because 'r' < 's'.
        parameters.put("practicedate", practicedate);
        parameters.put("cuid", cuid);
        parameters.put("custid", custId);
        parameters.put("gameid", gameId);
        parameters.put("currentTime", currentTime);
        String parametersString="";
        // Only these five values are signed. The sign value itself is added to the request
        // separately below.
        parametersString  = HttpUtils.getUrlParamsByMap(parameters);
        // A fixed suffix is appended to the joined parameters before MeUtils.getJiaMi turns the
        // whole string into the sign.
        parametersString += "YOUR_SIGN_SALT";
        String sign = MeUtils.getJiaMi(parametersString);
        //网络获取当前人的动作
        final ArrayList<String> requestPictures = allSelectedPicture;
        // Posts the same five values plus the sign. The server answers with JSON whose "sign"
        // field says whether pictures exist for the date.
        OkHttpUtils.post()
                .url(AppConfig.URL+"/api/practiceInfo/getPraInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custId)
                .addParams("gameid", gameId)
                .addParams("currentTime", currentTime)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {//进行 错误信息的显示
                        // On a network error only a toast is shown. The grid and submit button
                        // keep whatever state they had.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("DrillKalendarFragment", response);
                        // changeItem and initData each install a new allSelectedPicture list. If
                        // the user picks another date before this reply arrives, the captured
                        // reference no longer matches and the stale reply is dropped instead of
                        // mixing two dates' pictures.
                        if (requestPictures != allSelectedPicture) {
                            return;
                        }

                        // Success is detected by the text "2000" appearing anywhere in the raw
                        // response, not by parsing a status field. A reply without it is ignored.
                        if (response.contains("2000")) {    //用于 判断是否 请求成功
                            // "0" means the date already has training pictures and "1" means it
                            // has none. Any other value sends no message, so the screen is not
                            // updated.
                            if (getSign(response).equals("0")) {//用于判断 是否 有训练图片
                                //有训练图片
                                Gson gson = new Gson();
                                // The parsed bean is kept in a field because handler case 1 later
                                // reads its flag and grade on the main thread.
                                drillKalenderBean = gson.fromJson(response, DrillKalenderBean.class);

                                // Each server picture is added both as a bean to list and as its
                                // URL string to allSelectedPicture. The URLs are what GridAdapter
                                // type 1 loads directly.
                                for (int i = 0; i < drillKalenderBean.getData().getPicList().size(); i++) {
                                    list.add(drillKalenderBean.getData().getPicList().get(i));
                                    allSelectedPicture.add(drillKalenderBean.getData().getPicList().get(i).getPracimgurl());
                                }
                                // UI changes are posted to the main-thread handler rather than
                                // made in this callback.
                                handler.sendEmptyMessage(1);

                            }else if(getSign(response).equals("1")){
                                //数据为空
                                handler.sendEmptyMessage(0);
                            }
                        }

                    }
                });
    }
    /**
     * 解析是否返回 的是 ：sign,0/1
     * @param results
     * @return
     */
    private String getSign(String results) {
        // Returns the "sign" field, or "" when the key is absent (optString). If the text is not a
        // JSON object, the exception is only printed and null is returned.
        String sign = null;

        try {
            JSONObject jsonObject = new JSONObject(results);
            // optString is used instead of getString so that a missing key gives "" rather than an
            // exception.
            sign = jsonObject.optString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sign;
    }
    /**
     * 获取msg数据
     *
     * @param results
     * @return
     */
    public static String getMsg(String results) {
        // Static helper with the same rules as getSign but for the "msg" field. setData uses it to
        // show the server's failure text.
        String msg = null;


        try {
            JSONObject jsonObject = new JSONObject(results);
            // A missing "msg" yields "", so the dialog would show empty text.
            msg = jsonObject.optString("msg");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }


    /**
     * Starts on today's month and day, shows the title and date label, creates fresh picture lists
     * and immediately requests today's data.
     */
    private void initData() {
        // year, month and myDay come from DateUtils. month is used directly as a 1-to-12 value in
        // titles and in getDate.
        year = DateUtils.getYear();
        month = DateUtils.getMonth();
        myDay = DateUtils.getCurrentDayOfMonth();
        // Needs year and month set first and kalendarFragment_title already bound.
        setTile();//设置日历显示的标题

        //解析数据
        list = new ArrayList<DrillKalenderBean.DataBean.PicListBean>();

        // Replaces the list created at field declaration, so any earlier response is dropped by
        // the identity check in loadData.
        allSelectedPicture = new ArrayList<>();
        //获取当前日期和选中的日期，并显示
        practicedateToday = getDate(year, month, myDay);
        // practicedateToday and practicedate start equal, so the submit date checks pass until
        // another date is picked.
        practicedate = getDate(year, month, myDay);
        // The label shows the plain numbers, for example month 5 day 7 gives "5月7日" with no zero
        // padding.
        kalendarFragment_date.setText(month + "月" + myDay + "日");

        //网络获取当前人的动作
        loadData(practicedate);

    }

    /**
     * Builds the first calendar grid for the month set by initData and connects this fragment as
     * the adapter's click listener.
     */
    private void initView() {
        // Overwrites the empty 6x7 array from the field declaration with the real layout for year
        // and month.
        days = DateUtils.getDayOfMonthFormat(year, month);
        // practicedateToday is passed so the adapter can compare cells against today. It must
        // already be set by initData.
        adapter = new DrillKalendarGvAdapter(getActivity(), days, year, month, index, practicedateToday);
        adapter.setKalendarFragmentClickListener(this);
        kalendarFragment_gridView.setAdapter(adapter);

        // 60 pixels of vertical spacing between calendar rows.
        kalendarFragment_gridView.setVerticalSpacing(60);//格子之间的上下间距 是 60
        // Disables GridView's own item handling. Date taps reach changeItem through the adapter
        // listener set above.
        kalendarFragment_gridView.setEnabled(false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The handler checks getView() so late network replies
        // do not touch released views.
        unbinder.unbind();
    }

    /**
     * 计算下一个月
     *
     * @return
     */
    private int[][] nextMonth() {//点击 了 下一个月的按钮
        // Wraps across the year: month 12 of year Y becomes month 1 of Y+1.
        if (month == 12) {
            month = 1;
            year++;
        } else {
            month++;
        }
        //更新视图
        days = DateUtils.getDayOfMonthFormat(year, month);
        return days;
    }

    /**
     * 计算上一个月
     *
     * @return
     */
    private int[][] prevMonth() {//点击了 前一个月的 按钮
        // Wraps backwards: month 1 of year Y becomes month 12 of Y-1.
        if (month == 1) {
            month = 12;
            year--;
        } else {
            month--;
        }
        days = DateUtils.getDayOfMonthFormat(year, month);
        return days;
    }

    /**
     * Formats the title as year + "年" + month + "月", for example month 5 gives "…年5月".
     */
    private void setTile() {
        title = year + "年" + month + "月";
        kalendarFragment_title.setText(title);//设置标题
    }

    /**
     * 点击事件 ： 上个月、下个月、提交
     */

    @OnClick({R.id.kalendarFragment_left, R.id.kalendarFragment_right,R.id.kalendarFragment_submit})
    public void OnClickKalendarFragment(View view) {
        // The arrows change only the displayed month. practicedate, the date label and the picture
        // grid keep showing the previously chosen day.
        switch (view.getId()) {//当前view 是左箭头、还是右箭头、还是 提交
            case R.id.kalendarFragment_left://左箭头
                // Clears the chosen cell before the adapter is rebuilt for the new month.
                index = -1;
                days = prevMonth();//获取上月的数据--解析入口  days
                // A new adapter is created rather than updating the old one, and the listener must
                // be attached again each time.
                adapter = new DrillKalendarGvAdapter(getActivity(), days, year, month, index, practicedateToday);
                adapter.setKalendarFragmentClickListener(this);
                kalendarFragment_gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setTile();
                break;
            case R.id.kalendarFragment_right://右箭头
                index = -1;
                days = nextMonth();
                adapter = new DrillKalendarGvAdapter(getActivity(), days, year, month, index, practicedateToday);
                adapter.setKalendarFragmentClickListener(this);
                kalendarFragment_gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setTile();
                break;
            case R.id.kalendarFragment_submit://提交
                    // isCanSubmit is 0 only after handler case 0 (no pictures for the date). After
                    // data is found or an upload succeeds it is 1, and taps do nothing.
                    if(isCanSubmit==0){
                        Log.d("训练周期表", "点击事件  isCanSubmit=0;");
                        isCanSubmit();//判断是否符合上传条件
                    }
                break;
        }//结束 点击事件 的设置
    }



    /**
     * 判断能否提交，符合条件时开始上传图片
     */
    private void isCanSubmit(){
        // Checks, in order, that a date is chosen, that it is not after today, that it is not
        // before today, and that at least one picture is picked. Only then does it mark the upload
        // as running and hand off to handler02.
        Log.d("训练周期表", "shangchuan_state=="+shangchuan_state);
        // 0 means idle and 1 means an upload is in flight. It returns to 0 when the upload
        // succeeds, fails with a network error or gets a "4000" reply.
        if (shangchuan_state == 0) {
            Log.d("训练周期表", "shangchuan_state");
            // Both date checks are computed before the empty-date test. For an empty practicedate
            // parsing fails and both are false, but the empty test below is checked first, so the
            // user sees "请选择日期".
            boolean isCanSumitToday = isCanSumitDay(practicedateToday, practicedate);
            boolean isCanSumitToday02 = isCanSumitDay02(practicedateToday, practicedate);
            // Together the two checks allow only the day equal to practicedateToday: the first
            // rejects later dates and the second rejects earlier ones.
            if (practicedate.equals("")) {
                Toast.makeText(getActivity(), "请选择日期", Toast.LENGTH_SHORT).show();
            } else if (!isCanSumitToday) {//选中日期晚于今天
                showImageDialog(R.layout.show_image_dialog,"这一天还没有开始训练，请选择今天训练内容上传");
            } else if (!isCanSumitToday02) {//选中日期早于今天
                showImageDialog(R.layout.show_image_dialog,"这一天已经结束，请选择今天训练内容上传");
            } else {
                // An empty list triggers a dialog and leaves shangchuan_state at 0, so the user
                // can add pictures and tap again.
                if (allSelectedPicture.size() == 0) {
                    showImageDialog(R.layout.show_image_dialog, "训练图片不能为空，请选择图片进行上传");
                } else {
                    //上传图片
                    shangchuan_state = 1;
                    // A fresh list receives the pictures returned by this upload in setData.
                    listSubmit = new ArrayList<>();
                    // The upload starts through handler02 rather than by calling checkImage
                    // directly. The state flag is set first, so a second tap arriving meanwhile
                    // gets the "uploading" toast.
                    handler02.sendEmptyMessage(TO_UPLOAD_FILE);
                }
            }

        } else {
            // Shown while an upload is running.
            Toast.makeText(getActivity(), "正在上传，请稍后 . . . ", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 判断所选中的时间是否不晚于当前时间
     *
     * @param todayDate
     * @param selectDate
     * @return 选中日期早于或等于今天时返回 true
     */
    private boolean isCanSumitDay(String todayDate, String selectDate) {

        // Parses both strings as yyyy-MM-dd and compares them as millisecond times. The result is
        // true for a selected date earlier than or equal to today, and false for a later one or if
        // either string fails to parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//处理 时间的 对象
        Date dt1 = null;
        Date dt2 = null;
        boolean bl = false;// 解析失败时 boolean 是false
        try {

            dt1 = sdf.parse(todayDate);//获取当前时间
            dt2 = sdf.parse(selectDate);//获取所选择的 时间

            // The early return and falling through to the final return give the same result.
            if (dt2.getTime() < dt1.getTime()) {     // 早于今天
                bl = true;
                return bl;
            } else if (dt2.getTime() == dt1.getTime()) {   // 等于今天
                bl = true;
            } else if (dt2.getTime() > dt1.getTime()) {    // 晚于今天
                bl = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return bl;
    }
//当天之后，包括当天才能上传
    private boolean isCanSumitDay02(String todayDate, String selectDate) {

        // Mirror of isCanSumitDay: true for a selected date equal to or later than today, false
        // for an earlier one or on a parse failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//处理 时间的 对象
        Date dt1 = null;
        Date dt2 = null;
        boolean bl = false;// 解析失败时 boolean 是false
        try {

            dt1 = sdf.parse(todayDate);//获取当前时间
            dt2 = sdf.parse(selectDate);//获取所选择的 时间

            // For selected date D and today T: D < T gives false, D == T gives true, D > T gives
            // true.
            if (dt2.getTime() < dt1.getTime()) {     // 早于今天
                bl = false;
            } else if (dt2.getTime() == dt1.getTime()) {   // 等于今天
                bl = true;
            } else if (dt2.getTime() > dt1.getTime()) {    // 晚于今天
                bl = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return bl;
    }

    /**
     * Shows a centered message dialog using the given layout, which must contain
     * showImageDialog_sure and showImageDialog_content. Its OK button dismisses it.
     */
    private void showImageDialog(int layoutId, String text) {
        View inflate = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        TextView showImageDialog_sure = (TextView) inflate.findViewById(R.id.showImageDialog_sure);
        TextView showImageDialog_content = (TextView) inflate.findViewById(R.id.showImageDialog_content);
        showImageDialog_content.setText(text);
        // The builder uses the inflated view's context, which is the activity from getActivity().
        AlertDialog myDialog = new AlertDialog.Builder(inflate.getContext()).create();
        Window window = myDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Sets the window type to a panel shown above the application window. setFlags with
        // FULLSCREEN hides the status bar while the dialog is up.
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//可以去掉statusbar
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        myDialog.show();
        // setContentView is called after show(), once the AlertDialog has built its own content,
        // so the inflated layout replaces the default dialog body.
        window.setContentView(inflate);

        showImageDialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }

    /***
     * 日历的 日期点击事件，查找 每个view 的 位置 ，找到 对应 的 年月日
     *
     * @param index
     * @param day
     */
    @Override
    public void changeItem(int index, int day) {
        // Called by the calendar adapter when a date cell is tapped, with the cell index and day
        // of month. The date is built from the currently displayed year and month.
        this.index = index;
        adapter.notifyDataSetChanged();//包括更新页面 过程的重绘，界面显示的 日期发送变化

        //显示选中日期
        list = new ArrayList<DrillKalenderBean.DataBean.PicListBean>();
        // Creating new lists here makes any reply still in flight for the previous date fail the
        // identity check in loadData.
        allSelectedPicture = new ArrayList<>();

        // For example, with the displayed month 5 and day 7 the result is "Y-05-07" for displayed
        // year Y.
        practicedate = getDate(year, month, day);
        kalendarFragment_date.setText(month + "月" + day + "日");

        Log.d("训练周期表", "选中日期的训练内容  " + practicedate);
        // The grid and submit button stay as they were until this request's reply reaches the
        // handler.
        loadData(practicedate);

    }

    /**
     * @return 返回格式化之后的日期 String（yyyy-MM-dd）
     */
    private String getDate(int year,int month,int dayOfMonth){
        // Zero-pads month and day to two digits by string length. Month 5 becomes "05" and day 12
        // stays "12", so year Y, month 5, day 12 gives "Y-05-12", the format both date checks
        // parse.
        String monthString=String.valueOf(month);
        String dayOfMonthString=String.valueOf(dayOfMonth);
        String beginDate="";

        beginDate=""+year+"-";
        // A one-character value gets a leading "0". Values of two or more characters are used as
        // they are.
        if(monthString.length()==1){
            beginDate+="0"+monthString+"-";
        }else{
            beginDate+=monthString+"-";
        }
        if(dayOfMonthString.length()==1){
            beginDate+="0"+dayOfMonthString;
        }else{
            beginDate+=dayOfMonthString;
        }



        return beginDate;

    }
    /**
     * Opens the full-screen viewer for the picture at position in urls. position must be a valid
     * index into that list.
     */
    private void imageBrower(int position, List<String> urls) {
        showMyDialog(R.layout.show_my_dialog,urls.get(position));
    }
    /**
     * Shows one picture full-screen with pinch zoom (PhotoView). The layout must contain
     * showMyDialog_image and the showMyDialog_detelete close button.
     */
    private void showMyDialog(int layoutId,String imageUrl){
        View inflate = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        PhotoView showMyDialog_image = (PhotoView) inflate.findViewById(R.id.showMyDialog_image);
        ImageView showMyDialog_detelete = (ImageView) inflate.findViewById(R.id.showMyDialog_detelete);

        // A local file path is loaded as a file; otherwise imageUrl is joined to AppUrl.BaseUrl
        // with a "/" in between.
        Glide.with(this)
                .load(new File(imageUrl).exists() ? "file://" + imageUrl : AppUrl.BaseUrl+"/"+imageUrl)
                .placeholder(R.color.color_black03)
                .error(R.drawable.error)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(showMyDialog_image);

        // NoBackGroundDialog style together with zero decor padding and MATCH_PARENT layout lets
        // the image fill the screen.
        AlertDialog myDialog = new AlertDialog.Builder(inflate.getContext(),R.style.NoBackGroundDialog).create();

        Window window = myDialog.getWindow();
        // Removes the window decor's default padding so the content reaches the screen edges.
        window.getDecorView().setPadding(0,0,0,0);
        window.setGravity(Gravity.CENTER);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//可以去掉statusbar
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        myDialog.show();
        window.setContentView(inflate);

        showMyDialog_detelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
    }


    /**
     * 图片上传
     */
    private String practicedateToday = "";//记录当前日期
    /**
     * Both dates are "yyyy-MM-dd" strings produced by getDate. practicedate is also the value sent
     * to the server for both loading and uploading.
     */
    private String practicedate = "";//记录选中的当前日期
    /**
     * The what code handler02 reacts to. It is also 1, but it is only sent to handler02, not to
     * handler.
     */
    protected static final int TO_UPLOAD_FILE = 1;
    /**
     * The central picture list. It holds local file paths picked by the user and server URLs
     * loaded for a date. GridAdapter, checkImage and the delete buttons all index into it, and
     * loadData uses its identity to spot stale replies.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<>();

    /**
     * Opens SelectPictureActivity, passing the current selection under the key
     * "allSelectedPicture", with request code 10.
     */
    private void selectClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SelectPictureActivity.class);
        Bundle bundle = new Bundle();
        // The Bundle receives the same ArrayList reference that the fragment keeps using.
        bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10);
    }


    /**
     * Only the default state is saved. A recreated view starts again from today in initData.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 判断 图片有几张，进行 相关的 处理
     *
     * @param count
     */
    private void checkImage(int count, String cuid, String custId, String gameId) {
        // Chooses the updateImages overload matching the picture count. Only counts 1 to 6 send a
        // request. The grid's six-cell cap (GridAdapter.getCount) keeps the add button hidden once
        // six pictures are chosen.
        if (count == 1) {

            updateImages(Uri.parse(allSelectedPicture.get(0)), cuid, custId, gameId);

        } else if (count == 2) {

            updateImages(Uri.parse(allSelectedPicture.get(0)),
                    Uri.parse(allSelectedPicture.get(1)), cuid, custId, gameId);

        } else if (count == 3) {

            updateImages(Uri.parse(allSelectedPicture.get(0)),
                    Uri.parse(allSelectedPicture.get(1)),
                    Uri.parse(allSelectedPicture.get(2)), cuid, custId, gameId);


        } else if (count == 4) {

            updateImages(Uri.parse(allSelectedPicture.get(0)),
                    Uri.parse(allSelectedPicture.get(1)),
                    Uri.parse(allSelectedPicture.get(2)),
                    Uri.parse(allSelectedPicture.get(3)), cuid, custId, gameId);


        } else if (count == 5) {

            updateImages(Uri.parse(allSelectedPicture.get(0)),
                    Uri.parse(allSelectedPicture.get(1)),
                    Uri.parse(allSelectedPicture.get(2)),
                    Uri.parse(allSelectedPicture.get(3)),
                    Uri.parse(allSelectedPicture.get(4)), cuid, custId, gameId);


        } else if (count == 6) {

            updateImages(Uri.parse(allSelectedPicture.get(0)),
                    Uri.parse(allSelectedPicture.get(1)),
                    Uri.parse(allSelectedPicture.get(2)),
                    Uri.parse(allSelectedPicture.get(3)),
                    Uri.parse(allSelectedPicture.get(4)),
                    Uri.parse(allSelectedPicture.get(5)), cuid, custId, gameId);

        }

    }


    /**
     * Sends six picture files for practicedate as one multipart POST in the "files" field,
     * together with the identity values and the trimmed timestamp. The reply goes to setData. The
     * five smaller overloads below do the same with fewer files.
     */
    private void updateImages(Uri uri1, Uri uri2, Uri uri3, Uri uri4, Uri uri5, Uri uri6, String cuid, String custId, String gameId) {
        /**
         * 本接口方法：练习图片上传
         */
        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();//去除时间中的空格

        // SystemClock.currentThreadTimeMillis is the calling thread's CPU time in milliseconds,
        // not wall-clock time. Every file part in this request carries this same name.
        String image = SystemClock.currentThreadTimeMillis() + ".jpeg";
        // Each Uri is turned back into a file path by MeUtils.getRealFilePath before being
        // attached.
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custId)
                .addParams("gameid", gameId)
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri1)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri2)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri3)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri4)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri5)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri6)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failure is logged, the state returns to idle and an error is shown.
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Success and server-side failure are both decided in setData by the text
                        // of the response.
                        setData(response);
                    }
                });
    }

    /**
     * Five-picture variant of the upload. The request and error handling match the six-picture
     * version.
     */
    private void updateImages(Uri uri1, Uri uri2, Uri uri3, Uri uri4, Uri uri5, String cuid, String custId, String gameId) {
        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();//去除时间中的空格

        String image = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custId)
                .addParams("gameid", gameId)
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri1)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri2)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri3)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri4)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri5)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        setData(response);
                    }
                });
    }

    /**
     * Four-picture variant of the upload.
     */
    private void updateImages(Uri uri1, Uri uri2, Uri uri3, Uri uri4, String cuid, String custId, String gameId) {

        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();//去除时间中的空格

        String image = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custId)
                .addParams("gameid", gameId)
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri1)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri2)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri3)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri4)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        setData(response);
                    }
                });
    }

    /**
     * Three-picture variant of the upload.
     */
    private void updateImages(Uri uri1, Uri uri2, Uri uri3, String cuid, String custId, String gameId) {
        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();//去除时间中的空格

        String image = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custId)
                .addParams("gameid", gameId)
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri1)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri2)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri3)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        setData(response);
                    }
                });
    }

    /**
     * Two-picture variant of the upload.
     */
    private void updateImages(Uri uri1, Uri uri2, String cuid, String custId, String gameId) {
        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();//去除时间中的空格

        String image = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custId)
                .addParams("gameid", gameId)
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri1)))
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri2)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        setData(response);
                    }
                });
    }

    /**
     * One-picture variant of the upload.
     */
    private void updateImages(Uri uri1, String cuid, String custId, String gameId) {
        String currentTime = MeUtils.getDate();
        currentTime = currentTime.trim();//去除时间中的空格

        String image = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils.post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custId)
                .addParams("gameid", gameId)
                .addFile("files", image, new File(MeUtils.getRealFilePath(getActivity(), uri1)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        setData(response);
                    }
                });
    }

    /**
     * Upload guard read by isCanSubmit. updateImages' error callbacks and setData set it back to
     * 0.
     */
    private int shangchuan_state = 0;
    /**
     * Starts the upload from a message posted by isCanSubmit. The identity values are read from
     * preferences again here rather than passed along.
     */
    private Handler handler02 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TO_UPLOAD_FILE) {
                LogUtils.i("训练周期表", "开始上传 handler02");
                String cuid = SPUtils.getString(getActivity(), "KEY_CUID", "");
                String custId = SPUtils.getString(getActivity(), "KEY_CUSTOMER_ID", "");
                String gameId = SPUtils.getString(getActivity(), "KEY_GAMEID", "");
                // Uses the list size at the moment the message is handled, so a picture removed in
                // between changes which overload runs.
                checkImage(allSelectedPicture.size(), cuid, custId, gameId);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Handles an upload reply. It first deletes saveDir and the Pictures/Night directory, then
     * treats "2000" as success and "4000" as a server rejection. File.delete removes only a file
     * or an empty directory.
     */
    private void setData(String response) {
        File file = new File(saveDir);
        if (file.exists()) {
            file.delete();
        }
        File nightDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night");
        if (nightDir.exists()) {
            nightDir.delete();
        }


        // The text is matched anywhere in the raw response, as in loadData. A reply containing
        // neither code changes nothing here.
        if (response.contains("2000")) {

            Log.i("训练周期表", "上传成功" + response);
            shangchuan_state = 0;
            Gson gson = new Gson();
            // Kept in a field because handler case 2 reads its flag and grade.
            drillKalenderSubmitBean = gson.fromJson(response, DrillKalenderSubmitBean.class);

            // Appends to the listSubmit created by isCanSubmit just before this upload began.
            for (int i = 0; i < drillKalenderSubmitBean.getData().getPicList().size(); i++) {
                listSubmit.add(drillKalenderSubmitBean.getData().getPicList().get(i));
            }

            // Message 2 switches the grid to read-only mode and shows the score or the comparing
            // message.
            handler.sendEmptyMessage(2);
        } else if (response.contains("4000")) {
            // The server's "msg" text is shown in the dialog, and the state is reset so the user
            // can try again.
            Log.i("训练周期表", "上传失败 " + response);
            shangchuan_state = 0;
            showImageDialog(R.layout.show_image_dialog, getMsg(response));

        }
    }


    /**
     * 设置适配器（type 0：提交图片，type 1：查询图片）
     */

    class GridAdapter extends BaseAdapter {
        /**
         * Inflater built from the fragment's context field when the adapter is constructed.
         */
        public LayoutInflater layoutInflater = LayoutInflater.from(context);

        /**
         * 0 shows local files with an add cell and delete buttons. 1 loads the stored values as
         * URLs and hides the add cell and delete buttons.
         */
        private int type;

        public GridAdapter(int type) {
            this.type = type;
        }

        @Override
        public int getCount() {

            // Reserves one extra cell for the add slot. For example 3 pictures give 4 cells, with
            // position 3 as the add slot. At 6 or more pictures exactly 6 cells are shown and
            // there is no add slot.
            if (allSelectedPicture.size() < 6) {
                return allSelectedPicture.size() + 1;
            } else {
                return 6;
            }

        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId just return the position. Cell content is looked up by
            // position in allSelectedPicture inside getView.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Uses the ViewHolder pattern: a new cell is inflated once and its holder saved as the
            // tag, and recycled cells reuse it.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.childgrid_item, null);
                holder.image = (ImageView) convertView.findViewById(R.id.child_iv);
                holder.btn = (Button) convertView.findViewById(R.id.child_delete);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }


            // The position one past the last picture is the extra cell added by getCount.
            if (position == allSelectedPicture.size()) {
                // In upload mode the extra cell shows the upload icon, hides delete, and opens the
                // picker on tap.
                if(type==0) {

                    holder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                            R.drawable.uppics));
                    holder.btn.setVisibility(View.GONE);
                    holder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // On API 23 (Android 6.0) and later, the first tap without write
                            // permission only asks for write and read storage with request code
                            // 300. The picker opens on a later tap once permission is granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判断当前手机的android 版本，如果是 android API 23 即6.0
                                int writePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                //写文件权限
                                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                                    //验证是否许可权限
                                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
                                }
                                else {

                                    // On earlier versions the permissions were granted at install
                                    // time, so the picker opens right away.
                                    selectClick();
                                }

                            } else {
                                selectClick();
                            }


                        }
                    });
                } else if (type == 1) {
                    // In read-only mode the extra cell hides both views, so only the pictures are
                    // visible.
                    holder.image.setVisibility(View.GONE);
                    holder.btn.setVisibility(View.GONE);

                }
            } else {

                // Tapping any picture opens it full-screen. position is captured by the listener,
                // so it must still match the list when the tap happens.
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(position, allSelectedPicture);
                    }
                });

                if(type==0) {
                    //显示图片
                    Glide.with(getActivity())
                            .load("file://" + allSelectedPicture.get(position))
                            .centerCrop()
                            .placeholder(R.color.color_black03)
                            .error(R.drawable.error)
                            .into(holder.image);
                } else if (type == 1) {
                    // The delete button is hidden so pictures loaded from the server cannot be
                    // removed.
                    Glide.with(getActivity())
                            .load(allSelectedPicture.get(position))
                            .centerCrop()
                            .placeholder(R.color.color_black03)
                            .error(R.drawable.error)
                            .into(holder.image);
                    holder.btn.setVisibility(View.GONE);
                }

                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by index and then reattaches the adapter, so every cell's
                        // position and listeners are rebuilt against the shortened list. Deleting
                        // position 1 of 3 pictures leaves 2 pictures and 3 cells.
                        allSelectedPicture.remove(position);

                        // Reattaches gridAdapter, the instance held in the field.
                        kalendarFragment_pUpdateGV.setAdapter(gridAdapter);

                    }
                });

            }
            return convertView;
        }
    }//适配器


    /**
     * 根据服务器 返回的 flag结果，对相关的 文字信息进行操作处理
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After onDestroyView the bound views are unusable, so replies that arrive late are
            // ignored.
            if (getView() == null) {
                return;
            }
            // 0: no pictures for the date. 1: pictures loaded for the date. 2: upload succeeded.
            // Other values are ignored.
            switch (msg.what) {
                case 0: {//数据为空

                    // Reopens submitting: OnClickKalendarFragment only calls isCanSubmit while
                    // this is 0.
                    isCanSubmit=0;
                    Log.d("训练周期表", "  isCanSubmit=0;");
                    kalendarFragment_submit.setVisibility(View.VISIBLE);
                    kalendarFragment_submit.setText("提交");
                    kalendarFragment_submit.setBackgroundResource(R.drawable.quiz_apply_sure_bg01);
                    kalendarFragment_mark.setText("0分");

                    // An empty date shows upload mode. Because the list was just reset, it shows
                    // only the add cell.
                    gridAdapter = new GridAdapter(0);

                    kalendarFragment_pUpdateGV.setAdapter(gridAdapter);
                }
                break;
                case 1: {//有训练图片

                    // Blocks submitting for a date that already has pictures, and the submit
                    // button is hidden below.
                    isCanSubmit=1;

                    kalendarFragment_submit.setVisibility(View.GONE);
                    // Flag "0" shows a gray comparing message and "1" shows the grade in blue, for
                    // example a grade of 85 shows "85分". Any other flag leaves the previous text.
                    if(drillKalenderBean.getData().getFlag().equals("0")){
                        kalendarFragment_mark.setText("系统正在对比中，请稍候查询");
                        kalendarFragment_mark.setTextColor(Color.parseColor("#333333"));
                    }else if( drillKalenderBean.getData().getFlag().equals("1")){
                        kalendarFragment_mark.setText(drillKalenderBean.getData().getGrade()+"分");
                        kalendarFragment_mark.setTextColor(Color.parseColor("#03A9F4"));
                    }
                    gridAdapter = new GridAdapter(1);
                    kalendarFragment_pUpdateGV.setAdapter(gridAdapter);

                }
                break;
                case 2: {//上传成功

                    // After a successful upload the date counts as done, the same as case 1.
                    isCanSubmit=1;

                    kalendarFragment_submit.setVisibility(View.GONE);
                    // Same display rules as case 1, but read from the upload reply.
                    if(drillKalenderSubmitBean.getData().getFlag().equals("0")){
                        kalendarFragment_mark.setText("系统正在对比中，请稍候查询");
                        kalendarFragment_mark.setTextColor(Color.parseColor("#333333"));
                    }else  if( drillKalenderSubmitBean.getData().getFlag().equals("1")){
                        kalendarFragment_mark.setText(drillKalenderSubmitBean.getData().getGrade()+"分");
                        kalendarFragment_mark.setTextColor(Color.parseColor("#03A9F4"));
                    }

                    gridAdapter = new GridAdapter(1);
                    kalendarFragment_pUpdateGV.setAdapter(gridAdapter);

                }
                break;
                default:
                    break;
            }

        }


    };//收到数据后的状态处理

}
