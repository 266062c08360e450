/*
 * Presents a paged list of past game boards. attachView wraps the view in an ActivityForwarder.
 * loadGames requests one page of board history for an id, builds one DownloadGroupItem per group
 * and passes the list to callback.a. Failures call callback.a with no arguments, except code 1001,
 * which shows a login dialog on the forwarded view's activity. onCreate clears the forwarded view,
 * after which that dialog receives a null activity. The request gets the raw callback, not a
 * CallbackAdapter.
 */
package com.ll.llgame.module.game_board.presenter

import android.app.Activity
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.game.proto.LiuLiuXGameBoardData.LiuLiuXGameBoardProto
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.ll.llgame.module.game_board.contract.ActivityContract
import com.ll.llgame.module.game_board.item.DownloadGroupItem
import com.ll.llgame.network.request.TopicRequests
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.DialogUtils

/**
 *@Package:        com.ll.llgame.module.game_board.presenter
 *@ClassName:      BoardHistoryPresenter
 */
class BoardHistoryPresenter : ActivityContract.ActivityPresenter {
    /**
     * Set by attachView; onError dereferences it with !!, so loadGames expects attachView to have
     * run first.
     */
    private var forwarder: ActivityForwarder? = null

    override fun attachView(view: ActivityContract.ActivityView?) {
        forwarder = ActivityForwarder()
        forwarder!!.setView(view)
    }

    override fun onCreate() {
        forwarder?.clearView()
    }

    override fun loadGames(id: Int, page: Int, callback: e_2<c_2>?) {
        val requestCallback = object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                val mProto = result.data as LiuLiuXGameBoardProto
                // Success requires code 0 and a present history list result; anything else goes to
                // onError.
                if (mProto != null && mProto.code == 0 && mProto.gameBoardHistoryListRes != null) {
                    val list = ArrayList<Any>()
                    val historyListRes = mProto.gameBoardHistoryListRes
                    // Each group yields one item in reply order. The item takes the group's cover
                    // as its game and a new ArrayList of its soft data as sub-items, so an empty
                    // groupsList gives an empty list.
                    for (data in historyListRes.groupsList) {
                        val item = DownloadGroupItem()
                        item.setGame(data.coverData)
                        item.setSubItems(ArrayList(data.softDatasList))
                        list.add(item)
                    }
                    callback!!.a(list)
                } else {
                    onError(result)
                }
            }

            override fun onError(result: ApiResponse) {
                if (result.code == 1001) {
                    DialogUtils.showLoginDialog(forwarder!!.getActivity() as Activity?)
                    return
                }
                callback!!.a()
            }

            override fun onProgress(current: Int, total: Int) {

            }
        }
        // A false return from requestHistoryList calls callback.a with no arguments.
        if (!TopicRequests.requestHistoryList(id, page,
                        requestCallback)) {
            callback!!.a()
        }
    }

    private class ActivityForwarder : ActivityContract.ActivityView {
        private var view: ActivityContract.ActivityView? = null
        fun setView(view: ActivityContract.ActivityView?) {
            this.view = view
        }

        /**
         * 释放对 view 的引用
         */
        fun clearView() {
            if (view != null) {
                view = null
            }
        }

        /**
         * Returns null before any view is set or once clearView has run.
         */
        override fun getActivity(): BaseActivity? {
            return if (view != null) {
                view!!.getActivity()
            } else null
        }

    }

}
