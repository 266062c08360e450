/*
 * Sends two kinds of query to the same recommend URL, told apart by type: a recommend list and a
 * contact submit. While a view is set, every recommend load reaches its onListLoaded, with an
 * empty list on failure, refusal or a reply of another type. A submit reports back only when a
 * contact was given: success calls onListStart, and failure or refusal shows a toast. A null or
 * empty contact is sent silently.
 */
package com.ll.llgame.module.game_detail.presenter;

import com.game.proto.DetailTabData;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.game_detail.callback.DetailContract;
import com.ll.llgame.module.game_detail.model.GameDetailInfo;
import com.ll.llgame.network.request.DetailQuery;
import com.xxlib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;

/**
 * The open-server remind form: loads games to recommend beside the form (onTabChanged: game,
 * offset, count) and submits the contact to be reminded at (onUrlChanged: game, contact; an empty
 * contact tells the server the form was closed without one).
 */
public final class OpenServerRemindMePresenter implements DetailContract.DetailPresenterCallback {
    private DetailContract.DetailListCallback view;

    @Override
    public void onListCallbackSet(DetailContract.DetailListCallback view) {
        this.view = view;
    }

    @Override
    public void onTabChanged(long appId, int offset, int count) {
        boolean sent = DetailQuery.send(UrlConfig.aiRecommendUrl, DetailQuery.TYPE_REMIND_RECOMMEND,
                DetailQuery.query(appId).setOffset(offset).setCount(count), new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        List<GameDetailInfo> list = new ArrayList<>();
                        // The result code is not looked at here. Any DetailTabRes is read for its
                        // games, and any other data gives an empty list.
                        if (response.data instanceof DetailTabData.DetailTabRes) {
                            for (GameProto2.FuzzyData game : ((DetailTabData.DetailTabRes) response.data).getGamesList()) {
                                list.add(new GameDetailInfo().bind(game));
                            }
                        }
                        // Replies that arrive with no view set are dropped.
                        if (view != null) {
                            view.onListLoaded(list);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (view != null) {
                            view.onListLoaded(new ArrayList<GameDetailInfo>());
                        }
                    }
                });
        // A refused send is reported as an empty list, the same as a failed one.
        if (!sent && view != null) {
            view.onListLoaded(new ArrayList<GameDetailInfo>());
        }
    }

    @Override
    public void onUrlChanged(long appId, final String contact) {
        boolean sent = DetailQuery.send(UrlConfig.aiRecommendUrl, DetailQuery.TYPE_REMIND_SUBMIT,
                DetailQuery.query(appId).setKey(contact == null ? "" : contact), new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The same null-or-empty test guards every report, so closing the form
                        // without a contact never calls onListStart or shows a toast.
                        if (contact != null && !contact.isEmpty() && view != null) {
                            view.onListStart();
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        if (contact != null && !contact.isEmpty()) {
                            ToastUtils.show("提交失败，请稍后重试");
                        }
                    }
                });
        if (!sent && contact != null && !contact.isEmpty()) {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }
}
