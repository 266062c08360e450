/*
 * Opens a game's detail page through ViewJumpManager.openGameDetail with the application context,
 * the game id and an optional extra string; the one instance is reached through the nested holder.
 */
package com.ll.llgame.backsdk;

import com.xxlib.utils.ApplicationUtils;

/** Opens the page of a game by its id (jumpToPage); the extra, when given, is the game's name. */
final class PageJumper {
    private PageJumper() {
    }

    void jump(long id) {
        jump(id, "");
    }

    void jump(long id, String extra) {
        // A null extra becomes "", so openGameDetail never gets null here; the third argument is
        // always "".
        ViewJumpManager.openGameDetail(ApplicationUtils.getContext(), extra == null ? "" : extra, "", id);
    }

    static final class PageJumperHolder {
        private static final PageJumper INSTANCE = new PageJumper();

        private PageJumperHolder() {
        }

        static PageJumper getInstance() {
            return INSTANCE;
        }
    }
}
