// Stand-in server (see StandInServer): the leaderboard and game-board answers of command 1524:
// 13 the leaderboard tabs (rank_tab rows), 11 one tab's rank list, 5 a game's board and 3 one
// board, from the ai_game rows (the stand-in's small game list).
package com.ll.stub.server;

import com.app.proto.BoardInfo;
import com.app.proto.GameBoardData;
import com.app.proto.LeaderBoardProto;
import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.proto.data.SoftProto;
import com.protocol.pb.GameBoardProto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class LeaderBoardCommands {
    private LeaderBoardCommands() {
    }

    /** The stand-in's games (ai_game rows: id, name, package, icon path, short description). */
    static List<GameProto2.FuzzyData> games(StandInServer server) {
        List<GameProto2.FuzzyData> out = new ArrayList<>();
        for (String[] r : server.data().rows("ai_game")) {
            out.add(game(server, r));
        }
        return out;
    }

    /** One game of a row: id, name, package, icon path, short description (if any), package file path (if any). */
    static GameProto2.FuzzyData game(StandInServer server, String[] r) {
        long id = Written.l(r[0]);
        GameProto2.FuzzyData.Builder g = GameProto2.FuzzyData.newBuilder().setId(id).setGameId(id).setSoftId(id).setAppId(id)
                .setBase(SoftProto.SoftBase.newBuilder().setName(r[1]).setAppName(r[1]).setPkgName(r[2])
                        .setPackageName(r[2]).setShortDesc(r.length > 4 ? r[4] : "")
                        .setIcon(AppInfoProto.IconInfo.newBuilder().setUrl(server.getAddress() + r[3]))
                        .setThumbnail(AppInfoProto.IconInfo.newBuilder().setUrl(server.getAddress() + r[3])));
        if (r.length > 5) {
            g.getBaseBuilder().setPackageFile(AppInfoProto.IconInfo.newBuilder().setUrl(server.getAddress() + r[5]));
        }
        return g.build();
    }

    /** The games in the order of one rank tab: 1 as listed, 2 newest (reversed), others turned round by the id. */
    static List<GameProto2.FuzzyData> ranked(StandInServer server, int tab) {
        List<GameProto2.FuzzyData> games = games(server);
        if (tab == 2) {
            Collections.reverse(games);
        } else if (tab > 2 && !games.isEmpty()) {
            Collections.rotate(games, -(tab % games.size()));
        }
        return games;
    }

    static void register(StandInServer s) {
        s.on(null, 1524, 13, (header, body, server) -> {
            LeaderBoardProto.BoardRes.Builder tabs = LeaderBoardProto.BoardRes.newBuilder();
            for (String[] r : server.data().rows("rank_tab")) {
                tabs.addItems(LeaderBoardProto.BoardTab.newBuilder().setId(Written.i(r[0])).setTabName(r[1]));
            }
            return StandInServer.Reply.ok(LeaderBoardProto.BoardResponse.newBuilder().setCode(0).setRes(tabs).build());
        });
        // 11: begin is the tab id, count the offset, tab the page size (as the rank list sends them)
        s.on(null, 1524, 11, (header, body, server) -> {
            GameBoardProto.NoticeRangeReq req = GameBoardProto.GameBoardMsg.parseFrom(body).getNoticeRange();
            List<GameProto2.FuzzyData> ranked = ranked(server, req.getBegin());
            List<GameProto2.FuzzyData> page = ContentCommands.page(ranked, req.getCount(), req.getTab());
            return StandInServer.Reply.ok(GameBoardData.GameBoardProto.newBuilder().setResult(0)
                    .setSoftListRes(GameBoardData.SoftListRes.newBuilder().addAllSoftData(page).setTotal(ranked.size())).build());
        });
        // 5: the boards a game is on (every board row, its games ranked); 3: one board by id (0 the
        // first), in game_board_res and board_list_res
        s.on(null, 1524, 5, (header, body, server) -> StandInServer.Reply.ok(boards(server, -1)));
        s.on(null, 1524, 3, (header, body, server) -> {
            long id = GameBoardProto.GameBoardMsg.parseFrom(body).getTopicId().getTopicId();
            if (id == 0 && !server.data().rows("board").isEmpty()) {
                id = Written.l(server.data().rows("board").get(0)[0]);
            }
            GameBoardData.GameBoardProto res = boards(server, id);
            res = res.toBuilder().setBoardListRes(GameBoardData.BoardListRes.newBuilder()
                    .addAllBoard(res.getGameBoardRes().getBoardList())).build();
            return res.getGameBoardRes().getBoardCount() == 0
                    ? StandInServer.Reply.fail(1004, res.toBuilder().setResult(1004).setErrMsg("榜单不存在").build())
                    : StandInServer.Reply.ok(res);
        });
    }

    private static GameBoardData.GameBoardProto boards(StandInServer server, long onlyId) {
        GameBoardData.GameBoardRes.Builder res = GameBoardData.GameBoardRes.newBuilder();
        for (String[] r : server.data().rows("board")) {
            long id = Written.l(r[0]);
            if (onlyId != -1 && id != onlyId) {
                continue;
            }
            GameBoardData.BoardSection.Builder section = GameBoardData.BoardSection.newBuilder().setId(id).setTitle(r[1]);
            int rank = 1;
            for (GameProto2.FuzzyData g : ranked(server, (int) id)) {
                section.addItems(BoardInfo.BoardItem.newBuilder().setSoftData(g).setProgress(rank++));
            }
            res.addBoard(section);
        }
        return GameBoardData.GameBoardProto.newBuilder().setResult(0).setGameBoardRes(res).build();
    }
}
