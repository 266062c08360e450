/*
 * Binds the header row of the search history list: the item's title text, and a delete icon whose
 * visibility and click handler follow the item's hide flag. A visible icon uses the shared
 * HistoryDeleteListener, which posts a page event and reports a statistic.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.llgame.binding.HolderSearchHistoryTitleBinding;
import com.ll.llgame.module.search.model.SearchHistoryTitleItem;

public final class SearchHistoryTitleHolder extends com.chad.library.a.a.d_2<SearchHistoryTitleItem> {

    private final HolderSearchHistoryTitleBinding binding;

    public SearchHistoryTitleHolder(View itemView) {
        super(itemView);
        HolderSearchHistoryTitleBinding historyTitleBinding = HolderSearchHistoryTitleBinding.bind(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(historyTitleBinding, "HolderSearchHistoryTitleBinding.bind(itemView)");
        binding = historyTitleBinding;
    }

    @Override
    public void a(SearchHistoryTitleItem searchHistoryTitleItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchHistoryTitleItem, "data");
        super.a(searchHistoryTitleItem);
        TextView textView = binding.searchHistoryTitle;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.searchHistoryTitle");
        textView.setText(searchHistoryTitleItem.getTitle());
        // Both branches set visibility and listener together because rows are recycled. The hidden
        // branch also clears the listener, so no handler stays attached from an earlier bind.
        if (searchHistoryTitleItem.isHideDelete()) {
            ImageView imageView = binding.searchHistoryDelete;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "binding.searchHistoryDelete");
            imageView.setVisibility(View.GONE);
            binding.searchHistoryDelete.setOnClickListener(null);
        } else {
            ImageView imageView2 = binding.searchHistoryDelete;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "binding.searchHistoryDelete");
            imageView2.setVisibility(View.VISIBLE);
            binding.searchHistoryDelete.setOnClickListener(HistoryDeleteListener.INSTANCE);
        }
    }
}
