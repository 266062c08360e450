/*
 * Makes a list row open the account recommend page through ViewJumpManager when tapped anywhere.
 * The row binds no data, so the listener set once in the constructor serves the holder on every
 * reuse.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.backsdk.ViewJumpManager;

/** The "more" tile at the end of the official recommendations: opens the 官方推荐 page. */
public class OfficialRecommendMoreHolder extends RecyclerView.ViewHolder {

    public OfficialRecommendMoreHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> ViewJumpManager.openAccountRecommend());
    }
}
