/*
 * Renders one AI recommendation row as a nested two-column grid. Each bind sets a fresh
 * GridLayoutManager and a new adapter over the item's game list, and adds the spacing decoration
 * only once per RecyclerView. The inner adapter inflates one cell layout per game and hands each
 * FuzzyData to SearchAiRecommendViewHolder to draw. Its count is the list size, so an empty list
 * gives an empty grid.
 */
package com.ll.llgame.module.search.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.game.proto.GameProto2;
import com.ll.llgame.R;
import com.ll.llgame.binding.HolderSearchAiRecommendBinding;
import com.ll.llgame.module.search.model.AiRecommendItem;

import kotlin.Unit;

import java.util.List;

public final class AiRecommendHolder extends com.chad.library.a.a.d_2<AiRecommendItem> {

    private final HolderSearchAiRecommendBinding binding;

    public AiRecommendHolder(View itemView) {
        super(itemView);
        HolderSearchAiRecommendBinding aiRecommendBinding = HolderSearchAiRecommendBinding.bind(itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(aiRecommendBinding, "HolderSearchAiRecommendBinding.bind(itemView)");
        binding = aiRecommendBinding;
    }

    @Override
    public void a(AiRecommendItem aiRecommendItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aiRecommendItem, "data");
        super.a(aiRecommendItem);
        RecyclerView recyclerView = binding.recyclerView;
        View itemView = this.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Context context = itemView.getContext();
        // Span count 2, orientation 1 (vertical), not reversed. The two columns match the even/odd
        // spacing rule in SpaceDecoration.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, 1, false));
        // getSoftDataList throws if the item's list was never set, so such a bind fails before the
        // grid changes.
        List<GameProto2.FuzzyData> softDataList = (List<GameProto2.FuzzyData>) aiRecommendItem.getSoftDataList();
        AiRecommendAdapter aiRecommendAdapter = new AiRecommendAdapter(softDataList);
        // Binds recur as rows are recycled. Without this check each bind would stack one more
        // decoration, and the gaps would grow by another 10 dp each time.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceDecoration(recyclerView));
        }
        Unit unit = Unit.INSTANCE;
        recyclerView.setAdapter(aiRecommendAdapter);
    }

    public static final class AiRecommendAdapter extends RecyclerView.Adapter {

        private final List<GameProto2.FuzzyData> items;

        /**
         * Keeps the item's list by reference; a null list throws here.
         */
        public AiRecommendAdapter(List<GameProto2.FuzzyData> softDataList) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(softDataList, "softDataList");
            items = softDataList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // RecyclerView's untyped callbacks forward to the typed methods below. viewType is not
            // read, since every cell uses one layout.
            return (RecyclerView.ViewHolder) createItemHolder(viewGroup, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            bindItemHolder((SearchAiRecommendViewHolder) viewHolder, position);
        }

        public SearchAiRecommendViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflated with attachToRoot false, so RecyclerView attaches the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_search_ai_recommend_item, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026mend_item, parent, false)");
            return new SearchAiRecommendViewHolder(view);
        }

        public void bindItemHolder(SearchAiRecommendViewHolder searchAiRecommendViewHolder, int position) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchAiRecommendViewHolder, "holder");
            // position indexes straight into the list, so it must stay below getItemCount.
            searchAiRecommendViewHolder.bindSoftData(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
