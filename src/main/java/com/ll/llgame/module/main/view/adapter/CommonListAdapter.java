/*
 * Overrides d to pick a holder by view type: 20001 gets the title layout and a TitleHolder, and
 * 20002 gets the common game list item layout and a CommonGameListItemHolder.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.common.view.widget.CommonGameListItemHolder;
import com.ll.llgame.module.main.view.widget.TitleHolder;

public class CommonListAdapter extends c_2 {

    @Override
    protected d_2 d(ViewGroup parent, int viewType) {
        d_2 holder = null;
        // An unknown view type returns null, unlike FeaturedMultiAdapter and MainMultiAdapter,
        // which throw.
        switch (viewType) {
            case 20001:
                View titleView = a(R.layout.holder_title, parent);
                holder = new TitleHolder(titleView);
                break;
            case 20002:
                View gameItemView = a(R.layout.holder_common_game_list_item, parent);
                holder = new CommonGameListItemHolder(gameItemView);
                break;
            default:
                break;
        }
        return holder;
    }
}
