/*
 * Binds the tip row: the text view is looked up once in the constructor, and each bind copies the
 * item's text into it.
 */
package com.ll.llgame.module.heavy_recommend.extra;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.heavy_recommend.data.RecommendMoreItem;

/** The tip row at the end of the welfare list (holder_heavy_recommend_tips). */
public final class TipsViewHolder extends d_2<RecommendMoreItem> {
    private final TextView tips;

    public TipsViewHolder(View itemView) {
        super(itemView);
        // The inflated layout must hold this id; otherwise findViewById gives null and every bind
        // fails.
        tips = itemView.findViewById(R.id.tv_heavy_recommend_tips);
    }

    @Override
    public void a(RecommendMoreItem data) {
        super.a(data);
        tips.setText(data.getText());
    }
}
