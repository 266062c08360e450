package app.config;

import com.ll.llgame.backsdk.AppConfig;
import com.xxlib.utils.preference.PreferenceHelper;

public class UrlConfig {

    public static String payUrl;
    public static String productUrl;
    public static String apiBaseUrl;// API基础地址
    private static String userApiBaseUrl;// UserAPI基础地址
    public static String dataReportUrl;// DataReport数据上报地址
    public static String qiniuUploadUrl; // 七牛云上传链接
    public static String androidVersionUrl; // 游戏库版本
    private static String pageApiBaseUrl;// 页面API接口
    public static String voucherUrl;// 代金券
    public static String msgInfoUrl;    // 通知
    public static String appVouchersUrl;// APP代金券相关
    public static String vipGiftUrl;// VIP礼包
    public static String appFaqUrl;// APP帮助中心
    public static String insuranceRuleUrl;
    public static String insuranceUrl;
    public static String exchangeUrl;
    public static String transactionIntroUrl;
    public static String transactionUseUrl;
    public static String payUserInfoUrl;
    public static String trialTaskFaqUrl; // 试玩助手FAQ
    public static String myGameFaqUrl; // 我的游戏FAQ
    public static String tabIntroUrl; // 首页页签介绍
    public static String gameBoardUrl; // 游戏留言板接口
    public static String gameCommentUrl;//游戏评论接口
    public static String rankRuleUrl; // 排行榜规则
    public static String reviewRuleUrl;
    public static String communityUrl;//社区
    public static String vipRankUrl;//vip等级
    public static String accountTransConfigUrl;
    public static String inviteFriendUrl; // 邀请好友任务
    public static String gameH5BaseUrl;
    public static String gameDiscountUrl; // 游戏折扣配置
    public static String payCenterApiUrl;
    public static String appealUrl;
    public static String retrieveUrl;
    // 页面相关
    public static String gameListUrl;
    public static String gameListUrlAlt;
    public static String homePageUrl;
    public static String gameListDetailUrl;
    public static String gameListDetailAltUrl;
    public static String aiRecommendUrl;
    public static String gameRankBoardUrl;
    public static String bannerAdDetailUrl;
    public static String reservationCenterUrl;
    public static String reservationAwardUrl;
    public static String paymentCenterUrl;
    public static String giftCenterUrl;
    public static String bannerUrl;
    public static String gameH5Url;
    public static String packageStateUrl; // 安装包状态
    public static String gameSearchUrl;
    public static String activityCenterUrl;
    public static String reportMsgUrl;
    public static String uploadPicsUrl; // 图片上传接口
    public static String tryTaskUrl;
    public static String altUrl;
    public static String openTestUrl;
    public static String updateUrl;
    public static String highlyRecommendUrl;
    public static String checkFanliUrl; // 查询是否有返利

    public static String loginLogUrl; // 用户登录游戏日志上报

    public static String helpUrl;
    public static String accountShopUrl;
    public static String accountOrderUrl;
    public static String balanceRecordUrl;
    public static String recycleAccountUrl;
    public static String allowExchangeGameUrl;
    public static String userAccountUrl;
    public static String baseApiUrl;

    public static String priceProtectUrl;

    public static String favoriteListUrl;
    public static String questionAnswerUrl;

    public static String qaRuleUrl;
    public static String subCreditUrl; // 拿去玩（游戏详情的积分入口）

    public static String welfareUrl;

    public static String wxGuideUrl;

    public static String rebateMineUrl;

    public static String strategyClientUrl;

    public static String h5GameUrl;

    public static String azPromoUrl;
    public static String setRequestUrl;

    // 替身服务器地址（启动时从系统属性 llgame.server 读取），所有 URL 都指向它
    public static final String STAND_IN_PROPERTY = "llgame.server";
    public static final String STAND_IN_DEFAULT = "http://127.0.0.1:8600";

    //修改url类型
    public static void applyEnvironment(boolean isTestMode) {
        if (!AppConfig.testSwitchEnabled) {
            if (isTestMode)
            {
                AppConfig.isTestUrl = true;
                useTestUrls();
            } else {
                AppConfig.isTestUrl = false;
                useProductionUrls();
            }
       } else {
            if (PreferenceHelper.getBoolean("KEY_TEST_SWITCH_URL", isTestMode)) {
                AppConfig.isTestUrl = true;
                useTestUrls();
            } else {
                AppConfig.isTestUrl = false;
                useProductionUrls();
            }
        }
        useStandInServer(System.getProperty(STAND_IN_PROPERTY, STAND_IN_DEFAULT));
    }

    // 把每个 URL 的协议和主机换成替身服务器的地址，路径和参数不变
    private static void useStandInServer(String server) {
        for (java.lang.reflect.Field f : UrlConfig.class.getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getType() != String.class
                    || java.lang.reflect.Modifier.isFinal(f.getModifiers())) {
                continue;
            }
            try {
                f.setAccessible(true);
                String url = (String) f.get(null);
                if (url != null && url.matches("(?i)https?://.*")) {
                    f.set(null, server + url.replaceFirst("(?i)https?://[^/?]*", ""));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // 正式环境 URL
    private static String defaultPayCenterUrl = "http://sapi.portal.example/XXPayCenter.php";

    public static String supportUrl;
    public static String userAgreementUrl = "http://www.portal.example/zcxy.html";

    public static String adUrl;
    public static String strategyInstructUrl;

    public static String extraUrl;
    public static String spareUrl;
    public static String backupUrl;
    public static String reserveUrl;
    public static String customUrl;
    public static String auxUrl;

    public static String emptyText = "";

    private static void useTestUrls() {
        payUrl = "http://pay.api.testing.portal.example/user_pay_info?appid=YOUR_APP_ID";
        productUrl = "http://devtest.portal.example/gamesdk/paycenter/YOUR_APP_ID";
        apiBaseUrl = "http://test.api2.portal.example";
        userApiBaseUrl = "http://test.userapi.portal.example";// UserAPI基础地址
        dataReportUrl = "http://192.168.6.121:1214/gpapp/gpdatareport.php";// DataReport数据上报地址
        qiniuUploadUrl = "http://test.userapi.portal.example/qiniu/XXQiNiuUploadUico.php"; // 七牛云上传链接
        androidVersionUrl = "http://api.testing.portal.example/android.php?version=%s&channelid=%d"; // 游戏库版本
        pageApiBaseUrl = "http://page.api.testing.portal.example/";// 页面API接口
        voucherUrl = "http://voucher.api.testing.portal.example/voucher_info";
        msgInfoUrl = "http://msg.api.testing.portal.example/msg_info";
        appVouchersUrl = "http://h5.portal.example/gp_html/appVouchers/";
        vipGiftUrl = "http://gift.h5.testing.playbox.example/gp_vip/";
        appFaqUrl = "http://h5.portal.example/gp_html/appFAQ/";
        insuranceRuleUrl = "http://h5.testing.playbox.example/ll_SDK/insuranceRule/";
        insuranceUrl = "http://h5.testing.playbox.example/ll_SDK/insurance/";
        exchangeUrl = "http://exchange.api.testing.portal.example/";
        transactionIntroUrl = "http://test.m.portal.example/account_share/gpApp/transactionIntro/";
        transactionUseUrl = "http://test.m.portal.example/account_share/gpApp/transactionUse/";
        payUserInfoUrl = "http://pay.api.testing.portal.example/user_pay_info";
        trialTaskFaqUrl = "http://h5.portal.example/gp_html/trialTaskFAQ/";
        myGameFaqUrl = "http://test.m.playbox.example/myGameFAQ/";
        tabIntroUrl = "http://h5.testing.playbox.example/ll_SDK/tabIntro/?tab=1";
        gameBoardUrl = "http://community.api.testing.playbox.example/ll_game_board_client";
        gameCommentUrl = "http://community.api.testing.portal.example/gpv3_game_comment";
        rankRuleUrl = "http://test.m.playbox.example/rankRule/";
        reviewRuleUrl = "http://h5.portal.example/gp_html/reviewRule/";
        communityUrl = "http://h5.testing.playbox.example/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        vipRankUrl = "http://gift.h5.testing.playbox.example/ll_vip/rank";
        accountTransConfigUrl = "http://vip.h5.api.testing.playbox.example/api/getAccountTransConfig.php";
        inviteFriendUrl = "http://h5.testing.playbox.example/ll_activity/201903_InviteFriend/index.html";
        gameH5BaseUrl = "http://h5.game.testing.portal.example/";
        gameDiscountUrl = "http://test.sapi.portal.example/XXGameDiscountV3.php";
        payCenterApiUrl = "http://test.sapi.portal.example/XXPayCenter.php";
        appealUrl = "http://user.testing.playbox.example/gp/appeal/";
        retrieveUrl = "http://user.testing.playbox.example/gp/retrieve/";
        questionAnswerUrl = "http://community.api.testing.portal.example/question_and_answer_client";
        qaRuleUrl = "http://h5.testing.portal.example/gpQa/rule";
        welfareUrl = "http://h5.testing.portal.example/welfare/index";
        wxGuideUrl = "http://test.m.portal.example/account_share/gpApp/wxGuide/";
        destroyAccountUrl = "http://user.testing.portal.example/destory.html";
        favoriteListUrl = "http://community.api.testing.portal.example/gp_user_favorite_list";
        strategyInstructUrl = "http://h5.testing.portal.example/gp_app/gp_community/strategy/instruct";
        strategyClientUrl = "http://community.api.testing.portal.example/gpv3_game_strategy_client";
        rebateMineUrl = "http://h5.testing.portal.example/rebate/mine";

        buildDerivedUrls();
    }

    public static String destroyAccountUrl;

    private static void useProductionUrls() {
        payUrl = "http://pay.api.portal.example/user_pay_info?appid=YOUR_APP_ID";
        productUrl = "http://open.portal.example/gamesdk/paycenter/YOUR_APP_ID";
        apiBaseUrl = "http://api2.portal.example";// API基础地址
        userApiBaseUrl = "http://userapi.portal.example";// UserAPI基础地址
        dataReportUrl = "http://dr.app.portal.example/gpdatareport.php"; // DataReport数据上报地址
        qiniuUploadUrl = "http://userapi.portal.example/qiniu/XXQiNiuUploadUico.php"; // 七牛云上传链接
        androidVersionUrl = "http://api.portal.example/android.php?version=%s&channelid=%d"; // 游戏库版本
        pageApiBaseUrl = "http://page.api.portal.example/"; // 页面API接口
        msgInfoUrl = "http://msg.api.portal.example/msg_info"; // 通知
        voucherUrl = "http://voucher.api.portal.example/voucher_info";
        appVouchersUrl = "http://h5.portal.example/gp_html/appVouchers/";
        vipGiftUrl = "http://h5.portal.example/gp_vip/";
        appFaqUrl = "http://h5.portal.example/gp_html/appFAQ/";
        insuranceRuleUrl = "http://h5.playzone.example/ll_SDK/insuranceRule/";
        insuranceUrl = "http://h5.playzone.example/ll_SDK/insurance/";
        payUserInfoUrl = "http://pay.api.portal.example/user_pay_info";
        exchangeUrl = "http://exchange.api.portal.example/";
        transactionIntroUrl = "http://m.portal.example/account_share/gpApp/transactionIntro/";
        transactionUseUrl = "http://m.portal.example/account_share/gpApp/transactionUse/";
        trialTaskFaqUrl = "http://h5.portal.example/gp_html/trialTaskFAQ/";
        myGameFaqUrl = "http://m.playzone.example/myGameFAQ/";
        tabIntroUrl = "http://h5.playzone.example/ll_SDK/tabIntro/?tab=1";
        gameBoardUrl = "http://community.api.portalgames.example/ll_game_board_client";
        gameCommentUrl = "http://community.api.portal.example/gpv3_game_comment";
        rankRuleUrl = "http://m.playzone.example/rankRule/";
        reviewRuleUrl = "http://h5.portal.example/gp_html/reviewRule/";
        communityUrl = "http://h5.playzone.example/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        vipRankUrl = "http://h5.playzone.example/ll_vip/rank/";
        accountTransConfigUrl = "http://vip.h5.api.playzone.example/api/getAccountTransConfig.php";
        inviteFriendUrl = "http://h5.playzone.example/ll_activity/201903_InviteFriend/index.html";
        gameH5BaseUrl = "http://h5.game.portal.example";
        gameDiscountUrl = "http://sapi.portal.example/XXGameDiscountV3.php";
        payCenterApiUrl = defaultPayCenterUrl;
        appealUrl = "http://user.playzone.example/gp/appeal/";
        retrieveUrl = "http://user.playzone.example/gp/retrieve/";
        questionAnswerUrl = "http://community.api.portal.example/question_and_answer_client";
        qaRuleUrl = "http://h5.portal.example/gpQa/rule";
        welfareUrl = "http://h5.portal.example/welfare/index";
        wxGuideUrl = "http://m.portal.example/account_share/gpApp/wxGuide/";
        destroyAccountUrl = "http://user.portal.example/accountManage.html";
        favoriteListUrl = "http://community.api.portal.example/gp_user_favorite_list";
        strategyInstructUrl = "http://h5.portal.example/gp_app/gp_community/strategy/instruct";
        strategyClientUrl = "http://community.api.portal.example/gpv3_game_strategy_client";
        rebateMineUrl = "https://h5.portal.example/rebate/mine";

        buildDerivedUrls();
    }

    /**
     * 以下 URL 是根据 base url 拼接而成
     */
    private static void buildDerivedUrls() {
        userAccountUrl = UrlConfig.userApiBaseUrl + "/userAccount.php";
        baseApiUrl = UrlConfig.apiBaseUrl + "/XXBaseAPI.php";
        homePageUrl = UrlConfig.pageApiBaseUrl + "home_page";
        gameListDetailUrl = pageApiBaseUrl + "ll_game_list_detail";
        subCreditUrl = pageApiBaseUrl + "ll_sub_credit";
        openTestUrl = pageApiBaseUrl + "gpv3_opentest_info";
        tryTaskUrl = pageApiBaseUrl + "gpv3_try_task";
        reportMsgUrl = pageApiBaseUrl + "gpv3_report_msg";
        reservationCenterUrl = pageApiBaseUrl + "gpv3_reservation_center";
        helpUrl = pageApiBaseUrl + "gpv3_help";
        gameSearchUrl = pageApiBaseUrl + "gpv3_game_search";
        activityCenterUrl = pageApiBaseUrl + "gpv3_activity_center";
        giftCenterUrl = pageApiBaseUrl + "gpv3_gift_center";
        updateUrl = pageApiBaseUrl + "gpv3_update";
        bannerAdDetailUrl = pageApiBaseUrl + "gpv3_bannerad_detail";
        packageStateUrl = pageApiBaseUrl + "gpv3_package_state";
        baseApiUrl = apiBaseUrl + "/XXBaseAPI.php";
        priceProtectUrl = pageApiBaseUrl + "ll_price_protect";
        gameListDetailAltUrl = pageApiBaseUrl + "ll_game_list_detail";
        gameH5Url = pageApiBaseUrl + "gpv3_game_class";
        gameListUrl = pageApiBaseUrl + "gpv3_game_list";
        gameListUrlAlt = pageApiBaseUrl + "gpv3_game_list";
        highlyRecommendUrl = pageApiBaseUrl + "gpv3_game_highly_recommend";
        loginLogUrl = pageApiBaseUrl + "gpv3_game_login_log";
        uploadPicsUrl = pageApiBaseUrl + "upload_pics";
        reservationAwardUrl = pageApiBaseUrl + "gp_reservation_award";
        paymentCenterUrl = pageApiBaseUrl + "gpv3_game_center_ext";
        aiRecommendUrl = pageApiBaseUrl + "gpv3_ai_recommend";
        gameRankBoardUrl = pageApiBaseUrl + "gpv3_game_rank_board";
        checkFanliUrl = pageApiBaseUrl + "gp_check_user_has_fanli";

        accountShopUrl = exchangeUrl + "gpv3_account_shop_client";
        recycleAccountUrl = exchangeUrl + "ll_recycle_account";
        accountOrderUrl = exchangeUrl + "gpv3_account_order_client";
        allowExchangeGameUrl = exchangeUrl + "gpv3_allow_exchange_game";
        balanceRecordUrl = exchangeUrl + "gpv3_balance_record";

        h5GameUrl = gameH5BaseUrl;
        azPromoUrl = pageApiBaseUrl + "gpv3_az_promo";
        setRequestUrl = userApiBaseUrl + "/userSet.php";
    }
}
