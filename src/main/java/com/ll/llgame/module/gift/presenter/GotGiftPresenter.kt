/*
 * Loads gifts the user has already claimed with GiftRequest.notifyGiftGot and passes them to
 * callback.a as HasGotGiftItem objects. The id from GotGiftFragment goes straight into the
 * request: 0 for the first page, then the last item's gift id. Unlike the expired-gift presenter,
 * this one posts no event on success. loadByQuery is empty.
 */
package com.ll.llgame.module.gift.presenter

import com.GPXX.Proto.LiuLiuXGameGiftData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.chad.library.a.a.e_2
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.module.gift.contract.GiftContract
import com.ll.llgame.module.gift.model.HasGotGiftItem as MyGiftGotData
import com.ll.llgame.network.request.GiftRequest
import com.ll.llgame.view.dialog.DialogUtils

/**
 * 已领取礼包
 */
class GotGiftPresenter(view: GiftContract.GiftView) : GiftPresenter(view) {

    override fun loadById(giftId: Long, pageSize: Int, callback: e_2<*>) {
        if (!GiftRequest.notifyGiftGot(giftId, pageSize, GotGiftCallback(callback))) {
            callback.a()
        }
    }

    override fun loadByQuery(gamePkgName: String, giftId: Long, gameName: String,
            page: Int, pageSize: Int, callback: e_2<*>) {

    }

    /**
     * Only the list callback is kept; no gift id is needed, because success triggers nothing but
     * the callback.
     */
    class GotGiftCallback(private val callback: e_2<*>) : RequestCallback {
        override fun onSuccess(result: ApiResponse) {
            val response = result.data as LiuLiuXGameGiftData.LiuLiuXGameGiftProto
            val res = response.myGiftListRes
            val giftInfoList = res.giftList

            val list = mutableListOf<MyGiftGotData>()
            giftInfoList?.forEach {
                list.add(MyGiftGotData(it!!))
            }
            callback.a(list)
        }

        override fun onFailure(result: ApiResponse) {
            // Code 1001 opens the login dialog for the current account and returns without calling
            // callback.a. Every other failure code calls callback.a() with no list.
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
