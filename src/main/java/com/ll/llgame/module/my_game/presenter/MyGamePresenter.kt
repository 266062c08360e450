/*
 * Loads the paged list of the user's rights games for a list adapter, and falls back to the user's
 * own game list when the first page comes back empty. Both load entry points go through
 * requestGames. It builds the rows in order: a top tab and a title row on the first page only,
 * then one item per returned game. hasData is shared across pages. The first page records whether
 * any rights games came back, and later empty pages check it to decide whether to stop or to fetch
 * the fallback list. Both request callbacks handle errors the same way: code 1001 opens the login
 * dialog; any other error shows the server message (or a no-network string) as a toast and marks
 * the load as failed.
 */
package com.ll.llgame.module.my_game.presenter

import android.text.TextUtils
import com.chad.library.a.a.c.c_2
import com.veltevio.stat.core.StatManager
import com.game.proto.GameData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.ll.llgame.R
import com.ll.llgame.module.main.item.HolderGameListData
import com.ll.llgame.module.my_game.data.MyRightsGameItemData
import com.ll.llgame.module.my_game.data.MyRightsGameTitleData
import com.ll.llgame.module.my_game.data.MyRightsGameTopTabData
import com.ll.llgame.network.request.UserRequests
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.DialogUtils
import com.ll.llgame.view.widget.list.BaseListAdapter
import com.xxlib.utils.ToastUtils
import com.xxlib.utils.log.Logger

class MyGamePresenter(private val activity: BaseActivity) : BaseGameListView<c_2>() {

    private val tag = "MyGamePresenter"

    /**
     * Starts true, so until a first page has come back empty, an empty page ends the load instead
     * of fetching the fallback list.
     */
    private var hasData = true

    override fun loadFirstPage(count: Int, callBack: BaseListAdapter.LoadCallback<*>) {
        // The first page always uses offset 0, and that offset is what makes requestGames add the
        // header rows and reset hasData.
        requestGames(0, count, callBack)
    }

    override fun loadPage(count: Int, offset: Int, callBack: BaseListAdapter.LoadCallback<*>) {
        requestGames(offset, count, callBack)
    }

    /**
     * The parameter order here is offset then count, while the load methods pass count then
     * offset, so swapping them would request the wrong range.
     */
    private fun requestGames(offset: Int, count: Int, callBack: BaseListAdapter.LoadCallback<*>) {
        val result = UserRequests.requestMyRightsGameList(offset, count, object : RequestCallback {
            override fun onSuccess(result: ApiResponse?) {
                if (result == null || result.data == null) {
                    onFailure(result)
                    return
                }

                val proto = result.data as GameData.GameProto
                // A result of 0 counts as success; any other value goes to onFailure with the same
                // response, so the server's errMsg can be shown.
                if (proto.result == 0) {
                    val data = proto.myRightsGameListRes
                    val list = data.gameList
                    val dataList = mutableListOf<c_2>()

                    // 加入头部
                    if (offset == 0) {
                        dataList.add(MyRightsGameTopTabData())
                    }

                    // For example, a first page with 3 games produces 5 rows: tab, title and three
                    // items.
                    if (list.size != 0) {

                        if (offset == 0) {
                            dataList.add(MyRightsGameTitleData().setHasData(true))
                            hasData = true
                        }

                        // 统计：有权益游戏数据
                        StatManager.getInstance().newEvent().send(103000)

                        // 有数据
                        for (i in list.indices) {

                            dataList.add(MyRightsGameItemData()
                                    .setRightsInfo(list[i]))
                        }

                        // The cast is needed because the callback is star-projected, so it accepts
                        // no typed list otherwise.
                        @Suppress("UNCHECKED_CAST")
                        callBack.onLoaded(dataList as List<Nothing>)
                    } else {
                        // 没有数据显示
                        if (offset == 0) {
                            // A first page with no games marks the title row as empty and sets
                            // hasData to false. This empty page, and any later empty page, then
                            // goes on to fetchMyGames with the same offset and count.
                            dataList.add(MyRightsGameTitleData().setHasData(false))
                            hasData = false
                        }

                        // 首页有权益游戏数据时不再请求我的软件列表
                        if (hasData) {
                            // Reached when rights games were recorded on the first page, or none
                            // has been recorded yet. The page ends with only the header rows added
                            // here, which is an empty list on later pages.
                            @Suppress("UNCHECKED_CAST")
                            callBack.onLoaded(dataList as List<Nothing>)
                            return
                        }

                        // 统计：无权益游戏数据
                        StatManager.getInstance().newEvent().send(103001)

                        // 没数据显示我的软件列表
                        fetchMyGames(offset, count, callBack, dataList)
                    }
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: ApiResponse?) {
                // Code 1001 opens the login dialog and returns without calling onFailed.
                if (result?.code == 1001) {
                    DialogUtils.showLoginDialog(activity)
                    return
                }

                if (result == null || result.data == null) {

                    callBack.onFailed()
                    return
                }

                // Casts on the same assumption as onSuccess, that the data is a GameProto.
                val proto = result.data as GameData.GameProto
                if (!TextUtils.isEmpty(proto.errMsg)) {
                    Logger.log(tag, "errorMsg : ${proto.errMsg}")
                    ToastUtils.show(proto.errMsg)
                } else {
                    ToastUtils.show(R.string.load_no_net)
                }

                callBack.onFailed()
            }

            override fun onProgress(done: Int, total: Int) {}
        })

        // A false return from the request call is reported to the adapter as a failed load right
        // away.
        if (!result) {
            callBack.onFailed()
        }
    }

    /**
     * 获取我的软件列表
     */
    private fun fetchMyGames(offset: Int, count: Int, callBack: BaseListAdapter.LoadCallback<*>,
                             resultList: MutableList<c_2>) {
        // Appends to resultList, which already holds the header rows from requestGames, so the
        // adapter receives the headers and the fallback games in one onLoaded call.
        val result = UserRequests.requestMyGameList(offset, count, object : RequestCallback {
            override fun onSuccess(result: ApiResponse?) {
                if (result == null || result.data == null) {
                    onFailure(result)
                    return
                }

                val proto = result.data as GameData.GameProto
                if (proto.result == 0) {
                    val data = proto.myGameListRes
                    val list = data.gameList
                    // 有数据

                    for (i in list.indices) {
                        // 104：我的游戏类型
                        resultList.add(HolderGameListData(list[i].game)
                                .setState(104))
                    }

                    @Suppress("UNCHECKED_CAST")
                    callBack.onLoaded(resultList as List<Nothing>)
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: ApiResponse?) {
                if (result?.code == 1001) {
                    DialogUtils.showLoginDialog(activity)
                    return
                }

                if (result == null || result.data == null) {

                    callBack.onFailed()
                    return
                }

                val proto = result.data as GameData.GameProto
                if (!TextUtils.isEmpty(proto.errMsg)) {
                    Logger.log(tag, "errorMsg : ${proto.errMsg}")
                    ToastUtils.show(proto.errMsg)
                } else {
                    ToastUtils.show(R.string.load_no_net)
                }

                callBack.onFailed()
            }

            override fun onProgress(done: Int, total: Int) {}
        })

        if (!result) {
            callBack.onFailed()
        }

    }

    /**
     * 刷新列表
     */
    fun refreshAdapter(reason: String?, index: Int) {
        // Does nothing until a view with an adapter is attached.
        if (mView != null && mView.adapter != null) {
            mView.adapter.d()
        }
    }

}
