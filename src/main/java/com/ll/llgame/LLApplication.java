/*
 * Runs once per process when Android creates the application, and sets up shared helpers before
 * any activity starts. Later steps rely on earlier ones, so the context is registered first and
 * the saved account is read last.
 */
package com.ll.llgame;

import android.app.Application;

import com.common.proto.AppInfoProto;
import com.ll.llgame.backsdk.AppConfig;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.utils.ActivityStack;
import com.veltevio.FlamingoManager;
import com.veltevio.SdkConfig;
import com.veltevio.basic_lib.util.glide.ImageLoader2;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.log.Logger;

import app.config.RankConfig;
import app.config.UrlConfig;

/**
 * The app's start: the app context the utilities read, the activity stack, the server URLs (the
 * stand-in server's address from the llgame.server setting), the Flamingo SDK and the saved
 * account. The EventBus default instance serves the subscribers (com/veltevio/EventSubscriberIndex
 * is not in the build yet, so subscribers are found by reflection).
 */
public class LLApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        ActivityStack.init(this);
        // Picks the server URLs from AppConfig.isTestUrl, which stays false unless something set
        // it earlier.
        UrlConfig.applyEnvironment(AppConfig.isTestUrl);

        AppInfoProto.AppConfig appConfig = AppInfoProto.AppConfig.newBuilder()
                .setChannelName(RankConfig.channelName == null ? "" : RankConfig.channelName)
                .build();
        FlamingoManager.getInstance().init(false, appConfig.getChannelName(), getString(R.string.app_name),
                () -> appConfig, "", "", new SdkConfig()
                        .setImageListener((view, url) -> ImageLoader2.getInstance().load(view, url, null, null, 0, false))
                        .setErrorListener(t -> Logger.log("LLApplication", "error: " + t)),
                t -> Logger.log("LLApplication", "crash: " + t));

        // 读取已保存的账号（登录态）
        UserInfoManager.getUserInfo();
    }
}
