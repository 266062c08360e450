// Stand-in server (see StandInServer): the recharge welfare page's game discount service, command
// 8001 (RechargeRequest, gameDiscountUrl; DiscountRequest type at field 2): 1 a game's discount
// (game_discount rows), 3 the game's discount cards and the user's coins (discount_card rows,
// user_data balance / welfare_coin), 5 buy a card: the order is placed and stays unpaid (billing
// stand-in, as the wallet's orders). A game's vouchers (1510/3) and activities (1517/3) are
// answered by VoucherCommands and PayCommands.
package com.ll.stub.server;

import com.common.proto.OrderProto;
import com.game.proto.DiscountProto;
import com.protocol.pb.RechargeProto;
import com.protocol.pb.UserProto;

final class WelfareCommands {
    private WelfareCommands() {
    }

    static void register(StandInServer s) {
        s.on(null, 8001, 1, (header, body, server) -> {
            DiscountProto.GameDiscountReq req = DiscountProto.DiscountRequest.parseFrom(body).getGameDiscountReq();
            RechargeProto.DiscountResponse.Builder res = RechargeProto.DiscountResponse.newBuilder();
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            String[] row = discount(server, req.getGameId());
            RechargeProto.DiscountInfo.Builder info = RechargeProto.DiscountInfo.newBuilder().setGameId(req.getGameId());
            if (row == null) {
                info.setStatus(3); // no discount for this game
            } else {
                info.setStatus(1).setDiscount(Float.parseFloat(row[1])).setRechargeDesc(row[2]);
            }
            return StandInServer.Reply.ok(res.setResult(0).setDiscountInfo(info).build());
        });
        s.on(null, 8001, 3, (header, body, server) -> {
            DiscountProto.GameCouponReq req = DiscountProto.DiscountRequest.parseFrom(body).getGameCouponReq();
            DiscountProto.GameCouponRes.Builder res = DiscountProto.GameCouponRes.newBuilder();
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            String[] row = discount(server, req.getGameId());
            if (row != null) {
                for (String[] c : server.data().rows("discount_card")) {
                    if (Written.l(c[1]) == req.getGameId()) {
                        res.addCards(card(c, Float.parseFloat(row[1])));
                    }
                }
            }
            for (String[] r : server.data().rows("wallet_pay_type")) {
                res.addChannels(DiscountProto.PayChannel.newBuilder().setType(Written.i(r[0])).setName(r[1]));
            }
            return StandInServer.Reply.ok(res.setResult(0).setCoinInfo(coins(server)).build());
        });
        s.on(null, 8001, 5, (header, body, server) -> {
            DiscountProto.CardDiscountReq req = DiscountProto.DiscountRequest.parseFrom(body).getCardDiscountReq();
            DiscountProto.CardDiscountRes.Builder res = DiscountProto.CardDiscountRes.newBuilder();
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            String[] row = discount(server, req.getGameId());
            DiscountProto.Card card = null;
            for (String[] c : server.data().rows("discount_card")) {
                if (row != null && Written.i(c[0]) == req.getCardId() && Written.l(c[1]) == req.getGameId()) {
                    card = card(c, Float.parseFloat(row[1]));
                }
            }
            if (card == null) {
                return StandInServer.Reply.fail(1004, res.setResult(1004).setErrMsg("折扣卡不存在").build());
            }
            UserProto.CoinInfo coins = coins(server);
            float usable = coins.getAmount() - (coins.getWelfareCoinStatus() == 1 ? 0 : coins.getWelfareCoin());
            if (req.getDiscountAmount() < 0 || req.getDiscountAmount() > Math.min(usable, card.getPrice()) + 0.001f) {
                return StandInServer.Reply.fail(1003, res.setResult(1003).setErrMsg("果币余额不足").build());
            }
            float rest = card.getPrice() - req.getDiscountAmount();
            OrderProto.OrderInfo o = PayCommands.addOrder(server, header.getUin(), card.getName(), rest, 0);
            return StandInServer.Reply.ok(res.setResult(0).setOrderId(String.valueOf(o.getOrderId()))
                    .setPayAmount(rest).setState(0).build());
        });
    }

    /** The game_discount row of a game: game id, discount, recharge description; null when none. */
    private static String[] discount(StandInServer server, long gameId) {
        for (String[] r : server.data().rows("game_discount")) {
            if (Written.l(r[0]) == gameId) {
                return r;
            }
        }
        return null;
    }

    /** discount_card row: id, game id, card type, name, face amount; its price is the face amount times the discount. */
    private static DiscountProto.Card card(String[] c, float discount) {
        int amount = Written.i(c[4]);
        return DiscountProto.Card.newBuilder().setCardId(Written.i(c[0])).setCardType(Written.i(c[2])).setName(c[3])
                .setAmount(amount).setDiscount(discount).setPrice(Math.round(amount * discount * 100) / 100f).build();
    }

    /** The signed-in user's coins (user_data balance), with the welfare coins among them. */
    private static UserProto.CoinInfo coins(StandInServer server) {
        StandInData d = server.data();
        return UserProto.CoinInfo.newBuilder().setCoinType(1).setAmount(Float.parseFloat(d.value("user_data", "balance", "0")))
                .setWelfareCoin(Float.parseFloat(d.value("user_data", "welfare_coin", "0")))
                .setWelfareCoinStatus(Written.i(d.value("user_data", "welfare_coin_status", "0"))).build();
    }
}
