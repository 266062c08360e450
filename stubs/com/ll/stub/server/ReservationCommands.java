// Stand-in server (see StandInServer): the reservation center's reminders that the start asks for
// (1505/25 reward and remind info) and their cancelling (1505/17), from the reserve_game rows
// less the ones each user has had shown (kept in memory).
package com.ll.stub.server;

import com.common.proto.AppInfoProto;
import com.game.proto.GameProto2;
import com.proto.data.SoftProto;
import com.protocol.data.ReservationMsg;
import com.protocol.data.ReservationProto;

import java.util.List;

final class ReservationCommands {
    private ReservationCommands() {
    }

    static void register(StandInServer s) {
        s.on(null, 1505, 25, (header, body, server) -> {
            ReservationMsg.Response.Builder res = ReservationMsg.Response.newBuilder();
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).setErrMsg("请先登录").build());
            }
            AppInfoProto.Envelope req = AppInfoProto.Envelope.parseFrom(body);
            List<Long> cancelled = Written.list(server, "remind_cancelled", header.getUin());
            ReservationMsg.RemindInfo.Builder info = ReservationMsg.RemindInfo.newBuilder();
            int skip = req.getListParams().getOffset();
            int count = req.getListParams().getCount() <= 0 ? Integer.MAX_VALUE : req.getListParams().getCount();
            synchronized (cancelled) {
                for (String[] r : server.data().rows("reserve_game")) {
                    if (cancelled.contains(Written.l(r[1])) || skip-- > 0 || info.getRemindCount() >= count) {
                        continue;
                    }
                    info.addRemind(ReservationProto.ReservationItem.newBuilder().setReservationId(Written.l(r[0]))
                            .setReservationTime(Written.l(r[5])).setStatus(1).setUnread(true)
                            .setSoftData(GameProto2.FuzzyData.newBuilder().setId(Written.l(r[1])).setGameId(Written.l(r[1]))
                                    .setBase(SoftProto.SoftBase.newBuilder().setName(r[2]).setAppName(r[2]).setPkgName(r[3])
                                            .setPackageName(r[3]).setIcon(AppInfoProto.IconInfo.newBuilder()
                                                    .setUrl(server.getAddress() + r[4])))));
                }
            }
            return StandInServer.Reply.ok(res.setResult(0).setRemindInfo(info).build());
        });
        s.on(null, 1505, 17, (header, body, server) -> {
            ReservationMsg.Response.Builder res = ReservationMsg.Response.newBuilder();
            if (!Written.loggedIn(header)) {
                return StandInServer.Reply.fail(1001, res.setResult(1001).build());
            }
            AppInfoProto.CancelRequest req = AppInfoProto.Envelope.parseFrom(body).getCancelRequest();
            List<Long> cancelled = Written.list(server, "remind_cancelled", header.getUin());
            synchronized (cancelled) {
                if (req.getCancelAll()) {
                    for (String[] r : server.data().rows("reserve_game")) {
                        cancelled.add(Written.l(r[1]));
                    }
                } else {
                    cancelled.addAll(req.getGameIdsList());
                }
            }
            return StandInServer.Reply.ok(res.setResult(0).build());
        });
    }
}
