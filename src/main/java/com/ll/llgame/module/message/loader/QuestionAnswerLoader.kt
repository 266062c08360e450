/*
 * Loads question entries for a BaseMessageLoader. onLoadData sends ItemRequest.sendItemCode
 * through a CallbackAdapter bound to delegate.dataSource, and QuestionAnswerCallback flattens the
 * grouped response into QuestionItem entries. There is no check on a response code, so any
 * non-null body is turned into items.
 */
package com.ll.llgame.module.message.loader

import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.ll.llgame.utils.ActivityStack
import com.ll.llgame.module.message.contract.LoadContract
import com.ll.llgame.module.message.item.QuestionItem
import com.ll.llgame.network.request.ItemRequest
import com.ll.llgame.view.dialog.DialogUtils
import com.proto.model.QuestionsAndAnswersData
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback

class QuestionAnswerLoader(view: LoadContract.DataSource) : BaseMessageLoader(view) {
    override fun onLoadData(start: Int, count: Int, callback: e_2<*>) {
        val sent = ItemRequest.sendItemCode(start, count, CallbackAdapter(QuestionAnswerCallback(callback), delegate.dataSource))
        // When the request is not sent, callback.a() is called with no items.
        if (!sent) {
            callback.a()
        }
    }

    internal class QuestionAnswerCallback(private val callback: e_2<*>) : RequestCallback {
        override fun onProgress(max: Int, value: Int) {

        }

        override fun onResponse(response: ApiResponse) {
            if (response.data == null) {
                onError(response)
                return
            }
            val resp = response.data as QuestionsAndAnswersData.Response
            val res = resp.questionList
            val items = ArrayList<c_2>()
            // Flattens two levels: every question in a group becomes one QuestionItem that carries
            // that group's answer. For example, groups of 2 and 3 questions give 5 items, and the
            // first two share one answer.
            for (item in res.groupList) {
                for (info in item.questionList) {
                    val child = QuestionItem()
                    child.info = info
                    child.answer = item.answer
                    items.add(child)
                }
            }
            callback.a(items)
        }

        override fun onError(response: ApiResponse) {
            // This check reads response.code: 1001 opens the login dialog on
            // ActivityStack.currentActivity() and leaves the callback uncalled, and any other
            // value calls callback.a() with no items.
            if (response.code != 1001) {
                callback.a()
            } else {
                DialogUtils.showLoginDialog(ActivityStack.currentActivity())
            }
        }
    }
}
