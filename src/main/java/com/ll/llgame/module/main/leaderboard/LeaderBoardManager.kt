/*
 * Builds the leaderboard tab list: requestTabs fetches tab definitions from the server, turns each
 * accepted id into a page fragment, and falls back to the locally configured rank ids and titles
 * when no usable server tab arrives. One lazily created instance holds the list, while the
 * companion's tabNames map collects id-to-title pairs for all callers, and entries there are added
 * or overwritten, never removed. Success, failure and an unsent request all end in
 * loadDefaultTabs, which posts a GameModels.AddEvent so listeners can read getTabList.
 */
package com.ll.llgame.module.main.leaderboard

import app.config.RankConfig
import com.app.proto.LeaderBoardProto
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.leaderboard.data.TabInfo
import com.ll.llgame.module.leaderboard.fragment.LeaderBoardCommonFragment
import com.ll.llgame.module.leaderboard.fragment.LeaderBoardDetailFragment
import com.ll.llgame.network.request.NoticeRequests
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class LeaderBoardManager {
    /**
     * Null until requestTabs first runs, so getTabList returns null before that; each call
     * replaces it with a new list.
     */
    private var tabList: CopyOnWriteArrayList<TabInfo>? = null

    fun getTabList(): CopyOnWriteArrayList<TabInfo>? {
        return tabList
    }

    companion object {

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still share one
         * instance.
         */
        private val instanceLazy = lazy { LeaderBoardManager() }

        fun getInstance(): LeaderBoardManager {
            return instanceLazy.value
        }

        val tabNames: HashMap<Int, String> = HashMap()

        /** The tab names by id (the page names the statistics report). */
        fun getPageNameMap(): HashMap<Int, String> = tabNames
    }

    fun requestTabs() {
        // Replaced before the request is sent, so the callback and loadDefaultTabs fill this new
        // list instead of adding to one from an earlier call.
        tabList = CopyOnWriteArrayList<TabInfo>()
        val reqSuccess = NoticeRequests.requestLeaderBoardTabs(object : RequestCallback {
            override fun onSuccess(response: ApiResponse?) {
                // A null response or null data is handled as a failure, which leads to the default
                // tabs.
                val data = response?.data ?: run {
                    onFailure(response)
                    return
                }
                val leaderBoardInfo = data as LeaderBoardProto.BoardResponse
                if (leaderBoardInfo.code == 0) {
                    val tabs = leaderBoardInfo.res.itemsList
                    // A tab with an id outside 1 to 5 is skipped, since createBoardView rejects it.
                    for (tab in tabs) {
                        val fragment = try {
                            createBoardView(tab.id)
                        } catch (e: IllegalArgumentException) {
                            continue
                        }
                        tabList!!.add(TabInfo().apply {
                            tabId = tab.id
                            tabTitle = tab.tabName
                            tabFragment = fragment
                        })
                        tabNames[tab.id] = tab.tabName
                    }
                    // Runs even after server tabs were added: defaults are only added when no
                    // server tab was accepted, and the event is posted either way.
                    loadDefaultTabs()
                } else {
                    onFailure(response)
                }
            }

            override fun onFailure(response: ApiResponse?) {
                loadDefaultTabs()
            }

            override fun onProgress(progress: Int, total: Int) {

            }
        })
        // An unsent request still loads the defaults and posts the event.
        if (!reqSuccess) {
            loadDefaultTabs()
        }
    }

    /**
     * Ids 1 to 4 share one fragment class that takes the id, and 5 gets the detail fragment; for
     * example id 3 gives LeaderBoardCommonFragment(3).
     */
    private fun createBoardView(type: Int): BasePageFragment {
        return when (type) {
            1, 2, 3, 4 -> {
                LeaderBoardCommonFragment(type)
            }
            5 -> {
                LeaderBoardDetailFragment()
            }
            else -> {
                throw IllegalArgumentException("Illegal LeaderBoard Type $type")
            }
        }
    }

    /**
     * tabs为空时（如服务端拉取失败）采用本地默认tabs配置，随后发送事件
     */
    private fun loadDefaultTabs() {
        // rankOrderIds and rankTitles are read by the same index, so rankTitles needs at least as
        // many entries, and each configured id must be 1 to 5 because createBoardView throws for
        // others and nothing here catches it.
        if (tabList!!.isEmpty()) {
            val rankIds = RankConfig.rankOrderIds
            val rankTitles = RankConfig.rankTitles
            for (i in rankIds.indices) {
                val fragment = createBoardView(rankIds[i])
                tabList!!.add(TabInfo().apply {
                    tabId = rankIds[i]
                    tabTitle = rankTitles[i]
                    tabFragment = fragment
                })
                tabNames[rankIds[i]] = rankTitles[i]
            }
        }
        EventBus.getDefault().post(GameModels.AddEvent())
    }
}
