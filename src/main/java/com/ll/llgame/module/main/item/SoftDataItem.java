/*
 * Flattens one GameProto2.FuzzyData record into display strings and a discount value for a list
 * row. bindData reads the record once and fills every field, and the getters return those cached
 * values, so they reflect the record as of the last bindData call. Before binding, the strings are
 * empty and discount is 0; the selected flag is kept separately from the data.
 */
package com.ll.llgame.module.main.item;

import android.text.TextUtils;

import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.chad.library.a.a.c.c_2;
import com.ll.llgame.util.DateFormatter;

import app.config.RankConfig;

public final class SoftDataItem extends c_2 {

    private GameProto2.FuzzyData data;

    private String pkgName = "";

    private String appName = "";

    private String iconUrl = "";

    public final GameProto2.FuzzyData getData() {
        GameProto2.FuzzyData softData = this.data;
        if (softData == null) {
            return null;
        } else {return softData;}
    }

    public final String getPkgName() {
        return this.pkgName;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getServerName() {
        return this.serverName;
    }

    public final String getOpenTime() {
        return this.openTime;
    }

    public final String getShortDesc() {
        return this.shortDesc;
    }

    public final float getDiscount() {
        return this.discount;
    }

    private boolean selected;

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public int g() {
        return 77001;
    }

    public boolean d() {
        return false;
    }

    public boolean e() {
        return false;
    }

    public boolean f() {
        return false;
    }


    public final void bindData(GameProto2.FuzzyData softData) {
        data = softData;
        appName = softData.getBase().getAppName();
        iconUrl = softData.getBase().getThumbnail().getUrl();

        // Only the first category is used; when there are none, the name is empty rather than
        // null.
        if(softData.getCategorysCount() > 0) {
            categoryName = softData.getCategorys(0).getName();
        } else {categoryName = "";}

        shortDesc = softData.getBase().getShortDesc();

        // With service type 1, time type 1 formats a time and any other time type replaces
        // serverName with the fixed label and leaves the time empty; for other service types, time
        // type 1 formats a time and any other time type formats a date.
        if(softData.hasOpenServiceInfo()) {
            String name = softData.getOpenServiceInfo().getServerName();
            serverName = TextUtils.isEmpty((CharSequence) name) ? "" : softData.getOpenServiceInfo().getServerName();

            if (softData.getOpenServiceInfo().getServiceType() == 1) {
                if (softData.getOpenServiceInfo().getTimeType() == 1) {
                    // The long literal makes the product a long, so 3,000,000 × 1000 =
                    // 3,000,000,000 does not wrap past Integer.MAX_VALUE.
                    openTime = DateFormatter.formatTime(softData.getOpenServiceInfo().getOpenTime() * 1000L);
                } else {
                    serverName = "动态开服";
                    openTime = "";
                }
            } else if (softData.getOpenServiceInfo().getTimeType() == 1) {
                openTime = DateFormatter.formatTime(softData.getOpenServiceInfo().getOpenTime() * 1000L);
            } else {
                openTime = DateFormatter.formatDate(softData.getOpenServiceInfo().getOpenTime() * 1000L);
            }
        } else {
            serverName = "";
            openTime = "";
        }

        if (softData.hasDiscount()){
            discount = softData.getDiscount().getValue();
            // A discount of 1 or more is cleared to 0 only when the default channel is the one
            // named here; for example, 1.0 becomes 0 on that channel but stays 1.0 elsewhere, and
            // 0.8 is always kept.
            if (((double) discount >= 1) && (AppInfoProto.PlatformId.PI_XXAppStore == RankConfig.defaultChannel)){
                discount = 0;
            }
        }
        else {
            discount = 0f;
        }
        pkgName = softData.getBase().getPkgName();
    }


    private String categoryName = "";

    private String serverName = "";

    private String openTime = "";

    private String shortDesc = "";

    private float discount;
}
