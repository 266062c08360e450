// Stand-in server (see StandInServer): orders 1512, recharge 1517, item pay 1525, pay-center
// settings 1513 and the message center 1503. Payment is never made here: every order and recharge
// record answers unpaid (status 0). Orders are the ones clients wrote under "order" (OrderInfo).
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.common.proto.ItemPayProto;
import com.common.proto.MsgProto;
import com.common.proto.OrderProto;
import com.common.proto.SettingProto;
import com.protocol.pb.RechargeProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PayCommands {
    private PayCommands() {
    }

    /** Keeps an order for the user, unpaid (what the pay screens write). */
    static OrderProto.OrderInfo addOrder(StandInServer server, long uin, String title, float amount, int payType) {
        List<OrderProto.OrderInfo> orders = Written.list(server, "order", uin);
        synchronized (orders) {
            OrderProto.OrderInfo o = OrderProto.OrderInfo.newBuilder().setOrderId(orders.size() + 1).setTitle(title)
                    .setAmount(amount).setStatus(0).setPayType(payType).setCreateTime(System.currentTimeMillis() / 1000).build();
            orders.add(o);
            return o;
        }
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{5, 7, 11, 13}) {
            s.on(null, 1512, sub, (header, body, server) -> {
                OrderProto.OrderReq req = OrderProto.OrderReq.parseFrom(body);
                OrderProto.OrderRes.Builder res = OrderProto.OrderRes.newBuilder()
                        .setRequestType(req.getRequestType()).setCmd(req.getCmd());
                if (!Written.loggedIn(header)) {
                    return StandInServer.Reply.fail(1001, res.setResult(1001).build());
                }
                List<OrderProto.OrderInfo> orders;
                List<OrderProto.OrderInfo> kept = Written.list(server, "order", header.getUin());
                synchronized (kept) {
                    orders = new ArrayList<>(kept);
                }
                res.setResult(0).setTotal(orders.size());
                if (req.getCmd() == 11) {
                    res.addAllOrders(ContentCommands.page(orders, req.getOrderInfoReq().getStart(), req.getOrderInfoReq().getCount()));
                } else if (req.getCmd() == 13) {
                    for (OrderProto.OrderInfo o : orders) {
                        if (o.getOrderId() == req.getOrderDetailReq().getOrderId()) {
                            return StandInServer.Reply.ok(res.setDetail(o).build());
                        }
                    }
                    return StandInServer.Reply.fail(1004, res.setResult(1004).build());
                } else if (req.getCmd() == 7) { // status: the unpaid orders
                    for (OrderProto.OrderInfo o : orders) {
                        if (o.getStatus() == 0) {
                            res.addOrders(o);
                        }
                    }
                } else {
                    res.addAllOrders(orders);
                }
                return StandInServer.Reply.ok(res.build());
            });
        }
        for (int sub : new int[]{1, 3, 5}) {
            s.on(null, 1517, sub, (header, body, server) -> {
                RechargeProto.RechargeMsg req = RechargeProto.RechargeMsg.parseFrom(body);
                RechargeProto.RechargeMsg.Builder res = RechargeProto.RechargeMsg.newBuilder().setMsgType(req.getMsgType());
                if (!Written.loggedIn(header)) {
                    return StandInServer.Reply.fail(1001, res.setResult(1001).build());
                }
                res.setResult(0).setBalance(Float.parseFloat(server.data().value("user_data", "recharge_balance", "0")));
                if (req.getMsgType() != 1) {
                    List<OrderProto.OrderInfo> kept = Written.list(server, "order", header.getUin());
                    synchronized (kept) {
                        for (OrderProto.OrderInfo o : kept) {
                            if (req.getMsgType() == 5 && req.getRechargeRecord().getPayType() != 0
                                    && o.getPayType() != req.getRechargeRecord().getPayType()) {
                                continue;
                            }
                            res.addRecords(RechargeProto.RechargeRecord.newBuilder().setOrderId(String.valueOf(o.getOrderId()))
                                    .setAmount(o.getAmount()).setPayType(o.getPayType()).setState(0).setTime(o.getCreateTime()));
                        }
                    }
                }
                return StandInServer.Reply.ok(res.build());
            });
        }
        for (int sub : new int[]{1, 3, 5, 7}) {
            s.on(null, 1525, sub, (header, body, server) -> {
                ItemPayProto.ItemPayReq req = ItemPayProto.ItemPayReq.parseFrom(body);
                ItemPayProto.ItemPayRes.Builder res = ItemPayProto.ItemPayRes.newBuilder()
                        .setRequestType(req.getRequestType()).setCmd(req.getCmd()).setResult(0);
                for (String[] r : server.data().rows("item")) {
                    ItemPayProto.ItemInfo item = ItemPayProto.ItemInfo.newBuilder().setCode(Written.i(r[0])).setName(r[1])
                            .setValue(Written.i(r[2])).setGameId(Written.l(r[3])).setPrice(Written.i(r[4])).setDesc(r[5]).build();
                    boolean match;
                    switch (req.getCmd()) {
                        case 1: match = item.getGameId() == req.getItemPairReq().getGameId(); break;
                        case 3: match = item.getCode() == req.getItemCodeReq().getCode(); break;
                        case 5: match = item.getGameId() == req.getItemValueReq().getGameId()
                                && item.getValue() == req.getItemValueReq().getValue(); break;
                        default: match = item.getGameId() == req.getItemDetailReq().getGameId(); break;
                    }
                    if (match) {
                        res.addItems(item);
                    }
                }
                return StandInServer.Reply.ok(res.build());
            });
        }
        for (int sub : new int[]{1, 5, 7}) {
            s.on(null, 1513, sub, (header, body, server) -> {
                SettingProto.SettingReq req = SettingProto.SettingReq.parseFrom(body);
                SettingProto.SettingRes.Builder res = SettingProto.SettingRes.newBuilder()
                        .setRequestType(req.getRequestType()).setCmd(req.getCmd());
                if (!Written.loggedIn(header)) {
                    return StandInServer.Reply.fail(1001, res.setResult(1001).build());
                }
                Map<Integer, SettingProto.SettingItem> set = Written.map(server, "setting", header.getUin());
                synchronized (set) {
                    if (req.getCmd() == 5) {
                        SettingProto.SetValueReq v = req.getSetValueReq();
                        set.put(v.getSetType(), SettingProto.SettingItem.newBuilder().setSetType(v.getSetType())
                                .setSetValue(v.getSetValue()).setIntValue(v.getIntValue()).build());
                    } else if (req.getCmd() == 7) {
                        SettingProto.GameSettingReq g = req.getGameSettingReq();
                        set.put(g.getSetType().getNumber(), SettingProto.SettingItem.newBuilder().setSetType(g.getSetType().getNumber())
                                .setSetValue(g.getIsWifi().getNumber()).setIntValue(g.getGameId()).build());
                    }
                    for (SettingProto.SettingItem item : set.values()) {
                        if (req.getCmd() != 1 || req.getSetQueryReq().getQueryType() == 0
                                || item.getSetType() == req.getSetQueryReq().getQueryType()) {
                            res.addItems(item);
                        }
                    }
                }
                return StandInServer.Reply.ok(res.setResult(0).build());
            });
        }
        for (int sub : new int[]{1, 3, 5}) {
            s.on(null, 1503, sub, (header, body, server) -> {
                MsgProto.MsgReq req = MsgProto.MsgReq.parseFrom(body);
                MsgProto.MsgRes.Builder res = MsgProto.MsgRes.newBuilder().setRequestType(req.getRequestType()).setCmd(req.getCmd());
                if (!Written.loggedIn(header)) {
                    return StandInServer.Reply.fail(1001, res.setResult(1001).build());
                }
                List<Long> read = Written.list(server, "msg_read", header.getUin());
                List<MsgProto.MsgItem> all = new ArrayList<>();
                synchronized (read) {
                    if (req.getCmd() == 3) { // a setting: int_value 1 marks the message game_id read
                        MsgProto.MsgSettingReq m = req.getMsgSettingReq();
                        if (m.getIntValue() == 1 && !read.contains((long) m.getGameId())) {
                            read.add((long) m.getGameId());
                        }
                        res.setSetting(MsgProto.MsgSetting.newBuilder().setGameId(m.getGameId())
                                .setConfigType(m.getConfigType()).setIntValue(m.getIntValue()));
                    }
                    for (String[] r : server.data().rows("message")) {
                        all.add(MsgProto.MsgItem.newBuilder().setId(Written.l(r[0])).setConfigType(Written.i(r[1]))
                                .setTitle(r[3]).setContent(r[4]).setTime(Written.l(r[5]))
                                .setIsRead(read.contains(Written.l(r[0]))).build());
                    }
                }
                int unread = 0;
                for (MsgProto.MsgItem m : all) {
                    if (!m.getIsRead()) {
                        unread++;
                    }
                }
                res.setResult(0).setUnreadCount(unread);
                if (req.getCmd() == 5) {
                    MsgProto.MsgListReq l = req.getMsgListReq();
                    List<MsgProto.MsgItem> picked = new ArrayList<>();
                    for (MsgProto.MsgItem m : all) {
                        if ((l.getConfigType() == 0 || m.getConfigType() == l.getConfigType())
                                && (l.getIdListCount() == 0 || l.getIdListList().contains(m.getId()))) {
                            picked.add(m);
                        }
                    }
                    int size = 20;
                    List<MsgProto.MsgItem> page = ContentCommands.page(picked, Math.max(0, l.getPageNum() - 1) * size, size);
                    res.addAllItems(page).setPageNum(l.getPageNum()).setHasMore(Math.max(1, l.getPageNum()) * size < picked.size());
                }
                return StandInServer.Reply.ok(res.build());
            });
        }
    }
}
