/*
 * Adds nothing to DownloadButtonItem; it only passes the game's FuzzyData to the parent
 * constructor, giving the game lists a row class of their own.
 */
package com.ll.llgame.module.main.item;

import com.game.proto.GameProto2;

/**
 * A game row of the game lists (favourites, my games, reservations): the game and its download
 * button, shown by the common game row (view type 20002) or the reservation row.
 */
public class HolderGameListData extends DownloadButtonItem {

    public HolderGameListData(GameProto2.FuzzyData data) {
        super(data);
    }
}
