/*
 * Builds the rows of a game detail tab by chaining three requests: strategies, then tags, then
 * Q&A, each started from the previous stage's success or failure handler. All rows collect in the
 * shared items list, which onGiftLoaded clears, so they come out in stage order: optional banner,
 * strategy header and strategies, Q&A header, optional tag row, Q&A rows. Rows are built from the
 * game data stored by onSoftDataLoaded and the extra data stored by onAppInfoLoaded, so both must
 * be stored before onGiftLoaded runs. Apart from code 1001 on the strategy request, a failed or
 * unsent request skips ahead, and the last stage calls a on the callback.
 */
package com.ll.llgame.module.game_detail.presenter

import android.view.View
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.veltevio.stat.core.StatManager
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.game_detail.model.BannerItem
import com.ll.llgame.module.game_detail.model.GroupItem
import com.ll.llgame.module.game_detail.model.SoftItem
import com.ll.llgame.module.game_detail.model.StrategyItem
import com.ll.llgame.module.game_detail.model.TagItem
import com.ll.llgame.module.game_detail.callback.GiftCallback
import com.ll.llgame.network.request.CommentRequests
import com.ll.llgame.network.request.ItemRequest
import com.ll.llgame.view.dialog.DialogUtils
import com.game.proto.GameProto2
import com.proto.data.QaProto
import com.proto.data.StrategyListProto
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils

class GameDetailPresenter2 : GiftCallback.GiftViewCallback {

    /**
     * Set by onGiftItemSelected and cleared to null by detachView.
     */
    private var view: GiftCallback.GiftItemCallback? = null
    /**
     * Reading this before onSoftDataLoaded has run throws UninitializedPropertyAccessException,
     * and every stage of the chain reads it.
     */
    private lateinit var softData: GameProto2.FuzzyData
    /**
     * Dereferenced with !! when a strategy response succeeds and in both 更多 click handlers, so
     * onAppInfoLoaded must have stored a non-null value by then.
     */
    private var softDataEx: GameProto2.SoftDataEx? = null
    /**
     * Shared by all three stages; cleared only at the start of onGiftLoaded and appended to in
     * stage order.
     */
    private val items = mutableListOf<c_2>()

    override fun onGiftItemSelected(view: GiftCallback.GiftItemCallback) {
        this.view = view
    }

    override fun detachView() {

        this.view = null
    }

    /**
     * Entry point of the chain: offset and key go only to the strategy query, while callback is
     * passed through every stage until it receives the final list.
     */
    override fun onGiftLoaded(offset: Int, pageSize: Int, key: String, id: Long, callback: e_2<*>) { //攻略获取


        // Clearing first makes a new load replace the rows of an earlier one instead of appending
        // to them.
        items.clear()
        // 2 is the count: the tab shows two strategies, 更多 opens the rest.
        // A false return means the request was not sent, so the chain skips straight to tags.
        if (!CommentRequests.queryGifts(offset, 2, key, id, object : RequestCallback {
                override fun onSuccess(result: ApiResponse) {
                    // A null payload takes the failure path, so the chain still moves on to tags.
                    if (result.data == null) {
                        onFailure(result)
                        return
                    }
                    val msg = result.data as StrategyListProto.StrategyResponse
                    if (msg.code == 0) {

                        // When present, the banner is always the first row, which makes items
                        // non-empty for the margin check of the header below.
                        if (softDataEx!!.community.hasBanner()) {
                            val bannerItem = BannerItem()
                            bannerItem.appName = softData.base.appName
                            bannerItem.pkgName = softData.base.pkgName
                            bannerItem.bannerData = softDataEx!!.community.banner
                            items.add(bannerItem)
                        }

                        val strategies = msg.strategies

                        // Only offset 0 gets the "游戏攻略" header, and only when there is at least one
                        // strategy. Other types list their strategies without a header.
                        if (offset == 0) {
                            if (strategies.listList.size > 0) {
                                val buttonInfo = GroupItem.ButtonInfo()
                                buttonInfo.label = "更多"
                                // The listener reads softDataEx and softData when clicked, not
                                // when the row is built.
                                buttonInfo.clickListener = View.OnClickListener {
                                    ViewJumpManager.openSimpleWebView(AppContext.getContext(),
                                            "",
                                            softDataEx!!.community.strategyUrls.url)

                                    StatManager.getInstance().newEvent()
                                            .put("appName", softData.base.appName)
                                            .put("pkgName", softData.base.pkgName)
                                            .report(101796)
                                }

                                val groupItem = GroupItem()
                                groupItem.groupTitle = "游戏攻略"
                                groupItem.buttonInfo = buttonInfo
                                groupItem.topMargin = DensityUtils.dpToPx(AppContext.getContext(), 15f)
                                groupItem.bottomMargin = DensityUtils.dpToPx(AppContext.getContext(), 15f)

                                // The top margin is 25dp when the header is the first row and 15dp
                                // otherwise; for example, at offset 0 with no banner the header
                                // gets 25dp.
                                if (items.isEmpty()) {
                                    groupItem.topMargin = DensityUtils.dpToPx(AppContext.getContext(), 25f)
                                } else {
                                    groupItem.topMargin = DensityUtils.dpToPx(AppContext.getContext(), 15f)
                                }
                                items.add(groupItem)
                            }
                        }

                        // Each strategy becomes one row with 15dp padding above and below,
                        // including at a nonzero offset, where no header precedes them.
                        for (info in strategies.listList) {
                            val strategyItem = StrategyItem()
                            strategyItem.strategyInfo = info
                            val padding = DensityUtils.dpToPx(AppContext.getContext(), 15f)
                            strategyItem.topPadding = padding
                            strategyItem.bottomPadding = padding
                            strategyItem.pageName = "游戏详情页"
                            items.add(strategyItem)
                        }

                        // Tags load only after every strategy row has been added, which keeps the
                        // row order fixed.
                        loadTags(callback)
                    } else {
                        onFailure(result)
                    }
                }

                override fun onFailure(result: ApiResponse) {

                    // Code 1001 shows the account dialog and returns, so for this load neither
                    // tags nor Q&A are fetched and the callback is never called.
                    if (result.code == 1001) {
                        DialogUtils.show(AccountCenter.AccountCenterHolder.get().account)
                        return
                    }

                    //获取tag
                    loadTags(callback)

                }

                override fun onProgress(completeSize: Int, totalSize: Int) {}
            })) {
            loadTags(callback)
        }
    }

    /**
     * Second stage: it fetches tags for softData.softId, and its outcome only decides whether
     * loadQa receives a TagItem, because every path ends in loadQa.
     */
    private fun loadTags(callback: e_2<*>) { //tags标签head
        if (!ItemRequest.queryItemDetail(softData.softId, object : RequestCallback {
                override fun onSuccess(result: ApiResponse) {
                    if (result.data == null) {
                        onFailure(result)
                        return
                    }

                    // A payload of another type also counts as a failure; return onFailure(result)
                    // runs the failure path and then leaves onSuccess.
                    val msg = result.data as? QaProto.QaResponse ?: return onFailure(result)
                    if (msg.code == 0) {
                        val tags = msg.tags

                        // An empty tag list is routed to onFailure, so loadQa gets null rather
                        // than an empty TagItem.
                        if (tags.tagsList.size > 0) {

                            val tagItem = TagItem()
                            tagItem.tagInfos = tags.tagsList

                            // The tag row is not added here but passed on, so that loadQa can
                            // place it after the Q&A header.
                            loadQa(tagItem, callback)

                        } else {
                            onFailure(result)
                        }

                    } else {
                        onFailure(result)
                    }
                }

                override fun onFailure(result: ApiResponse) {
                    //获取问答
                    loadQa(null, callback)
                }

                override fun onProgress(completeSize: Int, totalSize: Int) {}
            })) {
            loadQa(null, callback)

        }
    }

    /**
     * Last stage: it appends the Q&A section and then calls a on the callback, and each of its
     * paths (success, failure, or request not sent) ends in such a call.
     */
    private fun loadQa(tagItem: TagItem?, callback: e_2<*>) {
        if (!ItemRequest.sendItemWithValue(0, 3, softData.softId, object : RequestCallback {
                override fun onSuccess(result: ApiResponse) {
                    if (result.data == null) {
                        onFailure(result)
                        return
                    }

                    val msg = result.data as? QaProto.QaResponse ?: return onFailure(result)
                    if (msg.code == 0) {
                        val qaInfos = msg.qaList

                        val buttonInfo = GroupItem.ButtonInfo()
                        buttonInfo.label = "更多"
                        buttonInfo.clickListener = View.OnClickListener {
                            ViewJumpManager.openSimpleWebView(AppContext.getContext(),
                                    "",
                                    softDataEx!!.community.qaUrls.url)

                            StatManager.getInstance().newEvent()
                                    .put("appName", softData.base.appName)
                                    .put("pkgName", softData.base.pkgName)
                                    .report(101801)
                        }

                        // The Q&A header is added whenever the response code is 0, even when the
                        // Q&A list is empty.
                        val groupItem = GroupItem()
                        groupItem.groupTitle = "游戏问答"
                        groupItem.buttonInfo = buttonInfo
                        groupItem.bottomMargin = DensityUtils.dpToPx(AppContext.getContext(), 15f)

                        // Same rule as the strategy header: 25dp when nothing precedes it, 15dp
                        // after a banner or strategy rows.
                        if (items.isEmpty()) {
                            groupItem.topMargin = DensityUtils.dpToPx(AppContext.getContext(), 25f)
                        } else {
                            groupItem.topMargin = DensityUtils.dpToPx(AppContext.getContext(), 15f)
                        }
                        items.add(groupItem)

                        if (qaInfos.listList.size > 0) {
                            // The tag row appears only when there are Q&A rows, sitting between
                            // the header and them.
                            if (tagItem != null) {
                                items.add(tagItem)
                            }

                            for (item in qaInfos.listList) {
                                // Each row pairs one Q&A entry with the same softData.
                                items.add(SoftItem().setQaItem(item).setSoftData(softData))
                            }
                        }

                        // Unchecked cast of the row list to List<Nothing> so that it fits the
                        // star-projected callback type; no elements are converted.
                        callback.a(items as List<Nothing>)
                    } else {
                        onFailure(result)
                    }
                }

                // Rows from earlier stages survive a Q&A failure, because items is not cleared
                // here.
                override fun onFailure(result: ApiResponse) {
                    if (items.isNotEmpty()) { //检测是否显示空界面，不显示则返回已加载的
                        callback.a(items as List<Nothing>)
                    } else {
                        callback.a()
                    }
                }

                override fun onProgress(completeSize: Int, totalSize: Int) {}
            })) {
            if (items.isNotEmpty()) { //检测是否显示空界面，不显示则返回已加载的
                callback.a(items as List<Nothing>)
            } else {
                callback.a()
            }
        }
    }

    /**
     * Replaces any earlier value; storing null leaves softDataEx null for the next load.
     */
    override fun onAppInfoLoaded(appInfo: GameProto2.SoftDataEx?) { //保存appInfo信息
        softDataEx = appInfo
    }

    /**
     * Must run before onGiftLoaded, because every stage reads softData.softId or its base fields.
     */
    override fun onSoftDataLoaded(softData: GameProto2.FuzzyData) { //保存游戏信息
        this.softData = softData
    }

}
