/*
 * Shows a game's rebate detail list, loaded page by page by a GameDetailPresenter3 that receives
 * this fragment as its exchange callback, the game's soft data and its app info. After the lazy
 * page start, auth events on the EventBus and account state changes both re-request the user's
 * rebate. A successful reply is written into the first AppDetailItem row. Pushed game lists refill
 * the first section of item type 4, and SpacingDecoration sets the row gaps.
 */
package com.ll.llgame.module.game_detail.view.content

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.c_2
import com.chad.library.a.a.e_2
import com.ll.llgame.R
import com.ll.llgame.login.LoginStateListener
import com.ll.llgame.login.AccountManager
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.game_detail.adapter.GameDetailSubAdapter
import com.ll.llgame.module.game_detail.model.AppDetailItem
import com.ll.llgame.module.game_detail.callback.ExchangeCallback
import com.ll.llgame.module.game_detail.presenter.GameDetailPresenter3
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem
import com.ll.llgame.module.guessyoulike.GuessYouLikeSection
import com.ll.llgame.network.request.UserRequests
import com.app.proto.GameDataProto
import com.game.proto.GameProto2
import com.app.proto.net.ActivityHost
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameDetailRebateFragment : BaseSubFragment(), LoginStateListener,
    ExchangeCallback.ExchangeItemCallback {
    /**
     * This one instance serves the whole fragment; getAdapter and both row updates below read it
     * through loadSoftData.
     */
    private val gameAdapter = GameDetailSubAdapter()

    override fun getAdapter(): c_2<*, *> = loadSoftData()

    protected fun loadSoftData(): GameDetailSubAdapter = gameAdapter

    override fun getEmptyHint(): CharSequence {
        return "尚没数据"
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // onDestroyView() undoes both of these registrations, so the two methods must stay paired.
        EventBus.getDefault().register(this)
        AccountManager.getInstance().addStateListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        AccountManager.getInstance().removeStateListener(this)
    }

    override fun initPresenter() {
        presenter = GameDetailPresenter3()
        presenter.onExchangeItemSelected(this)
        presenter.onSoftDataLoaded(getSoftData())
        presenter.onAppInfoLoaded(getSoftDataEx())
        binding.recyclerView.addItemDecoration(SpacingDecoration())
    }

    override fun requestData(page: Int, retryCount: Int, callback: e_2<*>) {
        presenter.onExchangeLoaded(page, retryCount, callback)
    }

    override fun getExchangeList(): ActivityHost = this

    private lateinit var presenter: ExchangeCallback.ExchangeViewCallback

    override fun onExchangeListLoaded(gameList: ArrayList<GuessYouLikeItem>) {
        // Counts the rows before the target section; with rows [AppDetailItem, other, type-4
        // section] the loop breaks at index 2. If no section matches, the index ends equal to the
        // row count.
        var itemDataRefreshIndex = 0
        for (data in loadSoftData().o()) {
            if (data is GuessYouLikeSection) {
                if (data.getItemType() == 4) {
                    // Clearing and refilling keeps the same section object in the adapter and
                    // swaps only its contents.
                    data.getItems().clear()
                    data.getItems().addAll(gameList)
                    break
                }
            }
            itemDataRefreshIndex++
        }
        loadSoftData().c(itemDataRefreshIndex)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRebateLabel(event: GameModels.AuthEvent) {
        refreshRebateLabel()
    }

    private fun refreshRebateLabel() {
        // A false return shows the no-network toast, which is the only visible failure; null data,
        // a non-zero result and onError all end in empty handlers.
        val success = UserRequests.requestUserRebate(getSoftData().getGameId(), CallbackAdapter(object : RequestCallback {
            override fun onResponse(apiResponse: ApiResponse?) {
                if (apiResponse?.data == null) {
                    onFailure(apiResponse)
                    return
                }

                val response = apiResponse.data as com.game.proto.GameData.GameProto
                // Only a result of 0 counts as success; any other value goes to onFailure, the
                // same as a missing body.
                if (response.result == 0) {
                    updateRebate(response.userRebateRes.userRebate)
                } else {
                    onFailure(apiResponse)
                }
            }

            override fun onFailure(apiResponse: ApiResponse?) {
            }

            override fun onError(code: Int, subCode: Int) {
            }

        }, this))
        if (!success) {
            ToastUtils.showToast(context, R.string.gp_game_no_net)
        }
    }

    private fun updateRebate(rebate: GameProto2.UserRebate) {
        var itemDataRefreshIndex = 0
        // Only the first AppDetailItem gets the rebate; as above, the index ends at the row count
        // when no such row exists.
        for (data in loadSoftData().o()) {
            if (data is AppDetailItem) {
                data.setUserRebate(rebate)
                break
            }
            itemDataRefreshIndex++
        }
        loadSoftData().c(itemDataRefreshIndex)
    }

    override fun onStateChanged(status: Int) {
        // Only states 1 and 2 trigger a new rebate request; every other state is ignored.
        if (status == 1 || status == 2) {
            refreshRebateLabel()
        }
    }

    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val childPosition = parent.getChildAdapterPosition(view)
            // A negative position means the view has no adapter row, so it gets no offsets.
            if (childPosition < 0 || parent.adapter == null) {
                return
            }

            // Branches are checked in order, so a lone row at position 0 gets the 15dp top but no
            // 15dp bottom; with 5 rows, position 4 gets 10dp top and 15dp bottom.
            when (childPosition) {
                0 -> {
                    // 第一行顶部加一个距离
                    outRect.top = DensityUtils.dp2px(AppContext.get(), 15f)
                }
                parent.adapter!!.itemCount - 1 -> {
                    // 最后一行的底边添加一个间距
                    outRect.top = DensityUtils.dp2px(AppContext.get(), 10f)
                    outRect.bottom = DensityUtils.dp2px(AppContext.get(), 15f)
                }
                else -> {
                    outRect.top = DensityUtils.dp2px(AppContext.get(), 10f)
                }
            }
        }
    }
}
