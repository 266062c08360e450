/*
 * Plain mutable holder pairing an entry id and a name with a game record. With no constructor
 * arguments, the id stays 0 and the name and game stay null until their setters run.
 */
package com.ll.llgame.module.game_board.item;

import com.game.proto.GameProto2;

public final class DownloadEntry {

    private long entryId;

    private String name;

    private GameProto2.FuzzyData gameInfo;

    public final long getEntryId() {
        return entryId;
    }

    public final void setEntryId(long entryId) {
        this.entryId = entryId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final void setGameInfo(GameProto2.FuzzyData gameInfo) {
        this.gameInfo = gameInfo;
    }

    public final GameProto2.FuzzyData getGameInfo() {
        return gameInfo;
    }
}
