/*
 * Plain RecyclerView holder for one game tile below a voting board. bindData loads the game's
 * thumbnail, shows its name, and makes the whole tile open that game's voting screen through
 * GameClickListener.
 */
package com.ll.llgame.module.game_board.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.basic_lib.util.DefaultImages;
import com.ll.llgame.binding.VotingGameBoardBottomGameItemBinding;
import com.ll.llgame.module.game_board.item.DownloadEntry;

import java.util.Objects;

/**
 * 投票榜单底部游戏项Holder
 **/
public final class VotingBottomHolder extends RecyclerView.ViewHolder {

    private final VotingGameBoardBottomGameItemBinding binding;

    public VotingBottomHolder(View itemView) {
        super(itemView);
        binding = VotingGameBoardBottomGameItemBinding.bind(itemView);
    }

    /**
     * A null game info throws NullPointerException here during binding, before any click.
     */
    public void bindData(DownloadEntry data) {
        binding.icon.loadImage(Objects.requireNonNull(data.getGameInfo()).getBase().getThumbnail()
                .getUrl(), DefaultImages.itemIcon());
        TextView votingGameBoardGameItemName =
                binding.votingGameBoardGameItemName;
        votingGameBoardGameItemName.setText(
                Objects.requireNonNull(data.getGameInfo()).getBase().getName());
        // A new listener replaces the old one on each bind, so a reused tile opens the entry it
        // now shows.
        itemView.setOnClickListener(new GameClickListener(data));
    }
}
