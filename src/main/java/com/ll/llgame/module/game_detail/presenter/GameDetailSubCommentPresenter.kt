/*
 * Builds the comment tab's list page by page and hands it to the paging callback. onAppInfoLoaded
 * and onSoftDataLoaded must run before onPageLoaded, because softInfo and softData are
 * dereferenced with !!. For page 0 on one channel, requestGameBoard may first add a board item. It
 * then always calls requestComments with the same adapterData list, which adds a sort bar, the
 * comments and a trailing tip or empty-state item. The sort bar's listener changes the shared
 * sortType and triggers a refresh through the ViewWrapper created in onRefreshRequested.
 */
package com.ll.llgame.module.game_detail.presenter

import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.common.proto.AppInfoProto
import com.game.proto.GameProto2
import com.protocol.pb.CommentProto
import com.app.proto.GameBoardData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.game_detail.model.BoardSoftItem
import com.ll.llgame.module.game_detail.model.CommentItem
import com.ll.llgame.module.game_detail.model.NoCommentItem
import com.ll.llgame.module.game_detail.model.SelectItem
import com.ll.llgame.module.game_detail.model.TipsItem
import com.ll.llgame.module.game_detail.callback.CommentCallback
import com.ll.llgame.module.game_detail.widget.SelectView
import com.ll.llgame.network.request.MessageRequests
import com.xxlib.utils.AppContext
import com.xxlib.utils.log.Logger
import app.config.RankConfig
import org.greenrobot.eventbus.EventBus

/**
 * 游戏详情页面评论子TAB的适配层
 */
class GameDetailSubCommentPresenter : CommentCallback.CommentViewCallback {
    companion object {

    }

    /**
     * 游戏基本信息
     */
    private var softInfo: GameProto2.SoftDataEx? = null

    /**
     * Set only by onRefreshRequested. detachView before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewWrapper: ViewWrapper

    /**
     * 软件数据
     */
    private var softData: GameProto2.FuzzyData? = null
    /**
     * 排序配置
     */
    private val sortOptions: MutableMap<String, Int> = mutableMapOf("按热度" to 2, "按时间" to 1)
    /**
     * 当前排序类型
     */

    private var sortType = 2

    /**
     * Drops the wrapped view so later sort changes refresh nothing.
     */
    override fun detachView() {
        viewWrapper.clearView()
    }

    /**
     * Each call replaces the wrapper, so a sort bar listener built afterwards refreshes the newest
     * view.
     */
    override fun onRefreshRequested(view: CommentCallback.CommentRefreshCallback) {
        viewWrapper = ViewWrapper()
        viewWrapper.setView(view)
    }

    override fun onPageLoaded(page: Int, pageSize: Int, callback: e_2<*>) {
        val adapterData = mutableListOf<c_2>()
        // The board is requested only for page 0 on the PI_LiuLiu_APP channel when softInfo is not
        // board-hidden. Thanks to short-circuiting, softInfo is read only when page is 0 and the
        // channel matches, so page 1 goes straight to comments.
        if (page > 0 || (RankConfig.defaultChannel != AppInfoProto.PlatformId.PI_LiuLiu_APP) || softInfo!!.isBoardHidden) {
            requestComments(page, pageSize, callback, adapterData)
        } else {
            requestGameBoard(page, pageSize, adapterData, callback)
        }
    }

    override fun onSoftDataLoaded(data: GameProto2.FuzzyData?) {
        softData = data
    }

    override fun onAppInfoLoaded(info: GameProto2.SoftDataEx?) {
        softInfo = info
    }

    /**
     * 查找当前排序选项
     */
    private fun getSelectedSortName(): String {
        // Looks up the key whose value equals sortType. For example, sortType 2 yields "按热度". If
        // no value matches, the loop finds nothing and the method returns an empty name.
        for (key in sortOptions.keys) {
            val name = sortOptions[key]
            if (name != null && name == sortType) return key
        }
        return ""
    }

    /**
     * 获取游戏板块信息
     */
    private fun requestGameBoard(page: Int, pageSize: Int, adapterData: MutableList<c_2>, callback: e_2<*>) {
        // softData must already be set, because its id identifies the board request.
        val isNetWordEnable = MessageRequests.requestGameBoardInfo(softData!!.id, object : RequestCallback {
            override fun onFailure(result: ApiResponse?) {
                // SelectionState with isSelected true is posted only on failure or with no
                // network; the success path never posts it.
                EventBus.getDefault().post(GameModels.SelectionState().apply { isSelected = true })
                Logger.log("GameDetailSubCommentPresenter", "requestGameBordInfo err")
                // A failed board request still loads comments into the same, still empty list.
                requestComments(page, pageSize, callback, adapterData)
            }

            override fun onStatusChanged(code: Int, msg: Int) {

            }

            override fun onSuccess(result: ApiResponse) {
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                val data = result.data as GameBoardData.GameBoardProto
                if (data.result == 0) {
                    val info = data.candidateRes
                    // Only the first candidate is used. It is added before any comment, so it sits
                    // at the top of page 0, and the same candidate is also posted on the EventBus
                    // inside a ListenerHolder.
                    if (info != null && info.candidateInfosCount > 0) {
                        val item = BoardSoftItem()
                        item.candidate = softData
                        val candidate = info.getCandidateInfos(0)
                        item.boardSoftDataCandidateData = candidate
                        adapterData.add(item)
                        EventBus.getDefault().post(GameModels.ListenerHolder().apply { listener = info.getCandidateInfos(0) })
                    }
                }

                // Comments load whatever result the board returned, so the page is never left
                // without its comment request.
                requestComments(page, pageSize, callback, adapterData)
            }
        })

        if (!isNetWordEnable) {
            EventBus.getDefault().post(GameModels.SelectionState().apply { isSelected = true })
            Logger.log("GameDetailSubCommentPresenter", "No network")
            requestComments(page, pageSize, callback, adapterData)
        }
    }

    /**
     * 获取评论信息
     */
    private fun requestComments(page: Int, pageSize: Int, callback: e_2<*>, adapterData: MutableList<c_2>) {
        // The current sortType is read at request time, so a refresh after a sort change fetches
        // in the new order.
        val isNetWordEnable = MessageRequests.requestCommentList(sortType, softData!!.base.pkgName, softData!!.id, page, pageSize, object : RequestCallback {
            override fun onFailure(result: ApiResponse) {
                callback.a()
            }

            override fun onStatusChanged(code: Int, msg: Int) {

            }

            override fun onSuccess(result: ApiResponse) {
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                val data = result.data as CommentProto.CommentResponse
                val commonDetailInfoList = data.commentRes
                if (data.result == 0) {
                    // The sort bar is added only on page 0. It follows any board item and comes
                    // before the comments.
                    if (page == 0) {
                        //第一页添加选择栏
                        val selectItem = SelectItem()
                        selectItem.title = "游戏点评"
                        selectItem.selectedName = getSelectedSortName()
                        selectItem.options = sortOptions
                        selectItem.selectListener = object : SelectView.OnSelectListener {
                            override fun onSelect(selected: String?) {
                                // The chosen name is mapped back to its sort value. Picking the
                                // sort that is already active returns early, with no refresh and
                                // no report.
                                val index = sortOptions[selected]!!
                                if (index == sortType) return
                                sortType = index
                                // Relies on onRefreshRequested having created the wrapper.
                                viewWrapper.onRefresh()
                                reportSortSelect(selected)
                            }

                            override fun onCancel() {
                            }
                        }
                        adapterData.add(selectItem)
                    }
                    for (i in 0 until commonDetailInfoList.commentsCount) {
                        val item = CommentItem()
                        item.commentInfo = commonDetailInfoList.getComments(i)
                        item.appName = softData!!.base.appName
                        item.pkgName = softData!!.base.pkgName
                        // Only the first comment of page 0 can be highlighted, and only under sort
                        // value 2, when its first flag equals 1.
                        if (page == 0 && i == 0 && sortType == 2) {
                            // 选中第0条评论
                            if (item.commentInfo.flagsCount > 0 && item.commentInfo.getFlags(0) == 1) {
                                item.isHighlight = true
                            }
                        }
                        adapterData.add(item)
                    }
                    //填充数据结束
                } else {
                    onFailure(result)
                    return
                }
                // An empty page 0 gets the no-comment item instead of the end tip. Otherwise, with
                // pageSize 20, a page of 7 comments gets the "no more" tip, while a page of 20
                // gets none.
                if (commonDetailInfoList.commentsCount <= 0 && page <= 0) {
                    val item = NoCommentItem()
                    item.tips = AppContext.getContext().getString(R.string.game_detail_comment_no_data_tips)
                    adapterData.add(item)
                } else if (commonDetailInfoList.commentsCount < pageSize) {
                    //没有更多加载了
                    adapterData.add(TipsItem("没有更多评论了~"))
                }
                callback.a(adapterData as List<Nothing>)
            }
        })

        if (!isNetWordEnable) callback.a()
    }

    /**
     * 点评排序选择上报
     */
    private fun reportSortSelect(sortName: String?) {
        // A null selection is logged and not reported.
        if (sortName == null) {
            Logger.log("GameDetailSubCommentPresenter", "unknow select")
            return
        }
        // Only the two known sort names map to event ids; any other name is logged and skipped.
        val event = when (sortName) {
            "按热度" -> 101771
            "按时间" -> 101772
            else -> {
                Logger.log("GameDetailSubCommentPresenter", "unknow select")
                return
            }
        }

        var appName = ""
        var pkgName = ""
        // When base is missing, the event is sent with empty app and package names.
        if (softData?.base != null) {
            appName = softData?.base!!.appName
            pkgName = softData?.base!!.pkgName
        }

        StatManager.getInstance().newEvent().put("appName", appName).put("pkgName", pkgName).report(event)

    }

    /**
     * Holds the refresh target as a nullable reference, so that after clearView a sort change does
     * nothing.
     */
    class ViewWrapper : CommentCallback.CommentRefreshCallback {
        private var view: CommentCallback.CommentRefreshCallback? = null

        fun setView(view: CommentCallback.CommentRefreshCallback?) {
            this.view = view
        }

        fun clearView() {
            if (view != null) { view = null }
        }

        /**
         * Forwards the call only while a view is set.
         */
        override fun onRefresh() {
            view?.onRefresh()
        }
    }
}
