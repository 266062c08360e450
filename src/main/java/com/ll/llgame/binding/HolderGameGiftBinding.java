/*
 * Binds the views of a gift row: title, content, a remaining-count text, a remaining progress bar
 * and a gift button. bind checks each view right after looking it up, so it stops at the first
 * missing one and reports it by its full resource name from the root's Resources. inflate creates
 * the row unattached, adds it to the parent when asked, and passes it on to bind. Only getRoot is
 * offered here.
 */
package com.ll.llgame.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.ll.llgame.module.gift.view.widget.GiftPercentTextView;
import com.ll.llgame.module.gift.view.widget.GiftRemainProgressBar;
import android.view.View;

import com.ll.llgame.R;

/** Views of R.layout.holder_game_gift. */
public final class HolderGameGiftBinding {
  private final RelativeLayout rootView;
  public final TextView oneGameGiftTitle;
  public final TextView oneGameGiftContent;
  /**
   * Found under one_game_gift_remain_count, not under a name matching the field.
   */
  public final GiftPercentTextView remainCount;
  /**
   * Found under one_game_gift_progressbar.
   */
  public final GiftRemainProgressBar progressBar;
  /**
   * Found under one_game_gift_btn.
   */
  public final GameGiftButton giftButton;

  private HolderGameGiftBinding(RelativeLayout rootView, TextView oneGameGiftTitle, TextView oneGameGiftContent, GiftPercentTextView remainCount, GiftRemainProgressBar progressBar, GameGiftButton giftButton) {
    this.rootView = rootView;
    this.oneGameGiftTitle = oneGameGiftTitle;
    this.oneGameGiftContent = oneGameGiftContent;
    this.remainCount = remainCount;
    this.progressBar = progressBar;
    this.giftButton = giftButton;
  }

  public RelativeLayout getRoot() {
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
    TextView oneGameGiftTitle = rootView.findViewById(R.id.one_game_gift_title);
    if (oneGameGiftTitle == null) {
      // getResourceName yields the qualified name in the form package:id/entry, so the message is
      // longer than the bare id string used by the ternary-style bindings.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.one_game_gift_title));
    }
    TextView oneGameGiftContent = rootView.findViewById(R.id.one_game_gift_content);
    if (oneGameGiftContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.one_game_gift_content));
    }
    GiftPercentTextView remainCount = rootView.findViewById(R.id.one_game_gift_remain_count);
    if (remainCount == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.one_game_gift_remain_count));
    }
    GiftRemainProgressBar progressBar = rootView.findViewById(R.id.one_game_gift_progressbar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.one_game_gift_progressbar));
    }
    GameGiftButton giftButton = rootView.findViewById(R.id.one_game_gift_btn);
    if (giftButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.one_game_gift_btn));
    }
    // Reached only when all five lookups succeeded; the cast to RelativeLayout is the last check
    // and throws ClassCastException for another root type.
    return new HolderGameGiftBinding((RelativeLayout) rootView, oneGameGiftTitle, oneGameGiftContent, remainCount, progressBar, giftButton);
  }
}
