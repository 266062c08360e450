/*
 * Lets the seller's sale-record page and its presenter talk. The presenter pages records and
 * counter-offers into a passed adapter, and it cancels sales or changes prices. It answers with
 * Goods updates, errors and offer-view visibility.
 */
package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.net.proto.AccountProto2.Goods;

/** The seller's sale records with their counter-offers, change price and cancel sale. */
public interface ExchangeContract {

    interface View {
        void setGoods(Goods goods);

        /** Reloads the records. */
        void stopLoading();

        void onRequestError(int errorCode);

        void showOfferViews();

        void hideOfferViews();

        void showCounterOfferList(long id);

        ActivityHost getViewInterface();
    }

    interface Presenter {
        void attachView(View view);

        /**
         * SaleContract's default passes offerListId on as loadSaleList's uin argument.
         */
        void requestSaleList(long offerListId, int page, int size, e_2 adapter);

        void cancelSale(Goods goods);

        void changePrice(Goods goods);

        void requestCounterOfferList(long id, int page, int size, e_2 adapter);
    }
}
