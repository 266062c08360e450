/*
 * Binds the guess-you-like block. Its root LinearLayout is exposed both as the root and as
 * container, alongside a RecyclerView grid and a module title. bind has no inflate partner; it
 * looks up the grid and then the title inside a labeled block and leaves the block with break when
 * one is missing. After the block, id still holds the id whose lookup failed, so the thrown
 * message names that view.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.RecommendModuleTitle;

/**
 * Views of the guess-you-like block. The root LinearLayout also serves as container.
 */
public final class HolderGuessGameListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView guessGameGrid;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecommendModuleTitle guessYouLikeTitle;

  private HolderGuessGameListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView guessGameGrid, @NonNull LinearLayout container,
      @NonNull RecommendModuleTitle guessYouLikeTitle) {
    this.rootView = rootView;
    this.guessGameGrid = guessGameGrid;
    this.container = container;
    this.guessYouLikeTitle = guessYouLikeTitle;
  }

  @NonNull
  public static HolderGuessGameListItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, on break, it holds exactly the failed id; for example,
    // a missing title leaves guess_you_like_title here.
    int id;
    missingId: {
      id = R.id.guess_game_grid;
      RecyclerView guessGameGrid = rootView.findViewById(id);
      if (guessGameGrid == null) {
        break missingId;
      }

      // The cast runs only after the grid is found. A missing grid is reported as a missing id
      // before the root type is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.guess_you_like_title;
      RecommendModuleTitle guessYouLikeTitle = rootView.findViewById(id);
      if (guessYouLikeTitle == null) {
        break missingId;
      }

      // container is passed for both rootView and container, because they are the same object.
      return new HolderGuessGameListItemBinding(container, guessGameGrid, container, guessYouLikeTitle);
    }
    // Reached only through break, because a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
