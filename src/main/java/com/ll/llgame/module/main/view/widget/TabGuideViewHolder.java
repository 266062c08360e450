/*
 * Binds a SectionTitleItem into a title row: the title text, a "more" view shown or hidden, and
 * left and right padding taken from the item.
 */
package com.ll.llgame.module.main.view.widget;

import android.view.View;
import android.widget.TextView;

import com.chad.library.a.a.d_2;
import com.ll.llgame.R;
import com.ll.llgame.module.main.item.SectionTitleItem;

/** A section title row of the mine tab (SectionTitleItem). */
public class TabGuideViewHolder extends d_2<SectionTitleItem> {
    private final TextView title;
    private final View more;

    public TabGuideViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.holder_tab_guide_title);
        more = itemView.findViewById(R.id.holder_tab_guide_more);
    }

    @Override
    public void a(SectionTitleItem data) {
        super.a(data);
        title.setText(data.getTitle());
        // Both branches set visibility, so a recycled row never keeps the previous item's state.
        more.setVisibility(data.isShowMore() ? View.VISIBLE : View.GONE);
        // Only the horizontal padding comes from the item; top and bottom keep the view's current
        // values.
        itemView.setPadding(data.getPaddingLeft(), itemView.getPaddingTop(), data.getPaddingRight(), itemView.getPaddingBottom());
    }
}
