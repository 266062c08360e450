/*
 * Loads the user's reward rows for the reservation host view. loadList asks once through
 * requestMyReward, turns each RewardData in the RewardList reply into a RewardItem, and passes the
 * rows to the e_2 callback. Any of these ends in the no-argument callback.a(): a reply whose data
 * is not a RewardList, onFailure, or an unsent request.
 */
package com.ll.llgame.module.reservation.presenter;

import com.chad.library.a.a.c.c_2;
import com.chad.library.a.a.e_2;
import com.game.proto.net.ApiResponse;
import com.game.proto.net.CallbackAdapter;
import com.game.proto.net.RequestCallback;
import com.ll.llgame.module.reservation.contract.ReservationContract;
import com.ll.llgame.module.reservation.request.ReservationRequests;
import com.ll.llgame.module.reservation.reward.RewardItem;
import com.protocol.message.RewardProto;

import java.util.ArrayList;
import java.util.List;

/** 我的奖品: the rewards the user won by reserving (1505/19), all on the first page. */
public class MyRewardPresenter extends BasePresenter {

    public MyRewardPresenter(ReservationContract.HostView hostView) {
        super(hostView);
    }

    @Override
    public void loadList(int offset, int count, final e_2<c_2> callback) {
        // All rewards come in one reply, so any later page (offset above 0) is answered at once
        // with an empty list and sends no request.
        if (offset > 0) {
            callback.a(new ArrayList<c_2>());
            return;
        }
        boolean sent = ReservationRequests.requestMyReward(new CallbackAdapter(new RequestCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (!(response.data instanceof RewardProto.RewardList)) {
                    callback.a();
                    return;
                }
                List<c_2> items = new ArrayList<>();
                for (RewardProto.RewardData reward : ((RewardProto.RewardList) response.data).getRewardsList()) {
                    // Each row wraps its RewardData through setRewardData, and rows keep the
                    // reply's order.
                    RewardItem item = new RewardItem();
                    item.setRewardData(reward);
                    items.add(item);
                }
                callback.a(items);
            }

            @Override
            public void onFailure(ApiResponse response) {
                callback.a();
            }
        }, getViewWrapper().getRequestHelper()));
        if (!sent) {
            callback.a();
        }
    }
}
