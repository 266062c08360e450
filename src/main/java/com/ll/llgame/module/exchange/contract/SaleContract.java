/*
 * Adapts the sale presenter to the record page. SalePresenter extends ExchangeContract.Presenter,
 * and its defaults turn attachView into a SaleListener that forwards to the page's View. They also
 * map requestSaleList and requestCounterOfferList onto loadSaleList and loadPagedList.
 */
package com.ll.llgame.module.exchange.contract;

import com.app.proto.net.ActivityHost;
import com.chad.library.a.a.e_2;
import com.net.proto.AccountProto2.Goods;

/** The seller's goods as ExchangeSalePresenter serves them (see ExchangeContract for the page). */
public interface SaleContract {

    interface SaleListener {
        void updateGoods(Goods goods);

        void refresh();

        void onRequestFailed(int errorCode);

        void showListContent();

        void showEmptyView();

        void onIdLoaded(long id);

        ActivityHost getHost();
    }

    interface SalePresenter extends ExchangeContract.Presenter {
        void setListener(SaleListener listener);

        void loadSaleList(long uin, int page, int size, e_2 adapter);

        void cancelSale(Goods goods);

        void changePrice(Goods goods);

        void loadPagedList(long id, int page, int size, e_2 adapter);

        /** The record page hears the sale list through a SaleListener. */
        @Override
        default void attachView(ExchangeContract.View view) {
            // Each attachView installs a new wrapper holding the view; setListener receives this
            // wrapper, not the View itself.
            setListener(new SaleListener() {
                @Override
                public void updateGoods(Goods goods) {
                    view.setGoods(goods);
                }

                @Override
                public void refresh() {
                    view.stopLoading();
                }

                @Override
                public void onRequestFailed(int errorCode) {
                    view.onRequestError(errorCode);
                }

                @Override
                public void showListContent() {
                    // List content and empty state map onto showing and hiding the offer views.
                    view.showOfferViews();
                }

                @Override
                public void showEmptyView() {
                    view.hideOfferViews();
                }

                @Override
                public void onIdLoaded(long id) {
                }

                @Override
                public ActivityHost getHost() {
                    return view.getViewInterface();
                }
            });
        }

        @Override
        default void requestSaleList(long offerListId, int page, int size, e_2 adapter) {
            // offerListId is handed on as loadSaleList's uin.
            loadSaleList(offerListId, page, size, adapter);
        }

        @Override
        default void requestCounterOfferList(long id, int page, int size, e_2 adapter) {
            loadPagedList(id, page, size, adapter);
        }
    }
}
