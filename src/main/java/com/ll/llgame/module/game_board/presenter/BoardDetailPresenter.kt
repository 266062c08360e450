/*
 * Drives a game board detail screen through a supplied DownloadModel. setModel wraps the model in
 * a ViewForwarder; hideLoading requests the voting cover and pushes it to the model; loadItems
 * requests one board's history detail and builds rows for callback. Both requests run only while
 * the forwarder still holds a model, and their CallbackAdapter is bound to that model's
 * ActivityHost. showLoading drops the model reference, after which hideLoading returns early and
 * loadItems calls callback.a with no arguments. Download button clicks on each row are reported as
 * stat events.
 */
package com.ll.llgame.module.game_board.presenter

import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.veltevio.stat.core.StatManager
import com.game.proto.BoardProto.BoardCover
import com.game.proto.BoardProto.BoardGroup
import com.game.proto.LiuLiuXGameBoardData.LiuLiuXGameBoardProto
import com.app.proto.net.ActivityHost
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter.AccountCenterHolder
import com.ll.llgame.module.game_board.contract.GameDownloadContract
import com.ll.llgame.module.game_board.item.BoardCoverHolder
import com.ll.llgame.module.game_board.item.BoardEmptyHolder
import com.ll.llgame.module.game_board.item.DownloadItem
import com.ll.llgame.network.request.TopicRequests
import com.ll.llgame.view.dialog.DialogUtils
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.xxlib.utils.AppContext

/**
 *@Package:        com.ll.llgame.module.game_board.presenter
 *@ClassName:      BoardDetailPresenter
 */
class BoardDetailPresenter : GameDownloadContract.DownloadView {

    /**
     * Null until setModel runs; every method reaches the model only through this forwarder.
     */
    private var forwarder: ViewForwarder? = null

    override fun setModel(model: GameDownloadContract.DownloadModel?) {
        // A fresh ViewForwarder is made on each call, so a later setModel replaces the model
        // rather than adding to it.
        forwarder = ViewForwarder()
        forwarder?.setView(model)
    }

    override fun showLoading() {
        // Only the model reference inside the forwarder is cleared; the forwarder itself stays, so
        // hasView then returns false.
        forwarder?.clearView()
    }

    override fun hideLoading() {
        // A reply counts as success only when code is 0 and the voting cover is present, in which
        // case the cover goes to the model's addData. Anything else falls to onError, which asks
        // the model to refresh unless the code is 1001.
        val callback = object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                val proto = result.data as LiuLiuXGameBoardProto
                if (proto != null && proto.code == 0 && proto.gameBoardVotingCoverRes.cover != null) {
                    forwarder!!.addData(proto.gameBoardVotingCoverRes.cover)
                    return
                }
                onError(result)
            }

            override fun onError(result: ApiResponse) {
                if (result.code == 1001) {
                    DialogUtils.showLoginDialog(AccountCenterHolder.instance().currentActivity())
                    return
                }
                forwarder!!.refresh()
            }

            override fun onProgress(current: Int, total: Int) {

            }
        }
        // This check comes before any request, so with no model nothing is sent.
        if (forwarder?.hasView() != true) {
            return
        }
        // A false return from requestVotingCover also ends in refresh, matching the failure path
        // of onError.
        if (!TopicRequests.requestVotingCover(
                        CallbackAdapter(callback, forwarder!!.getRequest()))) {
            forwarder!!.refresh()
        }
    }

    override fun loadItems(id: Long, callback: e_2<c_2>?) {
        val cb = object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                val proto = result.data as LiuLiuXGameBoardProto
                // Success requires code 0 and a present history detail result; otherwise onError
                // runs.
                if (proto != null && proto.code == 0 && proto.gameBoardHistoryDetailRes != null) {
                    val detailRes = proto.gameBoardHistoryDetailRes
                    // A count of zero or less passes an empty list at once, without reading any
                    // group.
                    if (detailRes.count <= 0) {
                        callback!!.a(ArrayList<Any>())
                        return
                    }

                    // Only the first group is used; any further groups in the reply are ignored.
                    val data = proto.gameBoardHistoryDetailRes.getGroup(0)
                    if (data == null) {
                        onError(result)
                        return
                    }

                    val list = mutableListOf<Any>()
                    val coverData = data.coverData
                    val listSize = data.softDatasList.size
                    // Each soft entry becomes one enabled DownloadItem with its game info, sizes,
                    // progress and comment, kept in reply order.
                    for (i in 0 until listSize) {
                        val item = DownloadItem()
                        item.setEnabled(true)

                        val soft = data.softDatasList[i]

                        item.setGameInfo(soft.softData)
                        item.setFileSize(soft.fileSize)
                        item.setDownloadedBytes(soft.downloadedBytes)
                        item.setTotalBytes(soft.totalBytes)
                        // Only the first task is taken, and only when taskCount is nonzero.
                        if (soft.taskCount != 0) {
                            item.setTask(data.softDatasList[i].getTask(0))
                        }
                        item.setProgress(soft.progress)
                        item.setMaxProgress(soft.maxProgress)
                        if (soft.hasComment()) item.setComment(soft.comment)
                        // The listener holds the whole group so click stats can name the board.
                        item.setProgressListener(SoftDownloadClickListener(data, item))
                        list.add(item)
                    }
                    // With a cover, an empty game list first gets one BoardEmptyHolder with the
                    // no-data text, then the cover holder is inserted at index 0. For example, two
                    // games give [cover, game, game] and none gives [cover, empty]. Without a
                    // cover the list is just the DownloadItems, possibly empty.
                    if (coverData != null) {
                        if (list.size == 0) {
                            val item = BoardEmptyHolder()
                            item.setText(AppContext.context().getString(R.string.history_detail_no_data))
                            list.add(item)
                        }

                        val item = BoardCoverHolder()
                        item.setCover(coverData)
                        list.add(0, item)
                    }
                    callback!!.a(list)

                    // After the list is passed on, the same cover object is handed to the model's
                    // removeData.
                    forwarder?.removeData(coverData)
                } else {
                    onError(result)
                }
            }

            override fun onError(result: ApiResponse) {
                if (result.code == 1001) {
                    DialogUtils.showLoginDialog(AccountCenterHolder.instance().currentActivity())
                    return
                }
                callback!!.a()
            }

            override fun onProgress(current: Int, total: Int) {

            }
        }
        // With no model, or when requestHistoryDetail returns false, callback.a is called with no
        // arguments.
        if (forwarder?.hasView() != true || !TopicRequests.requestHistoryDetail(id,
                        CallbackAdapter(cb, forwarder!!.getRequest()))) {
            callback!!.a()
        }
    }


    /**
     * Forwards DownloadModel calls to a model that can be dropped. addData, refresh and removeData
     * do nothing once it is cleared, while getRequest requires a model to be present.
     */
    private class ViewForwarder : GameDownloadContract.DownloadModel {
        private var view: GameDownloadContract.DownloadModel? = null

        fun setView(view: GameDownloadContract.DownloadModel?) {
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

        fun hasView(): Boolean = view != null

        override fun addData(data: BoardCover?) {
            view?.addData(data)
        }

        override fun refresh() {
            view?.refresh()
        }

        override fun removeData(data: BoardCover?) {
            view?.removeData(data)
        }

        override fun getRequest(): ActivityHost {
            return view!!.getRequest()
        }

    }


    private class SoftDownloadClickListener(private val group: BoardGroup, private val item: DownloadItem) : DownloadProgressBar.OnButtonClickListener {
        override fun onClick(buttonId: Int) {
            // Only button id 2002 is reported; other ids do nothing. The event carries the board
            // id and name from the group cover, the app and package name from the item, and the
            // item's progress as ranker.
            if (buttonId == 2002) {
                val event = StatManager.instance().newEvent()
                        .put("gameBoardID", group.coverData.id.toString())
                        .put("gameBoardName", group.coverData.name)
                        .put("appName", item.llxSoftData!!.base.appName)
                        .put("pkgName", item.llxSoftData!!.base.pkgName)
                        .put("ranker", item.getProgress().toString())
                event.report(103104)
            }
        }
    }
}
