/*
 * Pairs a presenter that loads games by offset and page size and reports through a callback with a
 * view that exposes its ActivityHost.
 */
package com.ll.llgame.module.my_game.presenter;

import com.chad.library.a.a.e_2;
import com.app.proto.net.ActivityHost;

public interface UserGameListContract {

  interface Presenter {
    void loadGames(int offset, int limit, e_2<?> loadCompleteCallback);
  }

  interface GameListView{
    ActivityHost getHost();
  }
}
