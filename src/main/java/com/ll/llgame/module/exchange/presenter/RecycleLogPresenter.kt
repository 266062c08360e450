/*
 * Loads recycle records and runs two per-record actions through ExchangeRequests, then hands the
 * results to a RecycleLogContract.View by way of a LogViewBinder. attach must run before any
 * request, because each request reads its request tag from the binder, and list items also take
 * their click listener from it. Every request uses the same shape: a RequestCallback inside a
 * CallbackAdapter whose onSuccess casts the response data to ApiErrorBody, treats errorCode 0 as
 * success and sends everything else to onError. After detach the binder is null, so binder calls
 * in late callbacks do nothing, but toasts and the login dialog still appear.
 */
package com.ll.llgame.module.exchange.presenter

import com.app.proto.net.ActivityHost
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.net.proto.ApiProto.ApiErrorBody
import com.chad.library.a.a.e_2
import com.veltevio.basic_lib.util.state.AppStateManager
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter.AccountCenterHolder
import com.ll.llgame.module.exchange.contract.RecycleLogContract
import com.ll.llgame.module.exchange.data.RecycleRecordData
import com.ll.llgame.module.exchange.request.ExchangeRequests
import com.ll.llgame.module.exchange.view.widget.holder.RecycleRecordHolder.RecordClickListener
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.ToastUtils

class RecycleLogPresenter : RecycleLogContract.Presenter {
    /**
     * Readable from outside but set only here. It is null before attach and after detach, and
     * every use goes through ?., so calls made while it is null are skipped.
     */
    var binder: LogViewBinder? = null
        private set

    override fun attach(view: RecycleLogContract.View) {
        this.binder = LogViewBinder().apply {
            setView(view)
        }
    }

    override fun detach() {
        // The binder's view reference is dropped before the field is nulled, so a binder someone
        // else still holds no longer reaches the view.
        binder?.clear()
        binder = null
    }

    /**
     * On success callBack.a receives the built list. Every failure calls the no-argument a(),
     * except code 1001, which only opens the login dialog and leaves callBack uncalled.
     */
    override fun loadRecycleLog(type: Int, page: Int, callBack: e_2<*>) {
        if (!ExchangeRequests
                .queryRecycleList(type,
                    page,
                    CallbackAdapter(object : RequestCallback {
                        override fun onSuccess(resp: ApiResponse?) {
                            // A null response or null data is treated as an error. With a null
                            // resp, the 1001 check in onError fails and the no-argument a() is
                            // called.
                            if (resp?.data == null) {
                                onError(resp)
                                return
                            }
                            val body = resp.data as ApiErrorBody
                            val items = ArrayList<RecycleRecordData>()
                            if (body.errorCode == 0) {
                                // The status and the list come from the same ApiErrorBody, and the
                                // records sit in recycleLogListV2Res.
                                val logData = body.recycleLogListV2Res
                                logData.recordsList.forEach {
                                    val itemData = RecycleRecordData()
                                    itemData.proto = it
                                    // The listener is read from the view while each record is
                                    // built, so records built while no view is attached carry a
                                    // null listener.
                                    itemData.clickListener =
                                        binder?.getWidget()
                                    items.add(itemData)
                                }
                                // For example, three records in the response give three
                                // RecycleRecordData items in the order the server sent them.
                                callBack.a(items)
                            } else {
                                onError(resp)
                            }
                        }

                        override fun onError(response: ApiResponse?) {
                            if (response?.code == 1001) {
                                DialogUtils.showLoginDialog(
                                    AccountCenterHolder.getInstance().activityHost)
                                return
                            }
                            callBack.a()

                        }

                        override fun onProgress(
                            current: Int,
                            total: Int,
                        ) {

                        }

                    }, binder?.getRequestTag()))
        ) {
            // A false return from queryRecycleList is answered right away with the no-argument
            // a(), the same as a failed response.
            callBack.a()
        }
    }

    /**
     * Shows the global loading indicator first, then asks for redeem info on one record. On
     * errorCode 0, only showRedeemInfo is called here.
     */
    override fun redeem(id: Long) {
        AppStateManager.getInstance().showLoading("赎回中...")
        if (!ExchangeRequests
                .queryRecycleItem(id,
                    CallbackAdapter(object : RequestCallback {
                        override fun onSuccess(resp: ApiResponse?) {
                            if (resp?.data == null) {
                                onError(resp)
                                return
                            }
                            val body = resp.data as ApiErrorBody
                            if (body.errorCode == 0) {
                                // toInt narrows the proto price to the Int parameter that
                                // showRedeemInfo takes, and the tip is passed through unchanged.
                                binder?.showRedeemInfo(id,
                                    body
                                        .redeemInfoRes
                                        .redeemInfo.price.toInt(),
                                    body.redeemInfoRes
                                        .redeemInfo.tip)
                            } else {
                                onError(resp)
                            }
                        }

                        override fun onError(response: ApiResponse?) {
                            // Loading is hidden before the branch, so every error outcome ends it,
                            // including 1001.
                            binder?.hideLoading()
                            if (response?.code == 1001) {
                                DialogUtils.showLoginDialog(
                                    AccountCenterHolder.getInstance().activityHost)
                                return
                            }
                            // A response that carries a body shows the server's own message. A
                            // response without data falls back to the no-network string.
                            if (response?.data != null) {
                                ToastUtils.show((response.data as ApiErrorBody).message)
                            } else {
                                ToastUtils.show(R.string.gp_game_no_net)
                            }
                        }

                        override fun onProgress(
                            current: Int,
                            total: Int,
                        ) {

                        }

                    }, binder?.getRequestTag()))
        ) {
            // This is also reached when the request is not started, and it has the same effect as
            // a no-data error.
            binder?.hideLoading()
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }

    /**
     * Sends queryRecycleDetail for the record. errorCode 0 leads to showSuccess. Server errors go
     * to the view's showError instead of a toast, as they do in redeem.
     */
    override fun cancelExchange(id: Long) {
        if (!ExchangeRequests
                .queryRecycleDetail(id,
                    CallbackAdapter(object : RequestCallback {
                        override fun onSuccess(resp: ApiResponse?) {
                            if (resp?.data == null) {
                                onError(resp)
                                return
                            }
                            // This runs before the errorCode check, so on the error branch onError
                            // calls hideLoading a second time.
                            binder?.hideLoading()
                            val body = resp.data as ApiErrorBody
                            if (body.errorCode == 0) {
                                // The global loading indicator is dismissed only on this success
                                // branch of cancelExchange.
                                AppStateManager.getInstance().dismissLoading()
                                binder?.showSuccess()
                            } else {
                                onError(resp)
                            }
                        }

                        override fun onError(response: ApiResponse?) {
                            binder?.hideLoading()
                            if (response?.code == 1001) {
                                DialogUtils.showLoginDialog(
                                    AccountCenterHolder.getInstance().activityHost)
                                return
                            }
                            if (response?.data != null) {
                                val errBody = response.data as ApiErrorBody
                                // The return keeps the no-network toast below from also showing.
                                binder?.showError(errBody.message)
                                return
                            }
                            ToastUtils.show(R.string.gp_game_no_net)
                        }

                        override fun onProgress(
                            current: Int,
                            total: Int,
                        ) {

                        }

                    }, binder?.getRequestTag()))
        ) {
            binder?.hideLoading()
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }

    /**
     * Forwards each View call to the view it holds. Before setView or after clear, every call does
     * nothing, and the getters return null.
     */
    class LogViewBinder : RecycleLogContract.View {
        private var view: RecycleLogContract.View? = null

        fun setView(mView: RecycleLogContract.View) {
            this.view = mView
        }

        override fun getWidget(): RecordClickListener? {
            return view?.getWidget()
        }

        override fun getRequestTag(): ActivityHost? {
            return view?.getRequestTag()
        }

        override fun showRedeemInfo(id: Long, exchange_price: Int, message: String) {
            view?.showRedeemInfo(id, exchange_price, message)
        }

        override fun showSuccess() {
            view?.showSuccess()
        }

        override fun showError(message: String) {
            view?.showError(message)
        }

        override fun hideLoading() {
            view?.hideLoading()
        }

        fun clear() {
            view = null
        }

    }


}
