/*
 * Shows one suggested keyword in a TextView found once in the constructor. Each bind sets the text
 * and installs a NameClickListener for that item, so a tap posts the keyword on the event bus and
 * reports it.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.search.model.FuzzyNameItem;

public final class FuzzyNameHolder extends com.chad.library.a.a.d_2<FuzzyNameItem> {

    private final TextView nameView;

    public FuzzyNameHolder(View itemView) {
        super(itemView);
        View view = itemView.findViewById(R.id.holder_fuzzy_search_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026holder_fuzzy_search_name)");
        nameView = (TextView) view;
    }

    @Override
    public void a(FuzzyNameItem fuzzyNameItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fuzzyNameItem, "data");
        super.a(fuzzyNameItem);
        nameView.setText(fuzzyNameItem.getKeyword());
        // A new listener on each bind keeps the click tied to the item now shown in a recycled
        // row.
        itemView.setOnClickListener(new NameClickListener(fuzzyNameItem));
    }

}
