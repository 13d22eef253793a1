/*
 * Builds every endpoint address as a static string by concatenating BaseUrl with a fixed path.
 * BaseUrl reads the same mindcloud.url property and localhost default as AppConfig.URL but on its
 * own, so the two agree only until one of them is reassigned. All endpoint strings are computed
 * once when the class initializes, so changing BaseUrl afterwards leaves every endpoint pointing
 * at the old server. Paths are grouped by feature: registration and login, report password, home
 * page, subject selection, mall, orders and payment, reports, and membership.
 */
package sljm.mindcloud;

/**
 * 接口地址
 */
public class AppUrl {

    /**
     * 服务器地址(图片、文件和网页也从这里取),由系统属性 mindcloud.url 设置
     */
    public static String BaseUrl = System.getProperty("mindcloud.url", "http://localhost:8080");

    // 注册、登录
    public static String register = BaseUrl + "/api/customer/register.do";
    public static String sendSmsCheckCode = BaseUrl + "/api/customer/sendSmsCheckCode.do";
    public static String phoneCheckCodeLogin = BaseUrl + "/api/customer/phoneCheckCodeLogin.do";
    public static String wxLogin = BaseUrl + "/api/customer/wxLogin.do";
    public static String wxRegister = BaseUrl + "/api/customer/wxRegister.do";
    public static String checkUserInfoIsOk = BaseUrl + "/api/customer/checkUserInfoIsOk.do";

    // 报告密码
    public static String getUserPwdState = BaseUrl + "/api/customer/getUserPwdState.do";
    public static String checkPwd2 = BaseUrl + "/api/customer/checkPwd2.do";
    public static String checkPasswordUpdate = BaseUrl + "/api/customer/checkPasswordUpdate.do";

    // 首页
    public static String indexBanner = BaseUrl + "/api/banner/indexBanner.do";
    public static String getOnLineBrainCourse = BaseUrl + "/api/brainClass/getOnLineBrainCourse.do";
    public static String getFeaturedArticles = BaseUrl + "/api/article/getFeaturedArticles.do";
    public static String getArticleDetails = BaseUrl + "/api/article/getArticleDetails.do";
    public static String getIndexBbsMsg = BaseUrl + "/api/brainforum/getIndexBbsMsg.do";
    public static String getProbablyLove = BaseUrl + "/api/mentalbook/getProbablyLove.do";
    public static String getIndexBrainReport = BaseUrl + "/api/report/getIndexBrainReport.do";
    public static String indexSearch = BaseUrl + "/api/search/indexSearch.do";
    public static String getEveryNews = BaseUrl + "/api/push/getEveryNews.do";

    // 学科优选
    public static String getLastCheckData = BaseUrl + "/api/elective/getLastCheckData.do";
    public static String isOpenSelection = BaseUrl + "/api/elective/isOpenSelection.do";
    public static String updateChengJi = BaseUrl + "/api/elective/updateChengJi.do";
    /**
     * Unlike every other entry this one ends in "?", so a query string can be appended straight
     * onto it, e.g. xuanKeGongLue + "id=1".
     */
    public static String xuanKeGongLue = BaseUrl + "/api/elective/xuanKeGongLue.do?";

    // 商城
    public static String getMallData = BaseUrl + "/api/mentalbook/getMallData.do";
    public static String searchBooks = BaseUrl + "/api/mentalbook/searchBooks.do";

    // 订单和支付
    public static String addOrder = BaseUrl + "/api/order/addOrder.do";
    public static String courseToPay = BaseUrl + "/api/pay/courseToPay.do";
    public static String reportToPay = BaseUrl + "/api/pay/reportToPay.do";
    public static String getRunRecord = BaseUrl + "/api/pay/getRunRecord.do";

    // 报告
    public static String getReports = BaseUrl + "/api/report/getReports.do";
    public static String getReportOpenData = BaseUrl + "/api/report/getReportOpenData.do";
    public static String getBrainBigData = BaseUrl + "/api/report/getBrainBigData.do";

    // 会员
    public static String getNewVipInfo = BaseUrl + "/api/member/getNewVipInfo.do";
    public static String getCheckUserVipState = BaseUrl + "/api/member/getCheckUserVipState.do";
}
