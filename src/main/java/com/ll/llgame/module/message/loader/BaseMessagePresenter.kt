/*
 * Runs the network calls behind a message screen and sends their results to the view. Subclasses
 * supply messageType, which picks the request used by loadData and updateLikeState and the item
 * class built for each message; onTypeSelected instead uses its own type argument. Each call wraps
 * an anonymous RequestCallback in a CallbackAdapter bound to view.dataSource. A null body or a
 * non-zero code is routed into that callback's onError, which either shows a toast or, for result
 * code 1001, opens the login dialog. When a request cannot be sent, the sent flag is false and the
 * method reports that itself.
 */
package com.ll.llgame.module.message.loader

import android.text.TextUtils
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.core.manager.MessageReadState
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.message.contract.MessageContract
import com.ll.llgame.module.message.item.CommentItem
import com.ll.llgame.module.message.item.CommentReplyItem
import com.ll.llgame.module.message.item.NoticeItem
import com.ll.llgame.module.message.model.LikeTipsItem
import com.ll.llgame.network.request.ProfileRequest
import com.ll.llgame.view.dialog.DialogUtils
import com.proto.model.MessageData
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.xxlib.utils.AppContext
import com.xxlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

abstract class BaseMessagePresenter(protected val view: MessageContract.MessageView) : MessageContract.MessagePresenter {
    /**
     * Only the values 0, 3 and 4 are handled below; with any other value, loadData builds no
     * message items.
     */
    protected abstract val messageType: Int

    /**
     * Sends ProfileRequest.requestItems for the given type with loading shown; on a zero code it
     * updates MessageReadState according to the type.
     */
    override fun onTypeSelected(type: Int) {
        view.showLoading()
        val sent = ProfileRequest.requestItems(type, 1, CallbackAdapter(object : RequestCallback {
            override fun onProgress(max: Int, value: Int) {
                // do nothing
            }

            override fun onResponse(response: ApiResponse) {
                // A missing body goes through onError so that hideLoading still runs and an error
                // is shown.
                if (response.data == null) {
                    onError(response)
                    return
                }
                view.hideLoading()
                val resp = response.data as MessageData.Response
                if (resp.code == 0) {
                    // The type passed here does not equal the read-state key: 0 marks 0, 3 marks 2
                    // and 4 marks 3.
                    when (type) {
                        0 -> {
                            //全标为已读
                            MessageReadState.instance().markRead(0)
                            ToastUtils.show("标为已读成功")
                        }

                        // Type 3 also calls onTypeSelected(4), so selecting 3 sends a second
                        // request, and that request then marks 3 and posts AskEvent.
                        3 -> {
                            //全标为已读
                            MessageReadState.instance().markRead(2)
                            //同时将类型4的消息标为已读
                            this@BaseMessagePresenter.onTypeSelected(4)
                            ToastUtils.show("标为已读成功")
                        }

                        4 -> {
                            //发送事件通知状态更新
                            MessageReadState.instance().markRead(3)
                            // AskEvent is posted only for type 4, and so it also fires through the
                            // chained call from type 3 and through the first page of type 4 in
                            // loadData.
                            EventBus.getDefault().post(GameModels.AskEvent())
                        }

                        else -> {
                        }
                    }
                    view.showError()
                } else {
                    onError(response)
                }
            }

            override fun onError(response: ApiResponse) {
                view.hideLoading()
                // The default text is gp_game_no_net and is replaced only by a non-empty errMsg;
                // result code 1001 skips the toast and shows the login dialog on AccountCenter's
                // activity.
                if (response.resultCode != 1001) {
                    // show error
                    var err = AppContext.getContext().getString(R.string.gp_game_no_net)
                    if (response.data != null) {
                        val resp = response.data as MessageData.Response
                        if (!TextUtils.isEmpty(resp.errMsg)) {
                            err = resp.errMsg
                        }
                    }
                    ToastUtils.show(err)
                } else {
                    DialogUtils.showLoginDialog(AccountCenter.instance().activity)
                }
            }
        }, view.dataSource))
        // An unsent request never reaches the callback, so this toast is the only feedback.
        if (!sent) {
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }

    /**
     * Loads a page of messageType messages from start, passing count, and hands the built list to
     * callback.a(items); non-login failures call callback.a() with no arguments instead.
     */
    override fun loadData(start: Int, count: Int, callback: e_2<*>) {
        val sent = ProfileRequest.requestSettings(messageType, start, count, CallbackAdapter(object : RequestCallback {
            override fun onProgress(max: Int, value: Int) {
                // do nothing
            }

            override fun onResponse(response: ApiResponse) {
                if (response.data == null) {
                    onError(response)
                    return
                }
                val resp = response.data as MessageData.Response
                if (resp.code == 0) {
                    val res = resp.messageList
                    val items = ArrayList<c_2>()
                    // Each message becomes one item of the class picked by messageType, in server
                    // order; for example, three messages under type 3 give three CommentReplyItem
                    // entries.
                    if (res != null && res.count > 0) {
                        for (item in res.itemList) {
                            when (messageType) {
                                0 -> items.add(CommentItem(item))
                                3 -> items.add(CommentReplyItem(item))
                                4 -> items.add(NoticeItem(item))
                                else -> {
                                }
                            }
                        }
                        //如果是系统通知的消息，进入后应标记为已读
                        if (start == 0 && messageType == 4) {
                            this@BaseMessagePresenter.onTypeSelected(messageType)
                        }
                    }

                    // For the first page of type 3, an empty result shows the empty view;
                    // otherwise a LikeTipsItem carrying getTip(3) goes in at index 0, so two
                    // replies give [tip, reply, reply].
                    if (start == 0 && messageType == 3) {
                        if (res.count <= 0) {
                            view.showEmpty()
                        } else {
                            //最上层显示一句话文案
                            val tip = LikeTipsItem()
                            tip.unreadCount = MessageReadState.instance().getTip(3)
                            items.add(0, tip)
                        }
                    }
                    callback.a(items)
                } else {
                    onError(response)
                }
            }

            override fun onError(response: ApiResponse) {
                if (response.resultCode != 1001) {
                    // show error
                    var err = AppContext.getContext().getString(R.string.gp_game_no_net)
                    if (response.data != null) {
                        val resp = response.data as MessageData.Response
                        if (!TextUtils.isEmpty(resp.errMsg)) {
                            err = resp.errMsg
                        }
                    }
                    ToastUtils.show(err)
                    // After the toast, callback.a() is called with no items; for result code 1001
                    // the callback is not called at all.
                    callback.a()
                } else {
                    DialogUtils.showLoginDialog(AccountCenter.instance().activity)
                }
            }
        }, view.dataSource))
        if (!sent) {
            // When the request is not sent, callback.a() is called with no items so the caller
            // still gets an answer.
            callback.a()
        }
    }

    /**
     * Sends a one-element id list under messageType with 0 as the third argument. On a zero code
     * with liked true, it marks read state 0 for messageType 0 and 2 for any other type; with
     * liked false, nothing is marked.
     */
    override fun updateLikeState(id: Long, liked: Boolean) {
        view.showLoading()
        val ids = arrayListOf<Long>(id)
        val sent = ProfileRequest.requestIdList(messageType, ids, 0, CallbackAdapter(object : RequestCallback {
            override fun onProgress(max: Int, value: Int) {
                // do nothing
            }

            override fun onResponse(response: ApiResponse) {
                view.hideLoading()
                if (response.data == null) {
                    onError(response)
                    return
                }
                val resp = response.data as MessageData.Response
                if (resp.code == 0) {
                    // mark read
                    if (liked) {
                        if (messageType == 0) {
                            MessageReadState.instance().markRead(0)
                        } else {
                            MessageReadState.instance().markRead(2)
                        }
                    }
                } else {
                    onError(response)
                }
            }

            override fun onError(response: ApiResponse) {
                view.hideLoading()
                if (response.resultCode != 1001) {
                    // show error
                    var err = AppContext.getContext().getString(R.string.gp_game_no_net)
                    if (response.data != null) {
                        val resp = response.data as MessageData.Response
                        if (!TextUtils.isEmpty(resp.errMsg)) {
                            err = resp.errMsg
                        }
                    }
                    ToastUtils.show(err)
                } else {
                    DialogUtils.showLoginDialog(AccountCenter.instance().activity)
                }
            }
        }, view.dataSource))
        // The callback never runs here, so loading is hidden and the no-network toast is shown
        // directly.
        if (!sent) {
            view.hideLoading()
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }
}
