/*
 * Drives a search screen: on start it asks for recommended games, then for hot search words, and
 * merges both with the stored search history into one list of BaseData rows for the view. Typed
 * text arrives as EventBus events and triggers fuzzy suggestions, while a full search asks for
 * pages of 15 games shown as download-button rows with click statistics. The history lives in
 * historyList and in preferences under KEY_SEARCH_HISTORY_LIST as a JSON array, newest first,
 * capped at 10 entries. attachView must run before start or any request, because every callback
 * reports to the lateinit view.
 */
package com.ll.llgame.module.search.presenter

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.chad.library.a.a.c.c_2 as BaseData
import com.veltevio.stat.core.StatManager
import com.game.proto.GameData
import com.game.proto.GameProto2
import com.game.proto.SearchData
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.main.item.DownloadButtonItem
import com.ll.llgame.module.main.item.TitleItem
import com.ll.llgame.module.search.model.AiRecommendItem
import com.ll.llgame.module.search.model.FuzzyGameItem
import com.ll.llgame.module.search.model.FuzzyNameItem
import com.ll.llgame.module.search.model.SearchHistoryTitleItem
import com.ll.llgame.module.search.model.SearchKeyItem
import com.ll.llgame.module.search.request.SearchRequest
import com.ll.llgame.utils.SpanUtil
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.log.Logger
import com.xxlib.utils.preference.PreferenceHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class SearchPresenter : SearchContract.Presenter {

    /**
     * In-memory history, newest first; it stays null until the hot-words reply or showHistory
     * first fills it from preferences.
     */
    private var historyList: CopyOnWriteArrayList<String?>? = null

    /**
     * The history title row and keyword row last put in the list; the clear dialog looks these
     * exact objects up in the view's adapter to remove them.
     */
    private var historyTitle: BaseData? = null
    private var historyItems: BaseData? = null
    /**
     * Recommendation row from the latest reply, or null when the request failed or returned no
     * games; loadHotAndHistory puts it at the top when present.
     */
    private var recommendGames: AiRecommendItem? = null

    private lateinit var view: SearchContract.View

    override fun attachView(view: SearchContract.View) {
        this.view = view
        EventBus.getDefault().register(this)
    }

    override fun detachView() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each outcome of the recommendation request (success, failure or not sent) leads on to
     * loadHotAndHistory, so hot words load whether or not recommendations arrive.
     */
    override fun start() {
        requestAiRecommend()
    }

    private fun requestAiRecommend() {
        // Cleared first so a row from an earlier start never shows when this request fails.
        recommendGames = null
        // the second parameter is left at its default value
        val sent = SearchRequest.INSTANCE.requestAiRecommend(0, 6, object : RequestCallback {
            override fun onSuccess(response: ApiResponse?) {
                // A missing body or a nonzero result is routed to onFailure, which still goes on
                // to load the hot words.
                if (response?.data == null) {
                    onFailure(response)
                    return
                }
                val proto = response.data as GameData.GameProto
                if (proto.result == 0) {
                    val res = proto.aiRecommendRes
                    // An empty game list leaves recommendGames null, so no recommendation title is
                    // added later.
                    if (!res.gamesList.isEmpty()) {
                        val item = AiRecommendItem()
                        item.softDataList = ArrayList()
                        item.softDataList.addAll(proto.aiRecommendRes.gamesList)
                        recommendGames = item
                    }
                    loadHotAndHistory()
                } else {
                    onFailure(response)
                }
            }

            override fun onProgress(current: Int, total: Int) {}

            override fun onFailure(response: ApiResponse?) {
                loadHotAndHistory()
            }
        })
        // When the call reports that nothing was sent, the next step is started here directly.
        if (!sent) {
            loadHotAndHistory()
        }
    }

    /**
     * Builds rows in a fixed order: recommendation title and row, hot-word title and keyword row,
     * history title and keyword row. The list is captured by the callback, so onFailure can still
     * show the recommendation rows alone.
     */
    private fun loadHotAndHistory() {
        val list = ArrayList<BaseData>()
        recommendGames?.let {
            val titleItem = TitleItem()
            titleItem.setWidth(DensityUtils.dip2px(AppContext.get(), 15.0f))
            titleItem.setHeight(DensityUtils.dip2px(AppContext.get(), 7.0f))
            titleItem.setTitle(SpanUtil.toSpan("推荐游戏"))
            titleItem.setBackground(android.R.color.transparent)
            list.add(titleItem)
            list.add(it)
        }

        val request = SearchRequest.INSTANCE
        val callbackAdapter = object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                val proto = result.data as SearchData.SearchProto
                val hotWords = ArrayList<String>()
                val data = ArrayList<Any>()

                // A nonzero result skips the hot words, so only the recommendation and history
                // rows can reach the view.
                if (proto.result == 0) {
                    val res = proto.hotWordRes
                    if (res.hotWordsList != null && res.hotWordsCount > 0) {
                        for (hotWordData in res.hotWordsList) {
                            hotWords.add(hotWordData.hotWord)
                        }
                    }
                    if (res.dataList != null && res.dataCount > 0) {
                        data.addAll(res.dataList)
                    }
                }
                // The hot-word title and row are added only when at least one word came back.
                if (hotWords.size > 0) {
                    val titleItem = TitleItem()
                    titleItem.setWidth(DensityUtils.dip2px(AppContext.get(), 15.0f))
                    titleItem.setBackground(android.R.color.transparent)
                    titleItem.setHeight(DensityUtils.dip2px(AppContext.get(), 7.0f))
                    titleItem.setTitle(SpanUtil.toSpan(AppContext.get().getString(R.string.hot_game_search_key)))
                    list.add(titleItem)

                    // keyword list of the hot searches
                    val item = SearchKeyItem()
                    item.setKeywords(hotWords)
                    // The hot-word row and the history row are both SearchKeyItem and differ only
                    // in this type value, 500001 here and 500002 below.
                    item.setType(500001)
                    list.add(item)
                }

                // History is read from preferences, so it shows what showHistory last stored.
                val jsonStr = PreferenceHelper.getString("KEY_SEARCH_HISTORY_LIST")
                if (!TextUtils.isEmpty(jsonStr)) {
                    // historyList starts afresh from the stored entries, which showHistory keeps
                    // as the whole history, so a search made before this reply is not repeated.
                    historyList = CopyOnWriteArrayList()
                    try {
                        val jsonArray = JSONArray(jsonStr)
                        val length = jsonArray.length()

                        for (i in 0 until length) {
                            // A malformed entry throws JSONException; the catch keeps any entries
                            // already added, but no history rows are put in the list.
                            historyList!!.add(jsonArray.getString(i))
                        }
                        if (historyList!!.size > 0) {
                            historyTitle = SearchHistoryTitleItem()
                            // keyword list of the search history
                            val item = SearchKeyItem()
                            item.setKeywords(ArrayList())
                            // The row gets its own list of the entries, so later changes to
                            // historyList do not alter the shown row.
                            item.getKeywords()!!.addAll(historyList!!)
                            item.setType(500002)
                            historyItems = item

                            list.add(historyTitle!!)
                            list.add(historyItems!!)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                // Reached even for a nonzero result; the list may be empty here but is never
                // passed as null.
                view.showHotWords(list)
            }

            override fun onProgress(current: Int, total: Int) {}

            override fun onFailure(result: ApiResponse) {
                // Passes null rather than an empty list when no recommendation row was collected.
                if (list.size > 0) {
                    view.showHotWords(list)
                } else {
                    view.showHotWords(null)
                }
            }
        }
        // If loadHotWords reports it was not sent, null is shown, and any recommendation rows
        // already gathered are not displayed.
        if (!request.loadHotWords(CallbackAdapter(callbackAdapter, view.getActivityHost()))) {
            view.showHotWords(null)
        }
    }

    /**
     * Shows fuzzy suggestions for a typed keyword: game rows first, then name rows. Unlike the
     * other requests, the return value of searchKeyword is not checked here.
     */
    fun searchKeyword(keyword: String?) {
        val callbackAdapter = object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                val data = ArrayList<BaseData>()
                val proto = result.data as SearchData.SearchProto
                // A nonzero result yields an empty list; only onFailure passes null to the view.
                if (proto.result == 0) {
                    val res = proto.fuzzySearchRes
                    if (res.gamesList != null && res.gamesCount > 0) {
                        for (fuzzyData in res.gamesList) {
                            val item = FuzzyGameItem()
                            item.setGameData(fuzzyData)
                            data.add(item)
                        }
                    }
                    if (res.namesList != null && res.namesCount > 0) {
                        for (keyword in res.namesList) {
                            val item = FuzzyNameItem()
                            item.setKeyword(keyword)
                            data.add(item)
                        }
                    }
                }
                view.showSearchTips(data)
            }

            override fun onProgress(current: Int, total: Int) {}

            override fun onFailure(result: ApiResponse) {
                view.showSearchTips(null)
            }
        }
        SearchRequest.INSTANCE.searchKeyword(keyword, CallbackAdapter(callbackAdapter, view.getActivityHost()))
    }

    /**
     * Requests page number page with 15 games for keyword; each game becomes a download-button row
     * whose clicks are reported through the two listeners below.
     */
    override fun showResult(page: Int, keyword: String?) {
        val callbackAdapter = object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                val gameList = ArrayList<DownloadButtonItem>()
                val proto = result.data as SearchData.SearchProto
                if (proto.result == 0) {
                    val res = proto.searchGameRes
                    if (res.gameListList != null && res.gameListCount > 0) {
                        val list = res.gameListList
                        var i = 0
                        val size = list.size
                        while (i < size) {
                            // The index i reads each entry via getGameList and also marks the
                            // first row of page 0.
                            val fuzzyData = res.getGameList(i)
                            val item = DownloadButtonItem(fuzzyData)
                                    .setProgressListener(DownloadClickListener(fuzzyData))
                                    .setClickListener(GameClickListener(fuzzyData))
                            // the first game of the first page gets its own state
                            if (page == 0 && i == 0) {
                                item.setState(103)
                            }
                            gameList.add(item)
                            i++
                        }
                    }
                }
                view.showResult(gameList)
            }

            override fun onProgress(current: Int, total: Int) {}

            override fun onFailure(result: ApiResponse) {
                view.showResult(null)
            }
        }
        if (!SearchRequest.INSTANCE.searchGame(page, 15, keyword, CallbackAdapter(callbackAdapter, view.getActivityHost()))) {
            view.showResult(null)
        }
    }

    /**
     * Records keyword in the history without touching the view: loads historyList on first use,
     * moves or inserts keyword at the front, trims the list to 10 entries and writes the JSON
     * back.
     */
    override fun showHistory(keyword: String?) {
        if (historyList == null) {
            historyList = CopyOnWriteArrayList()
            val jsonStr = PreferenceHelper.getString("KEY_SEARCH_HISTORY_LIST")
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    val jsonArray = JSONArray(jsonStr)
                    val length = jsonArray.length()

                    for (i in 0 until length) {
                        historyList!!.add(jsonArray.getString(i))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

        val size = historyList!!.size
        for (i in 0 until size) {
            // Only the first equal entry is removed; for example [a, b, c] with keyword b becomes
            // [b, a, c].
            if (historyList!![i] == keyword) {
                historyList!!.removeAt(i)
                break
            }
        }

        historyList!!.add(0, keyword)

        // keep at most 10 entries
        val newSize = historyList!!.size
        if (newSize > 10) {
            // For example, 11 entries after the insert give subList(10, 11), which holds the
            // oldest entry, and removeAll drops it.
            historyList!!.removeAll(historyList!!.subList(10, newSize))
        }

        // The whole list is rewritten each time, newest first.
        PreferenceHelper.putString("KEY_SEARCH_HISTORY_LIST", JSONArray(historyList).toString())
    }

    private fun showClearHistoryDialog() {
        // The top object from AccountCenter is used as the Context for the strings and for showing
        // the dialog.
        val context = AccountCenter.get().top as Context?

        val dialog = CommonDialog()
        dialog.setCancelable(true)
        dialog.setTitle(context!!.getString(R.string.tips))
        dialog.setContent(context.getString(R.string.gp_game_search_search_history_delete_all_content))
        dialog.setConfirmText(context.getString(R.string.ok))
        dialog.setCancelText(context.getString(R.string.cancel))

        dialog.setListener(object : CommonDialog.ConfirmDialogListener {
            override fun onCancel(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }

            override fun onConfirm(dialog: Dialog, context: Context) {

                dialog.dismiss()

                // Confirming clears the in-memory list, removes both history rows from the adapter
                // by their stored objects, and deletes the preference, so a later load finds no
                // history.
                historyList!!.clear()

                view.searchKeyAdapter!!.remove(view.searchKeyAdapter!!.data.indexOf(historyItems))
                view.searchKeyAdapter!!.remove(view.searchKeyAdapter!!.data.indexOf(historyTitle))
                // If the history was the only content left, the view switches to its empty state.
                if (view.searchKeyAdapter!!.data.size <= 0) {
                    view.showEmpty()
                }
                PreferenceHelper.remove("KEY_SEARCH_HISTORY_LIST")
            }
        })
        DialogUtils.show(context, dialog)
    }

    /**
     * Delivered on the main thread; any PageEvent opens the clear dialog, and its content is not
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSearchHistoryEvent(event: GameModels.PageEvent?) {
        showClearHistoryDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFuzzySearchEvent(event: GameModels.TitleRecord?) {
        if (event == null) {
            return
        }
        // An empty title clears the suggestions with null instead of sending a request.
        if (TextUtils.isEmpty(event.title)) {
            view.showSearchTips(null)
        } else {
            searchKeyword(event.title)
        }
    }

    /**
     * An inner class maps button states to statistics event ids and puts the package name only for
     * state 2002. Other states are logged and sent nowhere, and a null game sends nothing.
     */
    private inner class DownloadClickListener(private val game: GameProto2.FuzzyData?) : DownloadProgressBar.OnButtonClickListener {

        override fun onClick(state: Int) {
            if (game != null) {
                val clickBuilder = StatManager.getInstance().newEvent().put("appName", game.base.appName)
                val newType: Int
                when (state) {
                    2002 -> {
                        newType = 101208
                        clickBuilder.put("pkgName", game.base.packageName)
                    }
                    2005 -> newType = 101210
                    2007 -> newType = 101211
                    else -> {
                        Logger.d("SearchPresenter", "downloadState $state has no report")
                        newType = -1
                    }
                }
                if (newType == -1) {
                    return
                }
                clickBuilder.send(newType)
            }
        }
    }

    /**
     * Each click on a game row sends event 101207 with the app name and package name; a null game
     * sends nothing.
     */
    class GameClickListener(private val game: GameProto2.FuzzyData?) : View.OnClickListener {

        override fun onClick(v: View) {
            if (game != null) {
                StatManager.getInstance().newEvent().put("appName", game.base.appName)
                        .put("pkgName", game.base.packageName).send(101207)
            }
        }
    }

    companion object
}
