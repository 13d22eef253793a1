/*
 * Holds process-wide mutable state in public static fields that other classes read and write
 * directly, so values last until the process ends and nothing here synchronizes access. URL is
 * read once from the mindcloud.url system property, with a localhost fallback. SHARED_URL copies
 * URL when the class initializes, so assigning URL later leaves SHARED_URL unchanged. The
 * remaining fields carry payment identifiers, screens to close together, payment-screen flags,
 * score parameters kept sorted by key, and the current member and user-center data.
 */
package sljm.mindcloud;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import sljm.mindcloud.bean.HomeMemberBean;
import sljm.mindcloud.bean.UserCenterBean;

/**
 * 全局的配置和状态
 */
public class AppConfig {

    /**
     * 服务器地址,由系统属性 mindcloud.url 设置
     */
    public static String URL = System.getProperty("mindcloud.url", "http://localhost:8080");

    /**
     * 分享链接
     */
    public static String SHARED_URL = URL;

    /**
     * 微信 AppID 和商户号(未知,占位)
     */
    public static String APP_ID = "wx_app_id_placeholder";
    public static String SHANG_HU_ID = "wx_merchant_id_placeholder";

    /**
     * 支付或注册完成后一起关闭的界面
     */
    public static List<Activity> ACTIVITY_LIST = new ArrayList<>();

    /**
     * 选择登录方式界面和登录界面,登录成功后关闭
     */
    public static Activity SelectLoginMode;
    public static Activity loginActivity;

    /**
     * 支付界面是否显示积分和佣金支付
     */
    public static boolean SHOW_Y_J = false;

    /**
     * 支付成功后是否打开我的订单
     */
    public static boolean TO_MY_ORDER = false;

    /**
     * 最后一次保存的头像路径
     */
    public static String ME_IMG_URL;

    /**
     * 录入成绩的参数,按键排序
     */
    public static Map<String, String> mMap = new TreeMap<>();

    /**
     * 当前选择的成员
     */
    public static HomeMemberBean.DataBean mMemberBean;

    /**
     * 个人中心的信息
     */
    public static UserCenterBean userCenterBean;
}
