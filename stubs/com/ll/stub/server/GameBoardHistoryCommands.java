// Stand-in server (see StandInServer): the game-board screens' answers of command 1524, as
// LiuLiuXGameBoardProto: 15 the board being voted on (the first board row), 17 one past board's
// games by id, 19 the page of past boards (every board row after the first) with their games.
// Each board game carries the latest comment written on it (on the board being voted on, the asking
// user's own vote), with its likes (ContentCommands.allComments), and its comment count, voters and
// liking from the comments on it.
package com.ll.stub.server;

import com.game.proto.BoardProto;
import com.game.proto.GameProto2;
import com.game.proto.LiuLiuXGameBoardData;
import com.app.proto.BoardInfo;
import com.protocol.pb.CommentProto;
import com.protocol.pb.GameBoardProto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class GameBoardHistoryCommands {
    private GameBoardHistoryCommands() {
    }

    static void register(StandInServer s) {
        s.on(null, 1524, 15, (header, body, server) -> {
            List<String[]> rows = server.data().rows("board");
            LiuLiuXGameBoardData.GameBoardVotingCoverRes.Builder res = LiuLiuXGameBoardData.GameBoardVotingCoverRes.newBuilder();
            if (!rows.isEmpty()) {
                res.setCover(cover(rows.get(0), 1));
            }
            return StandInServer.Reply.ok(LiuLiuXGameBoardData.LiuLiuXGameBoardProto.newBuilder().setCode(0)
                    .setGameBoardVotingCoverRes(res).build());
        });
        s.on(null, 1524, 17, (header, body, server) -> {
            long id = GameBoardProto.GameBoardMsg.parseFrom(body).getTopicId().getTopicId();
            LiuLiuXGameBoardData.GameBoardHistoryDetailRes.Builder res = LiuLiuXGameBoardData.GameBoardHistoryDetailRes.newBuilder();
            List<String[]> rows = server.data().rows("board");
            for (String[] r : rows) {
                if (Written.l(r[0]) == id) {
                    // on the board being voted on, a game carries only the asking user's own vote comment
                    res.addGroup(group(server, r, r == rows.get(0) ? header.getUin() : 0));
                }
            }
            res.setCount(res.getGroupCount());
            if (res.getCount() == 0) {
                return StandInServer.Reply.fail(1004, LiuLiuXGameBoardData.LiuLiuXGameBoardProto.newBuilder()
                        .setCode(1004).setErrMsg("榜单不存在").build());
            }
            return StandInServer.Reply.ok(LiuLiuXGameBoardData.LiuLiuXGameBoardProto.newBuilder().setCode(0)
                    .setGameBoardHistoryDetailRes(res).build());
        });
        s.on(null, 1524, 19, (header, body, server) -> {
            GameBoardProto.TopicRangeReq range = GameBoardProto.GameBoardMsg.parseFrom(body).getTopicRange();
            List<String[]> rows = server.data().rows("board");
            LiuLiuXGameBoardData.GameBoardHistoryListRes.Builder res = LiuLiuXGameBoardData.GameBoardHistoryListRes.newBuilder();
            int size = range.getRangeMax() > 0 ? range.getRangeMax() : 10;
            for (int i = 1 + Math.max(0, range.getRangeBegin()); i < rows.size() && res.getGroupsCount() < size; i++) {
                res.addGroups(group(server, rows.get(i), 0));
            }
            return StandInServer.Reply.ok(LiuLiuXGameBoardData.LiuLiuXGameBoardProto.newBuilder().setCode(0)
                    .setGameBoardHistoryListRes(res).build());
        });
    }

    /** A board row (id, name, description, start time in seconds, votes) as a cover; state 1 voting, 2 ended. */
    private static BoardProto.BoardCover cover(String[] r, int state) {
        long start = Written.l(r[3]);
        return BoardProto.BoardCover.newBuilder().setId(Written.l(r[0])).setName(r[1]).setTitle(r[1])
                .setDesc(r[2]).setStartTime(start).setEndTime(start + 7 * 24 * 3600).setState(state)
                .setDownloadNum(Written.l(r[4])).build();
    }

    /** A board's games; voter 0 gives each game its latest comment, else only that user's latest. */
    private static BoardProto.BoardGroup group(StandInServer server, String[] r, long voter) {
        BoardProto.BoardGroup.Builder group = BoardProto.BoardGroup.newBuilder().setCoverData(cover(r, 2));
        List<BoardInfo.BoardItem.Builder> items = new ArrayList<>();
        for (GameProto2.FuzzyData g : LeaderBoardCommands.ranked(server, (int) Written.l(r[0]))) {
            BoardInfo.BoardItem.Builder item = BoardInfo.BoardItem.newBuilder().setSoftData(g);
            CommentProto.CommentInfo latest = null;
            Set<Long> voters = new HashSet<>();
            for (CommentProto.CommentInfo c : ContentCommands.allComments(server)) {
                if (c.getKey().equals(String.valueOf(g.getId()))) {
                    // downloaded_bytes carries the game's comment count (评论数), total_bytes its
                    // voters (投票人数: the users who commented), max_progress its liking (当前喜爱度:
                    // 10 a vote comment, as the voting row's 喜爱度+10 says, and 1 a like of it)
                    item.setDownloadedBytes(item.getDownloadedBytes() + 1);
                    voters.add(c.getUserId());
                    item.setTotalBytes(voters.size()).setMaxProgress(item.getMaxProgress() + 10 + c.getLikeCount());
                    if (voter == 0 || c.getUserId() == voter) {
                        latest = latest == null || c.getTime() >= latest.getTime() ? c : latest;
                    }
                }
            }
            if (latest != null) {
                item.setComment(latest);
            }
            items.add(item);
        }
        // ranked (progress, NO.) and ordered by liking, highest first
        items.sort((a, b) -> Integer.compare(b.getMaxProgress(), a.getMaxProgress()));
        for (BoardInfo.BoardItem.Builder item : items) {
            group.addSoftDatas(item.setProgress(group.getSoftDatasCount() + 1));
        }
        return group.build();
    }
}
