package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;

import com.game.proto.net.RequestCallback;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.net.proto.AccountProto2;
import com.net.proto.ApiProto.ApiErrorBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

/** Selling, finding, counter-offering, buying and recycling through ExchangeRequests. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeStandInTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);

    static void login(long uin) {
        AppStart.login(uin, "key" + uin);
    }

    static ApiErrorBody call(Function<RequestCallback, Boolean> send) throws Exception {
        return AppStart.call(send);
    }

    @Test
    public void oneUserSellsAnotherFindsOffersAndBuysUnpaid() throws Exception {
        login(501);
        AccountProto2.AccountDetailInfo account = AccountProto2.AccountDetailInfo.newBuilder().setGameId(101)
                .setTitle("测试出售 龙骑士").setPrice(9900).setServerName("一区").setDescription("满级").build();
        assertEquals(1021, call(cb -> ExchangeRequests.submitRemark(account, " ", cb)).getErrorCode());
        long id = call(cb -> ExchangeRequests.submitRemark(account, "1234", cb)).getData().getList(0).getId();

        login(502);
        ApiErrorBody found = call(cb -> ExchangeRequests.submitSale(0, 15, 0, "龙骑士", cb));
        assertEquals(1, found.getData().getListCount());
        assertEquals(id, found.getData().getList(0).getId());

        assertEquals(1022, call(cb -> ExchangeRequests.queryRange(id, 500, cb)).getErrorCode());
        assertEquals(1023, call(cb -> ExchangeRequests.queryRange(id, 9900, cb)).getErrorCode());
        assertEquals(0, call(cb -> ExchangeRequests.queryRange(id, 8000, cb)).getErrorCode());

        login(501);
        ApiErrorBody offers = call(cb -> ExchangeRequests.queryPaged(id, 0, 15, cb));
        assertEquals(8000, offers.getCounterOfferPage().getItem(0).getPrice());

        login(502);
        assertEquals(0, call(cb -> ExchangeRequests.queryById((int) id, cb)).getOrderListRes().getOrders(0).getOrderStatus());
        assertEquals(1041, call(ExchangeRequests::queryDefault).getErrorCode());
        assertEquals(0, call(cb -> ExchangeRequests.submitSale(0, 15, 0, "龙骑士", cb)).getData().getListCount());
        assertEquals(1, call(cb -> ExchangeRequests.queryGoodsList(0, 15, cb)).getOrderListRes().getOrdersCount());
    }

    @Test
    public void aRecycledAccountIsListedInTheRecordsAndRedeemedInTwoSteps() throws Exception {
        login(601);
        ExchangeRequests r = ExchangeRequests.instance;
        assertEquals(3, call(cb -> r.queryRecycle(0, 0, cb)).getRecycleListRes().getAvailableCount());
        AccountProto2.RecycleInfo info = AccountProto2.RecycleInfo.newBuilder().setAccountId(70001).setGameId(101).build();
        assertEquals(0, call(cb -> r.submitRecycle(info, cb)).getErrorCode());
        assertEquals(2, call(cb -> r.queryRecycle(0, 0, cb)).getRecycleListRes().getAvailableCount());
        assertEquals(1, call(cb -> r.queryRecycleList(0, 15, cb)).getRecycleLogListV2Res().getRecords(0).getState());
        assertEquals(1, call(cb -> r.queryRecycleItem(70001, cb)).getRedeemInfoRes().getRedeemInfo().getPrice());
        assertEquals(0, call(cb -> r.queryRecycleDetail(70001, cb)).getErrorCode());
        assertEquals(2, call(cb -> r.queryRecycleList(0, 15, cb)).getRecycleLogListV2Res().getRecords(0).getState());
        assertEquals(2, call(cb -> ExchangeRequests.queryBargain(0, 15, cb)).getIncomeResult().getRecordsCount());
    }
}
