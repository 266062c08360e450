/*
 * Maps numeric page-type codes to fixed Chinese page labels through one static switch, with a
 * fallback label for any code it does not list.
 */
package com.ll.llgame.module.common.utils;

public final class PageNames {

    public static final PageNames instance = new PageNames();

    private PageNames() {
    }

    /**
     * 根据类型获取页面名称
     *
     * @param type 类型
     */
    public static final String getPageName(int type) {
        String pageName;
        // Every code from 1 to 36 has a case, while 0, negative codes and anything above 36 reach
        // the default.
        switch (type) {
            case 1: {
                pageName = "游戏详情";
                break;
            }
            case 2: {
                pageName = "h5页面";
                break;
            }
            case 3: {
                pageName = "礼包详情";
                break;
            }
            case 4: {
                pageName = "礼包列表";
                break;
            }
            case 5: {
                pageName = "代金券列表";
                break;
            }
            case 6: {
                pageName = "游戏预约列表";
                break;
            }
            case 7: {
                pageName = "APP跳转";
                break;
            }
            case 8: {
                pageName = "我的tab";
                break;
            }
            case 9: {
                // Codes 9 and 10 are the two schedule tables, one for server openings and one for
                // test openings.
                pageName = "开服表";
                break;
            }
            case 10: {
                pageName = "开测表";
                break;
            }
            case 11:
            // Codes 11 and 28 share the game list label, so one string can come from two codes and
            // cannot be mapped back to a single code.
            case 28: {
                pageName = "游戏列表";
                break;
            }
            case 12: {
                pageName = "QQ客服";
                break;
            }
            case 13: {
                pageName = "QQ群";
                break;
            }
            case 14: {
                pageName = "我的代金券";
                break;
            }
            case 15: {
                pageName = "账号交易首页";
                break;
            }
            case 16: {
                pageName = "试玩有奖";
                break;
            }
            case 17: {
                // One label names a page in two apps, so this string alone does not tell which
                // app's page is meant.
                pageName = "我的游戏（应用甲）/游戏权益（应用乙）";
                break;
            }
            case 18: {
                pageName = "往期榜单";
                break;
            }
            case 19: {
                pageName = "正在评选榜单";
                break;
            }
            case 20: {
                pageName = "发表评论";
                break;
            }
            case 21: {
                // Codes 21, 22, 33, 34, 35 and 36 are SDK-jump pages; several mirror a plain code,
                // such as 21 for the game detail at 1 and 35 for the h5 page at 2.
                pageName = "SDK跳转游戏详情";
                break;
            }
            case 22: {
                pageName = "SDK跳转发表评论";
                break;
            }
            case 23: {
                pageName = "还价列表";
                break;
            }
            case 24: {
                pageName = "小号详情";
                break;
            }
            case 25: {
                pageName = "收支记录";
                break;
            }
            case 26: {
                pageName = "手机注册";
                break;
            }
            case 27: {
                pageName = "活动tab";
                break;
            }
            case 29: {
                pageName = "纯文本展示";
                break;
            }
            case 30: {
                pageName = "文本+图片展示";
                break;
            }
            case 31: {
                pageName = "反馈";
                break;
            }
            case 32: {
                pageName = "我的攻略";
                break;
            }
            case 33: {
                pageName = "SDK跳转优惠计划";
                break;
            }
            case 34: {
                pageName = "SDK跳转小号详情";
                break;
            }
            case 35: {
                pageName = "SDK跳转h5页面";
                break;
            }
            case 36: {
                pageName = "SDK跳转我的问答";
                break;
            }
            default: {
                // An unknown code gets a fixed fallback label rather than null or an exception.
                pageName = "未知类型";
            }
        }
        // Every branch assigns pageName, so the result is never null; for example, getPageName(28)
        // returns the same label as getPageName(11).
        return pageName;
    }
}
