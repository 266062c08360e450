/*
 * Loads one page of the user's reserved games for the reservation host view and hands the rows to
 * the list's e_2 callback. loadList sends requestReservationStatus wrapped in a CallbackAdapter
 * with the view's request helper, then turns each ReservationItem into a HolderGameListData row. A
 * reply is used only when its data is a ReservationMsg.Response. Every failure path ends in the
 * no-argument callback.a().
 */
package com.ll.llgame.module.reservation.presenter;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.main.item.HolderGameListData;
import com.ll.llgame.module.reservation.contract.ReservationContract;
import com.ll.llgame.module.reservation.request.ReservationRequests;
import com.protocol.data.ReservationMsg;
import com.protocol.data.ReservationProto;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约: the user's reserved games (1505/23), one page at a time, each a game row whose
 * reservation info carries the reservation id (for cancelling) and its state.
 */
public class MyReservationGamePresenter extends BasePresenter {

    public MyReservationGamePresenter(ReservationContract.HostView hostView) {
        super(hostView);
    }

    @Override
    public void loadList(int offset, int count, final e_2<c_2> callback) {
        // The third argument is offset == 0, so only a first-page load sets that flag.
        boolean sent = ReservationRequests.requestReservationStatus(offset, count, offset == 0,
                new CallbackAdapter(new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (!(response.data instanceof ReservationMsg.Response)) {
                            callback.a();
                            return;
                        }
                        List<c_2> items = new ArrayList<>();
                        for (ReservationProto.ReservationItem r : ((ReservationMsg.Response) response.data).getRemindInfo().getRemindList()) {
                            // toBuilder makes a new message, so the reply's own SoftData is left
                            // untouched. The copy gets the item's reservation id in both
                            // reservationId and id, and the item's status.
                            GameProto2.FuzzyData game = r.getSoftData().toBuilder()
                                    .setReservationInfo(r.getSoftData().getReservationInfo().toBuilder()
                                            .setReservationId(r.getReservationId()).setId(r.getReservationId())
                                            .setStatus(r.getStatus()))
                                    .build();
                            // every row here is reserved: its button shows 已预约
                            items.add(new HolderGameListData(game).setDisplayMode(DownloadProgressBar.STATE_RESERVED));
                        }
                        // Rows keep the server's order. An empty remind list still goes to
                        // callback.a(items) with an empty list, not to the no-argument call.
                        callback.a(items);
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        callback.a();
                    }
                }, getViewWrapper().getRequestHelper()));
        // A false return means the request was not sent, so the list is answered here with the
        // same no-argument call used for a failed reply.
        if (!sent) {
            callback.a();
        }
    }
}
