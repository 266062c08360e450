/*
 * Overrides d to map five view types to a layout and holder each: common game items, featured
 * module titles, featured games, a countdown, and the bottom tips row. The view passed to each
 * holder comes from a with the layout and parent. A view type outside these five throws at once.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemHolder;
import com.ll.llgame.module.main.view.widget.holder.FeaturedCountdownHolder;
import com.ll.llgame.module.main.view.widget.holder.FeaturedGameHolder;
import com.ll.llgame.module.main.view.widget.holder.FeaturedModuleTitleHolder;
import com.ll.llgame.module.main.view.widget.holder.MainBottomTipsHolder;

/**
 * 功能描述 Featured multi type adapter
 *
 */
public final class FeaturedMultiAdapter
        extends c_2<com.chad.library.a.a.c.c_2, d_2<?>> {

    /**
     * Companion has only a private constructor and no members, so this single instance carries no
     * state or behaviour.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    protected d_2<?> d(ViewGroup parent,
            int viewType) {

        d_2<?> holder;
        switch (viewType) {
            // Uses the same view type number, layout and holder as CommonListAdapter's game item,
            // so both adapters can show the same item data.
            case 20002:
                View commonListTitleView = a(R.layout.holder_common_game_list_item, parent);
                holder = new CommonGameListItemHolder(commonListTitleView);
                break;
            case 77002:
                View titleView = a(R.layout.holder_featured_module_title, parent);
                holder = new FeaturedModuleTitleHolder(titleView);
                break;
            case 77001:
                View itemView = a(R.layout.holder_featured_important_game, parent);
                holder = new FeaturedGameHolder(itemView);
                break;
            case 77000:
                View countDownView = a(R.layout.holder_featured_countdown, parent);
                holder = new FeaturedCountdownHolder(countDownView);
                break;
            // 1007 and its bottom tips layout are shared with MainMultiAdapter.
            case 1007:
                View bottomTipsV = a(R.layout.holder_main_bottom_tips, parent);
                holder = new MainBottomTipsHolder(bottomTipsV);
                break;
            default:
                // An unexpected view type fails fast with IllegalArgumentException instead of
                // returning a null holder.
                throw new IllegalArgumentException("wrong viewType:" + viewType + "!");
        }
        return holder;
    }

}
