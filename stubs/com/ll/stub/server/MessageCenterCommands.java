// Stand-in server (see StandInServer): the message center command 1503 (comments, replies and
// notices of the user) from the center_msg rows and what the user marked read or liked (in memory).
package com.ll.stub.server;

import com.app.model.MessageProto;
import com.common.proto.AppInfoProto;
import com.common.proto.MsgProto;
import com.proto.model.MessageData;

import java.util.ArrayList;
import java.util.List;

final class MessageCenterCommands {
    private MessageCenterCommands() {
    }

    static void register(StandInServer s) {
        for (int sub : new int[]{1, 3, 5}) {
            s.on(null, 1503, sub, MessageCenterCommands::handle);
        }
    }

    private static StandInServer.Reply handle(AppInfoProto.RequestHeader header, com.google.protobuf.ByteString body,
                                              StandInServer server) throws Exception {
        MsgProto.MsgReq req = MsgProto.MsgReq.parseFrom(body);
        MessageData.Response.Builder res = MessageData.Response.newBuilder();
        if (!Written.loggedIn(header)) {
            return StandInServer.Reply.fail(1001, res.setCode(1001).setErrMsg("请先登录").build());
        }
        List<Long> read = Written.list(server, "msg_read", header.getUin());
        List<Long> liked = Written.list(server, "msg_liked", header.getUin());
        List<MessageProto.Message> all = new ArrayList<>();
        synchronized (read) {
            if (req.getCmd() == 5) {
                MsgProto.MsgListReq l = req.getMsgListReq();
                for (String[] r : server.data().rows("center_msg")) {
                    long id = Written.l(r[0]);
                    if (l.getIdListCount() > 0 ? l.getIdListList().contains(id) : Written.i(r[1]) == l.getConfigType()) {
                        if (!read.contains(id)) {
                            read.add(id);
                        }
                        if (l.getIdListCount() > 0) {
                            synchronized (liked) {
                                if (!liked.remove(id)) {
                                    liked.add(id);
                                }
                            }
                        }
                    }
                }
            }
            synchronized (liked) {
                for (String[] r : server.data().rows("center_msg")) {
                    long id = Written.l(r[0]);
                    all.add(MessageProto.Message.newBuilder().setId(id).setType(Written.i(r[1])).setTitle(r[2])
                            .setTag(r[3]).setContent(r[4]).setTime(Written.l(r[5])).setIsRead(read.contains(id))
                            .setAction(com.app.proto.BannerProto.Action.newBuilder().setType(Written.i(r[6])).setDataId(Written.l(r[7])))
                            .setSender(MessageProto.Sender.newBuilder().setName(r[2])
                                    .setIcon(AppInfoProto.IconInfo.newBuilder().setUrl(server.getAddress() + "/head/" + id + ".png")))
                            .build());
                }
            }
        }
        int unread = 0;
        for (MessageProto.Message m : all) {
            if (!m.getIsRead()) {
                unread++;
            }
        }
        res.setCode(0);
        if (req.getCmd() == 1) { // unread count: the unread messages, count of the page
            List<MessageProto.Message> unreadList = new ArrayList<>();
            for (MessageProto.Message m : all) {
                if (!m.getIsRead()) {
                    unreadList.add(m);
                }
            }
            res.setMessageList(MessageData.MessageList.newBuilder().setCount(unread).addAllItem(unreadList));
        }
        if (req.getCmd() == 3) { // a page of one type: game_id type, config_type start, int_value count
            MsgProto.MsgSettingReq q = req.getMsgSettingReq();
            List<MessageProto.Message> type = new ArrayList<>();
            for (MessageProto.Message m : all) {
                if (m.getType() == q.getGameId()) {
                    type.add(m);
                }
            }
            List<MessageProto.Message> page = ContentCommands.page(type, q.getConfigType(), q.getIntValue());
            res.setMessageList(MessageData.MessageList.newBuilder().setCount(page.size()).addAllItem(page));
        }
        return StandInServer.Reply.ok(res.build());
    }
}
