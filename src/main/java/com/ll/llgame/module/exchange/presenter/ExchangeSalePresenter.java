/*
 * Connects the exchange module's sale screens to the network layer. Each public method sends one
 * request through ExchangeRequests. Its anonymous callback decodes the ApiErrorBody reply, then
 * feeds items to the adapter or shows toasts, and notifies the listener. The listener is reached
 * only through the ListenerProxy in the proxy field, which setListener replaces; callbacks read
 * that field when they run, so a reply to an earlier request reaches whichever listener is current
 * at that moment. setListener must run before any request method, because each one calls
 * proxy.getHost() while building its callback.
 */
package com.ll.llgame.module.exchange.presenter;

import com.ll.llgame.R;
import com.ll.llgame.backsdk.AccountCenter;
import com.ll.llgame.module.exchange.contract.SaleContract.SaleListener;
import com.ll.llgame.module.exchange.contract.SaleContract.SalePresenter;
import com.ll.llgame.module.exchange.data.CounterOfferData;
import com.ll.llgame.module.exchange.data.SaleGoodsData;
import com.ll.llgame.module.exchange.request.ExchangeRequests;
import com.ll.llgame.view.dialog.DialogUtils;
import com.app.proto.net.ActivityHost;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.net.proto.AccountProto2.Goods;
import com.net.proto.AccountProto2.Item;
import com.net.proto.ApiProto.ApiCounterOfferPage;
import com.net.proto.ApiProto.ApiErrorBody;
import com.net.proto.ApiProto.ApiGoodsPage;
import com.chad.library.a.a.e_2;
import com.veltevio.stat.core.StatManager;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeSalePresenter implements SalePresenter {

    /**
     * Null until setListener runs; inside the callbacks each listener call is guarded by a null
     * check on this field.
     */
    private ListenerProxy proxy;

    @Override
    public void setListener(SaleListener listener) {
        // A fresh proxy is made on every call, so pending callbacks, which read this field at
        // reply time, report to the newest listener and no longer to the old one.
        proxy = new ListenerProxy();
        proxy.setListener(listener);
    }

    @Override
    public void loadSaleList(final long uin, int page, int size, e_2 adapter) {
        // page and size go to queryPriceList as its first and title arguments; uin is not sent and
        // is only reported back through onIdLoaded after a good reply.
        boolean isSend = ExchangeRequests.queryPriceList(page, size, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // A missing response or body is treated as a failure; with a null response,
                // onFailure ends in the no-argument adapter.a().
                if (response == null || response.data == null) {
                    onFailure(response);
                    return;
                }
                ApiErrorBody result = (ApiErrorBody) response.data;
                // Success needs both response code 1000 and a page in the body; anything else,
                // including 1000 without a page, goes to onFailure.
                if (response.getCode() == 1000 && result.hasPage()) {
                    ApiGoodsPage goodsPage = result.getPage();
                    List dataList = new ArrayList<>();
                    // An empty page still reaches the one-argument adapter.a with an empty list
                    // rather than taking the failure path.
                    if (goodsPage.getGoodsCount() > 0) {
                        for (Goods goods : goodsPage.getGoodsList()) {
                            dataList.add(new SaleGoodsData().setGoods(goods));
                        }
                    }
                    adapter.a(dataList);
                    // Skipped for uin 0 or below, e.g. loadSaleList(0, ...) fills the list but
                    // never calls onIdLoaded.
                    if (uin > 0 && proxy != null) {
                        proxy.onIdLoaded(uin);
                    }

                } else {
                    onFailure(response);
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // Code 1001 hands the current account to DialogUtils.handleLoginInvalid and skips
                // adapter.a(), so the adapter gets no call in that case.
                if (response != null && 1001 == response.getCode()) {
                    DialogUtils.handleLoginInvalid(((AccountCenter.AccountCenterHolder.getInstance().getAccount())));
                } else {
                    adapter.a();
                }
            }

            @Override
            public void onProgress(int total, int tag) {

            }
        }, proxy.getHost()));
        // A false return from the send call gets the same adapter.a() as a failed reply.
        if (!isSend) {
            adapter.a();
        }
    }

    @Override
    public void cancelSale(final Goods goods) {
        // Sends the same sellGoods request as changePrice; only the success handling differs, with
        // a refresh and a fixed toast here versus a resource-string toast, refresh and stat report
        // there.
        boolean isSend = ExchangeRequests.sellGoods(goods,
                new CallbackAdapter(new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (response == null || response.data == null) {
                            onFailure(response);
                            return;
                        }
                        ApiErrorBody result = (ApiErrorBody) response.data;
                        // Needs code 1000, error code 0 and a non-null proxy; with a null proxy
                        // even a successful reply is routed to onFailure.
                        if (response.getCode() == 1000 && result.getErrorCode() == 0 && proxy != null) {
                            proxy.refresh();
                            ToastUtils.show("取消出售成功，该小号现在可以登录了哦~");
                        } else {
                            onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (response != null && 1001 == response.getCode()) {
                            DialogUtils.handleLoginInvalid(((AccountCenter.AccountCenterHolder.getInstance().getAccount())));
                        } else {
                            // A non-null response with null data, as forwarded from onSuccess,
                            // gives a null result here and so the no-network toast.
                            ApiErrorBody result = response == null ? null : (ApiErrorBody) response.data;
                            if (result != null) {
                                // The server message is toasted for any error code except 1013,
                                // but onRequestFailed still receives every code, 1013 included.
                                if (result.hasMessage() && result.getErrorCode() != 1013) {
                                    ToastUtils.show(result.getMessage());
                                }
                                if (proxy != null) {
                                    proxy.onRequestFailed(result.getErrorCode());
                                }
                            } else {
                                String str = AppContext.getContext().getString(R.string.load_no_net);
                                ToastUtils.show(AppContext.getContext(), str);
                            }

                        }
                    }

                    @Override
                    public void onProgress(int total, int tag) {

                    }
                }, proxy.getHost()));
        // If nothing was sent, only the load_no_net toast is shown and no listener method is
        // called.
        if (!isSend) {
            String str = AppContext.getContext().getString(R.string.load_no_net);
            ToastUtils.show(AppContext.getContext(), str);
        }
    }

    @Override
    public void changePrice(final Goods goods) {
        boolean isSend = ExchangeRequests.sellGoods(goods,
                new CallbackAdapter(new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (response == null || response.data == null) {
                            onFailure(response);
                            return;
                        }
                        ApiErrorBody result = (ApiErrorBody) response.data;
                        // Here a null proxy does not block success: the toast and stat report
                        // still run and only the refresh is skipped.
                        if (response.getCode() == 1000 && result.getErrorCode() == 0) {
                            String str = AppContext.getContext().getString(R.string.sale_list_change_price_succeed);
                            ToastUtils.show(str);
                            if (null != proxy) {
                                proxy.refresh();
                            }
                            // Reports stat event 102941 with the goods id as a string, e.g. id 42
                            // is sent as "42".
                            StatManager.getInstance().getReporter()
                                    .addParam("goodsId", String.valueOf(goods.getGoodsId())).report(102941);

                        } else {
                            onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (response != null && 1001 == response.getCode()) {
                            DialogUtils.handleLoginInvalid(((AccountCenter.AccountCenterHolder.getInstance().getAccount())));
                        } else {
                            // Same failure handling as cancelSale, including the 1013 rule for the
                            // message toast.
                            ApiErrorBody result = response == null ? null : (ApiErrorBody) response.data;
                            if (result != null) {
                                if (result.hasMessage() && result.getErrorCode() != 1013) {
                                    ToastUtils.show(result.getMessage());
                                }
                                if (proxy != null) {
                                    proxy.onRequestFailed(result.getErrorCode());
                                }
                            } else {
                                String str = AppContext.getContext().getString(R.string.load_no_net);
                                ToastUtils.show(AppContext.getContext(), str);
                            }

                        }
                    }

                    @Override
                    public void onProgress(int total, int tag) {

                    }
                }, proxy.getHost()));
        if (!isSend) {
            String str = AppContext.getContext().getString(R.string.load_no_net);
            ToastUtils.show(AppContext.getContext(), str);
        }
    }

    @Override
    public void loadPagedList(long id, final int page, int size, final e_2 adapter) {
        // id, page and size go to queryPaged as its min, first and second arguments; page is final
        // because both callbacks test it against 0.
        boolean isSend = ExchangeRequests.queryPaged(id, page, size,
                new CallbackAdapter(new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (response == null || response.data == null) {
                            onFailure(response);
                            return;
                        }
                        ApiErrorBody result = (ApiErrorBody) response.data;
                        // Success is judged only by the body error code; the response code is not
                        // checked here, and this onFailure has no 1001 login handling.
                        if (result.getErrorCode() == 0) {
                            List dataList = new ArrayList<>();
                            ApiCounterOfferPage offerPage = result.getCounterOfferPage();
                            // With no proxy the items are not copied, so adapter.a gets an empty
                            // list; onIdLoaded uses the id from the reply, not the one sent, and
                            // is skipped when there are no items.
                            if (offerPage.getItemCount() > 0 && null != proxy) {
                                proxy.onIdLoaded(offerPage.getId());
                                for (Item item : offerPage.getItemList()) {
                                    dataList.add(new CounterOfferData().setItem(item));
                                }
                            }
                            // Only the first page switches between content and empty view; e.g. an
                            // empty reply for page 2 just passes an empty list to adapter.a and
                            // leaves the view unchanged.
                            if (proxy != null && page == 0) {
                                if ((dataList.size() > 0)) {
                                    proxy.showListContent();
                                } else {
                                    proxy.showEmptyView();
                                }
                            }
                            adapter.a(dataList);
                        } else {
                            onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        // A failed first page shows the empty view before adapter.a() runs; later
                        // pages only call adapter.a().
                        if (page == 0 && proxy != null) {
                            proxy.showEmptyView();
                        }
                        adapter.a();
                    }

                    @Override
                    public void onProgress(int total, int tag) {

                    }
                }, proxy.getHost()));
        // Mirrors onFailure for a request that could not be sent.
        if (!isSend) {
            if (page == 0 && proxy != null) {
                proxy.showEmptyView();
            }
            adapter.a();
        }
    }

    // Forwards each call to the listener, skipping it while no listener is set
    private class ListenerProxy implements SaleListener {
        /**
         * Set once per proxy by setListener; it is null if the presenter was handed null.
         */
        private SaleListener listener;

        public void setListener(SaleListener listener) {
            this.listener = listener;
        }

        @Override
        public void updateGoods(Goods goods) {
            if (listener != null) {
                listener.updateGoods(goods);
            }
        }

        @Override
        public void refresh() {
            if (listener != null) {
                listener.refresh();
            }
        }

        @Override
        public void onRequestFailed(int errorCode) {
            if (listener != null) {
                listener.onRequestFailed(errorCode);
            }
        }

        @Override
        public void showListContent() {
            if (listener != null) {
                listener.showListContent();
            }
        }

        @Override
        public void showEmptyView() {
            if (listener != null) {
                listener.showEmptyView();
            }
        }

        @Override
        public void onIdLoaded(long id) {
            if (listener != null) {
                listener.onIdLoaded(id);
            }
        }

        /**
         * The only method here without a null check, so it needs a non-null listener to have been
         * set.
         */
        @Override
        public ActivityHost getHost() {
            return listener.getHost();
        }
    }

}
