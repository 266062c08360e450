/*
 * Flattens a FuzzyData message into the fields a detail entry displays: icon URL, name, a discount
 * value and one line of server-opening text. Every value is computed in bind, which stores the
 * source message and returns this so it can be chained after construction. Until bind runs, every
 * field except discount is null.
 */
package com.ll.llgame.module.game_detail.model;

import android.text.TextUtils;

import app.config.RankConfig;
import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.proto.data.SoftProto;
import com.ll.llgame.utils.AppCommonTimeUtils;
import com.xxlib.utils.TimeUtils;

public final class GameDetailInfo {
    private GameProto2.FuzzyData softData;
    private String iconUrl;
    private String name;
    private float discount = 0.0f;
    private String serviceText;

    public final GameProto2.FuzzyData getSoftData() {
        return this.softData;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final float getDiscount() {
        return this.discount;
    }

    public final String getServiceText() {
        return this.serviceText;
    }

    /**
     * softData must be non-null, because its base is read unconditionally. Each call overwrites
     * every field, so rebinding one instance leaves no stale values behind.
     */
    public final GameDetailInfo bind(GameProto2.FuzzyData softData) {
        this.softData = softData;
        SoftProto.SoftBase base = softData.getBase();
        AppInfoProto.IconInfo thumbnail = base.getThumbnail();
        this.iconUrl = thumbnail.getUrl();
        SoftProto.SoftBase base2 = softData.getBase();
        this.name = base2.getName();
        String serverName = "";
        String openTime = "";
        // With no opening info, both parts stay empty and serviceText ends up as a single space.
        if (softData.hasOpenServiceInfo()) {
            GameProto2.OpenServiceInfo openInfo = softData.getOpenServiceInfo();
            serverName = TextUtils.isEmpty(openInfo.getServerName()) ? "" : softData.getOpenServiceInfo().getServerName();
            GameProto2.OpenServiceInfo typeInfo = softData.getOpenServiceInfo();
            // Service type 1 uses the time-type split below; any other service type shows a
            // date-only text with the server name kept.
            if (typeInfo.getServiceType() == 1) {
                GameProto2.OpenServiceInfo timeInfo = softData.getOpenServiceInfo();
                if (timeInfo.getTimeType() == 1) {
                    GameProto2.OpenServiceInfo exactInfo = softData.getOpenServiceInfo();
                    openTime = AppCommonTimeUtils.formatTime(exactInfo.getOpenTime() * 1000L);
                } else {
                    // Here openTime stays empty, so the fixed label replaces any server name and
                    // serviceText becomes that label followed by a space.
                    serverName = "动态开服";
                }
            } else {
                GameProto2.OpenServiceInfo dateInfo = softData.getOpenServiceInfo();
                // The open time is multiplied by 1000L, so the product is computed in long
                // arithmetic before it is formatted.
                openTime = TimeUtils.getTimeInMillisText(dateInfo.getOpenTime() * 1000L, TimeUtils.DATE_FORMAT_DATE10);
            }
        }
        // For example, a server name "S1" and a formatted date "D" give "S1 D"; an empty name
        // gives " D".
        this.serviceText = serverName + ' ' + openTime;
        if (softData.hasDiscount()) {
            GameProto2.Discount discountInfo = softData.getDiscount();
            float value = discountInfo.getValue();
            this.discount = value;
            // No discount is shown from 1.0 upwards on the XXAppStore platform
            if (value >= 1.0f && RankConfig.defaultChannel == AppInfoProto.PlatformId.PI_XXAppStore) {
                this.discount = 0.0f;
            }
        } else {
            // Resetting here keeps a rebind without a discount from showing the previous message's
            // value.
            this.discount = 0.0f;
        }
        return this;
    }
}
