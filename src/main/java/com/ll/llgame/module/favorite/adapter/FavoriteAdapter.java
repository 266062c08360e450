/*
 * Builds the row views for the favourites lists: d turns each viewType number into one holder
 * class, handing a layout resource through a, and BaseFavoriteFragment creates one adapter per
 * list view. Item classes report their own numbers, as FavoriteQaItem's g returns 11301.
 */
package com.ll.llgame.module.favorite.adapter;

import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemHolder;
import com.ll.llgame.module.favorite.view.holder.QaViewHolder;
import com.ll.llgame.module.game_detail.holder.StrategyHolder;
import com.ll.llgame.module.main.view.widget.GoodsViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 收藏 我的收藏夹 Adapter
 */
public final class FavoriteAdapter extends c_2<com.chad.library.a.a.c.c_2, com.chad.library.a.a.d_2<?>> {

    public static final Companion Companion = new Companion(null);

    /**
     * Only four viewType values are accepted. Any other value, 0 included, throws
     * IllegalArgumentException, so a new kind of favourite item needs its own case here before it
     * can be shown.
     */
    @Override
    protected com.chad.library.a.a.d_2<?> d(ViewGroup parent, int viewType) {
        com.chad.library.a.a.d_2<?> holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        switch (viewType) {
            case 20002:
                holder = (com.chad.library.a.a.d_2) new CommonGameListItemHolder(a(R.layout.holder_common_game_list_item, parent));
                break;
            case 27:
                holder = (com.chad.library.a.a.d_2) new StrategyHolder(a(R.layout.holder_game_strategy, parent));
                break;
            case 11301:
                holder = (com.chad.library.a.a.d_2) new QaViewHolder(
                        a(R.layout.holder_my_favorite_qa, parent));
                break;
            case 4001:
                holder = (com.chad.library.a.a.d_2) new GoodsViewHolder(
                        a(R.layout.holder_account_goods, parent));
                break;
            default:
                throw new IllegalArgumentException("wrong viewType!!!");
        }
        return holder;
    }

    /**
     * Has no members. The public constructor that takes a DefaultConstructorMarker only calls the
     * private one, and that is how the static field is built.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
