/*
 * Loads one leaderboard section and turns it into download rows. loadData ignores paging and
 * always asks TopicRequests for topic 0; CommentLoadCallback reads only the first board of the
 * response. Each board item becomes a DownloadItem that carries its progress and task data plus
 * two listeners that report stat events, and a closing title item is appended when any rows exist.
 * Every failure, and a request that could not be sent, ends with callback.a() called without
 * arguments, while success passes the built list to callback.a.
 */
package com.ll.llgame.module.leaderboard.presenter

import android.view.View
import com.app.proto.BoardInfo
import com.app.proto.GameBoardData
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.veltevio.stat.core.StatManager
import com.ll.llgame.module.game_board.item.DownloadItem
import com.ll.llgame.module.main.item.TitleItem
import com.ll.llgame.module.main.leaderboard.LeaderBoardManager
import com.ll.llgame.module.main.mine.LeaderBoardPresenter
import com.ll.llgame.network.request.TopicRequests
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.xxlib.utils.log.Logger

class LeaderBoardCommentPresenter :
    LeaderBoardPresenter() {
    companion object {
        /**
         * Tag for the Logger lines written when a request is not sent or fails.
         */
        val TAG = "LeaderBoardCommentPresenter"
    }

    /**
     * page and pageSize are not used, so each call issues the same request.
     */
    override fun loadData(page: Int, pageSize: Int, callback: e_2<c_2>) {

        requestComments(0, callback)
    }

    private fun requestComments(topicId: Long, callback: e_2<c_2>) {
        val netSuccess = TopicRequests.sendTopicById(
            topicId,
            CallbackAdapter(CommentLoadCallback(callback), hostProvider?.requestHost)
        )

        // A false return means nothing was sent, so the callback is completed here with no list.
        if (!netSuccess) {
            Logger.log(TAG, "not Net!!");
            callback.a();
        }
    }

    class CommentLoadCallback(private val callback: e_2<c_2>) : RequestCallback {
        override fun onSuccess(result: ApiResponse) {
            val response = result.payload as GameBoardData.GameBoardProto
            // Success needs result 0 and at least one board; only board 0 is read and any further
            // boards are ignored.
            if (response.result == 0 && response.boardListRes.boardCount > 0) {
                val section = response.boardListRes.getBoard(0);
                // A null first board is handled like a failed response.
                if (section == null) {
                    onFailure(result);
                    return;
                }
                val list = ArrayList<c_2>()
                for (item in section.itemsList) {
                    DownloadItem().let {
                        it.enabled = true;
                        it.fileSize = item.fileSize;
                        it.gameInfo = item.softData;
                        it.progress = item.progress;
                        it.maxProgress = item.maxProgress;
                        // Only the first task is kept; an item with no tasks gets null.
                        it.task =
                            if (item.taskCount > 0) {
                                item.getTask(0)
                            } else null
                        it.downloadedBytes = item.downloadedBytes;
                        it.totalBytes = item.totalBytes;
                        // Both listeners keep the raw board item so their stat reports can read
                        // its app and package names.
                        it.progressListener = DownloadClickListener(item)
                        it.clickListener = ItemViewClickListener(item)
                        list.add(it);
                    }
                }

                // The end marker is added only after at least one row, so an empty section passes
                // an empty list.
                if (list.isNotEmpty()) {
                    val titleItem = TitleItem();
                    titleItem.title = "全部加载完毕";
                    list.add(titleItem);
                }
                callback.a(list);
            } else onFailure(result);
        }

        /**
         * Used both for server failures and for malformed success responses; the callback always
         * gets the no-argument a.
         */
        override fun onFailure(result: ApiResponse) {
            Logger.log(TAG, "request failure");
            callback.a();
        }

        override fun onProgress(current: Int, total: Int) {

        }

        /**
         * Reports a row tap with the page name stored under key 5, plus the item's app name and
         * package name.
         */
        class ItemViewClickListener(private val item: BoardInfo.BoardItem) : View.OnClickListener {
            override fun onClick(v: View?) {
                StatManager.getInstance().newEvent().put(
                    "page",
                    LeaderBoardManager.getPageNameMap()[5]
                )
                    .put("appName", item.softData.base.appName)
                    .put("pkgName", item.softData.base.pkgName)
                    .report(105001)
            }
        }

        class DownloadClickListener(private val item: BoardInfo.BoardItem) :
            DownloadProgressBar.OnButtonClickListener {
            override fun onClick(buttonId: Int) {
                // -1 means no report. Button 2001 maps to stat 105003 and 2002 to 105002, and any
                // other button id sends nothing.
                var statId = -1
                when (buttonId) {
                    2001 -> statId = 105003
                    2002 -> statId = 105002
                }

                if (statId != -1) {
                    //report

                    StatManager.getInstance().newEvent().put(
                        "page",
                        LeaderBoardManager.getPageNameMap()[5]
                    )
                        .put("appName", item.softData.base.appName)
                        .put("pkgName", item.softData.base.pkgName)
                        .report(statId)
                }
            }

        }

    }

}
