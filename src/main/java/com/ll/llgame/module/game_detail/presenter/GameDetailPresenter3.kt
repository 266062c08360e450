/*
 * Builds the item list for a game detail page through a chain of network requests, then passes the
 * finished list to the load callback. A load starts in onExchangeLoaded. It clears items and
 * fetches the user's rebate, then adds the rebate, welfare and description items. Next it fetches
 * activities and adds an activity section, then adds a gift item and a related-games section
 * before passing items on. onSoftDataLoaded must run before any load because the chain reads
 * softData, and the gift item appears only if onAppInfoLoaded ran first. Most failure paths still
 * move on to the next step, so a failed response usually does not stop the list from being
 * delivered.
 */
package com.ll.llgame.module.game_detail.presenter

import android.text.TextUtils
import android.view.View
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.veltevio.stat.core.StatManager
import com.game.proto.ActivityData
import com.common.proto.AppInfoProto
import com.app.proto.GameBoardData
import com.game.proto.GameData
import com.game.proto.GameProto2
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.game_detail.model.AppDetailItem
import com.ll.llgame.module.game_detail.model.DetailDataItem
import com.ll.llgame.module.game_detail.model.DetailHeaderItem
import com.ll.llgame.module.game_detail.model.ItemInfo
import com.ll.llgame.module.game_detail.model.PairTextItem
import com.ll.llgame.module.game_detail.model.SectionItem
import com.ll.llgame.module.game_detail.model.TextItem
import com.ll.llgame.module.game_detail.model.TitledItem
import com.ll.llgame.module.game_detail.callback.ExchangeCallback
import com.ll.llgame.module.guess.GuessManager
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem
import com.ll.llgame.module.guessyoulike.GuessYouLikeSection
import com.ll.llgame.module.main.item.RecommendModuleTitleData
import com.ll.llgame.module.main.item.TitleData
import com.ll.llgame.network.request.MessageRequests
import com.ll.llgame.network.request.RechargeRequests
import com.ll.llgame.network.request.UserRequests
import com.xxlib.utils.ApplicationUtils
import app.config.RankConfig
import org.greenrobot.eventbus.EventBus

class GameDetailPresenter3 : ExchangeCallback.ExchangeViewCallback {

    /**
     * Set by onSoftDataLoaded. Because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException, and the request chain reads its gameId and base
     * fields.
     */
    private lateinit var softData: GameProto2.FuzzyData
    /**
     * Set by onAppInfoLoaded. While it is null, addGiftItem adds nothing.
     */
    private var activityInfo: GameProto2.SoftDataEx? = null
    /**
     * Set by onExchangeItemSelected. Its exchangeList goes with the rebate request, and it
     * receives related-game refreshes through the view getter. While it is null, a refresh result
     * is dropped.
     */
    private var softDataHolder: ExchangeCallback.ExchangeItemCallback? = null
    val view: ExchangeCallback.ExchangeItemCallback?
        get() = softDataHolder

    override fun onExchangeItemSelected(view: ExchangeCallback.ExchangeItemCallback) {
        softDataHolder = view
    }

    /**
     * Shared list that each builder appends to in page order. It is cleared only in
     * onExchangeLoaded, so the callbacks of one load add to a single list that is delivered at the
     * end.
     */
    val items: MutableList<c_2> = ArrayList()

    /**
     * Clearing first keeps a reload from repeating earlier items. pageSize is not used, and page
     * is only passed on to the activity request.
     */
    override fun onExchangeLoaded(page: Int, pageSize: Int, onLoadDataCompleteCallback: e_2<*>) {
        items.clear()

        requestUserRebate(page, onLoadDataCompleteCallback)
    }

    /**
     * Whether the rebate request succeeds or fails, the soft info items are added and the chain
     * goes on to the collapsed activity request with a page size of 2. If the request cannot be
     * sent, a() is called on callback with no list and the chain stops there.
     */
    fun requestUserRebate(page: Int, callback: e_2<*>) {
        if (!UserRequests.getUserRebate(softData.gameId,
                CallbackAdapter(object : RequestCallback {
                    override fun onResponse(result: ApiResponse?) {
                        if (result?.data == null) {
                            onFailure(result)
                            return
                        }

                        val rsp = result.data as GameData.GameProto

                        // A result code of 0 means success. Any other code goes through onFailure,
                        // which adds the items with a null rebate.
                        if (rsp.result == 0) {
                            addSoftInfoItems(rsp.userRebateRes.userRebate)
                            onExchangeStateChanged(false, softData.gameId, page, 2, callback)
                        } else {
                            this.onFailure(result)
                        }
                    }

                    override fun onFailure(result: ApiResponse?) {
                        addSoftInfoItems(null)
                        onExchangeStateChanged(false, softData.gameId, page, 2, callback)
                    }

                    override fun onProgress(current: Int, total: Int) {
                    }

                }, softDataHolder?.exchangeList))
        ) {
            callback.a()
        }
    }

    /**
     * When expanded is true, activities become DetailDataItems that go straight to callback, and
     * items is left alone. When it is false, they go into a section in items and loading continues
     * with loadRecommendList. A gameId of 0 or less calls a() with no list and returns, so nothing
     * after this step runs.
     */
    override fun onExchangeStateChanged(
        expanded: Boolean, gameId: Long, page: Int, pageSize: Int,
        callback: e_2<*>
    ) {
        if (gameId <= 0) {
            callback.a()
            return
        }

        val reqSuccess = RechargeRequests.loadActivityInfo(
            gameId,
            page,
            pageSize,
            object : RequestCallback {
                override fun onResponse(result: ApiResponse?) {
                    if (result?.data == null) {
                        onFailure(result)
                        return
                    }

                    // A null activityListRes counts as a failure, the same as a nonzero result
                    // code.
                    val rsp = result.data as ActivityData.ActivityProto

                    if (rsp.result == 0) {
                        val activity = rsp.activityListRes
                        if (activity != null) {
                            if (expanded) {
                                val moduleInfos =
                                    ArrayList<DetailDataItem>()
                                for (info in activity.activityList) {
                                    val detailItem =
                                        DetailDataItem(info)
                                    detailItem.isExpanded = expanded
                                    moduleInfos.add(detailItem)
                                }
                                callback.a(moduleInfos as List<Nothing>)
                            } else {
                                val moduleInfos2 =
                                    ArrayList<ItemInfo>()
                                for (info in activity.activityList) {
                                    val itemInfo = ItemInfo()
                                    itemInfo.info = info
                                    moduleInfos2.add(itemInfo)
                                }
                                // The section and its header are added only when at least one
                                // activity came back. Clicking more opens the activity page for
                                // this gameId and reports a stat event with the app and package
                                // names.
                                if (!moduleInfos2.isEmpty()) {
                                    val section = SectionItem()
                                    items.add(section)
                                    section.board = RecommendModuleTitleData()
                                        .setTitle("游戏活动")
                                        .setMoreText("更多")
                                        .setMoreListener(View.OnClickListener {
                                            ViewJumpManager.INSTANCE.openGameActivity(
                                                AccountCenter
                                                    .getInstance().activity,
                                                gameId
                                            )

                                            val event = StatManager.getInstance().newEvent()
                                            event.addParam(
                                                "appName",
                                                softData.base.appName
                                            ).addParam(
                                                "pkgName", softData.base.pkgName
                                            ).report(
                                                101789
                                            )
                                        })
                                    section.setItems(moduleInfos2)
                                }
                                loadRecommendList(callback)
                            }
                        } else {
                            this.onFailure(result)
                        }
                    } else {
                        this.onFailure(result)
                    }
                }

                // In collapsed mode a failed activity request still goes on to recommendations, so
                // the items built so far still get delivered.
                override fun onFailure(result: ApiResponse?) {
                    if (expanded) {
                        callback.a()
                    } else {
                        loadRecommendList(callback)
                    }
                }

                override fun onProgress(current: Int, total: Int) {
                }
            })
        // If the request could not be sent, the chain ends here and loadRecommendList is not
        // called.
        if (!reqSuccess) {
            callback.a()
        }
    }

    /**
     * Last step of the chain. It adds the gift item, requests related games and, whether the
     * request succeeds or fails, calls a() on the callback with items.
     */
    fun loadRecommendList(onLoadDataCompleteCallback: e_2<*>) {
        addGiftItem()

        val requestSuccess = UserRequests.getRecommendList(
            4,
            softData.gameId,
            0,
            8,
            object : RequestCallback {
                override fun onResponse(result: ApiResponse?) {
                    if (result?.data == null) {
                        onFailure(result)
                        return
                    }

                    // 相关游戏
                    val infos =
                        ArrayList<GuessYouLikeItem?>()
                    val rsp = result.data as GameData.GameProto

                    if (rsp.result == 0) {
                        val list = rsp.aiRecommendRes

                        // Each game gets a click listener that opens that game's detail page and
                        // reports a stat event. Each listener captures its own q.
                        for (q in list.gamesList) {
                            val data = GuessYouLikeItem().setGameData(q).setListener(View.OnClickListener {
                                ViewJumpManager.openGameDetail(
                                    ApplicationUtils.getContext(),
                                    q.base.appName, q.base.pkgName, q.gameId
                                )

                                val event = StatManager.getInstance().newEvent()
                                event.addParam("appName", q.base.appName)
                                    .addParam("pkgName", q.base.pkgName)
                                    .addParam("page", "游戏详情").report(101569)
                            })
                            infos.add(data)
                        }
                    }
                    if (!infos.isEmpty()) {
                        val guessYouLikeSection = GuessYouLikeSection()
                        items.add(guessYouLikeSection)
                        // itemType 4 and spanCount 8 repeat the first and fourth arguments of the
                        // request above. The refresh button passes them with the gameId to
                        // GuessManager, so a new batch has the same shape as the first one.
                        guessYouLikeSection.itemType = 4
                        guessYouLikeSection.items = infos
                        guessYouLikeSection.spanCount = 8
                        guessYouLikeSection.setTitle(
                            TitleData()
                                .setTitle("相关游戏").setMoreText("换一批").setMoreListener(View.OnClickListener {
                                    GuessManager.instance.loadGuessList(
                                        guessYouLikeSection.itemType,
                                        guessYouLikeSection.spanCount, softData.gameId,
                                        object : GuessManager.GuessRefreshCallback {
                                            override fun onLoaded(dataList: ArrayList<GuessYouLikeItem>) {
                                                view?.onExchangeListLoaded(dataList)
                                            }

                                        })

                                    StatManager.getInstance().newEvent().addParam("page", "游戏详情")
                                        .report(101570)
                                }) as TitleData
                        )
                    }
                    // The placeholder is added only when no step added anything. For example: no
                    // rebate info, empty welfare text and description, no activities, no gift and
                    // no related games.
                    if (items.isEmpty()) {
                        val empty = TitledItem()
                        empty.label = "暂时没有游戏简介~"
                        items.add(empty)
                    }

                    // The board lookup runs only for this platform id, and its result is posted on
                    // EventBus rather than added to items.
                    if (RankConfig.platformId == AppInfoProto.PlatformId.PI_LiuLiu_APP) {
                        loadGameBoard()
                    }

                    onLoadDataCompleteCallback.a(items as List<Nothing>)

                    // The offset is set only after a successful response, once items has been
                    // delivered.
                    GuessManager.setDetailOffset(8)
                }

                // On failure, items is still delivered, but without the related-games section and
                // without the placeholder.
                override fun onFailure(result: ApiResponse?) {
                    if (RankConfig.platformId == AppInfoProto.PlatformId.PI_LiuLiu_APP) {
                        loadGameBoard()
                    }

                    onLoadDataCompleteCallback.a(items as List<Nothing>)
                }

                override fun onProgress(current: Int, total: Int) {
                }
            })

        if (!requestSuccess) {
            // 相关游戏请求失败
            onLoadDataCompleteCallback.a(items as List<Nothing>)
        }
    }

    /**
     * Posts the first board as a ListenerHolder when the response holds at least one board. A
     * nonzero result or an empty board list posts nothing. A failed or unsent request posts a
     * SelectionState set to selected.
     */
    private fun loadGameBoard() {
        val gameId = softData.gameId

        val sendSuccess = MessageRequests.getGameBoard(gameId, object : RequestCallback {
            override fun onResponse(result: ApiResponse) {
                if (result.data == null) {
                    onFailure(result)
                    return
                }

                val rsp = result.data as GameBoardData.GameBoardProto

                if (rsp.result == 0) {
                    val board = rsp.gameBoardRes
                    if (board != null && board.boardCount > 0) {
                        EventBus.getDefault().post(
                            GameModels.ListenerHolder().apply {
                                setData(board.getBoard(0))
                            }
                        )
                    }
                }
            }

            override fun onFailure(result: ApiResponse?) {
                EventBus.getDefault()
                    .post(GameModels.SelectionState().apply { setSelected(true) })
            }

            override fun onProgress(current: Int, total: Int) {
            }
        })

        if (!sendSuccess) {
            EventBus.getDefault().post(GameModels.SelectionState().apply { setSelected(true) })
        }
    }

    /**
     * Adds a PairTextItem only when activityInfo has gift info with status 1. A stat event is
     * reported each time the item is added, which happens during loading, not on a click.
     */
    private fun addGiftItem() {
        val gift = activityInfo?.giftInfo
        if (gift != null) {
            if (gift.status == 1) {
                val info = PairTextItem()
                items.add(info)

                info.setAppName(softData.base.appName)
                info.setPkgName(softData.base.pkgName)

                val event = StatManager.getInstance().newEvent()
                event.addParam(
                    "appName",
                    softData.base.appName
                ).addParam("pkgName", softData.base.pkgName).report(101811)
            }
        }
    }

    /**
     * Adds up to three items in a fixed order: rebate details when softData has rebate info, then
     * a welfare header when welfareDesc is non-empty, then the description when it is non-empty.
     * info is null when the rebate request failed, and the detail item is still added with it.
     */
    private fun addSoftInfoItems(info: GameProto2.UserRebate?) {
        if (softData.hasRebateInfo()) {
            val detailItem = AppDetailItem()
            detailItem.setRebateValue(softData.rebateInfo.rebateValue)
            detailItem.setRebateText(softData.rebateInfo.rebateText)
            detailItem.setAppName(softData.base.appName)
            detailItem.setPkgName(softData.base.pkgName)
            detailItem.setSoftData(info)
            items.add(detailItem)
        }

        if (!TextUtils.isEmpty(softData.welfareDesc)) {
            val header = DetailHeaderItem()
            header.title = softData.welfareDesc
            items.add(header)
        }

        if (!TextUtils.isEmpty(softData.base.description)) {
            val item = TextItem()
            item.text = softData.base.description
            items.add(item)
        }
    }

    /**
     * Must run before loadRecommendList for the gift item to be considered.
     */
    override fun onAppInfoLoaded(info: GameProto2.SoftDataEx?) {
        activityInfo = info
    }

    /**
     * Must run before any load, since softData is read without a check.
     */
    override fun onSoftDataLoaded(data: GameProto2.FuzzyData) {
        softData = data
    }
}
