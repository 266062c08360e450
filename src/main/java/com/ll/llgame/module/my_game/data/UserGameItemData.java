/*
 * Carries the data for one user game row: a UserGameInfo and a click listener, each set by a
 * setter that returns this for chaining.
 */
package com.ll.llgame.module.my_game.data;

import android.view.View;

import com.chad.library.a.a.c.c_2;
import com.game.proto.GameProto2;

public class UserGameItemData extends c_2 {
    private GameProto2.UserGameInfo gameInfo;
    private View.OnClickListener itemClickListener;

    public GameProto2.UserGameInfo getGameInfo() {
        return gameInfo;
    }

    public UserGameItemData setGameInfo(GameProto2.UserGameInfo gameInfo) {
        this.gameInfo = gameInfo;

        return this;
    }

    /** A game of the user's installed-soft list, kept as its game, last update time and discount rate. */
    public UserGameItemData setGameInfo(com.game.proto.SoftData.UserSoft userSoft) {
        // Copies only the soft, update time and score of the UserSoft into a newly built
        // UserGameInfo. It then stores that through the other overload, which replaces any earlier
        // info.
        return setGameInfo(GameProto2.UserGameInfo.newBuilder()
                .setGame(userSoft.getSoft())
                .setUpdateTime(userSoft.getUpdateTime())
                .setScore(userSoft.getScore())
                .build());
    }

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public UserGameItemData setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

        return this;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        // MyGameAdapter's switch has no case for 22, and UserGameAdapter builds its UserGameHolder
        // without reading viewType.
        return 22;
    }
}
