/*
 * Loads answer entries for a BaseMessageLoader. onLoadData sends ItemRequest.sendItemPair through
 * a CallbackAdapter bound to delegate.dataSource. QuestionCallback turns each entry of answerList
 * into one AnswerItem without checking a response code.
 */
package com.ll.llgame.module.message.loader

import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.ll.llgame.utils.ActivityStack
import com.ll.llgame.module.message.contract.LoadContract
import com.ll.llgame.module.message.item.AnswerItem
import com.ll.llgame.network.request.ItemRequest
import com.ll.llgame.view.dialog.DialogUtils
import com.proto.model.QuestionsAndAnswersData
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback

class QuestionLoader(view: LoadContract.DataSource) : BaseMessageLoader(view) {
    override fun onLoadData(start: Int, count: Int, callback: e_2<*>) {
        val sent = ItemRequest.sendItemPair(start, count, CallbackAdapter(QuestionCallback(callback), delegate.dataSource))
        // When the request is not sent, callback.a() is called with no items.
        if (!sent) {
            callback.a()
        }
    }

    internal class QuestionCallback(private val callback: e_2<*>) : RequestCallback {
        override fun onProgress(max: Int, value: Int) {

        }

        override fun onResponse(response: ApiResponse) {
            if (response.data == null) {
                onError(response)
                return
            }
            val resp = response.data as QuestionsAndAnswersData.Response
            val res = resp.answerList
            val items = ArrayList<c_2>()
            // Each answer becomes one AnswerItem in server order; for example, four answers give
            // four items.
            for (item in res.itemList) {
                val child = AnswerItem()
                child.answer = item
                items.add(child)
            }
            callback.a(items)
        }

        override fun onError(response: ApiResponse) {
            // response.code 1001 opens the login dialog on ActivityStack.currentActivity() without
            // calling the callback; any other value calls callback.a() with no items.
            if (response.code != 1001) {
                callback.a()
            } else {
                DialogUtils.showLoginDialog(ActivityStack.currentActivity())
            }
        }
    }
}
