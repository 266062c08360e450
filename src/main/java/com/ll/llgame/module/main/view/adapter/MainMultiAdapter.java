/*
 * Overrides d to turn each home-page view type into a holder over its own layout: banner, quick
 * entrances, featured game, recommend module, guess game, recommend category, bottom tips,
 * reservation and title. The layout and parent go to a, and the returned view is wrapped in the
 * matching holder class. Nine view types are handled; any other one throws.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.guess.view.GuessGameHolder;
import com.ll.llgame.module.main.view.widget.BannerViewHolder;
import com.ll.llgame.module.main.view.widget.ImportantGameHolder;
import com.ll.llgame.module.main.view.widget.QuickEntrancesViewHolder;
import com.ll.llgame.module.main.view.widget.holder.MainBottomTipsHolder;
import com.ll.llgame.module.main.view.widget.holder.RecommendCategoryHolder;
import com.ll.llgame.module.main.view.widget.holder.RecommendModuleHolder;
import com.ll.llgame.module.main.view.widget.holder.ReservationHolder;
import com.ll.llgame.module.main.view.widget.TitleHolder;

public final class MainMultiAdapter
        extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {

    @Override
    protected d_2<?> d(ViewGroup parent,
            int viewType) {
        d_2<?> holder;
        // The case order does not matter, since each view type matches exactly one case.
        switch (viewType) {
            case 1001:
                // The banner view is passed straight into the holder, with the same layout call as
                // the other cases.
                holder = new BannerViewHolder(a(R.layout.holder_banner, parent));
                break;
            case 1003:
                View itemView = a(R.layout.holder_important_game, parent);
                holder = new ImportantGameHolder(itemView);
                break;
            // 20001 is the same title type and holder that CommonListAdapter and MainTabAdapter
            // use.
            case 20001:
                View titleView = a(R.layout.holder_title, parent);
                holder = new TitleHolder(titleView);
                break;
            case 1002:
                View quickEntranceV = a(R.layout.holder_quick_entrances, parent);
                holder = new QuickEntrancesViewHolder(quickEntranceV);
                break;
            case 1004:
                View recommendView = a(R.layout.holder_recommend_module, parent);
                holder = new RecommendModuleHolder(recommendView);
                break;
            case 1006:
                View recommendCategoryV = a(R.layout.holder_recommend_category, parent);
                holder = new RecommendCategoryHolder(recommendCategoryV);
                break;
            case 1005:
                // The same guess game layout and holder appear in MainTabAdapter under 3010, so
                // view type numbers only have meaning inside each adapter.
                View guessGameV = a(R.layout.holder_guess_game_list_item, parent);
                holder = new GuessGameHolder(guessGameV);
                break;
            case 1007:
                View bottomTipsV = a(R.layout.holder_main_bottom_tips, parent);
                holder = new MainBottomTipsHolder(bottomTipsV);
                break;
            case 1008:
                View reservationV = a(R.layout.holder_reservation, parent);
                holder = new ReservationHolder(reservationV);
                break;
            default:
                // IllegalStateException here, whereas FeaturedMultiAdapter throws
                // IllegalArgumentException for the same case.
                throw new IllegalStateException("invalid view type:" + viewType);
        }
        return holder;
    }
}
