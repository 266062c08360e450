/*
 * Holds the views of one gift entry for a game under a RelativeLayout root: the claim button,
 * title, content, remaining-count text, remaining progress bar and their layout. bind finds the
 * six children by ID in order and aborts with a NullPointerException naming the first missing one.
 * The root itself is also exposed as rootLayout, so callers reach the container and its children
 * through the same holder.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.ll.llgame.module.gift.view.widget.GiftPercentTextView;
import com.ll.llgame.module.gift.view.widget.GiftRemainProgressBar;

public final class OneGameGiftBinding {
    private final RelativeLayout rootView;

    public final GameGiftButton giftButton;

    public final TextView giftContent;

    public final GiftRemainProgressBar progressBar;

    public final GiftPercentTextView remainCount;

    public final LinearLayout remainLayout;

    public final TextView giftTitle;

    /**
     * The same object as rootView, made public so callers can work on the container itself.
     */
    public final RelativeLayout rootLayout;

    private OneGameGiftBinding(RelativeLayout rootView, GameGiftButton giftButton,
            TextView giftContent, GiftRemainProgressBar progressBar,
            GiftPercentTextView remainCount, LinearLayout remainLayout,
            TextView giftTitle, RelativeLayout rootLayout) {
        this.rootView = rootView;
        this.giftButton = giftButton;
        this.giftContent = giftContent;
        this.progressBar = progressBar;
        this.remainCount = remainCount;
        this.remainLayout = remainLayout;
        this.giftTitle = giftTitle;
        this.rootLayout = rootLayout;
    }

    public static OneGameGiftBinding bind(View rootView) {
        int id;
        missingId:
        {
            GameGiftButton giftButton = rootView.findViewById(R.id.one_game_gift_btn);
            if (giftButton == null) {
                id = R.id.one_game_gift_btn;
                break missingId;
            }

            TextView giftContent = rootView.findViewById(R.id.one_game_gift_content);
            if (giftContent == null) {
                id = R.id.one_game_gift_content;
                break missingId;
            }

            GiftRemainProgressBar progressBar = rootView.findViewById(R.id.one_game_gift_progressbar);
            if (progressBar == null) {
                id = R.id.one_game_gift_progressbar;
                break missingId;
            }

            GiftPercentTextView remainCount = rootView.findViewById(R.id.one_game_gift_remain_count);
            if (remainCount == null) {
                id = R.id.one_game_gift_remain_count;
                break missingId;
            }

            LinearLayout remainLayout = rootView.findViewById(R.id.one_game_gift_remain_layout);
            if (remainLayout == null) {
                id = R.id.one_game_gift_remain_layout;
                break missingId;
            }

            TextView giftTitle = rootView.findViewById(R.id.one_game_gift_title);
            if (giftTitle == null) {
                id = R.id.one_game_gift_title;
                break missingId;
            }

            // The root is not looked up by ID; it is the view passed in, so no missing-ID check
            // applies to it, and a root that is not a RelativeLayout fails here with
            // ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            return new OneGameGiftBinding((RelativeLayout) rootView, giftButton, giftContent, progressBar,
                    remainCount, remainLayout, giftTitle, rootLayout);
        }
        // id is set on whichever of the six miss branches above was taken; for example, it is
        // one_game_gift_progressbar when only the progress bar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
