package com.veltevio;

import com.sdk.core.AppInfoProto;

/**
 * Supplies the app config, read when reporting the pretender page launch.
 */
public interface ConfigProvider {
    AppInfoProto.AppConfig getConfig();
}
