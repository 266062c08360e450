// Stand-in server (see StandInServer): account exchange, command 1523. Every request and reply body
// is an ApiProto.ApiErrorBody whose cmd (field 2) is the sub-command. Keeps, per user (the header's
// uin), the goods put up for sale, orders, counter-offers, recycled accounts and income.
package com.ll.stub.server;

import com.common.core.ResponseProto;
import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto;
import com.proto.data.SoftProto;
import com.proto.model.IncomeProto;
import com.proto.msg.RecycleProto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ExchangeCommands {
    static final int CMD = 1523;
    static final String SHOP = "/gpv3_account_shop_client";
    static final String ORDER = "/gpv3_account_order_client";
    static final String GAMES = "/gpv3_allow_exchange_game";
    static final String BALANCE = "/gpv3_balance_record";
    static final String RECYCLE = "/ll_recycle_account";

    /** Goods status: 1 on sale, 2 sold, 3 off shelf, 4 ordered (waiting for payment). */
    static final int ON_SALE = 1, SOLD = 2, OFF_SHELF = 3, ORDERED = 4;
    /** Lowest counter-offer, in cents. */
    static final long MIN_COUNTER_OFFER = 600;

    private ExchangeCommands() {
    }

    /** Everything the exchange keeps, in server.written() under "exchange". */
    static final class State {
        long nextId = 50000;
        final Map<Long, AccountProto2.Goods.Builder> goods = new LinkedHashMap<>();
        final Map<Long, Long> seller = new LinkedHashMap<>();
        final Map<Long, List<AccountProto2.Item>> offers = new LinkedHashMap<>();
        final Map<Long, List<AccountProto2.AccountDetailRequest.Builder>> orders = new LinkedHashMap<>();
        final Map<Long, List<IncomeProto.IncomeRecord>> income = new LinkedHashMap<>();
        final Map<Long, List<RecycleProto.RecycleLogItem.Builder>> recycled = new LinkedHashMap<>();
    }

    static State state(StandInServer s) {
        synchronized (s) {
            State st = (State) s.written().get("exchange");
            if (st == null) {
                st = new State();
                for (String[] r : s.data().rows("exchange_goods")) {
                    long id = Long.parseLong(r[0]);
                    st.goods.put(id, AccountProto2.Goods.newBuilder().setGoodsId(id).setStatus(ON_SALE)
                            .setPrice(Long.parseLong(r[5]))
                            .setBase(detail(s, id, Long.parseLong(r[1]), r[2], r[3], r[4], Long.parseLong(r[5]),
                                    r[6], r[7], Long.parseLong(r[9])).toBuilder().setGameUinInfo(
                                    com.proto.model.AccountProto.GameUinInfo.newBuilder().setCreateTime(Long.parseLong(r[10])))));
                    st.seller.put(id, Long.parseLong(r[8]));
                }
                s.written().put("exchange", st);
            }
            return st;
        }
    }

    static AccountProto2.AccountDetailInfo detail(StandInServer s, long id, long gameId, String gameName,
            String pkg, String title, long price, String server, String desc, long publishTime) {
        SoftProto.SoftBase base = SoftProto.SoftBase.newBuilder().setName(gameName).setAppName(gameName)
                .setPkgName(pkg).setPackageName(pkg)
                .setThumbnail(AppInfoProto.IconInfo.newBuilder().setUrl(s.getAddress() + "/icon/" + gameId + ".png"))
                .setIcon(AppInfoProto.IconInfo.newBuilder().setUrl(s.getAddress() + "/icon/" + gameId + ".png")).build();
        GameProto2.FuzzyData game = GameProto2.FuzzyData.newBuilder().setId(gameId).setGameId(gameId)
                .setAppId(gameId).setBase(base).build();
        return AccountProto2.AccountDetailInfo.newBuilder().setId(id).setGameId(gameId).setGame(game)
                .setSoftData(game).setTitle(title).setPrice(price).setOriginalPrice(price).setServerName(server)
                .setDescription(desc).setSourceName("官方认证")
                .setTimeInfo(AccountProto2.TimeInfo.newBuilder().setPublishTime(publishTime).setUpdateTime(publishTime))
                .setAppInfo(AccountProto2.AppInfo.newBuilder().setBasicInfo(AccountProto2.BasicInfo.newBuilder()
                        .setName(gameName).setPkgName(pkg).setIconUrl(s.getAddress() + "/icon/" + gameId + ".png")))
                .setShareInfo(AccountProto2.ShareInfo.newBuilder().setTitle(title).setContent(desc)
                        .setShareUrl(s.getAddress() + "/exchange/" + id))
                .addPics(s.getAddress() + "/exchange/" + id + "/1.png")
                .addPics(s.getAddress() + "/exchange/" + id + "/2.png")
                .setStatus(ON_SALE).build();
    }

    interface Answer {
        ApiProto.ApiErrorBody.Builder answer(State st, long uin, ApiProto.ApiErrorBody req, StandInServer s);
    }

    /** Answers path/sub with a; needsLogin answers 1001 to a request without a uin. */
    private static void on(StandInServer s, String path, int sub, boolean needsLogin, Answer a) {
        s.on(path, CMD, sub, (header, body, server) -> {
            ApiProto.ApiErrorBody req = ApiProto.ApiErrorBody.parseFrom(body);
            long uin = header.getUin();
            if (needsLogin && uin <= 0) {
                return StandInServer.Reply.fail(1001, ApiProto.ApiErrorBody.newBuilder().setCmd(sub)
                        .setErrorCode(1001).setMessage("请先登录").build());
            }
            State st = state(server);
            synchronized (st) {
                ApiProto.ApiErrorBody.Builder res = a.answer(st, uin, req, server);
                return StandInServer.Reply.ok(res.setType(req.getType()).setCmd(sub).build());
            }
        });
    }

    static ApiProto.ApiErrorBody.Builder ok() {
        return ApiProto.ApiErrorBody.newBuilder().setErrorCode(0);
    }

    static ApiProto.ApiErrorBody.Builder error(int code, String message) {
        return ApiProto.ApiErrorBody.newBuilder().setErrorCode(code).setMessage(message);
    }

    static AccountProto2.AccountDetailInfo info(AccountProto2.Goods.Builder g) {
        return g.getBase().toBuilder().setPrice(g.getPrice()).setStatus(g.getStatus()).build();
    }

    static <T> List<T> page(List<T> all, int offset, int count) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        return all.subList(from, to);
    }

    static void addIncome(State st, long uin, String title, long amount, int type) {
        st.income.computeIfAbsent(uin, k -> new ArrayList<>()).add(0, IncomeProto.IncomeRecord.newBuilder()
                .setId(st.nextId++).setTitle(title).setAmount(amount).setChangeType(type)
                .setTime(System.currentTimeMillis() / 1000).build());
    }

    static void register(StandInServer s) {
        // 1 goods on sale: first offset, second count, third sort (3 price up, 4 price
        // down, others newest), text a keyword matched against game name and title
        on(s, SHOP, 1, false, (st, uin, req, srv) -> {
            ApiProto.SearchRequest q = req.getBody();
            String key = q.getText().trim();
            List<AccountProto2.AccountDetailInfo> list = new ArrayList<>();
            for (AccountProto2.Goods.Builder g : st.goods.values()) {
                AccountProto2.AccountDetailInfo d = info(g);
                if (g.getStatus() == ON_SALE && (key.isEmpty() || d.getTitle().contains(key)
                        || d.getGame().getBase().getAppName().contains(key))) {
                    list.add(d);
                }
            }
            Comparator<AccountProto2.AccountDetailInfo> order =
                    Comparator.comparingLong(d -> -d.getTimeInfo().getPublishTime());
            if (q.getThird() == 3) {
                order = Comparator.comparingLong(AccountProto2.AccountDetailInfo::getPrice);
            } else if (q.getThird() == 4) {
                order = Comparator.comparingLong(d -> -d.getPrice());
            }
            list.sort(order);
            return ok().setData(ApiProto.ExchangeSearchRes.newBuilder().addAllList(page(list, q.getFirst(), q.getSecond())));
        });
        // 55 official recommendations: the three newest goods on sale
        on(s, SHOP, 55, false, (st, uin, req, srv) -> {
            ApiProto.ExchangeSearchRes.Builder res = ApiProto.ExchangeSearchRes.newBuilder();
            List<AccountProto2.Goods.Builder> all = new ArrayList<>(st.goods.values());
            for (int i = all.size() - 1; i >= 0 && res.getListCount() < 3; i--) {
                if (all.get(i).getStatus() == ON_SALE) {
                    res.addList(info(all.get(i)));
                }
            }
            return ok().setData(res);
        });
        // 23 one account: 1012 when there is no such goods, 1013 when it is off shelf or sold
        on(s, SHOP, 23, false, (st, uin, req, srv) -> {
            AccountProto2.Goods.Builder g = st.goods.get(req.getAccount().getId());
            if (g == null) {
                return error(1012, "商品不存在");
            }
            if (g.getStatus() == OFF_SHELF || (g.getStatus() != ON_SALE && st.seller.get(g.getGoodsId()) != uin
                    && !hasOrder(st, uin, g.getGoodsId()))) {
                return error(1013, "商品已下架");
            }
            return ok().setData(ApiProto.ExchangeSearchRes.newBuilder().addList(info(g)));
        });
        // 11 put an account up for sale: remark.info the account, remark.text the verify code
        on(s, SHOP, 11, true, (st, uin, req, srv) -> {
            AccountProto2.AccountDetailInfo in = req.getRemark().getInfo();
            if (req.getRemark().getText().trim().isEmpty()) {
                return error(1021, "请输入验证码");
            }
            if (in.getPrice() < MIN_COUNTER_OFFER) {
                return error(1022, "出售价格不能低于6元");
            }
            long id = st.nextId++;
            AccountProto2.AccountDetailInfo d = detail(srv, id, in.getGameId(),
                    in.getGame().getBase().getAppName().isEmpty() ? "游戏" + in.getGameId() : in.getGame().getBase().getAppName(),
                    in.getGame().getBase().getPkgName(), in.getTitle(), in.getPrice(), in.getServerName(),
                    in.getDescription(), System.currentTimeMillis() / 1000).toBuilder().setGameUinInfo(in.getGameUinInfo()).build();
            st.goods.put(id, AccountProto2.Goods.newBuilder().setGoodsId(id).setBase(d).setPrice(in.getPrice())
                    .setStatus(ON_SALE));
            st.seller.put(id, uin);
            return ok().setData(ApiProto.ExchangeSearchRes.newBuilder().addList(d));
        });
        // 5 the seller's goods: goods.first offset, goods.second count
        on(s, SHOP, 5, true, (st, uin, req, srv) -> {
            List<AccountProto2.Goods> mine = new ArrayList<>();
            for (AccountProto2.Goods.Builder g : st.goods.values()) {
                if (st.seller.get(g.getGoodsId()) == uin) {
                    // the listing carries how many counter-offers it has (the record page shows them)
                    int offers = st.offers.getOrDefault(g.getGoodsId(), new ArrayList<>()).size();
                    mine.add(0, g.clone().setBase(info(g).toBuilder().setCounterOfferData(
                            AccountProto2.CounterOfferData.newBuilder().setCount(offers))).build());
                }
            }
            return ok().setPage(ApiProto.ApiGoodsPage.newBuilder().setTotal(mine.size())
                    .addAllGoods(page(mine, req.getGoods().getFirst(), req.getGoods().getSecond())));
        });
        // 29 the seller changes a goods: status 3 (the records page's 商品下架 sends 5) takes it off sale, otherwise the new price
        on(s, SHOP, 29, true, (st, uin, req, srv) -> {
            AccountProto2.Goods change = req.getSell().getGoodsCount() > 0 ? req.getSell().getGoods(0) : null;
            AccountProto2.Goods.Builder g = change == null ? null : st.goods.get(change.getGoodsId());
            if (g == null || st.seller.get(g.getGoodsId()) != uin) {
                return error(1012, "商品不存在");
            }
            if (g.getStatus() != ON_SALE) {
                return error(1013, "商品当前状态不可修改");
            }
            if (change.getStatus() == OFF_SHELF || change.getStatus() == 5) {
                g.setStatus(OFF_SHELF);
            } else {
                // the record page changes the listing's price (base.price), others the goods' price
                long price = change.getBase().getPrice() != g.getBase().getPrice() && change.getBase().getPrice() > 0
                        ? change.getBase().getPrice() : change.getPrice();
                if (price < MIN_COUNTER_OFFER) {
                    return error(1022, "出售价格不能低于6元");
                }
                g.setPrice(price);
                g.setBase(g.getBase().toBuilder().setPrice(price));
            }
            return ok();
        });
        // 43 a counter-offer: range.min the goods, range.max the price in cents
        on(s, SHOP, 43, true, (st, uin, req, srv) -> {
            AccountProto2.Goods.Builder g = st.goods.get(req.getRange().getMin());
            long price = req.getRange().getMax();
            if (g == null) {
                return error(1012, "商品不存在");
            }
            if (g.getStatus() != ON_SALE) {
                return error(1013, "商品已下架");
            }
            if (st.seller.get(g.getGoodsId()) == uin) {
                return error(1024, "不能对自己的商品议价");
            }
            if (price < MIN_COUNTER_OFFER) {
                return error(1022, "议价不能低于6元");
            }
            if (price >= g.getPrice()) {
                return error(1023, "议价需低于商品售价");
            }
            st.offers.computeIfAbsent(g.getGoodsId(), k -> new ArrayList<>()).add(0, AccountProto2.Item.newBuilder()
                    .setId(st.nextId++).setGoodsId(g.getGoodsId()).setPrice(price).setStatus(1)
                    .setTime(System.currentTimeMillis() / 1000).setBuyerName("用户" + uin).setGoods(info(g)).build());
            return ok();
        });
        // 45 the counter-offers on one of the seller's goods: uin_page.id, first offset, second count
        on(s, SHOP, 45, true, (st, uin, req, srv) -> {
            long id = req.getUinPage().getId();
            List<AccountProto2.Item> all = st.seller.get(id) != null && st.seller.get(id) == uin
                    ? st.offers.getOrDefault(id, new ArrayList<>()) : new ArrayList<>();
            return ok().setCounterOfferPage(ApiProto.ApiCounterOfferPage.newBuilder().setId(id)
                    .addAllItem(page(all, req.getUinPage().getFirst(), req.getUinPage().getSecond())));
        });

        // 13 buy: id_query.id the goods; makes an unpaid order, status 2 paying until paid or cancelled
        // (0 none, 1 done, 3/4 failed; the billing stand-in never pays)
        on(s, ORDER, 13, true, (st, uin, req, srv) -> {
            AccountProto2.Goods.Builder g = st.goods.get(req.getIdQuery().getId());
            if (g == null) {
                return error(1012, "商品不存在");
            }
            if (g.getStatus() != ON_SALE) {
                return error(1013, "商品已下架");
            }
            if (st.seller.get(g.getGoodsId()) == uin) {
                return error(1024, "不能购买自己的商品");
            }
            g.setStatus(ORDERED);
            AccountProto2.AccountDetailRequest.Builder o = AccountProto2.AccountDetailRequest.newBuilder()
                    .setOrderId(st.nextId++).setGameInfo(info(g)).setOrderStatus(2).setPrice(g.getPrice())
                    .setExpireTime(System.currentTimeMillis() / 1000 + 15 * 60);
            o.setStatus(2).setOrderNo(String.valueOf(o.getOrderId())).setGoods(o.getGameInfo())
                    .setOrderTime(System.currentTimeMillis() / 1000);
            st.orders.computeIfAbsent(uin, k -> new ArrayList<>()).add(0, o);
            return ok().setOrderListRes(ApiProto.OrderListRes.newBuilder().addOrders(o).setTotal(1));
        });
        // 3 the buyer's purchase records: category.first offset, category.second count
        on(s, ORDER, 3, true, (st, uin, req, srv) -> {
            List<AccountProto2.AccountDetailRequest> all = new ArrayList<>();
            for (AccountProto2.AccountDetailRequest.Builder o : st.orders.getOrDefault(uin, new ArrayList<>())) {
                all.add(o.build());
            }
            return ok().setOrderListRes(ApiProto.OrderListRes.newBuilder().setTotal(all.size())
                    .addAllOrders(page(all, req.getCategory().getFirst(), req.getCategory().getSecond())));
        });
        // 19 cancel an unpaid order (status 2; becomes 3 failed): uin.id the order; the goods goes back on sale
        on(s, ORDER, 19, true, (st, uin, req, srv) -> {
            AccountProto2.AccountDetailRequest.Builder o = order(st, uin, req.getUin().getId());
            if (o == null) {
                return error(1031, "订单不存在");
            }
            if (o.getOrderStatus() != 2) {
                return error(1032, "订单当前状态不可取消");
            }
            o.setOrderStatus(3).setStatus(3);
            AccountProto2.Goods.Builder g = st.goods.get(o.getGameInfo().getId());
            if (g != null && g.getStatus() == ORDERED) {
                g.setStatus(ON_SALE);
            }
            return ok();
        });
        // 21 comment an order: id_list.ids = [order, 1 good / 2 not good], id_list.text the reason
        on(s, ORDER, 21, true, (st, uin, req, srv) -> {
            List<Integer> ids = req.getIdList().getIdsList();
            AccountProto2.AccountDetailRequest.Builder o = ids.isEmpty() ? null : order(st, uin, ids.get(0));
            if (o == null) {
                return error(1031, "订单不存在");
            }
            int judge = ids.size() > 1 ? ids.get(1) : 1;
            if (judge == 2 && req.getIdList().getText().trim().isEmpty()) {
                return error(1033, "请填写不满意的原因");
            }
            o.setCommentState(judge).setRemark(AccountProto2.Remark.newBuilder().setText(req.getIdList().getText())
                    .setTime(System.currentTimeMillis() / 1000));
            return ok();
        });
        // 27 send the seller's verify code to name.name (the bound phone)
        on(s, ORDER, 27, true, (st, uin, req, srv) -> req.getName().getName().isEmpty()
                ? error(1061, "请先绑定手机") : ok().setMessage("验证码已发送"));
        // 51 pay state of the buyer's newest order: the billing stand-in answers unpaid
        on(s, ORDER, 51, true, (st, uin, req, srv) -> error(1041, "订单未支付"));

        // 17 / 35 the user's income records (bargain.first offset, bargain.second count)
        on(s, BALANCE, 17, true, (st, uin, req, srv) -> ok().setIncomeResult(ApiProto.IncomeResult.newBuilder()
                .addAllRecords(st.income.getOrDefault(uin, new ArrayList<>()))));
        on(s, BALANCE, 35, true, (st, uin, req, srv) -> ok().setIncomeResult(ApiProto.IncomeResult.newBuilder()
                .addAllRecords(page(st.income.getOrDefault(uin, new ArrayList<>()), req.getBargain().getFirst(),
                        req.getBargain().getSecond()))));

        // 57 / 9 the user's games with accounts that can be recycled (or sold): a page of games from
        // an offset (57 recycle_query.first, 9 price_range.min), count of them (second, max); an account
        // the user has put up for sale is left out until the listing is taken off shelf (取消出售)
        Answer recyclable = (st, uin, req, srv) -> {
            ApiProto.RecycleListRes.Builder res = ApiProto.RecycleListRes.newBuilder();
            Map<Long, AccountProto2.MyRecycleGame.Builder> games = new LinkedHashMap<>();
            for (String[] r : srv.data().rows("recycle_account")) {
                long accountId = Long.parseLong(r[2]);
                if (isRecycled(st, uin, accountId) || isListed(st, uin, accountId)) {
                    continue;
                }
                long gameId = Long.parseLong(r[0]);
                games.computeIfAbsent(gameId, k -> AccountProto2.MyRecycleGame.newBuilder()
                        .setSoftData(detail(srv, 0, gameId, r[1], "", "", 0, "", "", 0).getGame()))
                        .addAccount(AccountProto2.RecycleAccount.newBuilder().setId(accountId)
                                .setAccountName(r[3]).setVoucherValue(Long.parseLong(r[4]) / 100)
                                .setConvertCouponValue(Long.parseLong(r[5]) / 100).setGameUinInfo(uinInfo(r, uin)));
                res.setAvailableCount(res.getAvailableCount() + 1);
            }
            boolean recycle = req.getCmd() == 57;
            for (AccountProto2.MyRecycleGame.Builder g : page(new ArrayList<>(games.values()),
                    (int) (recycle ? req.getRecycleQuery().getFirst() : req.getPriceRange().getMin()),
                    (int) (recycle ? req.getRecycleQuery().getSecond() : req.getPriceRange().getMax()))) {
                res.addRecycleGames(g);
            }
            return ok().setRecycleListRes(res);
        };
        on(s, RECYCLE, 57, true, recyclable);
        on(s, GAMES, 9, true, recyclable);
        // 59 one account's recycle detail: game_recycle.id the account
        on(s, RECYCLE, 59, true, (st, uin, req, srv) -> {
            String[] r = account(srv, req.getGameRecycle().getId());
            if (r == null) {
                return error(1051, "小号不存在");
            }
            long value = Long.parseLong(r[4]);
            RecycleProto.GameAccountDetail d = RecycleProto.GameAccountDetail.newBuilder()
                    .setSoftData(detail(srv, 0, Long.parseLong(r[0]), r[1], "", "", 0, "", "", 0).getGame())
                    .setConsignmentInfo(RecycleProto.ConsignmentInfo.newBuilder().setCanConsign(value >= MIN_COUNTER_OFFER)
                            .setPrice(value).setTip("寄售价格不能低于6元"))
                    .addUniversalGameVoucher(RecycleProto.GameVoucher.newBuilder().setValue(value / 100).setMinOrder(value / 50)
                            .setCount(1).setValidDays(7).setGameName("全部游戏"))
                    .addTransformGameVoucher(RecycleProto.GameVoucher.newBuilder().setValue(Long.parseLong(r[5]) / 100)
                            .setMinOrder(0).setCount(1).setValidDays(7).setGameName(r[1]))
                    .setTransformVoucherTips("回收后可在7天内赎回").setGameUinInfo(uinInfo(r, uin)).build();
            return ok().setAccountDetail(ResponseProto.GameAccountDetailResponse.newBuilder().setGameAccountDetail(d));
        });
        // 61 recycle an account: recycle_submit.info.account_id; the vouchers become income
        on(s, RECYCLE, 61, true, (st, uin, req, srv) -> {
            String[] r = account(srv, req.getRecycleSubmit().getInfo().getAccountId());
            if (r == null || isRecycled(st, uin, Long.parseLong(r[2]))) {
                return error(1051, "小号不存在或已回收");
            }
            long gameId = Long.parseLong(r[0]);
            st.recycled.computeIfAbsent(uin, k -> new ArrayList<>()).add(0, RecycleProto.RecycleLogItem.newBuilder()
                    .setId(Long.parseLong(r[2])).setCreateTime(System.currentTimeMillis() / 1000).setState(1)
                    .setSoftData(detail(srv, 0, gameId, r[1], "", "", 0, "", "", 0).getGame())
                    .setGameUin(RecycleProto.RecycleGameUin.newBuilder().setVoucherAmount(Long.parseLong(r[4]) / 100)
                            .setConvertCouponAmount(Long.parseLong(r[5]) / 100).setGameUinInfo(uinInfo(r, uin))));
            addIncome(st, uin, "回收小号 " + r[3], Long.parseLong(r[4]), 1);
            return ok();
        });
        // 63 the recycle records: recycle_page.first offset, second count
        on(s, RECYCLE, 63, true, (st, uin, req, srv) -> {
            List<RecycleProto.RecycleLogItem> all = new ArrayList<>();
            for (RecycleProto.RecycleLogItem.Builder b : st.recycled.getOrDefault(uin, new ArrayList<>())) {
                all.add(b.build());
            }
            return ok().setRecycleLogListV2Res(ApiProto.RecycleLogListRes.newBuilder()
                    .addAllRecords(page(all, req.getRecyclePage().getFirst(), req.getRecyclePage().getSecond())));
        });
        // 65 redeem, first step: redeem_info.price is the check's code (1 the vouchers given for it
        // are taken back; confirm), tip the message to confirm
        on(s, RECYCLE, 65, true, (st, uin, req, srv) -> {
            RecycleProto.RecycleLogItem.Builder item = recycledItem(st, uin, req.getRecycleItem().getId());
            if (item == null || item.getState() != 1) {
                return error(1052, "该小号不可赎回");
            }
            return ok().setRedeemInfoRes(ApiProto.RedeemInfoRes.newBuilder().setRedeemInfo(ApiProto.RedeemInfo
                    .newBuilder().setPrice(1).setTip(String.format("赎回将收回回收所得的%.2f元代金券，确定赎回吗？",
                            (double) item.getGameUin().getVoucherAmount()))));
        });
        // 67 redeem, second step: recycle_detail.id goes back to the user's accounts; state 4 (已赎回)
        on(s, RECYCLE, 67, true, (st, uin, req, srv) -> {
            RecycleProto.RecycleLogItem.Builder item = recycledItem(st, uin, req.getRecycleDetail().getId());
            if (item == null || item.getState() != 1) {
                return error(1052, "该小号不可赎回");
            }
            item.setState(4);
            addIncome(st, uin, "赎回小号", item.getGameUin().getVoucherAmount() * 100, 0);
            return ok();
        });
    }

    static boolean hasOrder(State st, long uin, long goodsId) {
        for (AccountProto2.AccountDetailRequest.Builder o : st.orders.getOrDefault(uin, new ArrayList<>())) {
            if (o.getGameInfo().getId() == goodsId) {
                return true;
            }
        }
        return false;
    }

    static AccountProto2.AccountDetailRequest.Builder order(State st, long uin, long id) {
        for (AccountProto2.AccountDetailRequest.Builder o : st.orders.getOrDefault(uin, new ArrayList<>())) {
            if (o.getOrderId() == id) {
                return o;
            }
        }
        return null;
    }

    /** The small account of a recycle_account row as the app shows it. */
    static com.proto.model.AccountProto.GameUinInfo uinInfo(String[] r, long uin) {
        return com.proto.model.AccountProto.GameUinInfo.newBuilder().setUin(Long.parseLong(r[2]))
                .setUinName(r[3]).setName(r[3]).setAccountName(r[3]).setGameId(Long.parseLong(r[0]))
                .setRechargeAmount(Long.parseLong(r[4]) / 10.0).setRealCharge(Long.parseLong(r[4]) / 10.0)
                .setConsumeAmount(Long.parseLong(r[4]) / 10.0)
                .setRecyclable(true).setCreateTime(1765000000).build();
    }

    /** A recycle_account row: game id, game name, account id, account name, voucher, coupon. */
    static String[] account(StandInServer s, long accountId) {
        for (String[] r : s.data().rows("recycle_account")) {
            if (Long.parseLong(r[2]) == accountId) {
                return r;
            }
        }
        return null;
    }

    static RecycleProto.RecycleLogItem.Builder recycledItem(State st, long uin, long accountId) {
        for (RecycleProto.RecycleLogItem.Builder b : st.recycled.getOrDefault(uin, new ArrayList<>())) {
            if (b.getId() == accountId) {
                return b;
            }
        }
        return null;
    }

    /** Whether the user's goods hold this account and are not off shelf (on sale, ordered or sold). */
    static boolean isListed(State st, long uin, long accountId) {
        for (AccountProto2.Goods.Builder g : st.goods.values()) {
            if (st.seller.get(g.getGoodsId()) == uin && g.getStatus() != OFF_SHELF
                    && g.getBase().getGameUinInfo().getUin() == accountId) {
                return true;
            }
        }
        return false;
    }

    static boolean isRecycled(State st, long uin, long accountId) {
        RecycleProto.RecycleLogItem.Builder b = recycledItem(st, uin, accountId);
        return b != null && b.getState() == 1;
    }
}
