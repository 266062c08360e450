// Stand-in server (see StandInServer): the voucher screens' command 1510 (sent by TaskRequest) from
// the voucher rows and the vouchers each user claimed (kept in memory). Replies are
// VoucherProto.VoucherResult, except 3 (my vouchers) and 33 (coupon games): VoucherResponse.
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
    static final int CODE_NONE_LEFT = 1013;
    static final int CODE_ALREADY = 1014;

    private VoucherCommands() {
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{1, 3, 5, 17, 19, 21, 23, 25, 31, 33}) {
            s.on(null, 1510, sub, VoucherCommands::handle);
        }
    }

    /** voucher rows: id, name, amount, min order, game id (ai_game), end time, vip level, total. */
    private static List<VoucherProto.VoucherInfo> vouchers(StandInServer server, Map<Long, Long> got, long now) {
        List<VoucherProto.VoucherInfo> out = new ArrayList<>();
        for (String[] r : server.data().rows("voucher")) {
            long id = Written.l(r[0]);
            GameProto2.FuzzyData g = UserCommands.game(server, Written.l(r[4]));
            VoucherProto.VoucherInfo.Builder v = VoucherProto.VoucherInfo.newBuilder().setVoucherId(id).setId(id)
                    .setName(r[1]).setAmount(Written.i(r[2])).setMinOrderAmount(Written.i(r[3]))
                    .setEndTime(Written.l(r[5])).setVipLevel(Written.i(r[6])).setTotalCount(Written.i(r[7]))
                    .setUsedCount(claimedBy(server, id)).setState(got.containsKey(id) ? 1 : 0)
                    .setStatus(Written.l(r[5]) < now ? 2 : 1)
                    .setTimeDesc("有效期至" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Written.l(r[5]) * 1000)));
            v.setRemaining(Math.max(0, v.getTotalCount() - v.getUsedCount()));
            if (g != null) {
                v.setAppName(g.getBase().getAppName()).setPkgName(g.getBase().getPkgName())
                        .addApplicableGame(VoucherProto.ApplicableGame.newBuilder().setGameId(g.getId())
                                .setGameName(g.getBase().getAppName()).setPkgName(g.getBase().getPkgName()));
            }
            out.add(v.build());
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
        long now = System.currentTimeMillis() / 1000;
        // voucher id -> claim time
        Map<Long, Long> got = Written.map(server, "voucher_got", header.getUin());
        synchronized (got) {
            List<VoucherProto.VoucherInfo> all = vouchers(server, got, now);
            switch (req.getCmd()) {
                case 3: { // my vouchers: reward_type 1 usable, 2 expired; page reward_id of media_id
                    List<VoucherProto.VoucherInfo> mine = new ArrayList<>();
                    for (VoucherProto.VoucherInfo v : all) {
                        if (got.containsKey(v.getId()) && (v.getStatus() == 2) == (req.getTaskRewardReq().getRewardType() == 2)) {
                            mine.add(v);
                        }
                    }
                    int size = req.getTaskRewardReq().getMediaId();
                    List<VoucherProto.VoucherInfo> page = ContentCommands.page(mine, req.getTaskRewardReq().getRewardId() * size, size);
                    return StandInServer.Reply.ok(VoucherProto.VoucherResponse.newBuilder().setResult(0)
                            .setVoucherList(VoucherProto.VoucherList.newBuilder().addAllVoucher(page).setCount(mine.size())).build());
                }
                case 33: { // the games a voucher (task_id) applies to, as coupon cards
                    VoucherProto.CouponList.Builder cards = VoucherProto.CouponList.newBuilder().setCode(0);
                    for (VoucherProto.VoucherInfo v : all) {
                        if (v.getId() == req.getTaskBonusReq().getTaskId() || req.getTaskBonusReq().getTaskId() == 0) {
                            for (VoucherProto.ApplicableGame a : v.getApplicableGameList()) {
                                GameProto2.FuzzyData g = UserCommands.game(server, a.getGameId());
                                if (g != null) {
                                    cards.addCards(g);
                                }
                            }
                        }
                    }
                    return StandInServer.Reply.ok(VoucherProto.VoucherResponse.newBuilder().setResult(0).setCouponList(cards).build());
                }
                case 1: { // a game's claimable vouchers: task_id the game, url_type the offset, media_id the count
                    List<VoucherProto.VoucherInfo> game = new ArrayList<>();
                    for (VoucherProto.VoucherInfo v : all) {
                        if (v.getStatus() == 1 && (req.getTaskProgressReq().getTaskId() == 0
                                || v.getApplicableGame(0).getGameId() == req.getTaskProgressReq().getTaskId())) {
                            game.add(v);
                        }
                    }
                    res.setVoucherIds(VoucherProto.VoucherIds.newBuilder().addAllItem(ContentCommands.page(game,
                            req.getTaskProgressReq().getUrlType(), req.getTaskProgressReq().getMediaId())));
                    break;
                }
                case 21: { // the voucher fund and claimable vouchers (of the game task_id, or all)
                    long game = req.getTaskQueryReq().getTaskId();
                    VoucherProto.VoucherList.Builder list = VoucherProto.VoucherList.newBuilder();
                    long total = 0;
                    for (VoucherProto.VoucherInfo v : all) {
                        if (v.getStatus() == 1 && (game <= 0 || v.getApplicableGame(0).getGameId() == game)) {
                            list.addVoucher(v);
                            total += v.getAmount();
                        }
                    }
                    res.setVoucherList(list.setCount(list.getVoucherCount())).setFundInfo(FundProto.FundInfo.newBuilder()
                            .setIsValid(true).setTitle("代金券基金").setSubTitle("可领代金券总额")
                            .setStart(FundProto.Amount.newBuilder().setAmount(0).setText("0元").setTime(now))
                            .setEnd(FundProto.Amount.newBuilder().setAmount(total).setText(total + "元").setTime(now)));
                    break;
                }
                case 5: // claim (receive) a voucher: media_id, or task_id for 17 and 19
                case 17:
                case 19: {
                    long id = req.getCmd() == 5 ? req.getTaskListReq().getMediaId()
                            : req.getCmd() == 17 ? req.getTaskDetailReq().getTaskId() : req.getTaskClaimReq().getTaskId();
                    VoucherProto.VoucherInfo v = find(all, id);
                    if (v == null) {
                        return StandInServer.Reply.fail(1004, res.setErrorCode(1004).setErrorMessage("代金券不存在").build());
                    }
                    if (got.containsKey(id)) {
                        return StandInServer.Reply.fail(CODE_ALREADY, res.setErrorCode(CODE_ALREADY).setErrorMessage("已领取过该代金券").build());
                    }
                    if (v.getRemaining() <= 0 || v.getStatus() != 1) {
                        return StandInServer.Reply.fail(CODE_NONE_LEFT, res.setErrorCode(CODE_NONE_LEFT).setErrorMessage("代金券已领完").build());
                    }
                    got.put(id, now);
                    v = v.toBuilder().setState(1).setUsedCount(v.getUsedCount() + 1).setRemaining(v.getRemaining() - 1).build();
                    res.setVoucherList(VoucherProto.VoucherList.newBuilder().addVoucher(v).setCount(1))
                            .setVoucherDetail(VoucherProto.VoucherDetail.newBuilder().setVoucher(v))
                            .setFundList(FundProto.FundList.newBuilder().addItems(FundProto.FundItem.newBuilder()
                                    .setTitle(v.getName()).setAmount(v.getAmount()).setTime(now).setDesc(v.getTimeDesc())));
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

    private static VoucherProto.VoucherInfo find(List<VoucherProto.VoucherInfo> all, long id) {
        for (VoucherProto.VoucherInfo v : all) {
            if (v.getId() == id) {
                return v;
            }
        }
        return null;
    }
}
