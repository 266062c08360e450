package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.exchange.contract.SaleContract;
import com.ll.llgame.module.exchange.data.CounterOfferData;
import com.ll.llgame.module.exchange.data.SaleGoodsData;
import com.ll.llgame.module.exchange.presenter.ExchangeSalePresenter;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.stub.server.StandInServer;
import com.net.proto.AccountProto2;
import com.xxlib.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;

/** F5: the seller sees a buyer's counter-offer, lowers the price, and takes the goods off sale. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeSalePresenterTest {
    private StandInServer server;
    private final List<Object> rows = new ArrayList<>();
    private int refreshes;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = StandInServer.start(0);
        System.setProperty(UrlConfig.STAND_IN_PROPERTY, server.getAddress());
        UrlConfig.applyEnvironment(false);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlConfig.STAND_IN_PROPERTY);
        UserInfoManager.clearUserInfo();
    }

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
        VerifyCodeActivityTest.waitMain(() -> !rows.contains("pending"));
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
        VerifyCodeActivityTest.waitMain(() -> refreshes == 1);
        presenter.cancelSale(goods.getGoods().toBuilder().setStatus(3).build());
        VerifyCodeActivityTest.waitMain(() -> refreshes == 2);
        load(() -> presenter.loadSaleList(90001, 0, 15, page));
        assertEquals(5, ((SaleGoodsData) rows.get(0)).getSaleItem().getState());
        assertEquals(16000, ((SaleGoodsData) rows.get(0)).getGoods().getPrice());
    }
}
