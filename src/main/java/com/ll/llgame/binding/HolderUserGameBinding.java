/*
 * Binds a FrameLayout root to its single UserGameListItem child. bind is the only factory; no
 * inflate is offered, so the caller must supply an already inflated view.
 */
package com.ll.llgame.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.R;
import com.ll.llgame.module.my_game.view.UserGameListItem;

/** Views of R.layout.holder_user_game: one game of the user's game list. */
public final class HolderUserGameBinding {
    private final FrameLayout rootView;
    public final UserGameListItem listItem;

    private HolderUserGameBinding(FrameLayout rootView, UserGameListItem listItem) {
        this.rootView = rootView;
        this.listItem = listItem;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HolderUserGameBinding bind(View root) {
        UserGameListItem item = root.findViewById(R.id.list_item);
        if (item == null) {
            // The message names list_item as a literal rather than looking it up through the
            // resources.
            throw new NullPointerException("Missing required view with ID: list_item");
        }
        // Throws ClassCastException if root is not a FrameLayout.
        return new HolderUserGameBinding((FrameLayout) root, item);
    }
}
