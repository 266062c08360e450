/*
 * Wraps a view that must itself be a UserGameListItem; nothing is looked up by id, and listItem
 * and rootView are the same object.
 */
package com.ll.llgame.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ll.llgame.module.my_game.view.UserGameListItem;

public final class UserGameListItemBinding {
  @NonNull
  private final UserGameListItem rootView;

  @NonNull
  public final UserGameListItem listItem;

  private UserGameListItemBinding(@NonNull UserGameListItem rootView,
      @NonNull UserGameListItem listItem) {
    this.rootView = rootView;
    this.listItem = listItem;
  }

  @NonNull
  public static UserGameListItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this check fails early with a named
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    UserGameListItem listItem = (UserGameListItem) rootView;

    return new UserGameListItemBinding((UserGameListItem) rootView, listItem);
  }
}
