/*
 * Shows a month calendar of training days for the person whose id arrives as the checkedUId extra,
 * loads the practice record of the selected day from the server, and lets pictures for today be
 * picked and uploaded. initData fetches today's record through loadData, and a day tapped in the
 * calendar adapter arrives in changeItem, which clears the picture lists and fetches again.
 * Network replies post to handler: message 0 opens the editable picture grid with the submit
 * button, and messages 1 and 2 show a stored or just-submitted record read-only. Submitting runs
 * isCanSubmit, handler02, checkImage, one updateImages overload chosen by picture count, and then
 * setData. allSelectedPicture is the one list behind the picture grid, the picker and the upload,
 * and shangchuan_state blocks a second upload while one is in flight.
 */
package sljm.mindcloud.quiz_game;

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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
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
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import sljm.mindcloud.AppConfig;
import sljm.mindcloud.R;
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

public class QuizDrillKalendarActivity extends AppCompatActivity implements DrillKalendarGvAdapter.KalendarFragmentAdpterListener {
    /**
     * Message code that handler02 reacts to; isCanSubmit posts it to begin an upload once every
     * check has passed.
     */
    protected static final int TO_UPLOAD_FILE = 1;
    private static final String TAG = "DrillKalendarFragment";
    // 保存到SD卡的地址
    private String saveDir;
    private Unbinder unbinder;
    /**
     * 0 while no upload is running and 1 from the moment isCanSubmit posts the upload; while it is
     * 1, tapping submit only shows the uploading toast.
     */
    private int shangchuan_state = 0;
    @BindView(R.id.kalendarFragment_date)
    TextView kalendarFragment_date;
    @BindView(R.id.kalendarFragment_title)
    TextView kalendarFragment_title;
    @BindView(R.id.kalendarFragment_gridView)
    GridView kalendarFragment_gridView;
    @BindView(R.id.kalendarFragment_mark)
    TextView kalendarFragment_mark;
    @BindView(R.id.kalendarFragment_submit)
    TextView kalendarFragment_submit;
    /**
     * Pictures of the record fetched by loadData for practicedate; changeItem replaces it with an
     * empty list on each day change, before the next reply appends to it.
     */
    private List<DrillKalenderBean.DataBean.PicListBean> list;
    /**
     * Pictures returned by the last successful upload; isCanSubmit creates a fresh list just
     * before each upload, so setData appends only that upload's entries.
     */
    private List<DrillKalenderSubmitBean.DataBean.PicListBean> listSubmit;
    private DrillKalenderBean drillKalenderBean;
    private DrillKalenderSubmitBean drillKalenderSubmitBean;
    /**
     * year and month are the calendar page, moved by prevMonth and nextMonth; myDay is today's day
     * of month, set once in initData.
     */
    private int year, month, myDay;
    /**
     * Calendar cell of the tapped day as reported by changeItem; -1 at start and again after every
     * month change.
     */
    private int index = -1;
    private DrillKalendarGvAdapter adapter;
    /**
     * 6 rows by 7 columns of day numbers for year and month, filled by
     * DateUtils.getDayOfMonthFormat and handed to the calendar adapter.
     */
    private int[][] days = new int[6][7];
    private String title;
    /**
     * practicedate is the selected day and practicedateToday the day the screen opened, both in
     * yyyy-MM-dd form from getDate; an upload only goes ahead when the two are the same day.
     */
    private String practicedate = "", practicedateToday = "";
    @BindView(R.id.kalendarFragment_pUpdateGV)
    MyGridView kalendarFragment_pUpdateGV;
    /**
     * Sent as cuid by both the record fetch and the upload.
     */
    private String checkedUId;
    private Context context;
    /**
     * Current adapter of the picture grid; rebuilt with type 0 or 1 whenever the mode or the list
     * changes, and reattached by the delete button after a removal.
     */
    private GridAdapter gridAdapter;
    /**
     * Last full selection returned by the picture picker; onActivityResult merges its new entries
     * into allSelectedPicture.
     */
    private ArrayList<String> selectedPicture = new ArrayList<>();
    /**
     * 0 lets the submit button start an upload and 1 blocks it; handler sets 0 for a day with no
     * record and 1 once a record is shown.
     */
    private int isCanSubmit;

    /**
     * Views are bound before initData, because initData writes the date and title labels and
     * starts the first fetch; the calendar adapter is built afterwards so it receives today's
     * year, month and date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_drill_kalendar);
        ButterKnife.bind(this);

        // setData deletes whatever exists at this path after every upload reply.
        saveDir = Environment.getExternalStorageDirectory() + "/drill_Kalender_photos_";//保存到SD卡的地址
        checkedUId = getIntent().getStringExtra("checkedUId");//检测人id
        Log.d("训练周期表", "训练周期--检测人id== " + checkedUId);

        initData();
        initView();

        // Assigned after the first fetch has started; GridAdapter reads it for its inflater and
        // for the add-tile bitmap, and adapters are only built from handler messages or
        // onActivityResult, which run after onCreate returns.
        context = QuizDrillKalendarActivity.this;
        //为了使键盘不再显示
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Global Universal Image Loader setup: the memory cache keeps one size per image, the disk
        // cache holds up to 100 MB or 300 files named by MD5, and newest requests are processed
        // first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(100 * 1024 * 1024) // 100 Mb
                .diskCacheFileCount(300)
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }


    /**
     * The picker's reply is recognised by result code 10 rather than by request code. Paths that
     * are not yet in allSelectedPicture are appended in their returned order, so a picture picked
     * twice is kept once; the editable grid adapter is rebuilt after each addition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //上次操作中添加的图片路径
        if (resultCode == 10 && data != null) {
            // The picker returns its whole selection, which replaces selectedPicture outright
            // rather than adding to it.
            selectedPicture = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
            Iterator it = selectedPicture.iterator();
            while (it.hasNext()) {
                String temp = (String) it.next();
                if (allSelectedPicture.contains(temp) == false) {
                    allSelectedPicture.add(temp);
                    gridAdapter = new GridAdapter(0);//allSelectedPicture这些数据已经重新加载到mAdapter当中
                    kalendarFragment_pUpdateGV.setAdapter(gridAdapter);
                }
            }
        }
    }

    //网络请求
    private void loadData(final String practicedate) {
        // Fetches the practice record of one day. The callbacks check the day against the current
        // selection, parse a found record into list and allSelectedPicture, and hand the outcome
        // to handler as message 1 for a record or message 0 for none.
        String custid = SPUtils.getString(QuizDrillKalendarActivity.this, "KEY_CUSTOMER_ID", "");
        String thisTime = MeUtils.getDate();
        String currentTime = thisTime.trim();
        // The TreeMap keeps keys sorted, so the values are serialised as cuid, currentTime,
        // custid, gameid, practicedate whatever order they are put in; the same five values are
        // then sent as post parameters.
        TreeMap<String, String> treeMap = new TreeMap();
        treeMap.put("practicedate", practicedate);
        treeMap.put("cuid", checkedUId);
        treeMap.put("custid", custid);
        treeMap.put("gameid", "");
        treeMap.put("currentTime", currentTime);
        // A fixed suffix is appended to the serialised parameters and the result goes through
        // MeUtils.getJiaMi to make the sign parameter.
        String paramsDa = HttpUtils.getUrlParamsByMap(treeMap) + "SIGN_SALT_PLACEHOLDER";
        String sign = MeUtils.getJiaMi(paramsDa);
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/practiceInfo/getPraInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", checkedUId)
                .addParams("custid", custid)
                .addParams("gameid", "")
                .addParams("currentTime", currentTime)
                .addParams("sign", sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        // Only a toast; no handler message is sent, so the mark and picture grid
                        // keep whatever the previous day left there.
                        ToastUtil.showShort(UiUtils.getContext(), UiUtils.getString(R.string.stringNetError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i(TAG, response);
                        // Drops a reply for a day that is no longer selected: changeItem updates
                        // the field before fetching, so after two quick taps only the reply for
                        // the last tapped day is applied.
                        if (!practicedate.equals(QuizDrillKalendarActivity.this.practicedate)) {
                            return;
                        }
                        // contains matches "2000" anywhere in the body, not only in a status
                        // field; a body without it is ignored.
                        if (response.contains("2000")) {
                            // sign "0" means a stored record: its pictures go into list and their
                            // server URLs into allSelectedPicture, which then drives the read-only
                            // grid. sign "1" sends message 0, the empty editable state, and any
                            // other sign changes nothing.
                            if (getSign(response).equals("0")) {
                                Gson gson = new Gson();
                                drillKalenderBean = gson.fromJson(response, DrillKalenderBean.class);
                                for (int i = 0; i < drillKalenderBean.getData().getPicList().size(); i++) {
                                    list.add(drillKalenderBean.getData().getPicList().get(i));
                                    allSelectedPicture.add(drillKalenderBean.getData().getPicList().get(i).getPracimgurl());
                                }
                                // Posted after both lists are filled, so the type 1 grid built by
                                // message 1 already sees the record's pictures.
                                handler.sendEmptyMessage(1);
                            } else if (getSign(response).equals("1")) {
                                handler.sendEmptyMessage(0);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the top-level sign field; optString gives an empty string when the key is missing, and
     * null is returned when the body does not parse as a JSON object.
     */
    private String getSign(String json) {
        String sign = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            sign = jsonObject.optString("sign");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Same lookup for msg; setData shows this text in a dialog for a 4000 upload reply.
     */
    public static String getMsg(String json) {
        String msg = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            msg = jsonObject.optString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Applies fetch and upload outcomes to the screen. 0: no record, so submit is shown and
     * enabled, the mark reads zero and the grid is editable with an add tile. 1: stored record
     * from loadData. 2: record returned by an upload. For 1 and 2, flag "0" shows a waiting
     * message in grey, flag "1" shows the grade in blue, and any other flag leaves the mark text
     * as it was.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Opening the submit path here is what lets a tap on the submit button get
                    // past OnClickKalendarFragment.
                    isCanSubmit = 0;
                    Log.d("训练周期表", "  isCanSubmit=0;");
                    kalendarFragment_submit.setVisibility(View.VISIBLE);
                    kalendarFragment_submit.setText("提交");
                    kalendarFragment_submit.setBackgroundResource(R.drawable.quiz_apply_sure_bg01);
                    kalendarFragment_mark.setText("0分");
                    gridAdapter = new GridAdapter(0);
                    kalendarFragment_pUpdateGV.setAdapter(gridAdapter);
                    break;
                case 1:
                    isCanSubmit = 1;
                    kalendarFragment_submit.setVisibility(View.GONE);
                    if (drillKalenderBean.getData().getFlag().equals("0")) {
                        kalendarFragment_mark.setText("系统正在对比中，请稍候查询");
                        kalendarFragment_mark.setTextColor(Color.parseColor("#333333"));
                    } else if (drillKalenderBean.getData().getFlag().equals("1")) {
                        kalendarFragment_mark.setText(drillKalenderBean.getData().getGrade() + "分");
                        kalendarFragment_mark.setTextColor(Color.parseColor("#03A9F4"));//蓝
                    }

                    // Type 1 shows allSelectedPicture as server URLs, hides every delete button
                    // and hides the views of the extra cell.
                    gridAdapter = new GridAdapter(1);
                    kalendarFragment_pUpdateGV.setAdapter(gridAdapter);
                    break;
                case 2:
                    isCanSubmit = 1;
                    kalendarFragment_submit.setVisibility(View.GONE);
                    if (drillKalenderSubmitBean.getData().getFlag().equals("0")) {
                        kalendarFragment_mark.setText("系统正在对比中，请稍候查询");
                        kalendarFragment_mark.setTextColor(Color.parseColor("#333333"));
                    } else if (drillKalenderSubmitBean.getData().getFlag().equals("1")) {
                        kalendarFragment_mark.setText(drillKalenderSubmitBean.getData().getGrade() + "分");
                        kalendarFragment_mark.setTextColor(Color.parseColor("#03A9F4"));//蓝
                    }

                    // The upload succeeded, so the grid turns read-only like message 1, still
                    // listing the entries of allSelectedPicture that were sent.
                    gridAdapter = new GridAdapter(1);
                    kalendarFragment_pUpdateGV.setAdapter(gridAdapter);
                    break;
            }
        }
    };

    /**
     * Moves the calendar to today, shows it in the title and date labels, and fetches today's
     * record. Both date fields start equal, so the first screen can accept an upload without any
     * tap.
     */
    private void initData() {
        year = DateUtils.getYear();
        month = DateUtils.getMonth();
        myDay = DateUtils.getCurrentDayOfMonth();
        setTile();
        // Both lists are created before loadData, because its reply appends to them.
        list = new ArrayList<>();
        allSelectedPicture = new ArrayList<>();
        practicedateToday = getDate(year, month, myDay);
        practicedate = getDate(year, month, myDay);
        Log.d("训练周期表", "默认请求当前日期的训练内容  " + practicedate);
        kalendarFragment_date.setText(month + "月" + myDay + "日");

        loadData(practicedate);
    }

    private void initView() {
        // Builds the calendar for year and month with no cell selected; changeItem is the only way
        // a day selection reaches this class, and the GridView itself is disabled.
        days = DateUtils.getDayOfMonthFormat(year, month);
        adapter = new DrillKalendarGvAdapter(QuizDrillKalendarActivity.this, days, year, month, index, practicedateToday);
        adapter.setKalendarFragmentClickListener(QuizDrillKalendarActivity.this);
        kalendarFragment_gridView.setAdapter(adapter);
        kalendarFragment_gridView.setVerticalSpacing(60);
        kalendarFragment_gridView.setEnabled(false);
    }

    private int[][] nextMonth() {
        // Month 12 rolls into month 1 of the next year, so December of year y becomes January of
        // y+1; days is rebuilt, and the title is refreshed separately by setTile.
        if (month == 12) {
            month = 1;
            year++;
        } else {
            month++;
        }
        //得到某年某月的日期  1,2,3...31...-1,-1,-1
        days = DateUtils.getDayOfMonthFormat(year, month);
        return days;
    }

    private int[][] prevMonth() {
        // Month 1 rolls back to month 12 of the previous year, so January of y becomes December of
        // y-1; days is rebuilt for the new page.
        if (month == 1) {
            month = 12;
            year--;
        } else {
            month--;
        }
        //得到某年某月的日期  1,2,3...31...-1,-1,-1
        days = DateUtils.getDayOfMonthFormat(year, month);
        return days;
    }

    private void setTile() {
        // year + 年 + month + 月; called from initData and after each month change.
        title = year + "年" + month + "月";
        kalendarFragment_title.setText(title);
    }

    /**
     * Back closes the screen. The arrows only change the calendar page: index goes back to -1 and
     * a new calendar adapter is built, while practicedate, the date label and the picture grid
     * keep the selected day. Submit is ignored unless handler has set isCanSubmit to 0.
     */
    @OnClick({R.id.quizDrillK_ivBack, R.id.kalendarFragment_left, R.id.kalendarFragment_right, R.id.kalendarFragment_submit})
    public void OnClickKalendarFragment(View view) {
        switch (view.getId()) {
            case R.id.quizDrillK_ivBack:
                finish();
                break;
            case R.id.kalendarFragment_left:
                index = -1;
                days = prevMonth();
                adapter = new DrillKalendarGvAdapter(QuizDrillKalendarActivity.this, days, year, month, index, practicedateToday);
                adapter.setKalendarFragmentClickListener(QuizDrillKalendarActivity.this);
                kalendarFragment_gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setTile();
                break;
            case R.id.kalendarFragment_right:
                index = -1;
                days = nextMonth();
                adapter = new DrillKalendarGvAdapter(QuizDrillKalendarActivity.this, days, year, month, index, practicedateToday);
                adapter.setKalendarFragmentClickListener(QuizDrillKalendarActivity.this);
                kalendarFragment_gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setTile();
                break;
            case R.id.kalendarFragment_submit:
                if (isCanSubmit == 0) {
                    Log.d("训练周期表", "点击事件  isCanSubmit=0;");
                    isCanSubmit();
                }
                break;
        }
    }

    /**
     * Checks run in order: empty date, selected day after today, selected day before today, no
     * pictures; the first that fails shows a dialog and stops. Both date checks take today first,
     * so together they pass only when practicedate equals practicedateToday.
     */
    private void isCanSubmit() {
        Log.d("训练周期表", "shangchuan_state==" + shangchuan_state);
        if (shangchuan_state == 0) {
            Log.d("训练周期表", "shangchuan_state");
            // Example: with the selected day one before today, canSubmit01 is true and canSubmit02
            // is false, so the dialog saying the day has ended appears.
            boolean canSubmit01 = isCanSumitDay(practicedateToday, practicedate);
            boolean canSubmit02 = isCanSumitDay02(practicedateToday, practicedate);
            if (practicedate.equals("")) {
                Toast.makeText(QuizDrillKalendarActivity.this, "请选择日期", Toast.LENGTH_SHORT).show();
            } else if (!canSubmit01) {
                showImageDialog(R.layout.show_image_dialog, "这一天还没有开始训练，请选择今天训练内容上传");
            } else if (!canSubmit02) {
                showImageDialog(R.layout.show_image_dialog, "这一天已经结束，请选择今天训练内容上传");
            } else if (allSelectedPicture.size() == 0) {
                showImageDialog(R.layout.show_image_dialog, "训练图片不能为空，请选择图片进行上传");
            } else {
                // The flag is set before the upload is posted, so a second tap shows the
                // "uploading" toast instead of sending a second request. An onError, or a response
                // containing "2000" or "4000" in setData, sets it back to 0.
                shangchuan_state = 1;
                // Created before sending, so setData appends only this upload's pictures.
                listSubmit = new ArrayList<>();
                // The upload starts from handler02 rather than inline, and reads
                // allSelectedPicture when that message is handled.
                handler02.sendEmptyMessage(TO_UPLOAD_FILE);
            }
        } else {
            Toast.makeText(QuizDrillKalendarActivity.this, "正在上传，请稍后 . . . ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 比较选中时间和系统当前日期
     */
    private boolean isCanSumitDay(String date1, String date2) {
        // True when date2 is on or before date1. Both strings must parse as yyyy-MM-dd; a parse
        // failure gives false, which isCanSubmit reports as a day not yet started.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        boolean state = false;
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt2.getTime() < dt1.getTime()) {
                state = true;
            } else if (dt2.getTime() == dt1.getTime()) {
                state = true;
            }
            return state;
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return state;
    }

    /**
     * 比较选中时间和系统当前日期
     */
    private boolean isCanSumitDay02(String date1, String date2) {
        // True when date2 is on or after date1; a parse failure also gives false, which
        // isCanSubmit reports as a day already ended.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        boolean state = false;
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt2.getTime() == dt1.getTime()) {
                state = true;
            } else if (dt2.getTime() > dt1.getTime()) {
                state = true;
            }
            return state;
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return state;
    }

    /**
     * One-button message dialog; the layout must contain showImageDialog_sure and
     * showImageDialog_content, and the button only dismisses it.
     */
    private void showImageDialog(int layout, String text) {
        //加载 自定义 XML 文件，生成 View 对象
        View inflate = LayoutInflater.from(this).inflate(layout, null);
        //寻找控件
        TextView sure = (TextView) inflate.findViewById(R.id.showImageDialog_sure);//确定
        TextView content = (TextView) inflate.findViewById(R.id.showImageDialog_content);//文字
        content.setText(text);//设置文字

        final AlertDialog myDialog = new AlertDialog.Builder(inflate.getContext()).create();

        final Window window = myDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //显示 自定义 View 对象
        myDialog.show();
        // The content view goes onto the window after show(), once the dialog has been created, so
        // the inflated layout is what appears.
        window.setContentView(inflate);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭自定义 View 对象
                myDialog.dismiss();
            }
        });
    }

    /**
     * Called by the calendar adapter when a day is tapped, with the cell index and the day number
     * within the shown year and month. Both picture lists are replaced with empty ones before the
     * fetch, so the new day's reply does not add to the old pictures; practicedate is set first so
     * loadData's stale-reply check keeps this request.
     */
    @Override
    public void changeItem(int index, int day) {
        this.index = index;
        adapter.notifyDataSetChanged();

        list = new ArrayList<>();
        allSelectedPicture = new ArrayList<>();

        practicedate = getDate(year, month, day);
        kalendarFragment_date.setText(month + "月" + day + "日");
        Log.d("训练周期表", "选中日期的训练内容  " + practicedate);
        loadData(practicedate);
    }

    /**
     * 获取选中日期
     */
    private String getDate(int year, int month, int day) {
        // Builds yyyy-MM-dd with month and day zero-padded, the form parsed by the date checks and
        // sent as practicedate; month 3 and day 5 give -03-05 after the year, while 11 and 25 stay
        // as they are.
        String month_str, day_str;
        month_str = String.valueOf(month);
        day_str = String.valueOf(day);
        if (month_str.length() == 1) {
            month_str = "0" + month_str;
        }
        if (day_str.length() == 1) {
            day_str = "0" + day_str;
        }
        return year + "-" + month_str + "-" + day_str;
    }

    /**
     * Views of one picture cell, stored in the cell's tag so a recycled view skips findViewById.
     */
    public class ViewHolder {
        public ImageView image;
        public Button btn;
    }

    /**
     * 图片显示对话框
     */
    private void imageBrower(int position, List<String> urls2) {
        // Opens the full-screen viewer for the entry at position in urls2.
        showMyDialog(R.layout.show_my_dialog, urls2.get(position));
    }

    /**
     * Full-screen dialog with a zoomable PhotoView. Glide shows a dark placeholder while loading
     * and the error drawable on failure, caching the transformed result on disk; the
     * showMyDialog_detelete icon only closes the dialog and removes nothing from the list.
     */
    private void showMyDialog(int layout, String image) {
        //加载 自定义 XML 文件，生成 View 对象
        View inflate = LayoutInflater.from(this).inflate(layout, null);
        //寻找控件
        PhotoView imageView = (PhotoView) inflate.findViewById(R.id.showMyDialog_image);//图片显示
        ImageView delete = (ImageView) inflate.findViewById(R.id.showMyDialog_detelete);
        Glide.with(QuizDrillKalendarActivity.this).load(image).placeholder(R.color.color_black03).error(R.drawable.error).diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
        final AlertDialog myDialog = new AlertDialog.Builder(inflate.getContext(), R.style.NoBackGroundDialog).create();
        final Window window = myDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //显示 自定义 View 对象
        myDialog.show();
        window.setContentView(inflate);
        //关闭 dialog 对象
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭自定义 View 对象
                myDialog.dismiss();
            }
        });
    }

    /**
     * Local file paths from the picker in edit mode, server URLs from loadData in read-only mode.
     * changeItem replaces it, onActivityResult and loadData append to it, the grid's delete button
     * shortens it, and checkImage reads it for the upload.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<>();

    /**
     * Opens SelectPictureActivity with the current selection under allSelectedPicture and request
     * code 10; the reply is read in onActivityResult by result code 10.
     */
    private void selectClick() {
        Intent toSelectPictureIntent = new Intent();
        toSelectPictureIntent.setClass(QuizDrillKalendarActivity.this, SelectPictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
        toSelectPictureIntent.putExtras(bundle);
        startActivityForResult(toSelectPictureIntent, 10);
    }

    //保存Activity状态
    //系统在Activity被终止之前被调用
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Starts the upload when TO_UPLOAD_FILE arrives; the customer id comes from shared preferences
     * under KEY_CUSTOMER_ID, empty when absent, and gameid is always empty.
     */
    private Handler handler02 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TO_UPLOAD_FILE:
                    LogUtils.i("训练周期表", "开始上传" + " handler02");
                    //上传图片
                    String custid = SPUtils.getString(QuizDrillKalendarActivity.this, "KEY_CUSTOMER_ID", "");
                    String gameid = "";
                    checkImage(allSelectedPicture.size(), checkedUId, custid, gameid);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    //根据选中数量，调用对应的方法进行
    private void checkImage(int count, String cuid, String custid, String gameid) {
        // Picks the updateImages overload for one to six pictures, turning each entry of
        // allSelectedPicture into a Uri in list order; any other count sends no request.
        if (count == 1) {
            Uri resultUri01 = Uri.parse(allSelectedPicture.get(0));
            updateImages(resultUri01, cuid, custid, gameid);
        } else if (count == 2) {
            Uri resultUri01 = Uri.parse(allSelectedPicture.get(0));
            Uri resultUri02 = Uri.parse(allSelectedPicture.get(1));
            updateImages(resultUri01, resultUri02, cuid, custid, gameid);
        } else if (count == 3) {
            Uri resultUri01 = Uri.parse(allSelectedPicture.get(0));
            Uri resultUri02 = Uri.parse(allSelectedPicture.get(1));
            Uri resultUri03 = Uri.parse(allSelectedPicture.get(2));
            updateImages(resultUri01, resultUri02, resultUri03, cuid, custid, gameid);
        } else if (count == 4) {
            Uri resultUri01 = Uri.parse(allSelectedPicture.get(0));
            Uri resultUri02 = Uri.parse(allSelectedPicture.get(1));
            Uri resultUri03 = Uri.parse(allSelectedPicture.get(2));
            Uri resultUri04 = Uri.parse(allSelectedPicture.get(3));
            updateImages(resultUri01, resultUri02, resultUri03, resultUri04, cuid, custid, gameid);
        } else if (count == 5) {
            Uri resultUri01 = Uri.parse(allSelectedPicture.get(0));
            Uri resultUri02 = Uri.parse(allSelectedPicture.get(1));
            Uri resultUri03 = Uri.parse(allSelectedPicture.get(2));
            Uri resultUri04 = Uri.parse(allSelectedPicture.get(3));
            Uri resultUri05 = Uri.parse(allSelectedPicture.get(4));
            updateImages(resultUri01, resultUri02, resultUri03, resultUri04, resultUri05, cuid, custid, gameid);
        } else if (count == 6) {
            Uri resultUri01 = Uri.parse(allSelectedPicture.get(0));
            Uri resultUri02 = Uri.parse(allSelectedPicture.get(1));
            Uri resultUri03 = Uri.parse(allSelectedPicture.get(2));
            Uri resultUri04 = Uri.parse(allSelectedPicture.get(3));
            Uri resultUri05 = Uri.parse(allSelectedPicture.get(4));
            Uri resultUri06 = Uri.parse(allSelectedPicture.get(5));
            updateImages(resultUri01, resultUri02, resultUri03, resultUri04, resultUri05, resultUri06, cuid, custid, gameid);
        }
    }

    //上传图片——6张
    private void updateImages(Uri resultUri01, Uri resultUri02, Uri resultUri03, Uri resultUri04, Uri resultUri05, Uri resultUri06, String cuid, String custid, String gameid) {
        // Posts practicedate, cuid, custid, gameid and currentTime with six files under the same
        // files field to addPracticeInfo.do. Each Uri is turned back into a file through
        // MeUtils.getRealFilePath, and the reply goes to setData.
        String thisTime = MeUtils.getDate();
        String currentTime = thisTime.trim();
        // The same name serves every file part in this request: the current thread's CPU time in
        // milliseconds plus .jpeg.
        String fileNameSuffix = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custid)
                .addParams("gameid", gameid)
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri01)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri02)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri03)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri04)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri05)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri06)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        // Logs and sets shangchuan_state back to 0.
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                    }

                    @Override
                    public void onResponse(String response, int arg1) {
                        setData(response);
                    }
                });
    }

    //更新图片——5张
    private void updateImages(Uri resultUri01, Uri resultUri02, Uri resultUri03, Uri resultUri04, Uri resultUri05, String cuid, String custid, String gameid) {
        // Same request as the six-picture overload with five files; a failure only logs and resets
        // shangchuan_state.
        String thisTime = MeUtils.getDate();
        String currentTime = thisTime.trim();
        String fileNameSuffix = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custid)
                .addParams("gameid", gameid)
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri01)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri02)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri03)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri04)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri05)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                    }

                    @Override
                    public void onResponse(String response, int arg1) {
                        setData(response);
                    }
                });
    }

    //更新图片——4张
    private void updateImages(Uri resultUri01, Uri resultUri02, Uri resultUri03, Uri resultUri04, String cuid, String custid, String gameid) {
        // Same request with four files, built the same way and answered through setData.
        String thisTime = MeUtils.getDate();
        String currentTime = thisTime.trim();
        String fileNameSuffix = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custid)
                .addParams("gameid", gameid)
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri01)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri02)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri03)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri04)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                    }

                    @Override
                    public void onResponse(String response, int arg1) {
                        setData(response);
                    }
                });
    }

    //更新图片——3张
    private void updateImages(Uri resultUri01, Uri resultUri02, Uri resultUri03, String cuid, String custid, String gameid) {
        // Same request with three files, built the same way and answered through setData.
        String thisTime = MeUtils.getDate();
        String currentTime = thisTime.trim();
        String fileNameSuffix = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custid)
                .addParams("gameid", gameid)
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri01)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri02)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri03)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                    }

                    @Override
                    public void onResponse(String response, int arg1) {
                        setData(response);
                    }
                });
    }

    //更新图片——2张
    private void updateImages(Uri resultUri01, Uri resultUri02, String cuid, String custid, String gameid) {
        // Same request with two files, built the same way and answered through setData.
        String thisTime = MeUtils.getDate();
        String currentTime = thisTime.trim();
        String fileNameSuffix = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custid)
                .addParams("gameid", gameid)
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri01)))
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri02)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                    }

                    @Override
                    public void onResponse(String response, int arg1) {
                        setData(response);
                    }
                });
    }


    //更新图片——1张
    private void updateImages(Uri resultUri01, String cuid, String custid, String gameid) {
        // Same request with one file; a failure logs and resets shangchuan_state so submit can be
        // tapped again.
        String thisTime = MeUtils.getDate();
        String currentTime = thisTime.trim();
        String fileNameSuffix = SystemClock.currentThreadTimeMillis() + ".jpeg";
        OkHttpUtils
                .post()
                .url(AppConfig.URL + "/api/practiceInfo/addPracticeInfo.do")
                .addParams("practicedate", practicedate)
                .addParams("cuid", cuid)
                .addParams("custid", custid)
                .addParams("gameid", gameid)
                .addFile("files", fileNameSuffix, new File(MeUtils.getRealFilePath(this, resultUri01)))
                .addParams("currentTime", currentTime)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int i) {
                        Log.i("训练周期表", "上传失败  " + e.toString());
                        shangchuan_state = 0;
                    }

                    @Override
                    public void onResponse(String response, int arg1) {
                        setData(response);
                    }
                });
    }

    //上传结果处理
    private void setData(String response) {
        // Handles every upload reply. It first removes the file at saveDir and a Night entry under
        // the public Pictures directory if they exist, then branches on the body; both branches
        // reset shangchuan_state so submit can be tried again.
        File file = new File(saveDir);
        if (file.exists()) {
            file.delete();//删除文件
        }

        File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night");
        if (appDir.exists()) {
            appDir.delete();//删除文件
        }
        // "2000" is checked first, so a body containing both codes is treated as success: the
        // submit bean is parsed, its pictures are copied into listSubmit and message 2 turns the
        // grid read-only.
        if (response.contains("2000")) {
            Log.i("训练周期表", "上传成功" + response);
            shangchuan_state = 0;
            Gson gson = new Gson();
            drillKalenderSubmitBean = gson.fromJson(response, DrillKalenderSubmitBean.class);
            for (int i = 0; i < drillKalenderSubmitBean.getData().getPicList().size(); i++) {
                listSubmit.add(drillKalenderSubmitBean.getData().getPicList().get(i));
            }//得到训练信息详情
            handler.sendEmptyMessage(2);
        } else if (response.contains("4000")) {
            Log.i("训练周期表", "上传结果 " + response);
            shangchuan_state = 0;
            showImageDialog(R.layout.show_image_dialog, getMsg(response));
        }
    }

    /*--------------------设置gridviewitem状态改变----------------*/
    class GridAdapter extends BaseAdapter {
        /**
         * 0 is edit mode, with local pictures, delete buttons and an add tile; 1 is read-only,
         * with server pictures, no delete buttons and no add tile.
         */
        private int type;

        public GridAdapter(int type) {
            this.type = type;
        }

        /**
         * Created when the adapter is constructed, from the activity's context field.
         */
        public LayoutInflater layoutInflater = LayoutInflater.from(context);

        @Override
        public int getCount() {
            // One extra cell for the add tile while fewer than six pictures are held, capped at
            // six: two pictures give three cells with the tile at position 2, and six give six
            // cells and no tile. In type 1 the extra cell is still counted, but getView hides its
            // views.
            if (allSelectedPicture.size() < 6) {
                return allSelectedPicture.size() + 1;
            } else {
                return 6;
            }
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /*
         *
         * @param position:当前的item的位置
         * @param convertView:当前item布局对象，
         * 						--：为null,要加载一个新的item
         * 						--：不为null,直接使用，不需要加载
         * @param parent
         * @return
         *
         * 		convertView是一个ViewHolder的参数，
         *      第一次调用convertView参数为null，需要新创建一个ViewHolder，并为其中变量赋值。然后将ViewHolder绑定。
         *      方法中会取其中值来设置给当前item，而不是每次都要都要findViewById()
         *      优化了item效率不高处。
         * */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses convertView through its ViewHolder tag, then fills the cell: the position
            // equal to the picture count is the add tile, and every lower position shows a picture
            // that opens the viewer when tapped.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.childgrid_item, null);//如果为空，新加载一个布局对象
                viewHolder.image = (ImageView) convertView.findViewById(R.id.child_iv);
                viewHolder.btn = (Button) convertView.findViewById(R.id.child_delete);
                //用Tag来标识，调用getTag()返回当前内容
                viewHolder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();//如果已经存在，取Tag里面viewholder的内容
            }
            // Only reached while fewer than six pictures are held, since getCount never makes a
            // cell at position 6.
            if (position == allSelectedPicture.size()) {
                if (type == 0) {
                    viewHolder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.uppics));
                    viewHolder.btn.setVisibility(View.GONE);
                    viewHolder.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // From API 23 the storage permission is checked at tap time; if it is
                            // missing, the tap only requests it with code 300 and returns, so the
                            // picker opens on a later tap once it is granted. Older versions open
                            // the picker directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                boolean hasPermission = (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
                                if (!hasPermission) {
                                    ActivityCompat
                                            .requestPermissions(
                                                    QuizDrillKalendarActivity.this,
                                                    new String[]{
                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                            Manifest.permission.READ_EXTERNAL_STORAGE},
                                                    300);

                                    return;

                                } else {
                                    selectClick();
                                }
                            } else {
                                selectClick();
                            }
                        }
                    });
                } else if (type == 1) {
                    viewHolder.image.setVisibility(View.GONE);
                    viewHolder.btn.setVisibility(View.GONE);
                }
            } else {
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imageBrower(position, allSelectedPicture);
                    }
                });

                if (type == 0) {
                    //本地，必须加 file://
                    Glide.with(QuizDrillKalendarActivity.this).load("file://" + allSelectedPicture.get(position)).centerCrop().placeholder(R.color.color_black03).error(R.drawable.error).into(viewHolder.image);
                } else if (type == 1) {
                    //网络加载
                    Glide.with(QuizDrillKalendarActivity.this).load(allSelectedPicture.get(position)).centerCrop().placeholder(R.color.color_black03).error(R.drawable.error).into(viewHolder.image);
                    viewHolder.btn.setVisibility(View.GONE);
                }

                viewHolder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the position captured when this view was bound, then
                        // reattaches the same adapter so counts and positions are recomputed for
                        // the shorter list.
                        allSelectedPicture.remove(position);
                        kalendarFragment_pUpdateGV.setAdapter(gridAdapter);//allSelectedPicture这些数据已经重新加载到mAdapter当中
                    }
                });
            }
            return convertView;
        }
    }
}
