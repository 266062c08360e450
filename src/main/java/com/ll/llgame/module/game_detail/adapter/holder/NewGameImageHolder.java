/*
 * Adds nothing to ActivityNoticeHolder: it only passes the item view up, so all binding and clicks
 * come from the parent class.
 */
package com.ll.llgame.module.game_detail.adapter.holder;

import android.view.View;

import com.ll.llgame.module.game_detail.holder.ActivityNoticeHolder;

/** An activity or notice row of a game (tag, title, time) that pages other than the detail page reuse. */
public class NewGameImageHolder extends ActivityNoticeHolder {
    public NewGameImageHolder(View itemView) {
        super(itemView);
    }
}
