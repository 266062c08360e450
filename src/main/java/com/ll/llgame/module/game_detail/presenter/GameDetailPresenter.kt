/*
 * Loads a game's detail data in two chained requests and passes the results to the detail view.
 * onUrlSelected and onTimeSelected store the package name and game id, and onActionStart then
 * starts the chain. requestGameDetail fetches the app info. Whether that step succeeds, fails or
 * finds no network, it moves on to requestSoftData, which gets null app info on failure. Only a
 * successful second step reports data to the view, and it overwrites the stored gameId with the id
 * that came back.
 */
package com.ll.llgame.module.game_detail.presenter

import android.text.TextUtils
import com.game.proto.GameProto2
import com.game.proto.GameData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.ll.llgame.module.game_detail.callback.DetailCallback
import com.ll.llgame.module.game_detail.request.RequestHelper
import com.xxlib.utils.log.Logger

/**
 * 游戏详情页面的适配层
 * @param view 游戏详情页面的回调借口
 */
class GameDetailPresenter(view: DetailCallback.DetailDataCallback?) : DetailCallback.DetailActionCallback {

    /**
     * Log tag used by every Logger call in this class.
     */
    private val tag = "GameDetailPresenter"

    // 游戏包名
    private var pkgName = ""
    // 软件id
    private var gameId = 0L
    // 数据处理接口的回调接口
    private val view = view

    /**
     * The stored package name is sent with both requests, so it must be set before onActionStart.
     */
    override fun onUrlSelected(pkgName: String) {
        this.pkgName = pkgName
    }

    /**
     * 通知开始获取数据
     */
    override fun onActionStart() {
        // Each call restarts the full two-step chain with the current pkgName and gameId.
        requestGameDetail()
    }

    /**
     * This value can later be replaced by the id returned in requestSoftData's success path.
     */
    override fun onTimeSelected(gameId: Long) {
        this.gameId = gameId
    }

    /**
     * 请求游戏的相关数据
     */
    private fun requestGameDetail() {
        // A false return leads to the check below, which moves on to requestSoftData with null app
        // info.
        val isNetWordEnable = RequestHelper.requestGameGift(pkgName, gameId, object : RequestCallback {
            override fun onFailure(result: ApiResponse?) {
                // A failed first step does not stop the page; the soft data request still runs,
                // with no app info.
                requestSoftData(null)
            }

            override fun onStatusChanged(code: Int, msg: Int) {
            }

            override fun onSuccess(result: ApiResponse?) {
                //回调成功，处理游戏详情公用数据
                if (result == null || result.data == null) {
                    // A missing response or payload takes the same path as a server failure.
                    onFailure(result)
                    return
                }
                val data = result.data as GameData.GameProto
                // Only result 0 counts as success; any other value goes to onFailure.
                if (data.result == 0) {
                    val info = data.appInfoRes
                    // Uses appInfo when it is present and falls back to defaultAppInfo otherwise.
                    if (info.hasAppInfo()) {
                        requestSoftData(info.appInfo)
                    } else {
                        val appInfo = info.defaultAppInfo
                        requestSoftData(appInfo)
                    }
                } else {
                    onFailure(result)
                }
            }
        })
        if (!isNetWordEnable) {
            requestSoftData(null)
        }
    }

    /**
     * 获取软件数据
     */
    private fun requestSoftData(appInfo: GameProto2.SoftDataEx?) {
        Logger.log(tag, "requestSoftData")
        val isNetWordEnable = RequestHelper.requestPostComment(pkgName, gameId, object : RequestCallback {

            override fun onFailure(result: ApiResponse) {
                Logger.log(tag, "onFailure")
                // The view always gets onLoadStart and then onLoadError, followed by logging of
                // the server message when one exists.
                view?.onLoadStart()
                view?.onLoadError()
                if (result.data != null) {
                    val data = result.data as GameData.GameProto
                    if (!TextUtils.isEmpty(data.errMsg)) {
                        Logger.log(tag, "error msg : ${data.errMsg}")
                    }
                } else {
                    Logger.log(tag, "error msg : object is null")
                }
            }

            override fun onStatusChanged(code: Int, msg: Int) {

            }

            override fun onSuccess(result: ApiResponse) {
                Logger.log(tag, "onSuccess")
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                val data = result.data as GameData.GameProto
                val response = data.softDataRes
                // Success needs result 0, a non-null response and at least one record in either
                // list. For example, 0 softData and 2 otherSoftData still passes.
                if (data.result == 0 && response != null && (response.otherSoftDataCount > 0 || response.softDataCount > 0)) {
                    // A record from softData wins over one from otherSoftData, and only the first
                    // element of either list is used.
                    val softData = if (response.softDataCount > 0) {
                        response.getSoftData(0)
                    } else {
                        response.getOtherSoftData(0)
                    }
                    // A null first record is handled as a failure.
                    if (softData == null) {
                        onFailure(result)
                        return
                    }

                    // Later runs of the chain use the id of the returned record, not the id passed
                    // to onTimeSelected.
                    gameId = softData.id
                    // 软件游戏基本信息获取成功的回调：
                    view!!.onAppInfoLoaded(appInfo)
                    // 软件信息获取成功的回调：
                    view.onSoftDataLoaded(softData)
                    // The view is notified in this order: app info (null if the first step
                    // failed), then soft data, then refresh done.
                    view.onRefreshDone()
                } else {
                    onFailure(result)
                }
            }
        })

        // With no network, only onLoadError is sent; onFailure also sends onLoadStart.
        if (!isNetWordEnable) {
            Logger.log(tag, "network not connected")
            view?.onLoadError()
        }
    }
}
