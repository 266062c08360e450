// Stand-in server (see StandInServer): the wallet's top-up form (1517/7) and the pay center
// (1056: 5 place an order, 7 an order's state). Billing is a plain stand-in: every order stays
// unpaid; only a test's own call (markPaid) may mark one paid.
package com.ll.stub.server;

import com.common.proto.OrderProto;
import com.protocol.pb.PayProto;
import com.protocol.pb.RechargeProto;

import java.util.List;

public final class WalletCommands {
    private WalletCommands() {
    }

    static void register(StandInServer s) {
        // 1517/7 the top-up form: the pay types (wallet_pay_type rows) and preset amounts
        s.on(null, 1517, 7, (header, body, server) -> {
            RechargeProto.InitResponse.Builder res = RechargeProto.InitResponse.newBuilder();
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            RechargeProto.ItemList.Builder items = RechargeProto.ItemList.newBuilder();
            for (String[] r : server.data().rows("wallet_pay_type")) {
                items.addPayTypes(RechargeProto.PayType.newBuilder().setType(Written.i(r[0])).setName(r[1]));
            }
            for (int amount : new int[]{50, 80, 100, 500, 1000, 2000}) {
                items.addAmounts(amount);
            }
            return StandInServer.Reply.ok(res.setResult(0).setItemList(items).build());
        });
        // 1056/5 place an order: kept for the user, unpaid, with a pay page address
        s.on(null, 1056, 5, (header, body, server) -> {
            PayProto.PayCenterMessage req = PayProto.PayCenterMessage.parseFrom(body);
            PayProto.PayCenterMessage.Builder res = PayProto.PayCenterMessage.newBuilder()
                    .setCmdType(req.getCmdType()).setSubCmd(5);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            PayProto.PayCenterRequest p = req.getPayCenterRequest();
            if (p.getTotalPrice() <= 0 || p.getTotalPrice() > 50000) {
                return StandInServer.Reply.ok(res.setResult(1003).setErrMsg("充值金额不正确").build());
            }
            OrderProto.OrderInfo o = PayCommands.addOrder(server, header.getUin(), p.getProductName(),
                    p.getTotalPrice(), p.getPayType());
            String id = String.valueOf(o.getOrderId());
            return StandInServer.Reply.ok(res.setResult(0).setPaymentResponse(PayProto.PaymentResponse.newBuilder()
                    .setOrderId(id).setPayPrice(p.getTotalPrice())
                    .setPayUrl(server.getAddress() + "/pay/" + id)).build());
        });
        // 1056/7 an order's state: unpaid (none) unless a test marked it paid
        s.on(null, 1056, 7, (header, body, server) -> {
            PayProto.PayCenterMessage req = PayProto.PayCenterMessage.parseFrom(body);
            PayProto.PayCenterMessage.Builder res = PayProto.PayCenterMessage.newBuilder()
                    .setCmdType(req.getCmdType()).setSubCmd(7);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            String id = req.getOrderQueryRequest().getOrderId();
            boolean paid = Written.<String>list(server, "order_paid", header.getUin()).contains(id);
            return StandInServer.Reply.ok(res.setResult(0).setOrderQueryResponse(PayProto.OrderQueryResponse.newBuilder()
                    .setOrderId(id).setState(paid ? PayProto.PayRechargeState.XXPayRechargeState_Succeed
                            : PayProto.PayRechargeState.XXPayRechargeState_None)).build());
        });
    }

    /** A test's own call: marks the user's order paid (nothing else ever does). */
    public static void markPaid(StandInServer server, long uin, String orderId) {
        List<String> paid = Written.list(server, "order_paid", uin);
        synchronized (paid) {
            paid.add(orderId);
        }
    }

    /** The user's orders, as placed (for tests). */
    public static List<OrderProto.OrderInfo> orders(StandInServer server, long uin) {
        return Written.list(server, "order", uin);
    }
}
