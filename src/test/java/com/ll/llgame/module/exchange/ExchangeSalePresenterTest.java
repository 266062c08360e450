package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.AppStart;
import com.ll.llgame.module.exchange.contract.SaleContract;
import com.ll.llgame.module.exchange.data.CounterOfferData;
import com.ll.llgame.module.exchange.data.SaleGoodsData;
import com.ll.llgame.module.exchange.presenter.ExchangeSalePresenter;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.net.proto.AccountProto2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** F5: the seller sees a buyer's counter-offer, lowers the price, and takes the goods off sale. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeSalePresenterTest {
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(0);
    private final List<Object> rows = new ArrayList<>();
    private int refreshes;

    private final e_2<Object> page = new e_2<Object>() {
        @Override
        public void a(List<?> items) {
            rows.clear();
            rows.addAll(items);
        }

        @Override
        public void a() {
            rows.clear();
        }
    };

    private void load(Runnable request) throws Exception {
        rows.add("pending");
        request.run();
        AppStart.waitMain(() -> !rows.contains("pending"));
    }

    @Test
    public void counterOfferChangePriceAndCancelSale() throws Exception {
        ExchangeStandInTest.login(1302);
        assertEquals(0, ExchangeStandInTest.call(cb -> ExchangeRequests.queryRange(30004, 15000, cb)).getErrorCode());

        ExchangeStandInTest.login(90001);
        ExchangeSalePresenter presenter = new ExchangeSalePresenter();
        presenter.setListener(new SaleContract.SaleListener() {
            public void updateGoods(AccountProto2.Goods goods) { }
            public void refresh() { refreshes++; }
            public void onRequestFailed(int errorCode) { }
            public void showListContent() { }
            public void showEmptyView() { }
            public void onIdLoaded(long id) { }
            public ActivityHost getHost() { return null; }
        });
        load(() -> presenter.loadPagedList(30004, 0, 15, page));
        assertEquals(15000, ((CounterOfferData) rows.get(0)).getRecord().getPrice());

        load(() -> presenter.loadSaleList(90001, 0, 15, page));
        SaleGoodsData goods = (SaleGoodsData) rows.get(0);
        assertEquals(30004, goods.getGoods().getGoodsId());
        presenter.changePrice(goods.getGoods().toBuilder().setBase(goods.getGoods().getBase().toBuilder().setPrice(16000)).build());
        AppStart.waitMain(() -> refreshes == 1);
        presenter.cancelSale(goods.getGoods().toBuilder().setStatus(3).build());
        AppStart.waitMain(() -> refreshes == 2);
        load(() -> presenter.loadSaleList(90001, 0, 15, page));
        assertEquals(5, ((SaleGoodsData) rows.get(0)).getSaleItem().getState());
        assertEquals(16000, ((SaleGoodsData) rows.get(0)).getGoods().getPrice());
    }
}
