/*
 * Binds a DownloadButtonItem into the row view found in the constructor: the game goes through a
 * SoftInfoHolder with the item's display mode into setData, the item's progress listener to the
 * download button, and a new row click listener is set on every bind. a runs the superclass's a
 * first, then bindData.
 */
package com.ll.llgame.module.common.view.widget;

import android.view.View;

import com.chad.library.a.a.d_2;
import com.game.proto.GameProto2;
import com.ll.llgame.R;
import com.ll.llgame.backsdk.ViewJumpManager;
import com.ll.llgame.module.main.item.DownloadButtonItem;
import com.ll.llgame.module.main.item.SoftInfoHolder;

/**
 * One game row of the common game lists (holder_common_game_list_item): the common game row view
 * (CommonGameListItemView). A tap on the row opens the game's detail page; the button's listener
 * and an extra row listener come from its item.
 */
public class CommonGameListItemHolder extends d_2<DownloadButtonItem> {
    private final CommonGameListItemView gameListItemView;

    public CommonGameListItemHolder(View itemView) {
        super(itemView);
        // The item layout must hold a view with id common_game_list_item_view; it is looked up
        // once and kept.
        gameListItemView = itemView.findViewById(R.id.common_game_list_item_view);
    }

    @Override
    public void a(DownloadButtonItem item) {
        super.a(item);
        bindData(item);
    }

    /** The row view (its root holds common_widget_game_list_root). */
    public View getMGameListItemView() {
        return gameListItemView;
    }

    /** Shows the item's game and hands the row's listeners on. */
    public void bindData(DownloadButtonItem item) {
        GameProto2.FuzzyData game = item.getData();
        // setStatus takes the item's display mode, which the row view reads to choose the
        // reservation or favourite controls.
        gameListItemView.setData(new SoftInfoHolder().bindData(game).setStatus(item.getDisplayMode()));
        gameListItemView.setDownloadClickCallback(item.getProgressListener());
        // The row opens the game; the item's own listener (a stat report where the code sets one) follows.
        itemView.setOnClickListener(v -> {
            ViewJumpManager.openGameDetail(v.getContext(), game.getBase().getAppName(), game.getBase().getPkgName(), game.getId());
            if (item.getClickListener() != null) {
                item.getClickListener().onClick(v);
            }
        });
    }
}
