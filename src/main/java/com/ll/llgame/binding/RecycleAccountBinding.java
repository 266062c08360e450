/*
 * Binds a game row for account recycling under a LinearLayout root: the game icon, the title, the
 * account count text and a LinearLayout that holds the account list. bind finds the four children
 * in order and throws NullPointerException with the resource name of the first missing one. Only
 * after all four are found does it cast the root and build the holder.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.llgame.R;

public final class RecycleAccountBinding {
    private final LinearLayout rootView;

    public final TextView gameAccountCount;

    /**
     * Typed as LinearLayout, so the list area is a plain container rather than an adapter-backed
     * view.
     */
    public final LinearLayout recycleAccountList;

    public final TextView gameTitle;

    public final CommonImageView recycleGameIcon;

    private RecycleAccountBinding(LinearLayout rootView,
            TextView gameAccountCount, LinearLayout recycleAccountList,
            TextView gameTitle, CommonImageView recycleGameIcon) {
        this.rootView = rootView;
        this.gameAccountCount = gameAccountCount;
        this.recycleAccountList = recycleAccountList;
        this.gameTitle = gameTitle;
        this.recycleGameIcon = recycleGameIcon;
    }

    public static RecycleAccountBinding bind(View rootView) {
        int id;
        missingId:
        {
            TextView gameAccountCount = rootView.findViewById(R.id.game_account_count);
            if (gameAccountCount == null) {
                id = R.id.game_account_count;
                break missingId;
            }

            LinearLayout recycleAccountList = rootView.findViewById(R.id.game_recycle_account_list);
            if (recycleAccountList == null) {
                id = R.id.game_recycle_account_list;
                break missingId;
            }

            TextView gameTitle = rootView.findViewById(R.id.game_title);
            if (gameTitle == null) {
                id = R.id.game_title;
                break missingId;
            }

            CommonImageView recycleGameIcon = rootView.findViewById(R.id.recycle_game_icon);
            if (recycleGameIcon == null) {
                id = R.id.recycle_game_icon;
                break missingId;
            }

            return new RecycleAccountBinding((LinearLayout) rootView, gameAccountCount, recycleAccountList,
                    gameTitle, recycleGameIcon);
        }
        // For example, with the count and list present but game_title missing, id is game_title
        // and recycle_game_icon is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
