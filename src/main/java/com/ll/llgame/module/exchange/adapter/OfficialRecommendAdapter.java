/*
 * Shows a list of ExchangeListItem rows on a plain RecyclerView.Adapter. Each item's own
 * getViewType picks between a recommended-account holder (11001) and a "more" holder (11002). Only
 * recommended rows get data bound; the "more" row keeps its layout as inflated.
 */
package com.ll.llgame.module.exchange.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.exchange.model.ExchangeListItem;
import com.ll.llgame.module.exchange.view.widget.holder.OfficialRecommendHolder;
import com.ll.llgame.module.exchange.view.widget.holder.OfficialRecommendMoreHolder;

import java.util.List;

/**
 * 推荐账号列表适配器
 */
public class OfficialRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list passed to the constructor by reference. It may be null, in which case
     * getItemCount reports 0.
     */
    private List<ExchangeListItem> items;

    public OfficialRecommendAdapter(List<ExchangeListItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the view itself, while parent
        // still supplies the layout params.
        if (viewType == 11001) {
            return new OfficialRecommendHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.holder_exchange_official_recommend_item,
                                    parent, false));
        } else if (viewType == 11002) {
            return new OfficialRecommendMoreHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.holder_exchange_official_recommend_more,
                                    parent, false));
        } else {
            // Types other than 11001 and 11002 return null.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check filters out OfficialRecommendMoreHolder. An item of type 11002 at
        // position 3, for example, gets no bindData call.
        if (holder instanceof OfficialRecommendHolder) { // 推荐账号Item
            ((OfficialRecommendHolder) holder).bindData(items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With a non-empty list, the type comes from the item at that position. Otherwise
        // RecyclerView.Adapter's default, 0, is used.
        return items.size() > 0 ? items.get(position).getViewType() : super.getItemViewType(position);
    }

}
