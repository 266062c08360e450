/*
 * Loads one page of favorited games for the favorite module. loadData sends a paged
 * sendFavoriteGame request wrapped in a CallbackAdapter bound to the host. GameListCallback wraps
 * each entry of gameListRes in a HolderGameListData with display mode 2 and passes the list to
 * callback.a. A null body or nonzero ret goes to onError, which shows a login dialog for code 1001
 * and otherwise calls callback.a with no arguments.
 */
package com.ll.llgame.module.favorite.loader

import com.chad.library.a.a.e_2
import com.game.proto.LiuLiuXFavoriteData.LiuLiuXFavoriteProto
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.ll.llgame.backsdk.AccountCenter.AccountCenterHolder
import com.ll.llgame.module.favorite.contract.FavoriteContract
import com.ll.llgame.module.favorite.protocol.FavoriteApi
import com.ll.llgame.module.main.item.HolderGameListData
import com.ll.llgame.view.dialog.DialogUtils

/**
 * @description 收藏模块中游戏列表的加载器
 */
class GameListLoader constructor(view: FavoriteContract.HostProvider) : BaseFavoriteLoader(view) {

    override fun loadData(page: Int, count: Int, callback: e_2<*>) {
        // A false return from sendFavoriteGame ends the load here with callback.a called with no
        // arguments.
        if (!FavoriteApi.INSTANCE.sendFavoriteGame(page, count,
                        CallbackAdapter(GameListCallback(callback), view.getHostProvider()))) {
            callback.a()
        }
    }

    private class GameListCallback constructor(private val callback: e_2<*>) : RequestCallback {
        override fun onSuccess(result: ApiResponse) {
            // A missing body is handled as an error instead of being cast.
            if (result.body == null) {
                onError(result)
                return
            }

            val proto = result.body as LiuLiuXFavoriteProto
            val baseRsp = proto.ret
            // Only ret 0 produces rows, one per entry of gameListRes.itemsList in reply order; an
            // empty itemsList gives an empty list.
            if (baseRsp == 0) {
                val res = proto.gameListRes

                val list = mutableListOf<Any>()
                res.itemsList.forEach { softData ->
                    val item = HolderGameListData(softData).setDisplayMode(2)
                    list.add(item)
                }
                callback.a(list)
            } else {
                onError(result)
            }
        }

        override fun onError(result: ApiResponse) {
            // Code 1001 shows the login dialog and skips callback.a.
            if (result.code == 1001) {
                DialogUtils.showLoginDialog(AccountCenterHolder.instance().currentActivity())
                return
            }
            callback.a()
        }

        override fun onProgress(current: Int, total: Int) {

        }
    }
}
