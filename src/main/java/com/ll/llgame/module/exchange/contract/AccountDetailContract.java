/*
 * Splits the goods detail screen into a view that renders results and a presenter that loads rows,
 * the VIP table, orders and counter-offers. Attach comes before any request and detach after. Load
 * errors carry a code so the view can tell vanished goods apart from other failures.
 */
package com.ll.llgame.module.exchange.contract;

import com.chad.library.a.a.e_2;
import com.net.proto.AccountProto2;

import org.json.JSONObject;

/** One account for sale: its rows, buying, counter-offers and the VIP privileges sheet. */
public interface AccountDetailContract {

    interface AccountDetailView {
        void onLinkAction(AccountProto2.AccountDetailRequest request);

        /** errorCode 1012 / 1013: the goods is gone or off shelf. */
        void onLoadError(String errMsg, int errorCode);

        void setBottomBarVisibility(int visibility);

        void onDetailLoaded(AccountProto2.AccountDetailInfo accountDetail);

        void onVipTipsLoaded(JSONObject jsonObject);

        void onVipTipsError();

        void onShareChannelClick(int channel);
    }

    interface Presenter {
        void attach(AccountDetailView view);

        void detach();

        /** The detail's rows for goods orderNumber. */
        void loadList(boolean counterOfferEnabled, long orderNumber, e_2<?> callback);

        /** Loads the VIP privileges table. */
        void reload();

        /** Orders the goods; an unpaid order goes on to the pay page. */
        void requestBuy(long orderNumber);

        /** A counter-offer of price (cents) on goods id. */
        void submitCounterOffer(long id, long price);
    }
}
