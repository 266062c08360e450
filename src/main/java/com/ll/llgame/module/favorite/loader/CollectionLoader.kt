/*
 * Loads one page of favorited content for the favorite module. loadData sends a paged
 * sendFavoriteComment request wrapped in a CallbackAdapter bound to the host. CollectionCallback
 * maps each entry of collectionRes into a StrategyItem and hands the list to callback.a. A null
 * body or nonzero ret goes to onError, which shows a login dialog for code 1001 and otherwise
 * calls callback.a with no arguments.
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
import com.ll.llgame.module.game_detail.model.StrategyItem
import com.ll.llgame.view.dialog.DialogUtils

/**
 * @description: 收藏模块中收藏内容的loader
 */
class CollectionLoader constructor(view: FavoriteContract.HostProvider) : BaseFavoriteLoader(view) {
    override fun loadData(page: Int, count: Int, callback: e_2<*>) {
        // When sendFavoriteComment returns false, callback.a is called with no arguments, matching
        // the failure path in onError.
        if (!FavoriteApi.INSTANCE.sendFavoriteComment(page, count,
                        CallbackAdapter(CollectionCallback(callback), view.getHostProvider()))) {
            callback.a()
        }
    }

    private class CollectionCallback constructor(val callback: e_2<*>) : RequestCallback {
        override fun onSuccess(result: ApiResponse) {
            // A null body is treated as a failure instead of being cast.
            if (result.body == null) {
                onError(result)
                return
            }

            val proto = result.body as LiuLiuXFavoriteProto
            val baseRsp = proto.ret
            // Rows are built only for ret 0. Every StrategyItem shows the cancel button and the
            // app name and carries the fixed page name; order follows collectionRes.itemsList, and
            // an empty list is still passed on.
            if (baseRsp == 0) {
                val res = proto.collectionRes

                val list = mutableListOf<Any>()
                res.itemsList.forEach { info ->
                    val item = StrategyItem()
                    item.setStrategyInfo(info)
                    item.setShowCancelBtn(true)
                    item.setShowAppName(true)
                    item.setPageName("我的收藏")
                    list.add(item)
                }
                callback.a(list)
            } else {
                onError(result)
            }
        }

        override fun onProgress(current: Int, total: Int) {

        }

        override fun onError(result: ApiResponse) {
            // For code 1001 only the login dialog appears, and callback.a is not called.
            if (result.code == 1001) {
                DialogUtils.showLoginDialog(AccountCenterHolder.instance().currentActivity())
                return
            }
            callback.a()
        }
    }
}
