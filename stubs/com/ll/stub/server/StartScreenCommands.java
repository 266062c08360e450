// Stand-in server (see StandInServer): the main screen's ads and banners that the start fetches.
package com.ll.stub.server;

import com.app.proto.BannerProto;
import com.protocol.data.AdProto;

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
    }

    /**
     * Fields from index i: title, image path, jump type, jump path (paths on this server); the id is
     * the row's first field.
     */
    private static BannerProto.BannerItem banner(StandInServer server, String[] r, int i) {
        BannerProto.Action action = BannerProto.Action.newBuilder()
                .setType(Integer.parseInt(r[i + 2])).setUrl(server.getAddress() + r[i + 3]).build();
        return BannerProto.BannerItem.newBuilder().setId(Long.parseLong(r[0])).setTitle(r[i])
                .setImageUrl(server.getAddress() + r[i + 1]).setAction(action).setJumpInfo(action)
                .setData(BannerProto.BannerData.newBuilder().setDataType(action.getType()).setUrl(action.getUrl())).build();
    }
}
