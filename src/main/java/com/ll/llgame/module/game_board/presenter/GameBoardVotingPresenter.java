/*
 * Builds the voting board's list from two chained requests: first the voting cover, then the games
 * of the board that the cover's id names, so the games request starts only after a usable cover
 * has arrived. The cover goes to the view through setData. The game rows go to complete, and a
 * parallel list of DownloadEntry goes to showItems. Every path through requestFirstPage and
 * requestGames ends in exactly one call on complete: a missing view, a refused send, an error
 * code, missing data or success. The view field is shared with detachView, so each callback checks
 * it again before using it.
 */
package com.ll.llgame.module.game_board.presenter;

import com.app.proto.BoardInfo;
import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.BoardProto;
import com.game.proto.LiuLiuXGameBoardData.LiuLiuXGameBoardProto;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.game_board.contract.ListContract;
import com.ll.llgame.module.game_board.item.DownloadEntry;
import com.ll.llgame.module.game_board.item.DownloadItem;
import com.ll.llgame.network.request.TopicRequests;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the board being voted on: its cover (TopicRequests.requestVotingCover), then its games
 * (TopicRequests.requestHistoryDetail with the cover's id), all in the first page.
 */
public final class GameBoardVotingPresenter implements ListContract.ListPresenter {
    /**
     * Set by attachView and cleared by detachView. Both requests test it before sending and again
     * when the reply arrives.
     */
    private ListContract.ListView view;

    @Override
    public void attachView(ListContract.ListView view) {
        this.view = view;
    }

    /** The whole board comes in the first page, so a later page is always empty. */
    @Override
    public void requestData(int offset, int count, e_2<c_2> complete) {
        complete.a(new ArrayList<>());
    }

    @Override
    public void requestFirstPage(final e_2<c_2> complete) {
        // Without a view there is no view.getRequest() to bind the call to, so the load ends at
        // once with no request.
        if (view == null) {
            complete.a();
            return;
        }
        // A false return from TopicRequests counts as a failed send, and the check after this call
        // ends the load.
        boolean sent = TopicRequests.requestVotingCover(new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Data of any other type becomes null, so a reply of the wrong type takes the same
                // early exit as an error code.
                LiuLiuXGameBoardProto proto = response.getData() instanceof LiuLiuXGameBoardProto
                        ? (LiuLiuXGameBoardProto) response.getData() : null;
                // The view is checked again because detachView may have run while the request was
                // out. A non-zero code, or a reply without the cover part or the cover itself,
                // ends the load with no rows.
                if (view == null || proto == null || proto.getCode() != 0
                        || !proto.hasGameBoardVotingCoverRes() || !proto.getGameBoardVotingCoverRes().hasCover()) {
                    complete.a();
                    return;
                }
                BoardProto.BoardCover cover = proto.getGameBoardVotingCoverRes().getCover();
                // The cover is shown before its games are asked for, and its id is the key of the
                // second request, so these two steps must keep this order.
                view.setData(cover);
                requestGames(cover.getId(), complete);
            }

            @Override
            public void onFailure(ApiResponse response) {
                complete.a();
            }
        }, view.getRequest()));
        if (!sent) {
            complete.a();
        }
    }

    /**
     * Fetches the games of the board with the given id and turns them into rows. It is reached
     * only from a successful cover reply.
     */
    private void requestGames(long boardId, final e_2<c_2> complete) {
        boolean sent = TopicRequests.requestHistoryDetail(boardId, new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                LiuLiuXGameBoardProto proto = response.getData() instanceof LiuLiuXGameBoardProto
                        ? (LiuLiuXGameBoardProto) response.getData() : null;
                // Unlike the cover step, this step does not reject a reply that lacks the history
                // detail part. A reply with no groups yields two empty lists.
                if (view == null || proto == null || proto.getCode() != 0) {
                    complete.a();
                    return;
                }
                List<c_2> items = new ArrayList<>();
                List<DownloadEntry> entries = new ArrayList<>();
                // Only the first group is read. Any further groups in the reply are ignored.
                if (proto.getGameBoardHistoryDetailRes().getGroupCount() > 0) {
                    BoardProto.BoardGroup group = proto.getGameBoardHistoryDetailRes().getGroup(0);
                    // rank counts the games 1, 2, 3 and so on in server order, and the progress
                    // below uses it as a fallback.
                    int rank = 0;
                    for (BoardInfo.BoardItem soft : group.getSoftDatasList()) {
                        rank++;
                        DownloadItem item = new DownloadItem();
                        // not voted yet: the voting and sharing rows are shown
                        item.setEnabled(false);
                        item.setGameInfo(soft.getSoftData());
                        item.setFileSize(soft.getFileSize());
                        item.setDownloadedBytes(soft.getDownloadedBytes());
                        item.setTotalBytes(soft.getTotalBytes());
                        // A game may carry several tasks. Only the first one is kept, and no task
                        // is set when the list is empty.
                        if (soft.getTaskCount() != 0) {
                            item.setTask(soft.getTask(0));
                        }
                        // A positive server progress wins. Otherwise the game's 1-based rank is
                        // used, so the third game with progress 0 gets 3.
                        item.setProgress(soft.getProgress() > 0 ? soft.getProgress() : rank);
                        item.setMaxProgress(soft.getMaxProgress());
                        if (soft.hasComment()) { // a commented (voted) game shows its comment with the like button
                            // This overrides the false set above, so any game with a comment ends
                            // up enabled.
                            item.setEnabled(true);
                            item.setComment(soft.getComment());
                        }
                        items.add(item);
                        // Each game also yields a DownloadEntry with its id, app name and soft
                        // data, kept in the same order as the rows.
                        DownloadEntry entry = new DownloadEntry();
                        entry.setEntryId(soft.getSoftData().getId());
                        entry.setName(soft.getSoftData().getBase().getAppName());
                        entry.setGameInfo(soft.getSoftData());
                        entries.add(entry);
                    }
                }
                // The entries reach the view before complete receives the rows.
                view.showItems(entries);
                complete.a(items);
            }

            @Override
            public void onFailure(ApiResponse response) {
                complete.a();
            }
        }, view.getRequest()));
        // As with the cover request, a refused send ends the load here.
        if (!sent) {
            complete.a();
        }
    }

    /** Called when the screen goes: drops the view so late answers are ignored. */
    @Override
    public void detachView() {
        view = null;
    }
}
