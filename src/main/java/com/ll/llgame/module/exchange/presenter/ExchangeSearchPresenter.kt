/*
 * Presenter for the account-exchange search screen. It runs paged keyword searches and, for the
 * start page, builds a list of locally stored search history followed by the user's favorites. It
 * keeps that history in preferences, capped at 10 entries. Before the view gets the start page,
 * `loadSearchHistory` sets the history list and its two list items, which the clear-history dialog
 * later finds and removes from the view's adapter. `attachView` must come first: it sets the view
 * and registers for the EventBus `PageEvent` that opens that dialog, and `detachView` unregisters
 * it.
 */
package com.ll.llgame.module.exchange.presenter

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import com.chad.library.a.a.c.c_2 as BaseData
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.exchange.contract.ExchangeSearchContract
import com.ll.llgame.module.exchange.request.ExchangeRequests
import com.ll.llgame.module.favorite.protocol.FavoriteApi
import com.ll.llgame.module.main.item.GameTagItem
import com.ll.llgame.module.main.leaderboard.AccountExchangeSortManager
import com.ll.llgame.module.search.model.SearchHistoryTitleItem
import com.ll.llgame.module.search.model.SearchKeyItem
import com.ll.llgame.module.search.model.NoDataItem as SearchTipItem
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.netlib.proto.FavoriteData
import com.net.proto.ApiProto.ApiErrorBody
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.xxlib.utils.preference.PreferenceHelper
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException

class ExchangeSearchPresenter : ExchangeSearchContract.ExchangeSearchPresenterContract {

    /**
     * Null until `attachView`; every view call uses `?.`, so results arriving with no view set are
     * dropped.
     */
    private var view: ExchangeSearchContract.ExchangeSearchView? = null

    // 搜索历史
    private var searchHistoryList: CopyOnWriteArrayList<String>? = null
    /**
     * Set only by `loadSearchHistory` when stored history is non-empty; the clear dialog looks
     * these exact instances up in the adapter data by `indexOf` to remove them.
     */
    private var historyHeader: BaseData? = null
    private var historyItem: BaseData? = null

    override fun attachView(mView: ExchangeSearchContract.ExchangeSearchView) {
        view = mView
        // Without this registration `onDeleteSearchHistoryEvent` never fires; it must be balanced
        // by `detachView`.
        EventBus.getDefault().register(this)
    }

    override fun detachView() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every failure path ends with `hideLoading` plus `showSearchResult(null)`: a request that was
     * not sent, a network failure, null response data or a non-zero error code.
     */
    override fun searchExchange(pageIndex: Int, pageSize: Int, keyword: String) {
        val submitSaleSearchRequest = ExchangeRequests.submitSale(
            pageIndex,
            pageSize,
            AccountExchangeSortManager.getInstance().sortId,
            keyword,
            CallbackAdapter(object : RequestCallback {
                override fun onFailure(response: ApiResponse?) {
                    view?.hideLoading()
                    view?.showSearchResult(null)
                }

                override fun onSuccess(response: ApiResponse?) {
                    // Null data is routed into `onFailure` so the view still leaves the loading
                    // state.
                    val data = response?.data ?: run {
                        onFailure(response)
                        return
                    }

                    view?.hideLoading()
                    val errorBody = data as ApiErrorBody
                    // Error code 0 means success; a missing or empty result list yields an empty
                    // (not null) list, so the view can tell "no matches" apart from failure.
                    if (errorBody.errorCode == 0) {
                        val exchangeData = errorBody.data
                        val list = ArrayList<BaseData>().apply {
                            exchangeData?.listList?.forEach {
                                val gameTagItem = GameTagItem().setGameInfo(it).setTag("交易tab_搜索页面")
                                add(gameTagItem)
                            }
                        }
                        view?.showSearchResult(list)
                    } else {
                        onFailure(response)
                    }
                }

                override fun onProgress(position: Int, progress: Int) {
                }

            }, view?.getRequestTag())
        )

        // `submitSale` returning false means no callback will come, so the view is reset here
        // instead.
        if (!submitSaleSearchRequest) {
            view?.apply {
                hideLoading()
                showSearchResult(null)
            }
        }

    }

    /**
     * The list is shown only once, from the favorites callback or the not-sent branch. The order
     * is: history title and keywords (if any), then the favorites title, then either the
     * placeholder tip or the favorite names.
     */
    override fun loadInitialPage() {

        val itemList = ArrayList<BaseData>()

        // 先加载本地的搜索历史
        loadSearchHistory(itemList)

        // 再请求网络数据
        // 我的收藏
        val favoriteHeader = SearchHistoryTitleItem().apply {
            title = "我的收藏"
            isHideDelete = true
        }
        itemList.add(favoriteHeader)
        // 默认的提示
        val placeHolder = SearchTipItem().apply {
            text = "这里展示您收藏游戏或交易，看到喜欢的游戏 或小号记得收藏哦~"
        }
        itemList.add(placeHolder)

        // The callback mutates the captured `itemList` built above, so history entries are kept in
        // whatever it finally shows.
        val favoriteRequestSuccess = FavoriteApi.INSTANCE.sendFavoriteList(CallbackAdapter(object : RequestCallback {
            override fun onSuccess(response: ApiResponse?) {
                val data = response?.data ?: run {
                    onFailure(response)
                    return
                }
                val favoriteData = data as FavoriteData.FavoriteProto
                // Result 0 is success; any other value falls through to `onFailure`, which still
                // shows history plus the placeholder.
                if (favoriteData.result == 0) {
                    val res = favoriteData.idsRes

                    val keyItem = SearchKeyItem().apply {
                        // This type value differs from the 500004 used for the history key item.
                        type = 500003
                    }

                    res?.apply {
                        val softDatas = this.softDatasList
                        // The placeholder is swapped for the names only when the favorites list is
                        // non-empty. Entries without an app name are skipped, so two favorites
                        // where one lacks a name give a single keyword.
                        if (softDatas != null && !softDatas.isEmpty()) {
                            itemList.remove(placeHolder)
                            keyItem.keywords = ArrayList<String>().apply {
                                softDatas.forEach {
                                    val gameName = it.base?.appName
                                    if (gameName != null && gameName.isNotEmpty()) {
                                        add(gameName)
                                    }
                                }
                            }
                            itemList.add(keyItem)
                        }
                    }
                    view?.showInitialList(itemList)
                } else {
                    onFailure(response)
                }
            }

            override fun onFailure(response: ApiResponse?) {
                // Failure still shows the local history, the favorites title and the placeholder
                // tip.
                view?.showInitialList(itemList)
            }

            override fun onProgress(position: Int, progress: Int) {
            }

        }, view?.getRequestTag()))

        if (!favoriteRequestSuccess) {
            // A favorites request that was not sent shows null, so any history loaded above is not
            // displayed.
            view?.showInitialList(null)
        }
    }

    /**
     * Re-reads preferences on every call and replaces the in-memory list; empty stored JSON
     * returns early, adding no items and leaving the history fields unchanged.
     */
    private fun loadSearchHistory(itemList: ArrayList<BaseData>) {

        val listJson = PreferenceHelper.getString("KEY_ACCOUNT_EXCHANGE_SEARCH_HISTORY_LIST")
        if (TextUtils.isEmpty(listJson)) {
            return
        }

        if (searchHistoryList == null) {
            searchHistoryList = CopyOnWriteArrayList()
        }

        // Clearing before parsing keeps repeated calls from duplicating entries.
        searchHistoryList?.clear()
        try {
            val jsonArray = JSONArray(listJson)
            val length = jsonArray.length()
            for (i in 0 until length) {
                searchHistoryList?.add(jsonArray.getString(i))
            }

            searchHistoryList?.run {
                if (size > 0) {
                    historyHeader = SearchHistoryTitleItem()
                    val itemKey = SearchKeyItem()
                    // The keywords are a copy, so later edits to `searchHistoryList` do not change
                    // this item.
                    itemKey.keywords = ArrayList<String>().apply {
                        this.addAll(this@run)
                    }
                    itemKey.type = 500004

                    historyItem = itemKey
                    itemList.add(historyHeader!!)
                    itemList.add(historyItem!!)
                }

            }
        } catch (e: JSONException) {
            // Entries parsed before the error remain in `searchHistoryList`, but no history items
            // are added to the page.
            e.printStackTrace()
        }
    }

    /**
     * Loads stored history only if nothing is in memory, then moves the keyword to the front. For
     * example, `[a, b, c]` with `b` becomes `[b, a, c]`, and a new `d` gives `[d, a, b, c]`.
     */
    override fun addSearchHistory(keyword: String) {
        // 先读取已存储的数据 .
        if (searchHistoryList == null) {
            searchHistoryList = CopyOnWriteArrayList()
            val listJson = PreferenceHelper.getString("KEY_ACCOUNT_EXCHANGE_SEARCH_HISTORY_LIST")
            if (!TextUtils.isEmpty(listJson)) {
                try {
                    val jsonArray = JSONArray(listJson)
                    val length = jsonArray.length()
                    for (i in 0 until length) {
                        searchHistoryList?.add(jsonArray.getString(i))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        searchHistoryList?.run {
            for ((i, e) in this.withIndex()) {
                if (e == keyword) {
                    // Only the first equal entry is removed; the loop breaks right after to stop
                    // iterating over the changed list.
                    removeAt(i)
                    break
                }
            }

            add(0, keyword)

            // 最多保留 10 条
            val currentSize = this.size
            // With 11 distinct entries, `subList(10, 11)` holds the oldest one, and removing it
            // leaves 10.
            if (currentSize > 10) {
                val sublist = this.subList(10, currentSize)
                removeAll(sublist)
            }

            // Stored under the same key that `loadSearchHistory` reads, as a JSON string array,
            // newest first.
            PreferenceHelper.putString("KEY_ACCOUNT_EXCHANGE_SEARCH_HISTORY_LIST", JSONArray(this).toString())
        }
    }

    private fun showClearHistoryDialog() {
        // `!!` throws if the account center has no context.
        val context = AccountCenter.getInstance().context!!
        val dialog = CommonDialog().apply {
            setCancelable(true)
            setTitle(context.getString(R.string.tips))
            setContent(context.getString(R.string.gp_game_search_search_history_delete_all_content))
            setConfirmText(context.getString(R.string.ok))
            setCancelText(context.getString(R.string.cancel))
            setConfirmListener(object : CommonDialog.ConfirmDialogListener {
                override fun onCancel(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }

                override fun onConfirm(dialog: Dialog, context: Context) {
                    dialog.dismiss()

                    searchHistoryList!!.clear()
                    // The adapter index is recomputed before each removal because removing the key
                    // item shifts the title's position.
                    val indexKey = view?.searchKeyAdapter!!.data.indexOf(historyItem)
                    view?.searchKeyAdapter!!.remove(indexKey)
                    val indexTitle = view?.searchKeyAdapter!!.data.indexOf(historyHeader)
                    view?.searchKeyAdapter!!.remove(indexTitle)
                    // 如果此时里面没有数据了 .
                    if (view?.searchKeyAdapter!!.data.isEmpty()) {
                        view?.showKeyEmpty()
                    }
                    // 清除本地存储 .
                    PreferenceHelper.remove("KEY_ACCOUNT_EXCHANGE_SEARCH_HISTORY_LIST")
                }

            })
        }

        DialogUtils.show(context, dialog)
    }

    /**
     * 删除搜索历史
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSearchHistoryEvent(pageEvent: GameModels.PageEvent) {
        // Any `PageEvent` posted on the bus opens the dialog, delivered on the main thread as the
        // dialog requires.
        showClearHistoryDialog()
    }
}
