/*
 * RecyclerView adapter for a list of games on the voting board: each entry gets a
 * VotingBottomHolder inflated from one layout, and binding hands the entry at that position to the
 * holder. The constructor copies the given list, so later changes the caller makes to its own list
 * do not change what this adapter shows or counts.
 */
package com.ll.llgame.module.game_board.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.game_board.item.DownloadEntry;
import com.ll.llgame.module.game_board.view.holder.VotingBottomHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VotingBottomAdapter extends RecyclerView.Adapter {

    private final List<DownloadEntry> gameItems;

    public VotingBottomAdapter(List<DownloadEntry> gameItemList) {
        Intrinsics.checkNotNullParameter(gameItemList, "gameItemList");
        this.gameItems = new ArrayList<>(gameItemList);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders only come from createBottomHolder, so every holder later passed to
        // onBindViewHolder is a VotingBottomHolder and the cast there holds.
        return (RecyclerView.ViewHolder) this.createBottomHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindBottomHolder((VotingBottomHolder) holder, position);
    }

    public VotingBottomHolder createBottomHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Inflated with attachToRoot false because RecyclerView attaches the view itself; the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.voting_game_board_bottom_game_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(view…e_item, viewGroup, false)");
        return new VotingBottomHolder(view);
    }

    public void bindBottomHolder(VotingBottomHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindData(this.gameItems.get(position));
    }


    @Override
    public int getItemCount() {
        // The count comes from the private copy, matching the positions bindBottomHolder reads.
        return gameItems.size();
    }

}
