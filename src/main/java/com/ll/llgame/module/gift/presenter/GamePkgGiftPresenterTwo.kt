/*
 * Loads one game's gifts by package name, like GamePkgGiftPresenter, but sends type 2 to
 * GiftRequest.sendGiftExchange. The callback wraps each returned gift in a GameGiftItem that
 * carries the package name, game name and gift id of the query. loadById has no body. A request
 * that is not sent, a response missing data, or a nonzero response code all lead to callback.a()
 * with no arguments.
 */
package com.ll.llgame.module.gift.presenter

import com.GPXX.Proto.LiuLiuXGameGiftData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.ll.llgame.module.gift.contract.GiftContract
import com.ll.llgame.module.gift.model.GameGiftItem
import com.ll.llgame.network.request.GiftRequest

/**
 * 按游戏查询礼包（类型2）
 */
class GamePkgGiftPresenterTwo(view: GiftContract.GiftView) : GiftPresenter(view) {

    override fun loadById(giftId: Long, pageSize: Int, callback: e_2<*>){

    }

    override fun loadByQuery(gamePkgName: String, giftId: Long, gameName: String, page: Int,
            pageSize: Int, callback: e_2<*>) {

        // Type 2 here is what sets this query apart from the type-1 presenter; page and giftId are
        // passed through unchanged.
        if (!GiftRequest.sendGiftExchange(gamePkgName,giftId, page, pageSize, 2,
            GamePkgGiftCallbackTwo(gamePkgName,gameName,giftId, callback))){
            callback.a()
        }
    }

    /**
     * Holds the query values so that each item can carry them, because the proto gift entries come
     * back without them.
     */
    class GamePkgGiftCallbackTwo(private val gamePkgName:String,
                              private val gameName: String,
                              private val giftId:Long,
                              private val callback: e_2<*>) : RequestCallback {
        override fun onSuccess(result: ApiResponse?) {
            // When result or its data is null, the cast below would fail, so the callback goes
            // through onFailure.
            if (result?.data == null) {
                onFailure(result)
                return
            }
            val response = result.data as LiuLiuXGameGiftData.LiuLiuXGameGiftProto
            val giftItems = mutableListOf<c_2>()
            // For a nonzero code, no items are delivered, even partial ones. Example: code 0 with
            // two gifts sends a two-item list to callback.a.
            if (response.code == 0) {
                val res = response.giftListRes
                for (giftInfo in res.giftList) {
                    val gameGiftData = GameGiftItem()
                    gameGiftData.giftInfo =giftInfo
                    gameGiftData.pkgName =gamePkgName
                    gameGiftData.appName =gameName
                    gameGiftData.giftId = giftId
                    giftItems.add(gameGiftData)
                }
                callback.a(giftItems)
            }else{
                onFailure(result)
            }
        }

        override fun onFailure(result: ApiResponse?) {
            callback.a()
        }

        override fun onProgress(current: Int, total: Int) {
        }
    }
}
