/*
 * Fetches comment pages for a BaseListAdapter list. Both load entry points go through
 * requestComments, which passes a CommentCallback directly to MessageRequests.requestCommentList,
 * with no CallbackAdapter. The callback wraps each comment in a LikeItem and reports onLoaded or
 * onFailed; result code 1001 opens the login dialog and reports neither.
 */
package com.ll.llgame.module.message.loader

import android.text.TextUtils
import com.chad.library.a.a.c.c_2
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.module.message.item.LikeItem
import com.ll.llgame.network.request.MessageRequests
import com.ll.llgame.view.dialog.DialogUtils
import com.ll.llgame.view.widget.list.BaseListAdapter
import com.proto.model.CommentsData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.xxlib.utils.ToastUtils

class CommentLoader : BaseListAdapter<c_2>() {

    /**
     * An unsent request fails the callback at once, since CommentCallback will never be invoked.
     */
    private fun requestComments(offset: Int, count: Int, callBack: BaseListAdapter.LoadCallback<*>) {
        val sent = MessageRequests.requestCommentList(offset, count, CommentCallback(callBack))
        if (!sent) {
            callBack.onFailed()
        }
    }

    /**
     * The first page always starts at offset 0 and uses pivot as the count.
     */
    override fun loadFirstPage(pivot: Int, callBack: BaseListAdapter.LoadCallback<*>) {
        requestComments(0, pivot, callBack)
    }

    /**
     * The adapter passes count before start, so the two are swapped here to match
     * requestComments(offset, count).
     */
    override fun loadPage(count: Int, start: Int, callBack: BaseListAdapter.LoadCallback<*>) {
        requestComments(start, count, callBack)
    }

    internal class CommentCallback(private val callback: BaseListAdapter.LoadCallback<*>) : RequestCallback {

        override fun onResponse(response: ApiResponse) {
            if (response.data == null) {
                onError(response)
                return
            }
            val resp = response.data as CommentsData.Response
            // Only code 0 builds items. A non-zero code with an errMsg shows that text as a
            // toast and then calls onFailure. Without an errMsg, onFailure is
            // called.
            if (resp.code == 0) {
                val res = resp.commentList
                val items = ArrayList<c_2>()
                // Each comment becomes one LikeItem with info set to that comment, keeping server
                // order.
                for (item in res.itemList) {
                    val child = LikeItem()
                    child.info = item
                    items.add(child)
                }
                callback.onLoaded(items)
            } else if (!TextUtils.isEmpty(resp.errMsg)) {
                ToastUtils.show(resp.errMsg)
                callback.onFailed()
            } else {
                callback.onFailed()
            }
        }

        override fun onProgress(max: Int, value: Int) {

        }

        override fun onError(response: ApiResponse) {
            // For 1001, the login dialog opens and the load callback is left without onLoaded or
            // onFailed.
            if (response.resultCode == 1001) {
                DialogUtils.showLoginDialog(AccountCenter.instance().getActivity())
            } else {
                callback.onFailed()
            }
        }
    }
}
