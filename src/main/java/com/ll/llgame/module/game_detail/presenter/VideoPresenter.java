/*
 * Answers each onVideoLoaded for the gift tab. At offset 0 it sends one query for the current
 * game's gifts. Any later offset gets an empty list at once, with no request. A good reply becomes
 * either a single no-gift row, or a group title followed by one GameGiftItem per gift, each
 * stamped with the game's app name and package name.
 */
package com.ll.llgame.module.game_detail.presenter;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.DetailTabData;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.game_detail.callback.VideoCallback;
import com.ll.llgame.module.game_detail.model.GroupItem;
import com.ll.llgame.module.game_detail.model.TitledItem;
import com.ll.llgame.module.gift.model.GameGiftItem;
import com.ll.llgame.network.request.DetailQuery;
import com.proto.data.GiftProto;

import java.util.ArrayList;
import java.util.List;

import app.config.UrlConfig;

/**
 * The gift tab (礼包): the game's gifts under a "游戏礼包" title, in one page; without gifts a
 * no-data row. The tab asks for page 0 each time; a page shorter than the list's page size ends it.
 */
public final class VideoPresenter implements VideoCallback.VideoViewCallback {
    private final VideoCallback.VideoItemCallback view;
    private GameProto2.FuzzyData softData;

    public VideoPresenter(VideoCallback.VideoItemCallback view) {
        this.view = view;
    }

    @Override
    public void onSoftDataLoaded(GameProto2.FuzzyData data) {
        this.softData = data;
    }

    @Override
    public void onVideoLoaded(int offset, int count, final e_2<?> callback) {
        // All gifts come in the first page, so later pages are always empty. For example, a list
        // that pages by 10 and asks at offset 10 gets an empty list and sends nothing.
        if (offset > 0) {
            callback.a(new ArrayList<c_2>());
            return;
        }
        // The names are read before the request goes out, so the gifts are stamped with the game
        // as it was when the query was sent. Without soft data, both names are empty strings.
        final String appName = softData == null ? "" : softData.getBase().getAppName();
        final String pkgName = softData == null ? "" : softData.getBase().getPackageName();
        boolean sent = DetailQuery.send(UrlConfig.gameListDetailUrl, DetailQuery.TYPE_GIFTS,
                DetailQuery.query(softData == null ? 0 : softData.getGameId()), new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // A wrong reply type or a non-zero result gives the no-argument call with
                        // no rows.
                        if (!(response.data instanceof DetailTabData.DetailTabRes)
                                || ((DetailTabData.DetailTabRes) response.data).getResult() != 0) {
                            callback.a();
                            return;
                        }
                        List<c_2> items = new ArrayList<>();
                        List<GiftProto.GiftInfo> gifts = ((DetailTabData.DetailTabRes) response.data).getGiftsList();
                        // An empty gift list still yields one row, the 暂无礼包 label, so a successful
                        // reply never hands the callback an empty list.
                        if (gifts.isEmpty()) {
                            TitledItem empty = new TitledItem();
                            empty.setLabel("暂无礼包");
                            items.add(empty);
                        } else {
                            GroupItem title = new GroupItem();
                            title.setGroupTitle("游戏礼包");
                            items.add(title);
                            // Gifts keep the server's order under the single title row.
                            for (GiftProto.GiftInfo gift : gifts) {
                                GameGiftItem item = new GameGiftItem();
                                item.setGiftInfo(gift);
                                item.setGiftId(gift.getId());
                                item.setAppName(appName);
                                item.setPkgName(pkgName);
                                items.add(item);
                            }
                        }
                        callback.a(items);
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        callback.a();
                    }
                });
        // A refused send ends the load the same way as a failed reply.
        if (!sent) {
            callback.a();
        }
    }
}
