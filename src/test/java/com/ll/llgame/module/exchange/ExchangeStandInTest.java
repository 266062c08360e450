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

/** Recycling through ExchangeRequests. */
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
