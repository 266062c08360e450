/*
 * Fetches "guess you like" game recommendations in pages for several screens through one shared
 * manager. loadGuessList picks the paging offset kept in the companion object for the screen given
 * by refreshIndex and advances it by firstPageCount. It then shows a loading indicator and sends
 * requestAiRecommend with a GuessResponseCallback. That callback dismisses the indicator and turns
 * each returned game into a GuessYouLikeItem with a click handler. It then passes the list to the
 * caller's GuessRefreshCallback. The offsets and tabName live in the companion, so every caller
 * shares them for the life of the process.
 */
package com.ll.llgame.module.guess

import android.util.Log
import android.view.View
import com.veltevio.basic_lib.util.state.AppStateManager
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem
import com.ll.llgame.network.request.UserRequests
import com.game.proto.GameData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.xxlib.utils.ApplicationUtils
import com.xxlib.utils.ToastUtils

/**
 * 猜你喜欢管理器
 * Tip：全局使用一个推荐管理器，使用不同的tab字段来区分，分别进行分页
 */
class GuessManager {

    companion object {
        /**
         * Each offset holds the start position of that screen's next request: discover and mine
         * start at 4, detail at 8.
         */
        private var discoverOffset = 4 //第一屏数据默认是4，后续分页增加数据
        private var mineOffset = 4
        private var detailOffset = 8
        /**
         * Overwritten by each loadGuessList call for refreshIndex 1, 2 or 4, and read by item
         * click handlers for the stat event.
         */
        private var tabName = "" // 用来区分是哪里埋点
        /**
         * Created on first access; Kotlin's default lazy is synchronized, so concurrent first
         * access still yields one instance.
         */
        val instance: GuessManager by lazy { GuessManager() }

        /**
         * The setters replace the offset outright; loadGuessList uses them to advance it.
         */
        fun setDiscoverOffset(itemCount: Int) {
            discoverOffset = itemCount
        }

        fun setMineOffset(itemCount: Int) {
            mineOffset = itemCount
        }

        fun setDetailOffset(itemCount: Int) {
            detailOffset = itemCount
        }

        fun getTabName(): String {
            return tabName
        }
    }

    //加载更多后的回调
    interface GuessRefreshCallback {
        fun onLoaded(itemList: java.util.ArrayList<GuessYouLikeItem>)
    }

    //猜你喜欢的加载回调
    class GuessResponseCallback : RequestCallback {

        private var refreshCallback: GuessRefreshCallback? = null

        constructor(refreshCallback: GuessRefreshCallback) {
            this.refreshCallback = refreshCallback
        }

        override fun onSuccess(response: ApiResponse?) {
            AppStateManager.getInstance().dismissLoading()
            // A missing response or data goes through onFailure, which only dismisses loading; the
            // caller's callback is not told.
            if (response?.data == null) {
                onFailure(response)
                return
            }
            val list = ArrayList<GuessYouLikeItem>()
            val wrapper = response.data as GameData.GameProto
            // A nonzero result ends here with loading dismissed, but with no callback and no
            // toast.
            if (wrapper.result == 0) {
                val moduleRsp = wrapper.aiRecommendRes
                for (gameItem in moduleRsp.gamesList) {
                    val item = GuessYouLikeItem()
                    item.setGameData(gameItem)
                    item.setListener(
                        View.OnClickListener {
                            ViewJumpManager.openGameDetail(
                                ApplicationUtils.getContext(),
                                gameItem.base.appName,
                                gameItem.base.pkgName,
                                gameItem.id
                            )
                            StatManager.getInstance().newEvent()
                                .put("appName", gameItem.base.appName)
                                .put("pkgName", gameItem.base.pkgName)
                                .put("page", tabName)
                                .send(101569)
                        }
                    )
                    list.add(item)
                }
                // An empty page shows a toast and does not call onLoaded.
                if (list.isNotEmpty()) {
                    refreshCallback?.onLoaded(list)
                } else {
                    ToastUtils.show("没有更多推荐了")
                }
            }
        }


        override fun onFailure(response: ApiResponse?) {
            AppStateManager.getInstance().dismissLoading()
        }

        override fun onTaskIdChanged(error: Int, msg: Int) {
        }
    }

    /**
     * @param refreshIndex 刷新哪里的数据  比如发现页，比如我的，比如游戏详情页
     * @param firstPageCount 首页数据显示个数
     * @param gameId 游戏id
     */
    fun loadGuessList(
        refreshIndex: Int,
        firstPageCount: Int,
        gameId: Long,
        refreshCallback: GuessRefreshCallback
    ) {
        // refreshIndex values other than 1, 2 and 4 request from offset 0 and leave tabName and
        // every offset unchanged.
        var offset = 0
        when (refreshIndex) {
            1 -> {
                //发现页
                tabName = "发现tab"
                offset = discoverOffset
                // The offset advances before the request is sent and is not rolled back if sending
                // fails. Example: discoverOffset 4 with firstPageCount 8 requests offset 4 and
                // leaves discoverOffset at 12 for the next call.
                setDiscoverOffset(discoverOffset + firstPageCount)
            }
            2 -> {
                //我的
                tabName = "我的tab"
                offset = mineOffset
                setMineOffset(mineOffset + firstPageCount)
            }
            4 -> {
                //游戏详情
                tabName = "游戏详情tab"
                offset = detailOffset
                setDetailOffset(detailOffset + firstPageCount)
            }
            else -> {
            }
        }

        AppStateManager.getInstance().showLoading("加载推荐中...")
        // A false return means the request was not sent. The loading indicator shown just above is
        // dismissed here and a no-network toast is shown.
        if (!UserRequests.requestAiRecommend(
            refreshIndex,
            gameId,
            offset,
            firstPageCount,
            GuessResponseCallback(refreshCallback)
        )
        ) {
            ToastUtils.show(R.string.gp_game_no_net)
            AppStateManager.getInstance().dismissLoading()
            Log.d("GuessManager", "GuessManager is no net!")
        }
    }
}
