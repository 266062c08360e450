/*
 * Collects the startup replies into static fields that the rest of the app reads. initConfig fills
 * the config map and derives the web tab address and the jump game id from it. initData first
 * restores the last saved home ads, then sends the init request and a fresh home ads request. Each
 * successful home ads reply replaces the lists and is saved for the next start.
 */
package com.ll.llgame.backsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.app.proto.BannerProto;
import com.common.proto.AppInfoProto;
import com.common.proto.HomePageProto;
import com.common.proto.UpdateProto;
import com.common.proto.net.RequestSender;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.network.request.ConfigRequest;
import com.ll.llgame.network.request.InitRequest;
import com.ll.llgame.network.request.NetConfig;
import com.ll.llgame.network.request.RequestBuilder;
import com.protocol.data.AdProto;
import com.xxlib.utils.log.Logger;
import com.xxlib.utils.preference.PreferenceHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the start fetches and the main screen reads: the server config (initConfig), the init
 * answer and the main screen's ads and banners (initData). The ads and banners of the last reply
 * are kept in preferences: the main screen reads them right after initData, before this start's
 * reply can arrive, so it shows the ones fetched at the previous start.
 */
public class ExchangeDataHolder {
    /**
     * Only the web tab address lives on this instance; all other data is static.
     */
    public static final ExchangeDataHolder instance = new ExchangeDataHolder();

    /** Full-screen ads of the main screen, in the server's order. */
    public static List<AdProto.MainAd> mainAdList = new ArrayList<>();
    /** The main screen's float banner, null when there is none. */
    public static BannerProto.BannerItem floatBanner;
    /** Banners of the account exchange tab. */
    public static List<BannerProto.BannerItem> banners = new ArrayList<>();
    /** Banner of the mine tab, null when there is none. */
    public static BannerProto.BannerItem sMineTabBanner;
    /** A game whose detail page the main screen opens once it is up (config "jump_game_id"). */
    public static long jumpGameId;
    /** Config items by key, from the config command. */
    public static final Map<String, String> config = Collections.synchronizedMap(new HashMap<>());

    /**
     * These three fields keep their defaults until the init reply arrives, and keep their last
     * values if it fails.
     */
    public static String notice = "";
    public static String serviceQq = "";
    public static long serverTime;

    /** Web page of the web tab (config "web_tab_url"), empty when the server gives none. */
    private String url = "";

    public String getUrl() {
        return url;
    }

    public static void initConfig(Activity activity) {
        ConfigRequest.sendConfigRequest(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                UpdateProto.UpdateRes res = (UpdateProto.UpdateRes) response.body;
                for (UpdateProto.ConfigItem item : res.getConfigRes().getItemsList()) {
                    config.put(item.getKey(), item.getValue());
                }
                String webUrl = config.get("web_tab_url");
                // A missing key gives an empty address. This class only adds or overwrites keys,
                // so a key from an earlier reply in this process still counts.
                instance.url = webUrl == null ? "" : webUrl;
                try {
                    // A missing key parses "0" and gives 0; a non-numeric value such as "abc"
                    // throws and also ends as 0.
                    jumpGameId = Long.parseLong(config.getOrDefault("jump_game_id", "0"));
                } catch (NumberFormatException e) {
                    jumpGameId = 0;
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                Logger.log("ExchangeDataHolder", "config request failed");
            }
        });
    }

    private static final String KEY_HOME_ADS = "KEY_HOME_ADS";

    public static void initData(Context context) {
        // An empty string means nothing was saved; otherwise it is the Base64 form written after
        // the last successful reply, with the same NO_WRAP flag.
        String saved = PreferenceHelper.getString(KEY_HOME_ADS, "");
        if (!saved.isEmpty()) {
            try {
                // Applied synchronously, so the lists are filled as soon as initData returns;
                // unreadable data is only logged and leaves the lists as they were.
                applyHomeAds(AdProto.HomeAdRes.parseFrom(Base64.decode(saved, Base64.NO_WRAP)));
            } catch (Exception e) {
                Logger.log("ExchangeDataHolder", "saved home ads unreadable: " + e);
            }
        }
        InitRequest.sendInitRequest(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // The reply's body is cast to the home page answer and its init part is read.
                HomePageProto.InitRes res = ((HomePageProto.HomePageRes) response.body).getInitRes();
                serverTime = res.getServerTime();
                notice = res.getNotice();
                serviceQq = res.getServiceQq();
            }

            @Override
            public void onFailure(ApiResponse response) {
                Logger.log("ExchangeDataHolder", "init request failed");
            }
        });
        // Passes no completion action and ignores the send result; the lists change later only if
        // this reply succeeds.
        requestHomeAds(null);
    }

    /** Home page command 1507, sub-command 2: the main screen's ads and banners. */
    public static boolean requestHomeAds(Runnable done) {
        AppInfoProto.RequestPacket packet = RequestBuilder.buildRequest(1507,
                HomePageProto.HomePageReq.newBuilder().setRequestType(0).setCmd(2).build().toByteArray());
        return RequestSender.getInstance().send(NetConfig.UrlConfig.homePageUrl, packet.toByteArray(), new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                AdProto.HomeAdRes res = (AdProto.HomeAdRes) response.body;
                // Applied before saving, so the lists in memory and the stored copy hold the same
                // reply.
                applyHomeAds(res);
                PreferenceHelper.putString(KEY_HOME_ADS, Base64.encodeToString(res.toByteArray(), Base64.NO_WRAP));
                // done runs after success and after failure alike, so a caller waiting on it is
                // released either way.
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                Logger.log("ExchangeDataHolder", "home ads request failed");
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    private static void applyHomeAds(AdProto.HomeAdRes res) {
        // Each list is a fresh copy assigned whole, so a reader holding the previous list keeps a
        // consistent one.
        mainAdList = new ArrayList<>(res.getMainAdsList());
        // Protobuf getters return a default message when the field is unset, so the has check
        // turns an absent banner into null.
        floatBanner = res.hasFloatBanner() ? res.getFloatBanner() : null;
        banners = new ArrayList<>(res.getExchangeBannersList());
        sMineTabBanner = res.hasMineTabBanner() ? res.getMineTabBanner() : null;
    }
}
