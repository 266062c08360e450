/*
 * Binds a NoDataItem to the empty-result row by copying the item's text into one TextView. That
 * view is reached through the binding made once in the constructor, and nothing else in the row
 * changes per bind.
 */
package com.ll.llgame.module.search.view.widget;

import android.view.View;
import android.widget.TextView;

import com.ll.llgame.binding.HolderSearchNoDataBinding;
import com.ll.llgame.module.search.model.NoDataItem;

public final class NoDataHolder extends com.chad.library.a.a.d_2<NoDataItem> {

    private final HolderSearchNoDataBinding binding;

    public NoDataHolder(View itemView) {
        super(itemView);
        HolderSearchNoDataBinding noDataBinding = HolderSearchNoDataBinding.bind(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noDataBinding, "HolderSearchNoDataBinding.bind(itemView)");
        binding = noDataBinding;
    }

    @Override
    public void a(NoDataItem noDataItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noDataItem, "data");
        super.a(noDataItem);
        TextView textView = binding.searchNoDataText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.searchNoDataText");
        // The text is set on every bind, because a recycled row would otherwise keep the previous
        // item's message.
        textView.setText(noDataItem.getText());
    }
}
