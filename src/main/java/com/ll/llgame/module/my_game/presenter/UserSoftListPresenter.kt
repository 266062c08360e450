/*
 * Supplies pages of the user's soft list to a list callback. loadGames starts a MyGameRequest
 * wrapped in a CallbackAdapter bound to the view's host. UserSoftCallback turns a successful
 * GameProto into UserGameItemData rows, and each row carries a listener that sends a stat event
 * with the app name when clicked. Missing data, a non-zero result or a null list all go through
 * onFailure, which opens the login dialog for code 1001 and otherwise calls a() on the callback
 * with no list.
 */
package com.ll.llgame.module.my_game.presenter

import android.view.View
import com.chad.library.a.a.e_2
import com.veltevio.stat.core.StatManager
import com.game.proto.GameData
import com.game.proto.SoftData
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.module.my_game.data.UserGameItemData
import com.ll.llgame.module.my_game.model.MyGameRequest
import com.ll.llgame.view.dialog.DialogUtils

class UserSoftListPresenter(private val view: UserGameListContract.GameListView) : UserGameListContract.Presenter {

    class UserSoftCallback(private val callback: e_2<*>) : RequestCallback {
        override fun onSuccess(result: ApiResponse) {
            if (result.data == null) {
                onFailure(result)
                return
            }

            val proto = result.data as GameData.GameProto
            if (proto.result == 0) {
                val data = proto.userSoftListRes
                // A missing userSoftListRes is handled the same way as a server error.
                if (data != null) {
                    val list = ArrayList<UserGameItemData>()
                    data.userSoftList.forEach {
                        list.add(UserGameItemData()
                                .setGameInfo(it)
                                .setItemClickListener(UserSoftClickListener(it)))
                    }
                    @Suppress("UNCHECKED_CAST")
                    callback.a(list as List<Nothing>)
                } else {
                    onFailure(result)
                }
            } else {
                onFailure(result)
            }
        }

        override fun onFailure(result: ApiResponse) {
            if (result.code == 1001) {
                // The dialog needs an activity, and this nested class holds none, so it takes the
                // account center's current activity.
                DialogUtils.showLoginDialog(AccountCenter.AccountCenterHolder.getInstance().getCurrentActivity())
                return
            }

            callback.a()
        }

        override fun onProgress(done: Int, total: Int) {}

        class UserSoftClickListener(private val userSoftData: SoftData.UserSoft) : View.OnClickListener {
            override fun onClick(v: View) {
                StatManager.getInstance().newEvent().put("appName", userSoftData.soft.base.appName).send(102159)
            }
        }
    }

    override fun loadGames(offset: Int, count: Int, callback: e_2<*>) {
        // If requestUserGames returns false, a() is called at once instead of waiting for a
        // response.
        if (!MyGameRequest.requestUserGames(0, offset, CallbackAdapter(UserSoftCallback(callback), view.getHost()))) {
            callback.a()
        }
    }

}
