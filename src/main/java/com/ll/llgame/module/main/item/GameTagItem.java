/*
 * List item for one game tag entry: the AccountDetailInfo it belongs to, an icon size, spacing, a
 * mode, a tag string, a position and a selected index. Most setters return this for chaining, but
 * setPosition and setSelectedIndex return void, so they must be called as separate statements.
 */
package com.ll.llgame.module.main.item;

import com.net.proto.AccountProto2;
import com.chad.library.a.a.c.c_2;

public class GameTagItem extends c_2 {

    private AccountProto2.AccountDetailInfo gameInfo;
    private int              iconSize;
    private int              spacing;
    /**
     * mode starts at 1; every other int field starts at 0, and tag and gameInfo are null until
     * set.
     */
    private int              mode = 1;
    private String           tag;
    private int position;
    private int selectedIndex;

    public int getSelectedIndex () {
        return selectedIndex;
    }

    /**
     * Stored as given, with no range check, so nothing here keeps the index inside any list.
     */
    public void setSelectedIndex (int selectedIndex){
        this.selectedIndex = selectedIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AccountProto2.AccountDetailInfo getGameInfo () {
        return gameInfo;
    }

    public GameTagItem setGameInfo(AccountProto2.AccountDetailInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    public int getIconSize() {
        return iconSize;
    }

    public GameTagItem setIconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    public int getSpacing() {
        return spacing;
    }

    public GameTagItem setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public GameTagItem setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public int getMode() {
        return mode;
    }

    public GameTagItem setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public int g() {
        return 4001;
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
}
