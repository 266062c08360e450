/*
 * Holds process-wide settings for the SDK and launches PretenderActivity. Callers get the single
 * instance through getInstance and call init with the host app's values. Only after that can they
 * use startPretenderActivity and the getters, because every stored field is null until init runs.
 * init also sets debug logging and registers a lifecycle listener, the application context and
 * PretenderModule with their registries.
 */
package com.veltevio;

import android.content.Context;
import android.content.Intent;

import com.sdk.core.event.EventRegistry;
import com.veltevio.log.core.LogConfig;
import com.veltevio.log.core.LogHelper;
import com.veltevio.basic_lib.service.registry.ContextRegistry;
import com.veltevio.basic_lib.service.registry.ModuleRegistry;
import com.veltevio.basic_lib.util.CrashHandler.ErrorReporter;
import com.veltevio.listener.AppLifecycleListener;
import com.veltevio.stat.core.StatManager;
import com.veltevio.module.pretender.PretenderModule;
import com.veltevio.module.main.view.PretenderActivity;
import com.xxlib.utils.AppContext;

public class FlamingoManager {

    private static FlamingoManager instance;

    private String channel;
    private String appName;
    private ConfigProvider configProvider;
    private String productId;
    private String userId;

    private ErrorReporter errorReporter = null;

    private SdkConfig.ImageListener imageListener;
    private SdkConfig.ErrorListener errorListener;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each building one.
     */
    public static FlamingoManager getInstance() {
        if (instance == null) {
            synchronized (FlamingoManager.class) {
                if (instance == null) {
                    instance = new FlamingoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     *
     * @param isDebug         是否debug
     * @param channel         渠道号
     * @param appName         应用名称
     * @param configProvider  配置提供
     * @param productId       应用的productId
     * @param userId          应用的userId
     * @param errorReporter   崩溃捕获器
     */
    public void init(boolean isDebug, String channel, String appName, ConfigProvider configProvider, String productId, String userId, SdkConfig sdkConfig, ErrorReporter errorReporter) {
        LogConfig.setDebug(isDebug);
        LogHelper.init();
        this.channel = channel;
        this.appName = appName;
        this.configProvider = configProvider;
        this.productId = productId;
        this.userId = userId;
        this.errorReporter = errorReporter;
        // Listeners are copied only when non-null, so a config that lacks one keeps whatever an
        // earlier init call stored.
        if (sdkConfig != null){
            if (sdkConfig.getImageListener() != null){
                this.imageListener = sdkConfig.getImageListener();
            }
            if (sdkConfig.getErrorListener() != null){
                this.errorListener = sdkConfig.getErrorListener();
            }
        }
        //注册事件监听器
        EventRegistry.getInstance().register(new AppLifecycleListener());
        ContextRegistry.getInstance().register(AppContext.getAppContext());
        ModuleRegistry.getInstance().register(new PretenderModule());
    }

    /**
     * 打开伪装页面
     */
    public void startPretenderActivity() {
        // Uses whatever context AppContext reports as current; FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work when that context is not an Activity.
        Intent intent = new Intent(AppContext.getCurrentContext(), PretenderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The stat event that follows reads the channel id from the config provider. If init never
        // supplied a ConfigProvider, that read throws NullPointerException after the activity has
        // already started.
        AppContext.getCurrentContext().startActivity(intent);

        //伪装页启动埋点
        StatManager.getInstance().newEvent()
                .add("channel", String.valueOf(getConfigProvider().getConfig().getChannelId()))
                .add("version", AppContext.getVersionName((Context) AppContext.getAppContext()))
                .build().report(2000000);
    }

    /**
     * Returns the channel string passed to init, which is separate from the channel id that the
     * config reports.
     */
    public String getChannel() {
        return channel;
    }

    public SdkConfig.ImageListener getImageListener() {
        return imageListener;
    }

    /**
     * Stays null until init runs; startPretenderActivity uses it without checking.
     */
    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public String getAppName() {
        return appName;
    }
}
