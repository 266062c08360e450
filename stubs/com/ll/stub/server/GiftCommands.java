// Stand-in server (see StandInServer): gift center command 1519 from the gift rows and the gifts
// each user got (kept in memory).
package com.ll.stub.server;

import com.GPXX.Proto.LiuLiuXGameGiftData;
import com.common.proto.AppInfoProto;
import com.common.proto.MyGiftProto;
import com.proto.data.GiftProto;

import java.util.List;
import java.util.Map;

final class GiftCommands {
    private GiftCommands() {
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{3, 5, 7, 9, 26, 28}) {
            s.on(null, 1519, sub, GiftCommands::handle);
        }
    }

    private static StandInServer.Reply handle(AppInfoProto.RequestHeader header, com.google.protobuf.ByteString body,
                                              StandInServer server) throws Exception {
        MyGiftProto.GiftCenterReq req = MyGiftProto.GiftCenterReq.parseFrom(body);
        LiuLiuXGameGiftData.LiuLiuXGameGiftProto.Builder res = LiuLiuXGameGiftData.LiuLiuXGameGiftProto.newBuilder()
                .setRequestType(req.getRequestType()).setCmd(req.getCmd()).setCode(0);
        if (!Written.loggedIn(header)) {
            return StandInServer.Reply.fail(1001, res.setCode(1001).setMsg("请先登录").build());
        }
        LiuLiuXGameGiftData.GiftListRes.Builder mine = LiuLiuXGameGiftData.GiftListRes.newBuilder();
        LiuLiuXGameGiftData.GiftItems.Builder items = LiuLiuXGameGiftData.GiftItems.newBuilder();
        // gift id -> code the user got
        Map<Long, String> got = Written.map(server, "gift_got", header.getUin());
        long now = System.currentTimeMillis() / 1000;
        synchronized (got) {
            switch (req.getCmd()) {
                case 3: { // the user's gifts of one status: got and valid, or out of date
                    boolean outOfDate = req.getGiftStatusReq().getStatus()
                            == GiftProto.MyGameGiftType.LiuLiuXMyGameGiftType_OutOfDate;
                    // paged by the last gift id (0 the first page), page size in game_id
                    long after = req.getGiftStatusReq().getGiftId();
                    int size = req.getGiftStatusReq().getGameId();
                    boolean past = after == 0;
                    for (Map.Entry<Long, String> e : got.entrySet()) {
                        GiftProto.GiftInfo g = gift(server, e.getKey(), e.getValue());
                        if (past && g != null && (g.getEndTime() < now) == outOfDate
                                && (size <= 0 || mine.getGiftCount() < size)) {
                            mine.addGift(g);
                        }
                        past |= e.getKey() == after;
                    }
                    break;
                }
                case 5: // one gift, with the user's code if got
                case 26: { // the user's record of one gift
                    long id = req.getCmd() == 5 ? req.getGiftInfoReq().getGiftId() : req.getGiftRecordReq().getGiftId();
                    GiftProto.GiftInfo g = gift(server, id, got.get(id));
                    if (g == null) {
                        return StandInServer.Reply.fail(1004, res.setCode(1004).setMsg("礼包不存在").build());
                    }
                    if (req.getCmd() == 5 || got.containsKey(id)) {
                        items.addItems(g);
                    }
                    break;
                }
                case 7: { // clear: all out-of-date gifts (is_all) or one gift
                    if (req.getGiftFlagReq().getIsAll() == 1) {
                        got.keySet().removeIf(id -> {
                            GiftProto.GiftInfo g = gift(server, id, null);
                            return g == null || g.getEndTime() < now;
                        });
                    } else {
                        got.remove(req.getGiftFlagReq().getGiftId());
                    }
                    break;
                }
                case 9: { // get a gift's code (an expired gift only to the user who holds it)
                    long id = req.getGiftCodeReq().getGiftId();
                    GiftProto.GiftInfo g = gift(server, id, null);
                    if (g == null) {
                        return StandInServer.Reply.fail(1004, res.setCode(1004).setMsg("礼包不存在").build());
                    }
                    if (g.getEndTime() < now && !got.containsKey(id)) {
                        return StandInServer.Reply.fail(1010, res.setCode(1010).setMsg("礼包已过期").build());
                    }
                    String code = got.computeIfAbsent(id, k -> prefix(server, k) + "-" + header.getUin() + "-" + k);
                    items.addItems(gift(server, id, code));
                    res.setGiftCode(code);
                    break;
                }
                default: { // 28 the gifts of one game package (shop_order_id) of one gift type (ext),
                    // from offset shop_goods_id (the list's rows so far), shop_product_id gifts, with the user's codes
                    MyGiftProto.GiftExchangeReq q = req.getGiftExchangeReq();
                    List<GiftProto.GiftInfo> games = new java.util.ArrayList<>();
                    for (String[] r : server.data().rows("gift")) {
                        if (r.length > 9 && r[9].equals(q.getShopOrderId()) && (q.getExt() == 0 || Written.i(r[4]) == q.getExt())) {
                            games.add(gift(server, Written.l(r[0]), got.get(Written.l(r[0]))));
                        }
                    }
                    int size = q.getShopProductId() > 0 ? q.getShopProductId() : games.size();
                    res.setGiftListRes(LiuLiuXGameGiftData.GiftListRes.newBuilder().addAllGift(
                            ContentCommands.page(games, q.getShopGoodsId(), size)));
                    break;
                }
            }
        }
        return StandInServer.Reply.ok(res.setMyGiftListRes(mine).setData(items).build());
    }

    private static String prefix(StandInServer server, long id) {
        for (String[] r : server.data().rows("gift")) {
            if (Long.parseLong(r[0]) == id) {
                return r[3];
            }
        }
        return "GIFT";
    }

    /** The gift row id with the user's code (or none), or null. */
    static GiftProto.GiftInfo gift(StandInServer server, long id, String code) {
        List<String[]> rows = server.data().rows("gift");
        for (String[] r : rows) {
            if (Long.parseLong(r[0]) != id) {
                continue;
            }
            long start = r.length > 10 ? Written.l(r[10]) : 0;
            GiftProto.GiftInfo.Builder g = GiftProto.GiftInfo.newBuilder().setId(id).setTitle(r[1]).setContent(r[2])
                    .setGiftType(Written.i(r[4])).setGameId(Written.i(r[5])).setGameName(r[6])
                    .setIconImage(AppInfoProto.IconInfo.newBuilder().setUrl(server.getAddress() + r[7]))
                    .setStartTime(start).setBeginTime(start).setEndTime(Written.l(r[8]))
                    .setUseStartTime(start).setUseEndTime(Written.l(r[8])).setHowToUse("在游戏内兑换码页面输入礼包码")
                    .setStatus(code != null ? GiftProto.MyGameGiftType.LiuLiuXMyGameGiftType_Got
                            : GiftProto.MyGameGiftType.LiuLiuXMyGameGiftType_None);
            if (code != null) {
                g.setCode(code);
            }
            return g.build();
        }
        return null;
    }
}
