// Stand-in server (see StandInServer): comments and strategies 1529, message lists and comment lists 1508, board topics 1524 (1, 7,
// 9), friends 1515, feedback 1001 and picture upload 1301, from the data rows and what clients
// wrote (feedback, comments users add with 1529/9 under "comment").
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.common.proto.SubmitProto;
import com.app.proto.StrategyProto;
import com.game.proto.GameProto2;
import com.proto.data.StrategyListProto;
import com.protocol.pb.CategoryProto;
import com.protocol.pb.CommentProto;
import com.protocol.pb.FeedbackProto;
import com.protocol.pb.FriendProto;
import com.protocol.pb.GameBoardProto;
import com.protocol.pb.MessageListProto;
import com.proto.model.CommentsData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers on the StandInServer for comments, strategies, messages, board topics,
 * friends, feedback and picture uploads, each keyed by command and sub-type, and builds every
 * answer from the server's data rows plus lists kept in memory through Written. Comments, feedback
 * and uploads that clients send are appended to those lists while the handler holds the list's
 * lock, so numbering by list size stays consistent. allComments merges the comment rows with
 * comments clients added. It then raises each like count by scanning the per-user "liked" maps in
 * server.written() under that map's lock. gameComments narrows that merged list to one game. page
 * clamps begin into the list and treats a count of zero or less as the rest of the list.
 */
final class ContentCommands {
    private ContentCommands() {
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{1, 5, 7}) {
            s.on(null, 1529, sub, ContentCommands::comments);
        }
        // 1529/3 a game's strategies (key the package or game id, user_id the game id), count from
        // begin, from the strategy rows
        s.on(null, 1529, 3, (header, body, server) -> {
            CommentProto.CommentByKeyReq q = CommentProto.CommentMsg.parseFrom(body).getCommentByKey();
            List<StrategyProto.StrategyInfo> all = new ArrayList<>();
            for (String[] r : server.data().rows("strategy")) {
                GameProto2.FuzzyData g = UserCommands.game(server, Written.l(r[1]));
                boolean match = "mine".equals(q.getKey()) || Written.l(r[1]) == q.getUserId() || r[1].equals(q.getKey())
                        || (g != null && g.getBase().getPkgName().equals(q.getKey()));
                if (match) {
                    all.add(StrategyProto.StrategyInfo.newBuilder().setId(Written.l(r[0])).setTitle(r[2]).setContent(r[3])
                            .setUrl(server.getAddress() + r[4]).setWebUrl(server.getAddress() + r[4]).setUserName(r[5])
                            .setTime(Written.l(r[6])).setUpdateTime(Written.l(r[6]))
                            .setAppName(g != null ? g.getBase().getAppName() : "").build());
                }
            }
            return StandInServer.Reply.ok(StrategyListProto.StrategyResponse.newBuilder().setCode(0)
                    .setStrategies(StrategyListProto.StrategyList.newBuilder().addAllList(page(all, q.getBegin(), q.getCount()))).build());
        });
        // 1529/9 a comment the signed-in user writes on a game: kept under "comment" (key the game id)
        s.on(null, 1529, 9, (header, body, server) -> {
            CommentProto.CommentAddReq req = CommentProto.CommentMsg.parseFrom(body).getCommentAdd();
            CommentProto.CommentMsg.Builder res = CommentProto.CommentMsg.newBuilder().setMsgType(9);
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            if (req.getContent().trim().isEmpty()) {
                return StandInServer.Reply.fail(1012, res.setResult(1012).build()); // 1012: empty content
            }
            Map<String, String> profile = Written.map(server, "profile", header.getUin());
            String nick;
            synchronized (profile) {
                nick = profile.getOrDefault("nick_name", AccountCommands.userName(server, header.getUin()));
            }
            List<CommentProto.CommentInfo> added = Written.list(server, "comment", 0);
            synchronized (added) {
                long id = 900000 + added.size() + 1;
                long now = System.currentTimeMillis() / 1000;
                CommentProto.CommentInfo c = CommentProto.CommentInfo.newBuilder().setCommentId(id).setId(id)
                        .setKey(String.valueOf(req.getGameId())).setUserId(header.getUin()).setUin(header.getUin())
                        .setNickName(nick).setContent(req.getContent()).setTime(now)
                        .setIcon(AppInfoProto.IconInfo.newBuilder().setUrl(server.getAddress() + "/head/" + header.getUin() + ".png"))
                        .build();
                added.add(c);
                return StandInServer.Reply.ok(res.setResult(0).addComments(c).setTotal(1).build());
            }
        });
        for (int sub : new int[]{3, 5, 9}) {
            s.on(null, 1508, sub, ContentCommands::messages);
        }
        // 1508/1 a game's comments: from_message_time the sort (1 newest, 2 hottest with the first
        // highlighted), to_message_time the game id, order_or_group the rows already loaded, count the page size
        s.on(null, 1508, 1, (header, body, server) -> {
            MessageListProto.MessagePageIndex p = MessageListProto.MessageListMsg.parseFrom(body).getPageIndex();
            List<CommentProto.CommentInfo> game = gameComments(server, p.getToMessageTime());
            if (p.getFromMessageTime() == 1) {
                game.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
            } else if (p.getFromMessageTime() == 2) {
                game.sort((a, b) -> Integer.compare(b.getLikeCount(), a.getLikeCount()));
                if (!game.isEmpty()) {
                    game.set(0, game.get(0).toBuilder().addFlags(1).build());
                }
            }
            return StandInServer.Reply.ok(CommentProto.CommentResponse.newBuilder().setResult(0)
                    .setCommentRes(CommentProto.CommentRes.newBuilder().setTotal(game.size())
                            .addAllComments(page(game, p.getOrderOrGroup(), p.getCount()))).build());
        });
        // 1508/7 the signed-in user's own comments, range_max from range_begin
        s.on(null, 1508, 7, (header, body, server) -> {
            MessageListProto.MessageRangeReq r = MessageListProto.MessageListMsg.parseFrom(body).getMessageRange();
            CommentsData.Response.Builder res = CommentsData.Response.newBuilder();
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setCode(1001).setErrMsg("请先登录").build());
            }
            List<CommentProto.Comment> mine = new ArrayList<>();
            for (CommentProto.CommentInfo c : allComments(server)) {
                if (c.getUserId() == header.getUin()) {
                    mine.add(CommentProto.Comment.newBuilder().setCommentId(c.getCommentId()).setContent(c.getContent())
                            .setTime(c.getTime()).setLikeCount(c.getLikeCount()).setGameName(gameName(server, c.getKey()))
                            .setSender(com.app.model.MessageProto.Sender.newBuilder().setUin(c.getUserId())
                                    .setName(c.getNickName()).setIcon(c.getIcon())).build());
                }
            }
            return StandInServer.Reply.ok(res.setCode(0).setCommentList(CommentsData.CommentList.newBuilder()
                    .addAllItem(page(mine, r.getRangeBegin(), r.getRangeMax()))).build());
        });
        for (int sub : new int[]{1, 7, 9}) {
            s.on(null, 1524, sub, ContentCommands::boards);
        }
        // 1515/1 a friend's base info
        s.on(null, 1515, 1, (header, body, server) -> {
            FriendProto.FriendMsg req = FriendProto.FriendMsg.parseFrom(body);
            FriendProto.FriendMsg.Builder res = FriendProto.FriendMsg.newBuilder().setMsgType(1);
            for (String[] r : server.data().rows("friend")) {
                if (Written.l(r[0]) == req.getFriendInfo().getFriendId()) {
                    return StandInServer.Reply.ok(res.setResult(0).setFriend(FriendProto.FriendInfo.newBuilder()
                            .setFriendId(Written.l(r[0])).setNickName(r[1]).setHeadImgUrl(server.getAddress() + r[2])).build());
                }
            }
            return StandInServer.Reply.fail(1004, res.setResult(1004).build());
        });
        // 1001/5 feedback: kept in memory, answered with its number
        s.on(null, 1001, 5, (header, body, server) -> {
            FeedbackProto.FeedbackMsg req = FeedbackProto.FeedbackMsg.parseFrom(body);
            FeedbackProto.FeedbackMsg.Builder res = FeedbackProto.FeedbackMsg.newBuilder().setMsgType(5);
            if (req.getFeedback().getContent().trim().isEmpty()) {
                return StandInServer.Reply.fail(1012, res.setResult(1012).build()); // 1012: empty content
            }
            List<FeedbackProto.Feedback> all = Written.list(server, "feedback", 0);
            synchronized (all) {
                all.add(req.getFeedback());
                return StandInServer.Reply.ok(res.setResult(0).setFeedbackId(all.size()).build());
            }
        });
        // 1301/7 picture upload: each picture gets an address on this server
        s.on(null, 1301, 7, (header, body, server) -> {
            SubmitProto.SubmitReq req = SubmitProto.SubmitReq.parseFrom(body);
            SubmitProto.SubmitRes.Builder res = SubmitProto.SubmitRes.newBuilder()
                    .setRequestType(req.getRequestType()).setCmd(7).setResult(0);
            List<AppInfoProto.IconInfo> pics = Written.list(server, "upload", header.getUin());
            synchronized (pics) {
                for (AppInfoProto.IconInfo icon : req.getUploadReq().getIconListList()) {
                    AppInfoProto.IconInfo saved = icon.toBuilder()
                            .setUrl(server.getAddress() + "/upload/" + header.getUin() + "/" + (pics.size() + 1) + ".png").build();
                    pics.add(saved);
                    res.addIconList(saved);
                }
            }
            return StandInServer.Reply.ok(res.build());
        });
    }

    /**
     * The comment rows followed by comments clients added (kind "comment", uin 0); each one's like
     * count (the row's likes, 0 for an added one) is raised by every user's stored like of it
     * (1501/71, kind 11101) and also carried in update_time, which the detail's LikeButton shows.
     */
    static List<CommentProto.CommentInfo> allComments(StandInServer server) {
        List<CommentProto.CommentInfo> out = new ArrayList<>();
        for (String[] r : server.data().rows("comment")) {
            out.add(CommentProto.CommentInfo.newBuilder().setCommentId(Written.l(r[0])).setId(Written.l(r[0])).setKey(r[1])
                    .setUserId(Written.l(r[2])).setUin(Written.l(r[2])).setNickName(r[3]).setContent(r[4])
                    .setTime(Written.l(r[5])).setLikeCount(Written.i(r[6]))
                    .setIcon(AppInfoProto.IconInfo.newBuilder().setUrl(server.getAddress() + "/head/" + r[2] + ".png"))
                    .build());
        }
        List<CommentProto.CommentInfo> added = Written.list(server, "comment", 0);
        synchronized (added) {
            out.addAll(added);
        }
        for (int i = 0; i < out.size(); i++) {
            int likes = out.get(i).getLikeCount() + likes(server, out.get(i).getCommentId());
            out.set(i, out.get(i).toBuilder().setLikeCount(likes).setUpdateTime(likes).build());
        }
        return out;
    }

    /** A game's comments as its 点评 list has them (every comment for game id 0). */
    static List<CommentProto.CommentInfo> gameComments(StandInServer server, long gameId) {
        List<CommentProto.CommentInfo> game = new ArrayList<>();
        for (CommentProto.CommentInfo c : allComments(server)) {
            if (gameId == 0 || c.getKey().equals(String.valueOf(gameId))) {
                game.add(c);
            }
        }
        return game;
    }

    /** How many users keep a like of the comment (kind 11101 in their "liked" store). */
    private static int likes(StandInServer server, long commentId) {
        int n = 0;
        synchronized (server.written()) {
            for (Map.Entry<String, Object> e : server.written().entrySet()) {
                if (e.getKey().startsWith("liked:") && ((Map<?, ?>) e.getValue()).containsKey("11101:" + commentId)) {
                    n++;
                }
            }
        }
        return n;
    }

    private static StandInServer.Reply comments(AppInfoProto.RequestHeader header, com.google.protobuf.ByteString body,
                                                StandInServer server) throws Exception {
        CommentProto.CommentMsg req = CommentProto.CommentMsg.parseFrom(body);
        CommentProto.CommentMsg.Builder res = CommentProto.CommentMsg.newBuilder().setMsgType(req.getMsgType()).setResult(0);
        List<CommentProto.CommentInfo> all = allComments(server);
        List<CommentProto.CommentInfo> picked = new ArrayList<>();
        int begin = 0;
        int count = all.size();
        switch (req.getMsgType()) {
            case 1:
                begin = req.getCommentRange().getBegin();
                count = req.getCommentRange().getCount();
                picked = all;
                break;
            case 5:
                for (CommentProto.CommentInfo c : all) {
                    if (c.getCommentId() == req.getCommentId().getCommentId()) {
                        picked.add(c);
                    }
                }
                if (picked.isEmpty()) {
                    return StandInServer.Reply.fail(1004, res.setResult(1004).build());
                }
                break;
            default:
                picked = all;
                break;
        }
        res.setTotal(picked.size()).addAllComments(page(picked, begin, count));
        return StandInServer.Reply.ok(res.build());
    }

    private static StandInServer.Reply messages(AppInfoProto.RequestHeader header, com.google.protobuf.ByteString body,
                                                StandInServer server) throws Exception {
        MessageListProto.MessageListMsg req = MessageListProto.MessageListMsg.parseFrom(body);
        MessageListProto.MessageListMsg.Builder res = MessageListProto.MessageListMsg.newBuilder()
                .setMsgType(req.getMsgType()).setResult(0);
        List<MessageListProto.MessageInfo> all = new ArrayList<>();
        for (String[] r : server.data().rows("message")) {
            all.add(MessageListProto.MessageInfo.newBuilder().setMessageId(Written.l(r[0]))
                    .setCategory(CategoryProto.Category.newBuilder().setId(Written.i(r[1])).setName(r[2]))
                    .setTitle(r[3]).setContent(r[4]).setTime(Written.l(r[5])).build());
        }
        List<MessageListProto.MessageInfo> picked = new ArrayList<>();
        int begin = 0;
        int count = all.size();
        switch (req.getMsgType()) {
            case 3:
                for (MessageListProto.MessageInfo m : all) {
                    if (m.getCategory().getId() == req.getMessageCategory().getCategory().getId()) {
                        picked.add(m);
                    }
                }
                break;
            case 5:
                for (MessageListProto.MessageInfo m : all) {
                    if (m.getMessageId() == req.getMessageId().getMessageId()) {
                        picked.add(m);
                    }
                }
                if (picked.isEmpty()) {
                    return StandInServer.Reply.fail(1004, res.setResult(1004).build());
                }
                break;
            default:
                picked = all;
                break;
        }
        res.setTotal(picked.size()).addAllMessages(page(picked, begin, count));
        return StandInServer.Reply.ok(res.build());
    }

    private static StandInServer.Reply boards(AppInfoProto.RequestHeader header, com.google.protobuf.ByteString body,
                                              StandInServer server) throws Exception {
        GameBoardProto.GameBoardMsg req = GameBoardProto.GameBoardMsg.parseFrom(body);
        GameBoardProto.GameBoardMsg.Builder res = GameBoardProto.GameBoardMsg.newBuilder()
                .setMsgType(req.getMsgType()).setResult(0);
        List<GameBoardProto.GameBoard> boards = new ArrayList<>();
        for (String[] r : server.data().rows("board")) {
            boards.add(GameBoardProto.GameBoard.newBuilder().setId(Written.l(r[0])).setTitle(r[1]).setContent(r[2])
                    .setTime(Written.l(r[3])).setVoteCount(Written.i(r[4])).build());
        }
        switch (req.getMsgType()) {
            case 1:
                res.setTotal(boards.size()).addAllBoards(page(boards, req.getTopicRange().getRangeBegin(), req.getTopicRange().getRangeMax()));
                break;
            case 9: // topic extra: the same range with each topic's vote line
                for (GameBoardProto.GameBoard b : page(boards, req.getTopicExtra().getRangeBegin(), req.getTopicExtra().getRangeMax())) {
                    res.addBoards(b.toBuilder().setExtra(b.getVoteCount() + "人已投票"));
                }
                res.setTotal(boards.size());
                break;
            default: // 7 all topics
                res.setTotal(boards.size()).addAllBoards(boards);
                break;
        }
        return StandInServer.Reply.ok(res.build());
    }

    /** The name of the ai_game row whose id is key, else "". */
    static String gameName(StandInServer server, String key) {
        for (String[] r : server.data().rows("ai_game")) {
            if (r[0].equals(key)) {
                return r[1];
            }
        }
        return "";
    }

    static <T> List<T> page(List<T> all, int begin, int count) {
        int from = Math.max(0, Math.min(begin, all.size()));
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        return new ArrayList<>(all.subList(from, to));
    }
}
