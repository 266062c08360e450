/*
 * Abstract list-adapter base tied to one item type, with no members of its own.
 */
package com.ll.llgame.module.my_game.presenter;

import com.ll.llgame.view.widget.list.BaseListAdapter;

public abstract class BaseGameListView<T extends com.chad.library.a.a.c.c_2>
    extends BaseListAdapter<T> {
}
