/*
 * Loads the games open to reservation for the host view and lets each row reserve or cancel.
 * loadList sends requestAppointmentCheck, prepends a SubTitleItem on the first page, and builds
 * one HolderGameListData per ReservationItem; both the row's display mode and its button action
 * follow the item's status. A row's progress listener calls reserveOrCancel. That method sends the
 * reserve or cancel request, and on success posts a StatusRecord and a BannerEvent on the default
 * EventBus and shows a toast. It keeps no state and does not touch the list itself.
 */
package com.ll.llgame.module.reservation.presenter;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.GameProto2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.common.model.GameModels;
import com.ll.llgame.module.main.item.HolderGameListData;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.xxlib.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import com.ll.llgame.module.reservation.contract.ReservationContract;
import com.ll.llgame.module.reservation.request.ReservationRequests;
import com.ll.llgame.module.reservation.reward.SubTitleItem;
import com.protocol.data.ReservationMsg;
import com.protocol.data.ReservationProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部预约: the games open to reservation (1503/7 on the reservation award URL), one page at a time,
 * under a 热门预约 subtitle on the first page; each row tells whether the user has reserved it.
 */
public class ReservationPresenter extends BasePresenter {

    /**
     * The row's button: reserves the game (1505/3) or cancels its reservation (1505/17); the lists
     * reload on the StatusRecord (status 1000) that follows a success.
     */
    static void reserveOrCancel(long gameId, boolean reserved) {
        // One callback serves both requests; reserved chooses both the request sent and the
        // success toast.
        RequestCallback done = new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                GameModels.StatusRecord record = new GameModels.StatusRecord();
                record.setStatus(1000);
                // The game id travels in the record's time field, so subscribers read it back
                // through the time getter.
                record.setTime(gameId);
                EventBus.getDefault().post(record);
                EventBus.getDefault().post(new GameModels.BannerEvent());
                ToastUtils.show(reserved ? "已取消预约" : "预约成功");
            }

            @Override
            public void onFailure(ApiResponse response) {
                // A failure code of 1001 gets the login toast; any other code gets the network
                // toast.
                ToastUtils.show(response.code == 1001 ? "请先登录" : "网络异常，请稍后重试");
            }
        };
        if (reserved) {
            // The cancel request takes a list; a one-element list cancels only this game.
            ReservationRequests.requestCancelReservations(false, java.util.Collections.singletonList(gameId), done);
        } else {
            ReservationRequests.requestReserveGame(gameId, done);
        }
    }

    public ReservationPresenter(ReservationContract.HostView hostView) {
        super(hostView);
    }

    @Override
    public void loadList(final int offset, int count, final e_2<c_2> callback) {
        boolean sent = ReservationRequests.requestAppointmentCheck(offset, count,
                new CallbackAdapter(new RequestCallback() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (!(response.data instanceof ReservationMsg.Response)) {
                            callback.a();
                            return;
                        }
                        List<c_2> items = new ArrayList<>();
                        // The subtitle is added only when offset is 0. Later pages add plain game
                        // rows under that one heading, and an empty first page still shows the
                        // subtitle.
                        if (offset == 0) {
                            items.add(new SubTitleItem().setSubTitle("热门预约"));
                        }
                        for (ReservationProto.ReservationItem r : ((ReservationMsg.Response) response.data).getRemindInfo().getRemindList()) {
                            // The soft data is rebuilt with the item's reservation id (set in both
                            // reservationId and id) and its status, so the row's reservation info
                            // matches this item.
                            GameProto2.FuzzyData game = r.getSoftData().toBuilder()
                                    .setReservationInfo(r.getSoftData().getReservationInfo().toBuilder()
                                            .setReservationId(r.getReservationId()).setId(r.getReservationId())
                                            .setStatus(r.getStatus()))
                                    .build();
                            HolderGameListData item = new HolderGameListData(game);
                            // Status 1 shows STATE_RESERVED and any other value shows
                            // STATE_RESERVE. The same test below decides whether a tap cancels or
                            // reserves.
                            item.setDisplayMode(r.getStatus() == 1 ? DownloadProgressBar.STATE_RESERVED : DownloadProgressBar.STATE_RESERVE);
                            // The lambda captures r, so the choice between reserve and cancel is
                            // fixed when the row is built. It stays that way until the list is
                            // rebuilt.
                            item.setProgressListener(state -> reserveOrCancel(game.getId(), r.getStatus() == 1));
                            items.add(item);
                        }
                        callback.a(items);
                    }

                    @Override
                    public void onFailure(ApiResponse response) {
                        callback.a();
                    }
                }, getViewWrapper().getRequestHelper()));
        // A false return means nothing was sent, so the list is answered here with the no-argument
        // call.
        if (!sent) {
            callback.a();
        }
    }
}
