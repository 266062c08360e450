package com.ll.llgame.config;

/**
 * Build switches of the app.
 */
public class AppConfig {
    // 是否允许在设置里切换测试/正式环境
    public static boolean testSwitchEnabled = false;
    // 当前是否使用测试环境地址
    public static boolean isTestUrl = false;
}
