// Stand-in server (see StandInServer): comments 1529, message lists 1508, game boards and notices
// 1524, friends 1515, feedback 1001 and picture upload 1301, from the data rows and what clients
// wrote (feedback, comments other commands add under "comment").
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.common.proto.SubmitProto;
import com.protocol.pb.CategoryProto;
import com.protocol.pb.CommentProto;
import com.protocol.pb.FeedbackProto;
import com.protocol.pb.FriendProto;
import com.protocol.pb.GameBoardProto;
import com.protocol.pb.MessageListProto;

import java.util.ArrayList;
import java.util.List;

final class ContentCommands {
    private ContentCommands() {
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{1, 3, 5, 7}) {
            s.on(null, 1529, sub, ContentCommands::comments);
        }
        for (int sub : new int[]{1, 3, 5, 7, 9}) {
            s.on(null, 1508, sub, ContentCommands::messages);
        }
        for (int sub : new int[]{1, 3, 5, 7, 9, 11, 13}) {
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
                return StandInServer.Reply.fail(1002, res.setResult(1002).build());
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

    /** The comment rows followed by comments clients added (kind "comment", uin 0). */
    static List<CommentProto.CommentInfo> allComments(StandInServer server) {
        List<CommentProto.CommentInfo> out = new ArrayList<>();
        for (String[] r : server.data().rows("comment")) {
            out.add(CommentProto.CommentInfo.newBuilder().setCommentId(Written.l(r[0])).setKey(r[1])
                    .setUserId(Written.l(r[2])).setNickName(r[3]).setContent(r[4]).setTime(Written.l(r[5]))
                    .setLikeCount(Written.i(r[6])).build());
        }
        List<CommentProto.CommentInfo> added = Written.list(server, "comment", 0);
        synchronized (added) {
            out.addAll(added);
        }
        return out;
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
            case 3:
                begin = req.getCommentByKey().getBegin();
                count = req.getCommentByKey().getCount();
                for (CommentProto.CommentInfo c : all) {
                    if (c.getKey().equals(req.getCommentByKey().getKey())
                            && (req.getCommentByKey().getUserId() == 0 || c.getUserId() == req.getCommentByKey().getUserId())) {
                        picked.add(c);
                    }
                }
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
            case 1: { // newest first from from_message_time (0 = now), down to to_message_time
                MessageListProto.MessagePageIndex p = req.getPageIndex();
                for (MessageListProto.MessageInfo m : all) {
                    if ((p.getFromMessageTime() == 0 || m.getTime() <= p.getFromMessageTime())
                            && (!p.hasToMessageTime() || m.getTime() >= p.getToMessageTime())) {
                        picked.add(m);
                    }
                }
                picked.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
                count = p.getCount();
                break;
            }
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
            case 7:
                picked = all;
                begin = req.getMessageRange().getRangeBegin();
                count = req.getMessageRange().getRangeMax();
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
        List<GameBoardProto.Notice> notices = new ArrayList<>();
        for (String[] r : server.data().rows("notice")) {
            notices.add(GameBoardProto.Notice.newBuilder().setId(Written.l(r[0])).setTab(Written.i(r[1]))
                    .setTitle(r[2]).setContent(r[3]).setTime(Written.l(r[4])).build());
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
            case 3: {
                for (GameBoardProto.GameBoard b : boards) {
                    if (b.getId() == req.getTopicId().getTopicId()) {
                        return StandInServer.Reply.ok(res.addBoards(b).setTotal(1).build());
                    }
                }
                return StandInServer.Reply.fail(1004, res.setResult(1004).build());
            }
            case 5: { // one board message: the comment with that id
                for (CommentProto.CommentInfo c : allComments(server)) {
                    if (c.getCommentId() == req.getBoardMessage().getMessageId()) {
                        return StandInServer.Reply.ok(res.setBoardInfo(GameBoardProto.GameBoardInfo.newBuilder()
                                .setMessageId(c.getCommentId()).setTitle(c.getNickName()).setContent(c.getContent())
                                .setTime(c.getTime())).build());
                    }
                }
                return StandInServer.Reply.fail(1004, res.setResult(1004).build());
            }
            case 11: {
                List<GameBoardProto.Notice> tab = new ArrayList<>();
                for (GameBoardProto.Notice n : notices) {
                    if (req.getNoticeRange().getTab() == 0 || n.getTab() == req.getNoticeRange().getTab()) {
                        tab.add(n);
                    }
                }
                res.setTotal(tab.size()).addAllNotices(page(tab, req.getNoticeRange().getBegin(), req.getNoticeRange().getCount()));
                break;
            }
            case 13:
                res.setTotal(notices.size()).addAllNotices(notices);
                break;
            default: // 7 all topics
                res.setTotal(boards.size()).addAllBoards(boards);
                break;
        }
        return StandInServer.Reply.ok(res.build());
    }

    static <T> List<T> page(List<T> all, int begin, int count) {
        int from = Math.max(0, Math.min(begin, all.size()));
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        return new ArrayList<>(all.subList(from, to));
    }
}
