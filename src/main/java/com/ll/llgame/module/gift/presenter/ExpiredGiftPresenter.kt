/*
 * Loads the user's expired gifts with GiftRequest.notifyGiftOutOfDate and passes them to
 * callback.a as OutOfDateGiftItem objects. If the request cannot be sent, callback.a is called
 * with no arguments. The same happens when the request fails with any code but 1001. Code 1001
 * shows the login dialog instead and leaves the callback uncalled. loadByQuery does nothing in
 * this presenter.
 */
package com.ll.llgame.module.gift.presenter

import com.GPXX.Proto.LiuLiuXGameGiftData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.chad.library.a.a.e_2
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.gift.contract.GiftContract
import com.ll.llgame.module.gift.model.OutOfDateGiftItem as MyGiftOutOfDateData
import com.ll.llgame.network.request.GiftRequest
import com.ll.llgame.view.dialog.DialogUtils
import org.greenrobot.eventbus.EventBus

/**
 * 已过期礼包
 */
class ExpiredGiftPresenter(view: GiftContract.GiftView) : GiftPresenter(view) {

    override fun loadById(giftId: Long, pageSize: Int, callback: e_2<*>) {
        if (!GiftRequest.notifyGiftOutOfDate(
                giftId, pageSize, ExpiredGiftCallback(callback, giftId)
            )){
            callback.a()
        }
    }

    override fun loadByQuery(gamePkgName: String, giftId: Long, gameName: String,
        page: Int, pageSize: Int, callback: e_2<*>) {

    }

    /**
     * giftId is kept so that onSuccess can tell the first request (id 0) from the later ones.
     */
    class ExpiredGiftCallback(private val callback: e_2<*>,private val giftId:Long) : RequestCallback {
        override fun onSuccess(result: ApiResponse) {
            val response = result.data as LiuLiuXGameGiftData.LiuLiuXGameGiftProto
            val res = response.myGiftListRes
            val giftInfoList = res.giftList

            val list = mutableListOf<MyGiftOutOfDateData>()
            giftInfoList?.forEach {
                list.add(MyGiftOutOfDateData(it!!))
            }
            callback.a(list)
            // 首页有数据时发出通知
            if (giftId == 0L && list.size > 0) {
                EventBus.getDefault().post(GameModels.ReportEvent())
            }
        }

        override fun onFailure(result: ApiResponse) {
            // For code 1001 the method returns before callback.a, so the list receives no answer
            // for this request.
            if (result.code == 1001) {
                DialogUtils.showLoginDialog(AccountCenter.getInstance().account)
                return
            }
            callback.a()
        }

        override fun onProgress(current: Int, total: Int) {

        }
    }

}
