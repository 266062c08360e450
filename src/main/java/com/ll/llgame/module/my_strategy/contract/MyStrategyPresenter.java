/*
 * Pages the user's strategies: requestData sends one request for the range start/count. Every
 * outcome ends in one call on the callback: a(items) with the page, or the argument-less a() when
 * the reply has the wrong type, the request fails or the request is never sent.
 */
package com.ll.llgame.module.my_strategy.contract;

import com.chad.library.a.a.e_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.backsdk.UserInfoManager;
import com.ll.llgame.module.my_strategy.model.StrategyItem;
import com.ll.llgame.network.request.CommentRequests;
import com.proto.data.StrategyListProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的攻略: the strategies the user wrote (1529/3 with the key "mine" and the user's uin), one
 * page at a time; each row keeps its review status.
 */
public final class MyStrategyPresenter implements Contract.Presenter {
    /**
     * The view only supplies the data source for the request.
     */
    private final Contract.StrategyView view;

    public MyStrategyPresenter(Contract.StrategyView view) {
        this.view = view;
    }

    @Override
    public void requestData(int start, int count, final e_2<?> callback) {
        // The uin is taken from UserInfoManager when the request is built.
        boolean sent = CommentRequests.queryGifts(start, count, "mine", UserInfoManager.getUserInfo().getUin(),
                new CallbackAdapter(new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The instanceof check also catches a null payload, which takes the same
                        // path.
                        if (!(response.data instanceof StrategyListProto.StrategyResponse)) {
                            callback.a();
                            return;
                        }
                        List<StrategyItem> items = new ArrayList<>();
                        // Each StrategyInfo is wrapped as is, in server order; an empty list gives
                        // a(items) with no items.
                        for (com.app.proto.StrategyProto.StrategyInfo info
                                : ((StrategyListProto.StrategyResponse) response.data).getStrategies().getListList()) {
                            StrategyItem item = new StrategyItem();
                            item.setStrategyInfo(info);
                            items.add(item);
                        }
                        callback.a(items);
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        callback.a();
                    }
                }, view.getDataSource()));
        // A request that was never sent gets the same callback as a failed one.
        if (!sent) {
            callback.a();
        }
    }
}
