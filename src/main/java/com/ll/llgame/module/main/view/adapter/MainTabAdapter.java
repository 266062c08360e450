/*
 * Overrides d for the mine tab's list, mapping its view types to holders: banner, task header and
 * task items, user info, tab guide, blank spacer, user games with a logged-out variant, guess
 * games and titles. Each case gets its view from a with a layout and the parent, then wraps it in
 * the holder.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.a.a.c_2;
import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.guess.view.GuessGameHolder;
import com.ll.llgame.module.main.view.widget.BannerViewHolder;
import com.ll.llgame.module.main.view.widget.BlankViewHolder;
import com.ll.llgame.module.main.view.widget.MineTabViewHolder;
import com.ll.llgame.module.main.view.widget.TabGuideViewHolder;
import com.ll.llgame.module.main.view.widget.TaskItemViewHolder;
import com.ll.llgame.module.main.view.widget.TaskViewHolder;
import com.ll.llgame.module.main.view.widget.TitleHolder;
import com.ll.llgame.module.main.view.widget.holder.LinkEntryHolder;
import com.ll.llgame.module.main.view.widget.holder.MineTabUserGameHolder;

public class MainTabAdapter extends c_2<com.chad.library.a.a.c.c_2, d_2> {

    @Override
    protected d_2 d(ViewGroup parent, int viewType) {
        d_2 holder = null;
        // The braces give each case its own scope, so several cases can reuse the local name view.
        switch (viewType) {
            case 1001:
                View bannerView = a(R.layout.holder_banner, parent);
                holder = new BannerViewHolder(bannerView);
                break;
            // Task header (3005) and task item (3002) use separate layouts and holders.
            case 3005: {
                View view = a(R.layout.holder_task, parent);
                holder = new TaskViewHolder(view);
                break;
            }
            case 3002: {
                View view = a(R.layout.holder_task_item, parent);
                holder = new TaskItemViewHolder(view);
                break;
            }
            case 3003: {
                View view = a(R.layout.mine_tab_user_info_layout, parent);
                holder = new MineTabViewHolder(view);
                break;
            }
            case 3007: {
                View view = a(R.layout.holder_tab_guide, parent);
                holder = new TabGuideViewHolder(view);
                break;
            }
            // 3004 uses a blank layout, a spacer row with its own holder.
            case 3004: {
                View view = a(R.layout.holder_blank, parent);
                holder = new BlankViewHolder(view);
                break;
            }
            case 3008: {
                // 用户游戏
                View view = a(R.layout.holder_mine_tab_user_game, parent);
                holder = new MineTabUserGameHolder(view);
                break;
            }
            case 3009: {
                // 用户游戏, 未登录
                View view = a(R.layout.holder_mine_tab_user_game_no_login, parent);
                // The logged-out variant uses LinkEntryHolder rather than a game holder.
                holder = new LinkEntryHolder(view);
                break;
            }
            // Same guess game layout and holder as view type 1005 in MainMultiAdapter, under a
            // different number.
            case 3010: {
                View guessGameV = a(R.layout.holder_guess_game_list_item, parent);
                holder = new GuessGameHolder(guessGameV);
                break;
            }
            case 20001:
                View titleView = a(R.layout.holder_title, parent);
                holder = new TitleHolder(titleView);
                break;
            default:
                // Unknown view types leave holder null and return it, with no exception.
                break;
        }

        return holder;
    }
}
