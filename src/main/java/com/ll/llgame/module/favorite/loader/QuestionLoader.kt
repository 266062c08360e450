/*
 * Loads one page of favorited questions for the favorite module. loadData sends a paged
 * sendFavoriteQuestion request wrapped in a CallbackAdapter bound to the host. QuestionCallback
 * turns each entry of questionRes into a FavoriteQaItem and passes the list to callback.a. A null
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
import com.ll.llgame.module.favorite.question.FavoriteQaItem
import com.ll.llgame.view.dialog.DialogUtils

/**
 * @description 收藏模块中问答的加载器
 */
class QuestionLoader constructor(view: FavoriteContract.HostProvider) : BaseFavoriteLoader(view) {

    override fun loadData(page: Int, count: Int, callback: e_2<*>) {
        // If sendFavoriteQuestion returns false, callback.a is called with no arguments, just as
        // onError does for a failed reply.
        if (!FavoriteApi.INSTANCE.sendFavoriteQuestion(page, count,
                        CallbackAdapter(QuestionCallback(callback), view.getHostProvider()))) {
            callback.a()
        }
    }

    private class QuestionCallback constructor(private val callback: e_2<*>) : RequestCallback {
        override fun onSuccess(result: ApiResponse) {
            // A null body is sent to onError rather than cast.
            if (result.body == null) {
                onError(result)
                return
            }

            val proto = result.body as LiuLiuXFavoriteProto
            val baseRsp = proto.ret
            // Rows are built only for ret 0, one FavoriteQaItem per question in reply order; an
            // empty questionRes list still passes an empty list.
            if (baseRsp == 0) {
                val res = proto.questionRes

                val list = mutableListOf<Any>()
                res.itemsList.forEach { question ->
                    val qa = FavoriteQaItem()
                    qa.setQuestionInfo(question)
                    list.add(qa)
                }
                callback.a(list)
            } else {
                onError(result)
            }
        }

        override fun onError(result: ApiResponse) {
            // Code 1001 returns after the login dialog without calling callback.a.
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
