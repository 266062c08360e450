// Stand-in server (see StandInServer): the main screen's ads and banners that the start fetches.
package com.ll.stub.server;

import com.app.proto.BannerProto;
import com.data.proto.UpgradeProto;
import com.protocol.data.AdProto;

import java.util.Base64;


final class StartScreenCommands {
    private StartScreenCommands() {
    }

    static void register(StandInServer s) {
        // 1507/2 home ads: main_ad, float_banner, exchange_banner and mine_banner rows
        s.on("/home_page", 1507, 2, (header, body, server) -> {
            StandInData d = server.data();
            AdProto.HomeAdRes.Builder res = AdProto.HomeAdRes.newBuilder().setResult(0).setCmd(2);
            for (String[] r : d.rows("main_ad")) {
                res.addMainAds(AdProto.MainAd.newBuilder().setAdId(Long.parseLong(r[0]))
                        .setShowType(Integer.parseInt(r[1])).setBanner(banner(server, r, 2)));
            }
            for (String[] r : d.rows("float_banner")) {
                res.setFloatBanner(banner(server, r, 1));
            }
            for (String[] r : d.rows("exchange_banner")) {
                res.addExchangeBanners(banner(server, r, 1));
            }
            for (String[] r : d.rows("mine_banner")) {
                res.setMineTabBanner(banner(server, r, 1));
            }
            return StandInServer.Reply.ok(res.build());
        });
        // 1218/2 upgrade check: the upgrade row (type, version name, title, notes, download path)
        s.on("/gpv3_update", 1218, 2, (header, body, server) -> {
            UpgradeProto.UpgradeInfo.Builder info = UpgradeProto.UpgradeInfo.newBuilder();
            for (String[] r : server.data().rows("upgrade")) {
                info.setUpgradeType(Integer.parseInt(r[0])).setVersionName(r[1]).setTitle(r[2])
                        .setContent(r[3]).setUrl(r[4].isEmpty() ? "" : server.getAddress() + r[4]);
            }
            return StandInServer.Reply.ok(UpgradeProto.UpgradeResponse.newBuilder().setResult(0)
                    .setUpgradeInfo(info).build());
        });
    }

    /**
     * Fields from index i: title, image (a colour like #FF7A1A, or a path on this server), jump
     * type, jump path; the id is the row's first field.
     */
    private static BannerProto.BannerItem banner(StandInServer server, String[] r, int i) {
        BannerProto.Action action = BannerProto.Action.newBuilder()
                .setType(Integer.parseInt(r[i + 2])).setUrl(server.getAddress() + r[i + 3]).build();
        return BannerProto.BannerItem.newBuilder().setId(Long.parseLong(r[0])).setTitle(r[i])
                .setImageUrl(image(server, r[i + 1])).setAction(action).setJumpInfo(action)
                .setData(BannerProto.BannerData.newBuilder().setDataType(action.getType()).setUrl(action.getUrl())).build();
    }

    /** A colour gives a plain 240x320 PNG of it as a data: URL (no art); anything else is a path here. */
    static String image(StandInServer server, String field) {
        if (!field.startsWith("#")) {
            return server.getAddress() + field;
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(
                MediaCommands.png(240, 320, (int) Long.parseLong(field.substring(1), 16)));
    }
}
