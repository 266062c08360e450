/*
 * Keeps one shared ExchangeConfig, built when the class loads and reached through
 * Companion.getInstance(). That instance serves two fixed notice texts and builds the VIP rebate
 * table as JSON each time it is asked.
 */
package com.ll.llgame.module.exchange.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The exchange's notices and the VIP rebate table shown on an account's detail. */
public final class ExchangeConfig {
    public static final Companion Companion = new Companion();
    /**
     * Built once at class initialisation; every getInstance() call returns this same object.
     */
    private static final ExchangeConfig INSTANCE = new ExchangeConfig();

    public static final class Companion {
        private Companion() {
        }

        public ExchangeConfig getInstance() {
            return INSTANCE;
        }
    }

    private String buyersNotice = "1. 购买前请仔细阅读商品信息，确认区服与角色；\n2. 付款后小号将转入您的账号，可在我的游戏中登录；\n"
            + "3. 交易完成后不支持退款，如有问题请联系客服。";
    private String sellerNotice = "1. 出售的小号需充值过且创建满7天；\n2. 上架期间小号将被冻结，无法登录；\n"
            + "3. 售出后收益将计入交易收益，可提现。";

    public String getBuyersNotice() {
        return buyersNotice;
    }

    public String getSellerNotice() {
        return sellerNotice;
    }

    /** {"data":[{"vips":..,"rebate_rate":..},...]} for VipTipsView. */
    public JSONObject getVipTips() {
        try {
            JSONArray rows = new JSONArray();
            String[][] table = {{"VIP1-VIP3", "2%"}, {"VIP4-VIP6", "4%"}, {"VIP7以上", "6%"}};
            for (String[] r : table) {
                // Each table row becomes one object, so the first row yields
                // {"vips":"VIP1-VIP3","rebate_rate":"2%"}; the whole structure is rebuilt on every
                // call.
                rows.put(new JSONObject().put("vips", r[0]).put("rebate_rate", r[1]));
            }
            return new JSONObject().put("data", rows);
        } catch (JSONException e) {
            // If building the JSON fails, callers get null instead of an exception and must handle
            // it.
            return null;
        }
    }
}
