package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager;

/** The "more" tile at the end of the official recommendations: shows the whole goods list newest first. */
public class OfficialRecommendMoreHolder extends RecyclerView.ViewHolder {

    public OfficialRecommendMoreHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> AccountExchangeSortManager.getInstance()
                .setSortType(AccountExchangeSortManager.SORT_LATEST));
    }
}
