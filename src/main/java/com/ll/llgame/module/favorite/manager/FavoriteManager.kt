/*
 * Keeps in-memory lists of the user's favorited game ids (type 1) and account ids (type 2), filled
 * from the server and announced over EventBus. init registers the singleton as a login listener
 * and, if the user is already logged in, clears both lists and requests each one. Login state 1
 * reloads the lists and state 2 clears them. addFavorite and removeFavorite show a loading dialog
 * and send the request through one reused callback per direction, which holds the id and type. On
 * a zero result the callback updates the matching list, dismisses the dialog and posts a
 * DurationCount. isFavorite reads only the lists, so it returns false until a list response has
 * arrived.
 */
package com.ll.llgame.module.favorite.manager

import android.app.Dialog
import com.netlib.proto.FavoriteData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.login.AccountManager
import com.ll.llgame.login.LoginStateListener
import com.ll.llgame.module.common.model.GameModels.DurationCount
import com.ll.llgame.module.common.model.GameModels.ProgressCount
import com.ll.llgame.module.favorite.protocol.FavoriteApi
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.ToastUtils
import com.xxlib.utils.log.Logger
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 收藏管理类
 */
class FavoriteManager private constructor() : LoginStateListener {

    /**
     * Iteration over a copy-on-write list works on a snapshot, so the forEach in the list
     * responses is not disturbed if a favorite callback adds or removes an id at the same time.
     */
    private val favoriteGameIds = CopyOnWriteArrayList<Long>()
    private val favoriteAccountIds = CopyOnWriteArrayList<Long>()
    /**
     * Holds the loading dialog from the most recent add or remove, and dismissDialog closes only
     * this one.
     */
    private var dialog: Dialog? = null
    /**
     * Each callback object is shared by every request in its direction, and its id and type are
     * overwritten just before each send.
     */
    private val addCallback = FavoriteAddCallback()
    private val removeCallback = FavoriteRemoveCallback()

    fun init() {
        AccountManager.getInstance().addStateListener(this)
        val userInfo = UserInfoManager.getUserInfo()
        // When the user is logged out nothing is loaded here, and onStateChanged loads the lists
        // after login.
        if (userInfo.isLogined) {
            reloadAll()
        }
    }

    private fun reloadAll() {
        // Clearing must come first because both list responses append with addAll, so a reload
        // without it would duplicate every id.
        clearLists()
        requestGameIds()
        requestAccountIds()
    }

    private fun requestGameIds() {
        FavoriteApi.INSTANCE.sendFavoriteList(1, object : RequestCallback {
            override fun onProgress(dl: Int, total: Int) {}
            override fun onError(result: ApiResponse) {
                Logger.log("FavoriteManager", "request favorite game ids fail!")
            }

            override fun onResult(result: ApiResponse) {
                if (result.data == null) {
                    onError(result)
                } else {
                    val getFavoriteRspVod = result.data as FavoriteData.FavoriteProto
                    // A result of 0 means success. A null payload or any other code goes to
                    // onError, which only logs and leaves the list empty after the clear.
                    if (getFavoriteRspVod.getResult() == 0) {
                        favoriteGameIds.addAll(getFavoriteRspVod.getIdsRes().getIdsList())
                        // Posts one DurationCount per id in the whole list, with count 1 marking
                        // the game type.
                        favoriteGameIds.forEach { gameId ->
                            EventBus.getDefault().post(DurationCount().apply {
                                setDuration(gameId)
                                setCount(1)
                            })
                        }
                    } else {
                        onError(result)
                    }
                }
            }
        })
    }

    private fun requestAccountIds() {
        FavoriteApi.INSTANCE.sendFavoriteList(2, object : RequestCallback {
            override fun onProgress(dl: Int, total: Int) {}
            override fun onError(result: ApiResponse) {
                Logger.log("FavoriteManager", "request favorite account ids fail!")
            }

            override fun onResult(result: ApiResponse) {
                if (result.data == null) {
                    onError(result)
                } else {
                    val getFavoriteRspVod = result.data as FavoriteData.FavoriteProto
                    if (getFavoriteRspVod.getResult() == 0) {
                        favoriteAccountIds.addAll(getFavoriteRspVod.getIdsRes().getIdsList())
                        // Same as for games, but count 2 marks the account type, even though the
                        // loop variable is named gameId.
                        favoriteAccountIds.forEach { gameId ->
                            EventBus.getDefault().post(DurationCount().apply {
                                setDuration(gameId)
                                setCount(2)
                            })
                        }
                    } else {
                        onError(result)
                    }
                }
            }
        })
    }

    /**
     * 收藏
     */
    fun addFavorite(id: Long, type: Int) {
        // The dialog is shown on the current AccountCenter context before sending, and each
        // callback path dismisses it.
        dialog = DialogUtils.showLoading(AccountCenter.getCurrent().context)
        sendAddRequest(id, type)
    }

    /**
     * 取消收藏
     */
    fun removeFavorite(id: Long, type: Int) {
        dialog = DialogUtils.showLoading(AccountCenter.getCurrent().context)
        sendRemoveRequest(id, type)
    }

    private inner class FavoriteAddCallback : RequestCallback {
        /**
         * Id and type of the latest add request, both 0 until the first setGameId and setType
         * calls.
         */
        private var gameId: Long = 0
        private var type: Int = 0
        fun setGameId(id: Long): FavoriteAddCallback {
            gameId = id
            return this
        }

        fun setType(contentType: Int): FavoriteAddCallback {
            type = contentType
            return this
        }

        override fun onProgress(dl: Int, total: Int) {}

        override fun onError(result: ApiResponse) {
            dismissDialog()
            // A response code of 1001 shows the relogin dialog instead of any toast.
            if (result.code == 1001) {
                DialogUtils.showRelogin(AccountCenter.getCurrent().context)
            } else {
                if (result.data != null) {
                    val resultVo = result.data as FavoriteData.FavoriteProto
                    // A payload result of 1001 or 1002 posts a ProgressCount with the id and type
                    // and returns before the no-network toast, which is shown for any other
                    // failure.
                    if (resultVo.getResult() == 1001 ||
                            resultVo.getResult() == 1002) {
                        EventBus.getDefault().post(ProgressCount().apply {
                            setProgress(gameId)
                            setTotal(type)
                        })
                        return
                    }
                }
                ToastUtils.show(R.string.gp_game_no_net)
            }
        }

        override fun onResult(result: ApiResponse) {
            if (result.data == null) {
                onError(result)
            } else {
                val resultVo = result.data as FavoriteData.FavoriteProto
                if (resultVo.getResult() == 0) {
                    // A type other than 1 or 2 changes no list, but the success toast and the
                    // DurationCount are still sent.
                    if (type == 1) {
                        favoriteGameIds.add(gameId)
                    } else if (type == 2) {
                        favoriteAccountIds.add(gameId)
                    }
                    ToastUtils.show("收藏成功")
                    dismissDialog()
                    EventBus.getDefault().post(DurationCount().apply {
                        setDuration(gameId)
                        setCount(type)
                    })
                } else {
                    onError(result)
                }
            }
        }
    }

    private inner class FavoriteRemoveCallback : RequestCallback {
        private var gameId: Long = 0
        private var type: Int = 0
        fun setGameId(gameId: Long): FavoriteRemoveCallback {
            this.gameId = gameId
            return this
        }

        fun setType(type: Int): FavoriteRemoveCallback {
            this.type = type
            return this
        }

        override fun onProgress(dl: Int, total: Int) {}

        override fun onError(result: ApiResponse) {
            dismissDialog()
            if (result.code == 1001) {
                DialogUtils.showRelogin(AccountCenter.getCurrent().context)
            } else {
                if (result.data != null) {
                    val resultVo = result.data as FavoriteData.FavoriteProto
                    // On the remove path there is no return after this post, so the no-network
                    // toast follows the ProgressCount event.
                    if (resultVo.getResult() == 1001 ||
                            resultVo.getResult() == 1002) {
                        EventBus.getDefault().post(ProgressCount().apply {
                            setProgress(gameId)
                            setTotal(type)
                        })
                    }
                }
                ToastUtils.show(R.string.gp_game_no_net)
            }
        }

        override fun onResult(result: ApiResponse) {
            if (result.data == null) {
                onError(result)
            } else {
                val resultVo = result.data as FavoriteData.FavoriteProto
                if (resultVo.getResult() == 0) {
                    if (type == 1) {
                        // remove takes out the first entry equal to the id. If the id is not in
                        // the list, nothing changes.
                        favoriteGameIds.remove(gameId)
                    } else if (type == 2) {
                        favoriteAccountIds.remove(gameId)
                    }
                    ToastUtils.show("已取消收藏")
                    dismissDialog()
                    EventBus.getDefault().post(DurationCount().apply {
                        setDuration(gameId)
                        setCount(type)
                    })
                } else {
                    onError(result)
                }
            }
        }
    }

    private fun sendAddRequest(gameId: Long, contentType: Int) {
        // A false return from the send call is handled here by dismissing the dialog and showing
        // the no-network toast.
        val addSuccess = FavoriteApi.INSTANCE.sendFavoriteVideo(gameId, contentType,
                addCallback.setGameId(gameId).setType(contentType))
        if (!addSuccess) {
            dismissDialog()
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }

    private fun sendRemoveRequest(gameId: Long, contentType: Int) {
        // Removal goes through sendFavoriteAlbum, using the same pattern as the add path.
        val removeSuccess = FavoriteApi.INSTANCE.sendFavoriteAlbum(gameId, contentType,
                removeCallback.setGameId(gameId).setType(contentType))
        if (!removeSuccess) {
            dismissDialog()
            ToastUtils.show(R.string.gp_game_no_net)
        }
    }


    // type 1: game, type 2: account
    fun isFavorite(id: Long, type: Int): Boolean {
        // For example, isFavorite(42, 1) checks the game list, isFavorite(42, 2) checks the
        // account list, and type 3 returns false.
        if (type == 1) {
            return favoriteGameIds.contains(id)
        } else if (type == 2) {
            return favoriteAccountIds.contains(id)
        }

        return false
    }

    private fun clearLists() {
        favoriteGameIds.clear()
        favoriteAccountIds.clear()
    }

    private fun dismissDialog() {
        // Does nothing if no dialog has been shown yet.
        dialog?.dismiss()
    }

    /**
     * State 1 triggers a full reload and state 2 clears both lists. Any other value is ignored.
     */
    override fun onStateChanged(i: Int) {
        if (i == 1) {
            reloadAll()
        } else if (i == 2) {
            clearLists()
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is created once, on first access.
         */
        val instance: FavoriteManager by lazy { FavoriteManager() }
    }
}
