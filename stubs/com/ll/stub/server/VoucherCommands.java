// Stand-in server (see StandInServer): the voucher screens' command 1510 (sent by TaskRequest) from
// the voucher rows and the vouchers each user claimed (kept in memory per user; voucher_got rows are
// claims made before the start). Replies are VoucherProto.VoucherResult, except 3 (my vouchers, a
// game's welfare vouchers) and 33 (coupon games): VoucherResponse. Sub-commands: 1 a game's vouchers,
// 3 my vouchers, 5 and 17 claim, 19 a voucher's record, 21 the fund, 31 redeem, 33 applicable games.
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.common.proto.TaskProto;
import com.game.proto.GameProto2;
import com.proto.data.FundProto;
import com.proto.data.VoucherProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class VoucherCommands {
    // claim refusals, as GameVoucherListPresenter tells them apart
    static final int CODE_ALREADY = 1010;
    static final int CODE_NONE_LEFT = 1011;
    static final int CODE_VIP = 1012;
    static final int CODE_EXPIRED = 1015;

    private VoucherCommands() {
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{1, 3, 5, 17, 19, 21, 23, 25, 31, 33}) {
            s.on(null, 1510, sub, VoucherCommands::handle);
        }
    }

    /**
     * voucher rows: id, name, amount, min order, game id (ai_game), end time, vip level, total. status
     * is the user's view of it as the voucher rows show it: 0 can claim, 1 VIP only, 2 claimed, 3 none
     * left, 4 expired; in the user's own list 6 usable, 7 expired.
     */
    private static List<VoucherProto.VoucherInfo> vouchers(StandInServer server, Map<Long, Long> got, long now) {
        List<VoucherProto.VoucherInfo> out = new ArrayList<>();
        for (String[] r : server.data().rows("voucher")) {
            long id = Written.l(r[0]);
            GameProto2.FuzzyData g = UserCommands.game(server, Written.l(r[4]));
            long end = Written.l(r[5]);
            VoucherProto.VoucherInfo.Builder v = VoucherProto.VoucherInfo.newBuilder().setVoucherId(id).setId(id)
                    .setName(r[1]).setAmount(Written.i(r[2])).setMinOrderAmount(Written.i(r[3]))
                    .setBeginTime(end - 90L * 24 * 3600).setEndTime(end).setVipLevel(Written.i(r[6]))
                    .setTotalCount(Written.i(r[7])).setUsedCount(claimedBy(server, id)).setState(got.containsKey(id) ? 1 : 0)
                    .setTimeDesc("有效期至" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(end * 1000)));
            v.setRemaining(Math.max(0, v.getTotalCount() - v.getUsedCount()));
            v.setStatus(got.containsKey(id) ? 2 : end < now ? 4 : v.getRemaining() <= 0 ? 3 : v.getVipLevel() > 0 ? 1 : 0);
            if (g != null) {
                v.setAppName(g.getBase().getAppName()).setPkgName(g.getBase().getPkgName())
                        .addApplicableGame(VoucherProto.ApplicableGame.newBuilder().setGameId(g.getId())
                                .setGameName(g.getBase().getAppName()).setPkgName(g.getBase().getPkgName()));
            }
            out.add(v.build());
        }
        return out;
    }

    /** The vouchers of one game (0 = every game). */
    private static List<VoucherProto.VoucherInfo> ofGame(List<VoucherProto.VoucherInfo> all, long game) {
        List<VoucherProto.VoucherInfo> out = new ArrayList<>();
        for (VoucherProto.VoucherInfo v : all) {
            if (game <= 0 || (v.getApplicableGameCount() > 0 && v.getApplicableGame(0).getGameId() == game)) {
                out.add(v);
            }
        }
        return out;
    }

    /** How many users claimed the voucher. */
    private static int claimedBy(StandInServer server, long id) {
        int n = 0;
        synchronized (server.written()) {
            for (Map.Entry<String, Object> e : server.written().entrySet()) {
                if (e.getKey().startsWith("voucher_got:") && ((Map<?, ?>) e.getValue()).containsKey(id)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The voucher_got rows (uin, voucher id, time): claims other users made before the start. */
    private static void seed(StandInServer server) {
        synchronized (server.written()) {
            if (server.written().put("voucher_seeded", Boolean.TRUE) != null) {
                return;
            }
        }
        for (String[] r : server.data().rows("voucher_got")) {
            Written.<Long, Long>map(server, "voucher_got", Written.l(r[0])).put(Written.l(r[1]), Written.l(r[2]));
        }
    }

    private static StandInServer.Reply refuse(int code, VoucherProto.VoucherResult.Builder res) {
        return StandInServer.Reply.fail(code, res.setErrorCode(code).build());
    }

    private static StandInServer.Reply handle(AppInfoProto.RequestHeader header, com.google.protobuf.ByteString body,
                                              StandInServer server) throws Exception {
        TaskProto.TaskReq req = TaskProto.TaskReq.parseFrom(body);
        VoucherProto.VoucherResult.Builder res = VoucherProto.VoucherResult.newBuilder();
        boolean response = req.getCmd() == 3 || req.getCmd() == 33;
        if (!Written.loggedIn(header)) {
            return StandInServer.Reply.fail(1001, response
                    ? VoucherProto.VoucherResponse.newBuilder().setResult(1001).setMessage("请先登录").build()
                    : res.setErrorCode(1001).setErrorMessage("请先登录").build());
        }
        seed(server);
        long now = System.currentTimeMillis() / 1000;
        // voucher id -> claim time
        Map<Long, Long> got = Written.map(server, "voucher_got", header.getUin());
        synchronized (got) {
            List<VoucherProto.VoucherInfo> all = vouchers(server, got, now);
            switch (req.getCmd()) {
                case 3: {
                    TaskProto.TaskRewardReq r = req.getTaskRewardReq();
                    List<VoucherProto.VoucherInfo> list = new ArrayList<>();
                    List<VoucherProto.VoucherInfo> page;
                    if (r.getRewardType() == 1 || r.getRewardType() == 2) {
                        // my vouchers: reward_type 1 usable (status 6), 2 expired (7); page reward_id of media_id
                        for (VoucherProto.VoucherInfo v : all) {
                            boolean expired = v.getEndTime() < now;
                            if (got.containsKey(v.getId()) && expired == (r.getRewardType() == 2)) {
                                list.add(v.toBuilder().setStatus(expired ? 7 : 6).build());
                            }
                        }
                        page = ContentCommands.page(list, r.getRewardId() * r.getMediaId(), r.getMediaId());
                    } else {
                        // a game's vouchers on its recharge welfare page: offset reward_type, count reward_id, game media_id
                        list = ofGame(all, r.getMediaId());
                        page = ContentCommands.page(list, r.getRewardType(), r.getRewardId());
                    }
                    return StandInServer.Reply.ok(VoucherProto.VoucherResponse.newBuilder().setResult(0)
                            .setVoucherList(VoucherProto.VoucherList.newBuilder().addAllVoucher(page).setCount(list.size())).build());
                }
                case 33: { // the games a voucher (task_id) applies to, as coupon cards: page status of app_bonus_id
                    TaskProto.TaskBonusReq r = req.getTaskBonusReq();
                    List<GameProto2.FuzzyData> games = new ArrayList<>();
                    for (VoucherProto.VoucherInfo v : all) {
                        if (v.getId() == r.getTaskId() || r.getTaskId() == 0) {
                            for (VoucherProto.ApplicableGame a : v.getApplicableGameList()) {
                                GameProto2.FuzzyData g = UserCommands.game(server, a.getGameId());
                                if (g != null) {
                                    games.add(g);
                                }
                            }
                        }
                    }
                    List<GameProto2.FuzzyData> page = ContentCommands.page(games, r.getStatus() * r.getAppBonusId(), r.getAppBonusId());
                    // code: how many cards this page holds (0 on the first page = none)
                    VoucherProto.CouponList.Builder cards = VoucherProto.CouponList.newBuilder().addAllCards(page).setCode(page.size());
                    return StandInServer.Reply.ok(VoucherProto.VoucherResponse.newBuilder().setResult(0).setCouponList(cards).build());
                }
                case 1: { // a game's vouchers: task_id the game, url_type the offset, media_id the count
                    res.setVoucherIds(VoucherProto.VoucherIds.newBuilder().addAllItem(ContentCommands.page(
                            ofGame(all, req.getTaskProgressReq().getTaskId()),
                            req.getTaskProgressReq().getUrlType(), req.getTaskProgressReq().getMediaId())));
                    break;
                }
                case 21: { // the voucher fund (of the game task_id, or all) and the monthly / special cards
                    long total = 0;
                    for (VoucherProto.VoucherInfo v : ofGame(all, req.getTaskQueryReq().getTaskId())) {
                        if (v.getStatus() == 0 || v.getStatus() == 1) {
                            total += v.getAmount();
                        }
                    }
                    res.setFundInfo(FundProto.FundInfo.newBuilder()
                            .setIsValid(true).setTitle("代金券基金").setSubTitle("可领代金券总额")
                            .setStart(FundProto.Amount.newBuilder().setAmount(0).setText("0元").setTime(now))
                            .setEnd(FundProto.Amount.newBuilder().setAmount(total).setText(total + "元").setTime(now)))
                            .setVoucherFundInfoRes(FundProto.VoucherFundInfoRes.newBuilder()
                                    .setMonthly(FundProto.FundInfo.newBuilder().setIsValid(true).setTitle("代金券月卡")
                                            .setSubTitle("每天领代金券").setDesc("30天共领300元").setUrl(server.getAddress() + "/voucher/monthly"))
                                    .setSpecial(FundProto.FundInfo.newBuilder().setIsValid(true).setTitle("特惠券")
                                            .setSubTitle("大额代金券").setDesc("限时特惠").setUrl(server.getAddress() + "/voucher/special")));
                    break;
                }
                case 5: // claim a voucher: media_id for 5, task_id for 17
                case 17: {
                    long id = req.getCmd() == 5 ? req.getTaskListReq().getMediaId() : req.getTaskDetailReq().getTaskId();
                    VoucherProto.VoucherInfo v = find(all, id);
                    if (v == null) {
                        return StandInServer.Reply.fail(1004, res.setErrorCode(1004).setErrorMessage("代金券不存在").build());
                    }
                    // refusals carry their code only; the app has a text for each
                    if (got.containsKey(id)) {
                        return refuse(CODE_ALREADY, res);
                    }
                    if (v.getEndTime() < now) {
                        return refuse(CODE_EXPIRED, res);
                    }
                    if (v.getRemaining() <= 0) {
                        return refuse(CODE_NONE_LEFT, res);
                    }
                    if (Written.i(server.data().value("user_data", "vip_level", "0")) < v.getVipLevel()) {
                        return refuse(CODE_VIP, res);
                    }
                    got.put(id, now);
                    v = v.toBuilder().setState(1).setStatus(2).setUsedCount(v.getUsedCount() + 1).setRemaining(v.getRemaining() - 1).build();
                    res.setVoucherList(VoucherProto.VoucherList.newBuilder().addVoucher(v).setCount(1))
                            .setVoucherDetail(VoucherProto.VoucherDetail.newBuilder().setVoucher(v))
                            .setFundList(record(v, now));
                    break;
                }
                case 19: { // one voucher's record (task_id): what the user got of it
                    long id = req.getTaskClaimReq().getTaskId();
                    VoucherProto.VoucherInfo v = find(all, id);
                    if (v == null) {
                        return StandInServer.Reply.fail(1004, res.setErrorCode(1004).setErrorMessage("代金券不存在").build());
                    }
                    res.setFundList(got.containsKey(id) ? record(v, got.get(id)) : FundProto.FundList.newBuilder());
                    break;
                }
                case 31: { // redeem: the claimed voucher's detail and code (task_id)
                    long id = req.getTaskSkipReq().getTaskId();
                    VoucherProto.VoucherInfo v = find(all, id);
                    if (v == null || !got.containsKey(id)) {
                        return StandInServer.Reply.fail(1004, res.setErrorCode(1004).setErrorMessage("请先领取代金券").build());
                    }
                    VoucherProto.VoucherDetail.Builder d = VoucherProto.VoucherDetail.newBuilder().setVoucher(v)
                            .setContent("满" + v.getMinOrderAmount() + "元可用，仅限" + v.getAppName() + "使用");
                    res.setVoucherDetail(d.setCode("V" + header.getUin() + "-" + id));
                    break;
                }
                default: // 23 cancel, 25 poll: nothing pending here
                    break;
            }
        }
        return StandInServer.Reply.ok(res.setErrorCode(0).build());
    }

    private static FundProto.FundList.Builder record(VoucherProto.VoucherInfo v, long time) {
        return FundProto.FundList.newBuilder().addItems(FundProto.FundItem.newBuilder()
                .setTitle("领取 " + v.getName()).setAmount(v.getAmount()).setTime(time).setDesc(v.getTimeDesc()));
    }

    private static VoucherProto.VoucherInfo find(List<VoucherProto.VoucherInfo> all, long id) {
        for (VoucherProto.VoucherInfo v : all) {
            if (v.getId() == id) {
                return v;
            }
        }
        return null;
    }
}
