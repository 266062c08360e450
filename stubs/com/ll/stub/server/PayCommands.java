// Stand-in server (see StandInServer): bills 1512, recharge 1517, item pay 1525 and pay-center
// settings 1513. Payment is never made here: every order clients wrote under "order" (OrderInfo)
// stays unpaid (recharge records state 0).
package com.ll.stub.server;

import com.GPXX.Proto.TaskData;
import com.app.proto.ActivityProto;
import com.common.proto.AppInfoProto;
import com.game.proto.ActivityData;
import com.proto.bill.BillProto;
import com.proto.model.PayData;
import com.common.proto.TaskProto;
import com.common.proto.ItemPayProto;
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

    /** activity rows: id, game id (ai_game), tag, title, content, url path, time (s). */
    private static List<ActivityProto.ActivityInfo> activities(StandInServer server, long gameId) {
        List<ActivityProto.ActivityInfo> out = new ArrayList<>();
        for (String[] r : server.data().rows("activity")) {
            if (Written.l(r[1]) == gameId) {
                out.add(ActivityProto.ActivityInfo.newBuilder().setId(Written.l(r[0])).setNoticeId(Written.l(r[0]))
                        .setTagName(r[2]).setTitle(r[3]).setContent(r[4]).setUrl(server.getAddress() + r[5])
                        .setTime(Written.l(r[6])).build());
            }
        }
        return out;
    }

    static void register(StandInServer s) {
        // 1512, as the bill screens send it: 11 a page of recharge records (start the rows already
        // loaded, count the page size), 13 a page of spending records (order_id the rows already
        // loaded, flag the page size), 5 clear
        // the recharge records, 7 clear the spending records; recharge_log and trade_log rows less
        // what the user cleared
        for (int sub : new int[]{5, 7, 11, 13}) {
            s.on(null, 1512, sub, (header, body, server) -> {
                OrderProto.OrderReq req = OrderProto.OrderReq.parseFrom(body);
                PayData.PayProto.Builder res = PayData.PayProto.newBuilder();
                if (!Written.loggedIn(header)) {
                    return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
                }
                Map<String, Boolean> cleared = Written.map(server, "bill_cleared", header.getUin());
                synchronized (cleared) {
                    if (req.getCmd() == 5 || req.getCmd() == 7) {
                        cleared.put(req.getCmd() == 5 ? "recharge" : "trade", true);
                    } else if (req.getCmd() == 11 && !cleared.containsKey("recharge")) {
                        List<BillProto.RechargeLog> logs = new ArrayList<>();
                        for (String[] r : server.data().rows("recharge_log")) {
                            logs.add(BillProto.RechargeLog.newBuilder().setOrderId(r[0]).setAmount(Float.parseFloat(r[1]))
                                    .setChannel(r[2]).setRechargeTime(Written.l(r[3])).build());
                        }
                        res.setIncomeLogRes(PayData.IncomeLogRes.newBuilder().addAllIncomeLog(
                                ContentCommands.page(logs, req.getOrderInfoReq().getStart(), req.getOrderInfoReq().getCount())));
                    } else if (req.getCmd() == 13 && !cleared.containsKey("trade")) {
                        List<BillProto.TradeLog> logs = new ArrayList<>();
                        for (String[] r : server.data().rows("trade_log")) {
                            logs.add(BillProto.TradeLog.newBuilder().setOrderId(r[0]).setName(r[1]).setAmount(Float.parseFloat(r[2]))
                                    .setBalanceAmount(Float.parseFloat(r[3])).setVoucherAmount(Float.parseFloat(r[4]))
                                    .setRechargePayType(r[5]).setPayTime(Written.l(r[6])).build());
                        }
                        res.setOutlayLogRes(PayData.OutlayLogRes.newBuilder().addAllOutlayLog(
                                ContentCommands.page(logs, req.getOrderDetailReq().getOrderId(), req.getOrderDetailReq().getFlag())));
                    }
                }
                return StandInServer.Reply.ok(res.setResult(0).build());
            });
        }
        // 1517/1 recharge info: the user's recharge balance and unpaid orders
        s.on(null, 1517, 1, (header, body, server) -> {
            RechargeProto.RechargeMsg.Builder res = RechargeProto.RechargeMsg.newBuilder().setMsgType(1);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            res.setResult(0).setBalance(Float.parseFloat(server.data().value("user_data", "recharge_balance", "0")));
            List<OrderProto.OrderInfo> kept = Written.list(server, "order", header.getUin());
            synchronized (kept) {
                for (OrderProto.OrderInfo o : kept) {
                    res.addRecords(RechargeProto.RechargeRecord.newBuilder().setOrderId(String.valueOf(o.getOrderId()))
                            .setAmount(o.getAmount()).setPayType(o.getPayType()).setState(0).setTime(o.getCreateTime()));
                }
            }
            return StandInServer.Reply.ok(res.build());
        });
        // 1517/3 a game's activities (account_id the game); 5 a page of them (pay_type the rows
        // already loaded, state the page size), from the activity rows
        s.on(null, 1517, 3, (header, body, server) -> {
            RechargeProto.RechargeMsg req = RechargeProto.RechargeMsg.parseFrom(body);
            List<ActivityProto.ActivityInfo> all = activities(server, req.getRechargeDetail().getAccountId());
            return StandInServer.Reply.ok(ActivityProto.ActivityResponse.newBuilder().setResult(0)
                    .setActivityList(ActivityProto.ActivityList.newBuilder().addAllActivity(all).setTotal(all.size())).build());
        });
        s.on(null, 1517, 5, (header, body, server) -> {
            RechargeProto.RechargeRecordReq req = RechargeProto.RechargeMsg.parseFrom(body).getRechargeRecord();
            List<ActivityProto.ActivityInfo> all = activities(server, req.getAccountId());
            return StandInServer.Reply.ok(ActivityData.ActivityProto.newBuilder().setResult(0)
                    .setActivityListRes(ActivityProto.ActivityList.newBuilder().setTotal(all.size())
                            .addAllActivity(ContentCommands.page(all, req.getPayType(), req.getState()))).build());
        });
        for (int sub : new int[]{5, 7}) {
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
        // 1513/1 the mine tab's task list (the user's tasks, up to value of them)
        s.on(null, 1513, 1, (header, body, server) -> {
            SettingProto.SettingReq req = SettingProto.SettingReq.parseFrom(body);
            TaskProto.TaskResponse.Builder res = TaskProto.TaskResponse.newBuilder().setCmd(1);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            Map<Long, TaskProto.TaskInfo> tasks = TaskCommands.tasks(server, header.getUin());
            synchronized (tasks) {
                res.setTaskListRes(TaskProto.TaskListRes.newBuilder().addAllTaskList(ContentCommands.page(
                        new ArrayList<>(tasks.values()), 0, req.getSetQueryReq().getValue())));
            }
            return StandInServer.Reply.ok(res.setResult(0).build());
        });
        // 1513/5 set a value of the user's settings
        s.on(null, 1513, 5, (header, body, server) -> {
            SettingProto.SettingReq req = SettingProto.SettingReq.parseFrom(body);
            SettingProto.SettingRes.Builder res = SettingProto.SettingRes.newBuilder().setCmd(5);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            Map<Integer, SettingProto.SettingItem> set = Written.map(server, "setting", header.getUin());
            synchronized (set) {
                SettingProto.SetValueReq v = req.getSetValueReq();
                set.put(v.getSetType(), SettingProto.SettingItem.newBuilder().setSetType(v.getSetType())
                        .setSetValue(v.getSetValue()).setIntValue(v.getIntValue()).build());
                res.addAllItems(set.values());
            }
            return StandInServer.Reply.ok(res.setResult(0).build());
        });
        // 1513/7 try-play task: take it, then claim its reward once (a taken task counts as played)
        s.on(null, 1513, 7, (header, body, server) -> {
            SettingProto.GameSettingReq req = SettingProto.SettingReq.parseFrom(body).getGameSettingReq();
            TaskData.TaskResponse.Builder res = TaskData.TaskResponse.newBuilder();
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setErrCode(1001).setErrMsg("请先登录").build());
            }
            Map<Long, Integer> taken = Written.map(server, "try_play", header.getUin());
            synchronized (taken) {
                int status = taken.getOrDefault(req.getGameId(), 0);
                if (req.getSetType() == TaskData.OperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask) {
                    status = Math.max(status, 1);
                } else if (status == 1) {
                    status = 2;
                } else {
                    return StandInServer.Reply.fail(1011, res.setErrCode(1011)
                            .setErrMsg(status == 2 ? "奖励已领取" : "请先领取试玩任务").build());
                }
                taken.put(req.getGameId(), status);
                res.setErrCode(0).setTaskRes(TaskData.TaskRes.newBuilder().setTaskId(req.getGameId()).setStatus(status)
                        .setReward(status == 2 ? server.data().value("try_play", "reward", "100") : ""));
                // amount: taking, the days to play x 100 (the welfare page keeps days - 1 left);
                // claiming, the reward in cents
                res.getTaskResBuilder().setAmount(status == 2 ? Written.l(server.data().value("try_play", "reward", "100"))
                        : 100L * Written.l(server.data().value("try_play", "days", "3")));
            }
            return StandInServer.Reply.ok(res.build());
        });
    }
}
