/*
 * Caches display values from one GameProto2.FuzzyData record for a game info view: name, icon,
 * first category, open-service server and time, a rating, a short description and a reservation
 * count. bindData fills them all in one pass and returns this, and the getters read the cached
 * values. A status int starting at 1 is kept beside the data and set independently. The download
 * listener opens the record's package file URL in a simple web view.
 */
package com.ll.llgame.module.main.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.game.proto.GameProto2;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.common.utils.DiscountHelper;
import com.ll.llgame.util.DateFormatter;
import com.xxlib.utils.AppContext;

public final class SoftInfoHolder {

    private GameProto2.FuzzyData data;

    private int status = 1;

    public final int getStatus() {
        return status;
    }

    private float rating;

    private String appName;

    private
    String iconUrl;

    private int reservationCount;

    private
    String categoryName;

    private String serverName;

    public final String getOpenTime() {
        return openTime;
    }

    private String openTime;

    private String shortDesc;

    public final GameProto2.FuzzyData getData() {
        return data;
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


    public final String getShortDesc() {
        return this.shortDesc;
    }

    public final float getRating() {
        return this.rating;
    }

    public final int getReservationCount() {
        return this.reservationCount;
    }

    public final SoftInfoHolder setStatus(int state) {
        this.status = state;
        return this;
    }

    public final SoftInfoHolder bindData(GameProto2.FuzzyData data) {

        this.data = data;

        this.appName = data.getBase().getAppName();

        this.iconUrl = data.getBase().getThumbnail().getUrl();

        this.categoryName = data.getCategorysCount() > 0 ? data.getCategorys(0).getName() : "";

        // Follows the same open-service rules as SoftDataItem.bindData: service type 1 with any
        // time type other than 1 replaces the server name with the fixed label and leaves the time
        // empty; otherwise time type 1 formats a time and any other time type formats a date.
        if (data.hasOpenServiceInfo()) {
            String serverName = data.getOpenServiceInfo().getServerName();
            this.serverName = TextUtils.isEmpty((CharSequence) serverName) ? "" : data.getOpenServiceInfo().getServerName();
            if (data.getOpenServiceInfo().getServiceType() == 1) {
                if (data.getOpenServiceInfo().getTimeType() == 1) {
                    this.openTime = DateFormatter.formatTime((long) data.getOpenServiceInfo().getOpenTime() * 1000L);
                } else {
                    this.serverName = "动态开服";
                    this.openTime = "";
                }
            } else if (data.getOpenServiceInfo().getTimeType() == 1) {
                this.openTime = DateFormatter.formatTime((long) data.getOpenServiceInfo().getOpenTime() * 1000L);
            } else {
                this.openTime = DateFormatter.formatDate((long) data.getOpenServiceInfo().getOpenTime() * 1000L);
            }
        } else {
            this.serverName = "";
            this.openTime = "";
        }
        // Holds whatever DiscountHelper.instance.getDiscount returns for this record; no other
        // field of the record feeds it.
        this.rating = DiscountHelper.instance.getDiscount(data);

        this.shortDesc = data.getBase().getShortDesc();

        if (data.hasReservationInfo()) {
            // Counts of zero or below become 0, so -3 gives 0 and 12 gives 12; without reservation
            // info the count is also 0.
            this.reservationCount = data.getReservationInfo().getCount() > 0 ? data.getReservationInfo().getCount() : 0;

            return this;
        }

        this.reservationCount = 0;


        return this;
    }

    public final View.OnClickListener getDownloadClickListener() {

        // The URL is read at click time, not when the listener is created, so it follows the most
        // recent bindData; the title passed is an empty string.
        return new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = AppContext.getContext();
                String url = getData().getBase().getPackageFile().getUrl();
                ViewJumpManager.openSimpleWebView(context, "", url);
            }
        };
    }
}
