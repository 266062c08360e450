package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.ll.llgame.module.gift.view.widget.GiftPercentTextView;
import com.ll.llgame.module.gift.view.widget.GiftRemainProgressBar;

import com.ll.llgame.R;

/** Views of holder_game_gift.xml. */
public final class HolderGameGiftBinding {
    private final RelativeLayout rootView;

    public final GameGiftButton giftButton;
    public final TextView oneGameGiftTitle;
    public final TextView oneGameGiftContent;
    public final GiftPercentTextView remainCount;
    public final GiftRemainProgressBar progressBar;

    private HolderGameGiftBinding(RelativeLayout rootView, GameGiftButton giftButton, TextView oneGameGiftTitle, TextView oneGameGiftContent, GiftPercentTextView remainCount, GiftRemainProgressBar progressBar) {
        this.rootView = rootView;
        this.giftButton = giftButton;
        this.oneGameGiftTitle = oneGameGiftTitle;
        this.oneGameGiftContent = oneGameGiftContent;
        this.remainCount = remainCount;
        this.progressBar = progressBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static HolderGameGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HolderGameGiftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.holder_game_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HolderGameGiftBinding bind(View rootView) {
        GameGiftButton giftButton = rootView.findViewById(R.id.one_game_gift_btn);
        TextView oneGameGiftTitle = rootView.findViewById(R.id.one_game_gift_title);
        TextView oneGameGiftContent = rootView.findViewById(R.id.one_game_gift_content);
        GiftPercentTextView remainCount = rootView.findViewById(R.id.one_game_gift_remain_count);
        GiftRemainProgressBar progressBar = rootView.findViewById(R.id.one_game_gift_progressbar);
        String missing = giftButton == null ? "one_game_gift_btn" : oneGameGiftTitle == null ? "one_game_gift_title" : oneGameGiftContent == null ? "one_game_gift_content" : remainCount == null ? "one_game_gift_remain_count" : progressBar == null ? "one_game_gift_progressbar" : null;
        if (missing != null) {
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        return new HolderGameGiftBinding((RelativeLayout) rootView, giftButton, oneGameGiftTitle, oneGameGiftContent, remainCount, progressBar);
    }
}
