/*
 * Holds the played-games list for the module. It starts as an empty list, and setGameList stores
 * the caller's list itself rather than a copy.
 */
package com.ll.llgame.module.main.item;

import com.chad.library.a.a.c.c_2;
import com.game.proto.GameProto2;

import java.util.ArrayList;
import java.util.List;

/** The mine tab's "games I play" module (type 3008) with its "more" button. */
public class MineTabUserGameData extends c_2 {
    private List<GameProto2.UserGameInfo> userGameList = new ArrayList<>();

    @Override
    public int g() {
        return 3008;
    }

    public List<GameProto2.UserGameInfo> getUserGameList() {
        return userGameList;
    }

    /** The games as the my-games reply lists them. */
    public MineTabUserGameData setGameList(List<GameProto2.UserGameInfo> list) {
        // A null list is stored as given, so getUserGameList can then return null.
        userGameList = list;
        return this;
    }
}
