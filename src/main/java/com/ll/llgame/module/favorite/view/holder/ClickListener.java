/*
 * Click handler for the cancel button of a favorited Q&A item: it asks FavoriteManager to remove
 * the favorite by the question's id, with 4 as the second argument, then reports a statistics
 * event carrying the app name and question id. QaViewHolder creates one per bind, so each click
 * acts on the item bound at that time.
 */
package com.ll.llgame.module.favorite.view.holder;

import android.view.View;

import com.veltevio.stat.core.StatManager;
import com.ll.llgame.module.favorite.manager.FavoriteManager;
import com.ll.llgame.module.favorite.question.FavoriteQaItem;
import com.game.proto.GameProto;

import kotlin.jvm.internal.Intrinsics;

final class ClickListener implements View.OnClickListener {
    final FavoriteQaItem data;

    @Override
    public final void onClick(View view) {
        FavoriteManager instance = FavoriteManager.Companion.getInstance();
        GameProto.BaseInfo baseInfo = data.getQuestionInfo().getBaseInfo();
        Intrinsics.checkNotNullExpressionValue(baseInfo, "data.questionInfo.baseInfo");
        instance.removeFavorite(baseInfo.getId(),4);
        StatManager.getInstance().newEvent()
                .add("appName", data.getQuestionInfo().getSoftData().getName())
                .add("qaID", String.valueOf(data.getQuestionInfo().getBaseInfo().getId())).report(102185);
    }

    ClickListener(FavoriteQaItem favoriteQaItem) {
        this.data = favoriteQaItem;
    }
}
