/*
 * Binds a FlowLayout root to eight required MineTabEntranceItem children and exposes each one as a
 * field and the root through getRoot. bind looks up the items by id in a fixed order and stops at
 * the first missing one, throwing an exception that names it. Field names do not always mirror the
 * ids: message comes from mine_tab_entrance_msg, while myGame and questionAndAnswer come from ids
 * without the entrance segment.
 */
package com.ll.llgame.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.MineTabEntranceItem;

public final class MineTabEntranceBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final MineTabEntranceItem accountExchange;

  @NonNull
  public final MineTabEntranceItem comment;

  @NonNull
  public final MineTabEntranceItem favorite;

  @NonNull
  public final MineTabEntranceItem message;

  @NonNull
  public final MineTabEntranceItem rebate;

  @NonNull
  public final MineTabEntranceItem wechat;

  @NonNull
  public final MineTabEntranceItem myGame;

  @NonNull
  public final MineTabEntranceItem questionAndAnswer;

  /**
   * Every parameter after the root has the same type, so the argument order in bind alone decides
   * which view lands in which field.
   */
  private MineTabEntranceBinding(@NonNull FlowLayout rootView,
      @NonNull MineTabEntranceItem accountExchange, @NonNull MineTabEntranceItem comment,
      @NonNull MineTabEntranceItem favorite, @NonNull MineTabEntranceItem message,
      @NonNull MineTabEntranceItem rebate, @NonNull MineTabEntranceItem wechat,
      @NonNull MineTabEntranceItem myGame, @NonNull MineTabEntranceItem questionAndAnswer) {
    this.rootView = rootView;
    this.accountExchange = accountExchange;
    this.comment = comment;
    this.favorite = favorite;
    this.message = message;
    this.rebate = rebate;
    this.wechat = wechat;
    this.myGame = myGame;
    this.questionAndAnswer = questionAndAnswer;
  }

  /**
   * Returns the FlowLayout passed to bind, the same object held in rootView.
   */
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTabEntranceBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to that lookup's id, and the
    // ids after it are skipped.
    missingId: {
      id = R.id.mine_tab_entrance_account_exchange;
      MineTabEntranceItem accountExchange = rootView.findViewById(id);
      if (accountExchange == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_comment;
      MineTabEntranceItem comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_favorite;
      MineTabEntranceItem favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_msg;
      MineTabEntranceItem message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_rebate;
      MineTabEntranceItem rebate = rootView.findViewById(id);
      if (rebate == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_wechat;
      MineTabEntranceItem wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // Looked up by mine_tab_my_game, not by a mine_tab_entrance_ id like the six before it.
      id = R.id.mine_tab_my_game;
      MineTabEntranceItem myGame = rootView.findViewById(id);
      if (myGame == null) {
        break missingId;
      }

      id = R.id.mine_tab_question_and_answer;
      MineTabEntranceItem questionAndAnswer = rootView.findViewById(id);
      if (questionAndAnswer == null) {
        break missingId;
      }

      // The root cast to FlowLayout happens only after all eight items are found.
      return new MineTabEntranceBinding((FlowLayout) rootView, accountExchange, comment, favorite,
          message, rebate, wechat, myGame, questionAndAnswer);
    }
    // Example: if mine_tab_entrance_rebate is absent, the message names it, and wechat, my_game
    // and question_and_answer are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
