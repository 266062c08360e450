/*
 * Row model that holds no data, made only of fixed base-class hook values such as 1002 from g().
 */
package com.ll.llgame.module.game_board.item;

import com.chad.library.a.a.c.c_2;

public final class PlaceholderItem extends c_2 {
    @Override
    public boolean d() {
        return true;
    }

    @Override
    public boolean e() {
        // Returns false here, whereas DownloadItem and DownloadGroupItem both return true from
        // e().
        return false;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int g() {
        return 1002;
    }
}
