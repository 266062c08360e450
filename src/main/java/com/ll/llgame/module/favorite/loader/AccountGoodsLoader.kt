/*
 * Loads one page of favorited account goods for the favorite module. loadData sends a paged
 * request through FavoriteApi, wrapped in a CallbackAdapter bound to the host.
 * AccountGoodsCallback turns a successful LiuLiuXFavoriteProto reply into GameTagItem rows and
 * passes them to callback.a. Empty bodies and nonzero ret values take the same onError path, which
 * shows a login dialog for code 1001 and otherwise calls callback.a with no arguments.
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
import com.ll.llgame.module.main.item.GameTagItem
import com.ll.llgame.view.dialog.DialogUtils

/**
 * @description 收藏模块中收藏物品的加载器
 */
class AccountGoodsLoader constructor(view: FavoriteContract.HostProvider) : BaseFavoriteLoader(view) {

    override fun loadData(page: Int, count: Int, callback: e_2<*>) {
        // A false return from sendFavoriteArticle is handled here by calling callback.a with no
        // arguments, the same call onError makes for a failed reply.
        if (!FavoriteApi.INSTANCE.sendFavoriteArticle(page, count,
                        CallbackAdapter(AccountGoodsCallback(callback), view.getHostProvider()))) {
            callback.a()
        }
    }

    private class AccountGoodsCallback constructor(private val callback: e_2<*>) : RequestCallback {
        override fun onSuccess(result: ApiResponse) {
            // A null body is routed to onError rather than cast.
            if (result.body == null) {
                onError(result)
                return
            }

            val proto = result.body as LiuLiuXFavoriteProto
            val baseRsp = proto.ret
            // Only ret 0 builds rows. Each entry of accountGoodsRes.itemsList becomes one
            // GameTagItem in reply order, so an empty itemsList passes an empty list.
            if (baseRsp == 0) {
                val res = proto.accountGoodsRes

                val list = mutableListOf<Any>()
                res.itemsList.forEach { item ->
                    val data = GameTagItem().setMode(2).setGameInfo(item).setTag("收藏小号列表")
                    list.add(data)
                }
                callback.a(list)
            } else {
                onError(result)
            }
        }

        override fun onError(result: ApiResponse) {
            // Code 1001 returns after showing the login dialog, without calling callback.a.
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
