/*
 * Keeps like state for the whole process in one instance, reached through Companion.getInstance: a
 * set of ids already liked and a set of ids whose request is still out. like puts the id in the
 * in-flight set first, so a second tap on the same id sends nothing until the first request ends,
 * and every outcome removes it again. Only a reply of result 0 moves the id into the liked set and
 * posts the TripleRecord on the default EventBus. Every other outcome shows a toast instead.
 */
package com.ll.llgame.module.game_detail.manager;

import com.game.proto.DetailTabData;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.network.request.DetailQuery;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.config.UrlConfig;

/**
 * Likes of the game detail page's rows (comments 11101, strategies and others by their type): what
 * this user has liked or is liking; a like is sent once and, when the server takes it, a
 * TripleRecord with the row's id and type tells the like buttons.
 */
public final class GameDetailLikeManager {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Created when Companion loads, and the private constructor keeps it the only instance.
         */
        private static final GameDetailLikeManager INSTANCE = new GameDetailLikeManager();

        private Companion() {
        }

        public GameDetailLikeManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Both sets are wrapped as synchronized sets. Nothing here ever removes an id from liked, so a
     * like lasts for the life of the process.
     */
    private final Set<Long> liked = Collections.synchronizedSet(new HashSet<Long>());
    private final Set<Long> liking = Collections.synchronizedSet(new HashSet<Long>());

    private GameDetailLikeManager() {
    }

    public boolean isLiked(long id) {
        return liked.contains(id);
    }

    public boolean isLiking(long id) {
        return liking.contains(id);
    }

    /** Likes a comment of the detail page (type 11101). */
    public void likeGameDetail(long id) {
        like(id, 11101);
    }

    /** Likes another row (a strategy, 11102). */
    public void likeOther(long id) {
        like(id, 11102);
    }

    private void like(final long id, final int type) {
        // add returns false when the id is already in flight, and that drops the repeated tap.
        if (!liking.add(id)) {
            return;
        }
        // The query's game id is 0. The liked row's id goes in as the soft id, with its type
        // beside it.
        boolean sent = DetailQuery.send(UrlConfig.gameCommentUrl, DetailQuery.TYPE_LIKE,
                DetailQuery.query(0).setSoftId(id).setType(type), new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        liking.remove(id);
                        if (response.data instanceof DetailTabData.DetailTabRes
                                && ((DetailTabData.DetailTabRes) response.data).getResult() == 0) {
                            liked.add(id);
                            GameModels.TripleRecord record = new GameModels.TripleRecord();
                            record.setId(id);
                            record.setType(type);
                            EventBus.getDefault().post(record);
                        } else {
                            // A reply of another type or a non-zero result takes the failure path,
                            // which clears the in-flight mark and shows the failure toast.
                            onFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        liking.remove(id);
                        ToastUtils.show("点赞失败，请稍后重试");
                    }
                });
        // A refused send must clear the in-flight mark here. If it stayed, every later like of
        // this id would return at the add check.
        if (!sent) {
            liking.remove(id);
            ToastUtils.show("网络异常，请稍后重试");
        }
    }
}
