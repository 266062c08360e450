/*
 * Builds the item list for the recycle screen and passes it to the caller's e_2 callback. A
 * logged-out user gets a single login prompt item and no request is sent. A logged-in user
 * triggers queryRecycle, whose games become RecycleGameData entries, and a tip item is appended
 * when no account is available for type 0. The list lives in one field that is cleared at the
 * start of each load. attach must come first so the request can take its tag from the ViewBinder.
 */
package com.ll.llgame.module.exchange.presenter

import android.view.View
import com.app.proto.net.ActivityHost
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.net.proto.ApiProto.ApiErrorBody
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter.AccountCenterHolder
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.login.AccountManager
import com.ll.llgame.module.exchange.contract.RecycleContract
import com.ll.llgame.module.exchange.data.NotLoginData
import com.ll.llgame.module.exchange.data.RecycleGameData
import com.ll.llgame.module.exchange.request.ExchangeRequests
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.ApplicationUtils

class RecyclePresenter : RecycleContract.Presenter {
    /**
     * This list is reused across loads and passed to callBack.a by reference, so clearing it also
     * empties a list the caller kept from an earlier load.
     */
    private val items = ArrayList<c_2>()

    private var binder: ViewBinder? = null

    override fun attach(view: RecycleContract.View) {
        this.binder = ViewBinder().apply {
            setView(view)
        }
    }

    override fun detach() {
        binder?.clear()
        binder = null
    }

    override fun loadRecycleList(type: Int, page: Int, callBack: e_2<*>) {
        items.clear()
        val info = UserInfoManager.getUserInfo()
        // When not logged in, one prompt item with a login button is delivered and no network
        // request is made.
        if (!info.isLogined) {
            val data = NotLoginData().apply {
                setTip(ApplicationUtils.getContext().getString(
                    R.string.recycle_not_login_tip))
                setButtonText("立即登录")
                setOnClickListener(LoginClickListener())
            }
            items.add(data)
            callBack.a(items)
            return
        }
        if (!ExchangeRequests
                .queryRecycle(type,
                    page,
                    CallbackAdapter(object : RequestCallback {
                        override fun onSuccess(resp: ApiResponse?) {
                            if (resp?.data == null) {
                                onError(resp)
                                return
                            }
                            val body = resp.data as ApiErrorBody
                            if (body.errorCode == 0) {
                                val recycleList = body.recycleListRes
                                // A success status without recycleListRes is handled as an error.
                                // That ends in the no-argument a() unless the code is 1001.
                                if (recycleList == null) {
                                    onError(resp)
                                } else {
                                    recycleList.recycleGamesList.forEach {
                                        val gameData = RecycleGameData().apply {
                                            proto = it
                                        }
                                        items.add(gameData)
                                    }
                                    // For example, type 0 with availableCount 0 and two games
                                    // gives three items: the two games, then a tip-only
                                    // NotLoginData with no button. For any other type this tip is
                                    // never added.
                                    if (recycleList.availableCount <= 0 && type == 0) {
                                        val notLoginData = NotLoginData().apply {
                                            setTip(ApplicationUtils.getContext()
                                                .getString(R.string.recycle_no_account_available))
                                        }
                                        items.add(notLoginData)
                                    }
                                    callBack.a(items)
                                }
                            } else {
                                onError(resp)
                            }
                        }

                        // For code 1001, a login prompt item is delivered and a login dialog is
                        // shown. Every other error path ends with the no-argument a().
                        override fun onError(response: ApiResponse?) {
                            if (response?.code == 1001) {
                                // The prompt is appended to items. On the paths from onSuccess
                                // nothing was added before it, so the delivered list holds just
                                // the prompt.
                                val notLoginData = NotLoginData().apply {
                                    setTip(ApplicationUtils.getContext().getString(
                                        R.string.recycle_not_login_tip))
                                    setButtonText("立即登录")
                                    setOnClickListener(LoginPromptClickListener())
                                }
                                items.add(notLoginData)
                                callBack.a(items)
                                // The login dialog opens after the prompt list has already been
                                // delivered to the caller.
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
            // If queryRecycle returns false, the caller gets the no-argument a() right away, and
            // items stays empty.
            callBack.a()
        }
    }

    /**
     * The click starts a login whose result is ignored. Nothing in this class reloads the list
     * after login.
     */
    private class LoginClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            AccountManager.getInstance().login(ApplicationUtils.getContext(), LoginCallback())
        }

        inner class LoginCallback : com.ll.llgame.login.LoginCallback {
            override fun onResult(result: Int) {

            }
        }
    }

    /**
     * This listener is set on the 1001 prompt. It starts the same login as LoginClickListener and
     * ignores the result.
     */
    private class LoginPromptClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            AccountManager.getInstance()
                .login(ApplicationUtils.getContext(), LoginPromptCallback())
        }

        inner class LoginPromptCallback : com.ll.llgame.login.LoginCallback {
            override fun onResult(result: Int) {
            }

        }
    }

    /**
     * This binder only supplies the request tag. With no view attached, getRequestTag returns
     * null, and that null is passed to CallbackAdapter.
     */
    class ViewBinder : RecycleContract.View {
        private var mView: RecycleContract.View? = null

        fun setView(view: RecycleContract.View) {
            this.mView = view
        }

        override fun getRequestTag(): ActivityHost? {
            return mView?.getRequestTag()
        }

        fun clear() {
            mView = null
        }

    }

}
