/*
 * Empty-state row for the game board that shows the tip text carried by its item. The binding is
 * made once in the constructor and reused on every bind.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.binding.HolderGameBoardNoListBinding;
import com.ll.llgame.module.game_board.item.BoardEmptyHolder;

/**
 * 游戏榜单空视图Holder
 **/
public final class NoListHolder extends d_2<BoardEmptyHolder> {

    private final HolderGameBoardNoListBinding binding;

    public NoListHolder(View itemView) {
        super(itemView);
        this.binding = HolderGameBoardNoListBinding.bind(itemView);
    }

    @Override
    public void a(BoardEmptyHolder data) {
        super.a(data);
        TextView holderGameBoardNoListTips = binding.holderGameBoardNoListTips;
        // The text is set on every bind, so a recycled row never keeps old tips.
        holderGameBoardNoListTips.setText(data.getTips());
    }
}
