/*
 * Binds a text item into a detail-page row, showing a fixed game-introduction title above the
 * item's text in an expandable text view, and leaves the row untouched when the text is empty.
 */
package com.ll.llgame.module.game_detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.llgame.binding.HolderGameDetailSubDetailBinding;
import com.ll.llgame.module.game_detail.model.TextItem;

public final class GameIntroHolder extends com.chad.library.a.a.d_2<TextItem> {
    private final HolderGameDetailSubDetailBinding binding;

    public GameIntroHolder(View itemView) {
        super(itemView);
        this.binding = HolderGameDetailSubDetailBinding.bind(itemView);
    }

    @Override
    public void a(TextItem textItem) {
        super.a(textItem);
        // TextUtils.isEmpty is true for both null and "", and returning here clears nothing, so
        // the title and body keep whatever the views already showed.
        if (TextUtils.isEmpty(textItem.getText())) {
            return;
        }
        HolderGameDetailSubDetailBinding subDetailBinding = this.binding;
        TextView textView = subDetailBinding.tvTitle;
        textView.setText("游戏简介");
        ExpandableTextView expandableTextView = subDetailBinding.gameDetailSubIntroduction;
        expandableTextView.setText(textItem.getText());
    }
}
