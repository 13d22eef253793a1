/*
 * Binds a list of monthly report entries to rows that show the month and, when the entry is not
 * open, a lock icon. Tapping the lock opens an unlock dialog that leads to
 * ReportOrderConfirmActivity. Tapping the month text starts a password flow: getPwdState asks the
 * server whether a second password exists. If none exists, the user can set one via settingPwd or
 * view the report anyway. Otherwise the entered password goes to check, which opens
 * ShowReportActivity on success. All three requests read the customer id and current time the same
 * way and sign their parameters before posting.
 */
package sljm.mindcloud.report;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.TreeMap;

import okhttp3.Call;

import sljm.mindcloud.AppUrl;
import sljm.mindcloud.R;
import sljm.mindcloud.bean.BrainReportListBean;
import sljm.mindcloud.bean.CheckCodeBean;
import sljm.mindcloud.bean.CheckPwd2Bean;
import sljm.mindcloud.bean.PwdStateBean;
import sljm.mindcloud.me.pwd2.SelectPwd2TypeActivity;
import sljm.mindcloud.utils.GsonUtils;
import sljm.mindcloud.utils.HttpUtils;
import sljm.mindcloud.utils.LogUtils;
import sljm.mindcloud.utils.MeUtils;
import sljm.mindcloud.utils.SPUtils;
import sljm.mindcloud.utils.ToastUtil;
import sljm.mindcloud.utils.UiUtils;
import sljm.mindcloud.widgets.PopupwindowPwd;

public class BrainReportMonthAdapter extends RecyclerView.Adapter {
    private String TAG = BrainReportMonthAdapter.class.getSimpleName();
    /**
     * Rows shown by the adapter, looked up by the bound position; a null list yields zero rows
     * rather than an exception.
     */
    private List<BrainReportListBean.DataBean.PresentListBean.DataListBean> mMonths;
    private Context mContext;
    private String mName;
    /**
     * Parent group of these months: its name becomes the "modularName" extra for
     * ShowReportActivity, and the whole bean is handed to the order screen.
     */
    private BrainReportListBean.DataBean.PresentListBean mCurrentSuperBean;
    private int mPosition;

    public BrainReportMonthAdapter(Context context, List<BrainReportListBean.DataBean.PresentListBean.DataListBean> monthses, String name, BrainReportListBean.DataBean.PresentListBean currentSuperBean, int position) {
        mContext = context;
        mMonths = monthses;
        mName = name;
        mCurrentSuperBean = currentSuperBean;
        mPosition = position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_brain_report_month, parent, false);
        return new IndexArticleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        IndexArticleItemViewHolder indexArticleItemViewHolder = (IndexArticleItemViewHolder) holder;
        indexArticleItemViewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        if (mMonths != null) {
            return mMonths.size();
        }
        return 0;
    }

    class IndexArticleItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImgSuo;
        TextView tvMonth;

        public IndexArticleItemViewHolder(View itemView) {
            super(itemView);
            ivImgSuo = itemView.findViewById(R.id.item_brain_report_month_iv_suo);
            tvMonth = itemView.findViewById(R.id.item_brain_report_tv_month);
        }

        /**
         * Refreshes text, lock visibility and both click listeners on every bind, so a recycled
         * holder drops the listeners and position from its earlier row.
         */
        public void setData(final int position) {
            // For example, MONTHS 3 shows as "3月份".
            tvMonth.setText(mMonths.get(position).MONTHS + "月份");
            // Only the exact string "NO" shows the lock; null or any other value hides it, and
            // GONE removes its space from the layout.
            if ("NO".equals(mMonths.get(position).ISOPEN)) {
                ivImgSuo.setVisibility(View.VISIBLE);
            } else {
                ivImgSuo.setVisibility(View.GONE);
            }

            // The listener captures the position from this bind, which is passed on to the order
            // screen.
            ivImgSuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.i("位置 " + position);
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
                    View view1 = View.inflate(mContext, R.layout.dialog_unlock_report, null);
                    TextView msg = view1.findViewById(R.id.dialog_unlock_report_tv_msg);
                    Button toPay = view1.findViewById(R.id.dialog_unlock_report_btn_to_pay);
                    builder.setView(view1);
                    // show() both builds and displays the dialog, and the returned instance is
                    // kept so the pay button can dismiss it before navigating.
                    final android.support.v7.app.AlertDialog alertDialog = builder.show();

                    toPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            Intent intent = new Intent(mContext, ReportOrderConfirmActivity.class);
                            // The parent bean travels as an Intent extra, which needs it to be
                            // Serializable or Parcelable, together with the tapped row's position.
                            intent.putExtra("bean", mCurrentSuperBean);
                            intent.putExtra("position", position);
                            mContext.startActivity(intent);
                        }
                    });
                }
            });

            // The month text is clickable whether or not the lock is visible. Every tap goes
            // through the password-state request first, with itemView passed along as the pop-up
            // anchor.
            tvMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPwdState(position, itemView);
                }
            });
        }
    }

    /**
     * Posts the entered password for verification and opens the report for the given row when the
     * server answers isOpen "1"; other answers show a retry or forgot-password dialog.
     */
    private void check(final String checkPassword, final int position) {
        // An unsaved customer id falls back to "", which is still sent and signed.
        final String customerId = SPUtils.getString(mContext, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        // A TreeMap iterates keys in sorted order (checkPassword, currentTime, customerId), so the
        // string that gets signed has a fixed parameter order regardless of insertion order.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("currentTime", currentTime);
        map.put("customerId", customerId);
        map.put("checkPassword", checkPassword);

        // The signed string is built from the same values added as request parameters below.
        // Changing a parameter without updating the map would make the sign disagree with what is
        // sent.
        String paramsByMap = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppUrl.checkPwd2)
                .addParams("currentTime", currentTime)
                .addParams("customerId", customerId)
                .addParams("checkPassword", checkPassword)
                .addParams("sign", MeUtils.getJiaMi(paramsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort("网络连接失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        // An empty body is ignored without any message to the user.
                        if (!TextUtils.isEmpty(json)) {
                            LogUtils.i("TAG", "检查密码 = " + json);
                            try {
                                CheckPwd2Bean checkPwd2Bean = GsonUtils.parseJson(json, CheckPwd2Bean.class);
                                if ("1".equals(checkPwd2Bean.data.isOpen)) {//密码正确
                                    Intent intent = new Intent(mContext, ShowReportActivity.class);
                                    intent.putExtra("modularName", mCurrentSuperBean.name);
                                    intent.putExtra("custdataId", mMonths.get(position).CUSTDATAID);
                                    mContext.startActivity(intent);
                                } else {
                                    // The "重新输入" button has an empty handler, so it only closes
                                    // the dialog through AlertDialog's default dismissal. "忘记密码"
                                    // opens SelectPwd2TypeActivity.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setTitle("提示:");
                                    builder.setMessage("密码不正确");
                                    builder.setPositiveButton("重新输入", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    });
                                    builder.setNegativeButton("忘记密码", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            mContext.startActivity(new Intent(mContext, SelectPwd2TypeActivity.class));
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                ToastUtil.showShort("数据解析失败，请稍后重试");

                            }
                        }
                    }

                });
    }

    /**
     * Asks the server whether a second password is set and branches on isOpen. "0" offers to set
     * one or view now; any other value prompts for the password and verifies it through check.
     */
    private void getPwdState(final int position, final View itemView) {
        final String customerId = SPUtils.getString(UiUtils.getContext(), "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("currentTime", currentTime);
        map.put("customerId", customerId);

        String paramsByMap = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        // Logs the unsigned string that is passed to MeUtils.getJiaMi.
        LogUtils.i(TAG, "sign = " + paramsByMap);
        OkHttpUtils
                .post()
                .url(AppUrl.getUserPwdState)
                .addParams("currentTime", currentTime)
                .addParams("customerId", customerId)
                .addParams("sign", MeUtils.getJiaMi(paramsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort("网络连接失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(final String json, int id) {
                        if (!TextUtils.isEmpty(json)) {
                            LogUtils.i(TAG, "获取二级密码是否设置了 + " + json);
                            PwdStateBean pwdStateBean = GsonUtils.parseJson(json, PwdStateBean.class);
                            // Guards both a failed parse and a response lacking data before isOpen
                            // is read.
                            if (pwdStateBean == null || pwdStateBean.data == null) {
                                ToastUtil.showShort("获取密码状态失败，请稍后重试");
                                return;
                            }
                            if ("0".equals(pwdStateBean.data.isOpen)) {//没有设置密码，弹框引导设置
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle("提示:");
                                builder.setMessage("为了您的数据安全，请设置二级密码之后再去查看");
                                builder.setPositiveButton("现在就去", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The pop-up is anchored on the tapped row's view, which
                                        // is why getPwdState receives itemView.
                                        final PopupwindowPwd popupwindowPwd = new PopupwindowPwd(mContext, itemView);
                                        popupwindowPwd.setPwdInputListener(new PopupwindowPwd.PwdInputListener() {

                                            @Override
                                            public void pwdInputed(String pwd) {
                                                // After the new password is sent, the pop-up closes;
                                                // this path does not open the report.
                                                settingPwd(pwd);
                                                popupwindowPwd.dissPop();
                                            }
                                        });
                                        popupwindowPwd.showPop();
                                        // Toggles the soft keyboard right after the pop-up
                                        // appears, so the user can type the password.
                                        showOrHide(mContext);
                                    }
                                });
                                builder.setNegativeButton("稍后设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Choosing to set the password later opens the report
                                        // directly, without any password check.
                                        Intent intent = new Intent(mContext, ShowReportActivity.class);
                                        intent.putExtra("modularName", mCurrentSuperBean.name);
                                        intent.putExtra("custdataId", mMonths.get(position).CUSTDATAID);
                                        mContext.startActivity(intent);
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog dialog = builder.create();
                                dialog.show();
                            } else {//设置了密码，输入密码之后比较是否正确
                                final PopupwindowPwd popupwindowPwd = new PopupwindowPwd(mContext, itemView);
                                popupwindowPwd.setPwdInputListener(new PopupwindowPwd.PwdInputListener() {

                                    @Override
                                    public void pwdInputed(String pwd) {
                                        // Each entered password is sent to check along with the
                                        // position captured at bind time.
                                        check(pwd, position);
                                    }
                                });
                                popupwindowPwd.showPop();
                                showOrHide(mContext);
                            }
                        }
                    }
                });
    }

    /**
     * Sends a new second password to the update endpoint, signed like the other requests, and
     * shows the server's message.
     */
    private void settingPwd(final String pwd) {
        final String customerId = SPUtils.getString(mContext, "KEY_CUSTOMER_ID", "");
        String currentTime = MeUtils.getDate().trim();

        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("currentTime", currentTime);
        map.put("customerId", customerId);
        // Uses the same parameter name as check; only the target URL differs.
        map.put("checkPassword", pwd);

        String paramsByMap = HttpUtils.getUrlParamsByMap(map) + "YOUR_SIGN_SALT";
        OkHttpUtils
                .post()
                .url(AppUrl.checkPasswordUpdate)
                .addParams("currentTime", currentTime)
                .addParams("customerId", customerId)
                .addParams("checkPassword", pwd)
                .addParams("sign", MeUtils.getJiaMi(paramsByMap))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShort("密码设置失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        if (!TextUtils.isEmpty(json)) {
                            LogUtils.i(TAG, "修改密码" + json);
                            CheckCodeBean checkCodeBean = GsonUtils.parseJson(json, CheckCodeBean.class);
                            // The server message is shown whatever the result code is.
                            ToastUtil.showShort(checkCodeBean.msg);
                            if ("2000".equals(checkCodeBean.res)) {

                            } else {

                            }
                        }
                    }
                });
    }

    /**
     * 显示或者隐藏输入法
     */
    public static void showOrHide(Context context) {
        // toggleSoftInput shows the keyboard if it is hidden, or hides it if shown.
        // HIDE_NOT_ALWAYS lets it hide only when it was not shown explicitly.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
