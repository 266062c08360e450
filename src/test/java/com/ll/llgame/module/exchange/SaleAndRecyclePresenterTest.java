/*
 * Tests two presenters without any activity: SaleAccountPresenterImpl lists the user's accounts,
 * and AccountRecycleDetailPresenter loads one account's detail. Both report through the shared
 * anonymous e_2 page, whose a(List) replaces rows and whose a() replaces them with the marker
 * "failed". Each request is preceded by adding the marker "pending", and the test waits on the
 * main looper until the callback has replaced the list.
 */
package com.ll.llgame.module.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.ll.llgame.AppStart;
import com.common.core.ResponseProto;
import com.ll.llgame.module.exchange.contract.RecycleDetailContract;
import com.ll.llgame.module.exchange.contract.SaleAccountContract;
import com.ll.llgame.module.exchange.model.SaleAccountGroup;
import com.ll.llgame.module.exchange.model.SaleAllChild;
import com.ll.llgame.module.exchange.presenter.AccountRecycleDetailPresenter;
import com.ll.llgame.module.exchange.presenter.SaleAccountPresenterImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;


/** The sell-account list groups the user's accounts by game; the recycle page loads one account's vouchers. */
@RunWith(RobolectricTestRunner.class)
public class SaleAndRecyclePresenterTest {
    /**
     * The rule is given 90001 as it stands.
     */
    @Rule
    public final AppStart.StandIn standIn = new AppStart.StandIn(90001);
    /**
     * Holds whatever the page callbacks last delivered, plus the "pending" and "failed" marker
     * strings the tests look for.
     */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Set only by the recycle view's onAccountDetailLoaded, so a non-null value means a successful
     * load arrived.
     */
    private ResponseProto.GameAccountDetailResponse detail;

    private final e_2<c_2> page = new e_2<c_2>() {
        @Override
        public void a(List<?> items) {
            rows.clear();
            rows.addAll(items);
        }

        @Override
        public void a() {
            rows.clear();
            rows.add("failed");
        }
    };

    /**
     * A new presenter per request, attached to a view whose showGuide does nothing and whose
     * getHost returns null.
     */
    private SaleAccountPresenterImpl salePresenter() {
        SaleAccountPresenterImpl presenter = new SaleAccountPresenterImpl();
        presenter.attachView(new SaleAccountContract.SaleAccountView() {
            public void showGuide() { }
            public ActivityHost getHost() { return null; }
        });
        return presenter;
    }

    @Test
    public void accountsAreGroupedByGameAndOneAccountShowsItsGame() throws Exception {
        rows.add("pending");
        salePresenter().requestAccounts(1, 15, page);
        // Both callbacks clear rows first, so the marker's disappearance means a reply has been
        // delivered.
        AppStart.waitMain(() -> !rows.contains("pending"));
        // Two groups come back; the first is one game with 2 accounts.
        assertEquals(2, rows.size());
        SaleAccountGroup<?> first = (SaleAccountGroup<?>) rows.get(0);
        assertEquals("星海传说", first.getSoftData().getBase().getAppName());
        assertEquals(2, first.getCount());

        // The marker is added on top of the groups still in rows, so only the next reply can
        // remove it; that reply is a single SaleAllChild for account 70003.
        rows.add("pending");
        salePresenter().requestAccountById(70003, page);
        AppStart.waitMain(() -> !rows.contains("pending"));
        assertEquals(1, rows.size());
        SaleAllChild only = (SaleAllChild) rows.get(0);
        assertEquals("剑影江湖", only.getMSoftData().getBase().getAppName());
        assertEquals(1, only.getCount());
    }

    @Test
    public void recycleDetailBringsVouchersAndUnknownAccountFails() throws Exception {
        AccountRecycleDetailPresenter presenter = new AccountRecycleDetailPresenter();
        presenter.attachView(new RecycleDetailContract.View() {
            public void onAccountDetailLoaded(ResponseProto.GameAccountDetailResponse successData) {
                detail = successData;
            }
            public ActivityHost getActivityHost() { return null; }
        });
        // A successful load goes to the view's onAccountDetailLoaded, not to the page.
        presenter.loadData(101, 70001, page);
        AppStart.waitMain(() -> detail != null);
        assertEquals(1, detail.getGameAccountDetail().getUniversalGameVoucherCount());
        assertEquals(12, detail.getGameAccountDetail().getUniversalGameVoucher(0).getValue());
        // Account 70001 has one voucher of value 12 and can be consigned.
        assertTrue(detail.getGameAccountDetail().getConsignmentInfo().getCanConsign());

        // detail is already set from the first load, so the failure is detected by the page's a()
        // adding "failed" rather than by detail.
        presenter.loadData(101, 99999, page);
        AppStart.waitMain(() -> rows.contains("failed"));
    }
}
