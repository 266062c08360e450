/*
 * Supplies the app configuration proto that FlamingoManager reads on demand.
 */
package com.veltevio;

import com.common.proto.AppInfoProto;

public interface ConfigProvider {
    AppInfoProto.AppConfig getConfig();
}
