/*
 * Lists reservation games in a RecyclerView whose item spacing comes from SpaceItemDecoration,
 * supplied to the base class through createItemDecoration. onCreate inflates an entrance binding,
 * gives its two views the shared click listeners and passes its root to adapter.b. The activity
 * subscribes to EventBus and to AccountManager login state in onCreate and drops both in
 * onDestroy. Login changes and status-1000 events call adapter.v(), while status-1001 events
 * remove one matching game row.
 */
package com.ll.llgame.module.reservation.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.R
import com.ll.llgame.binding.HolderReservationEntranceBinding
import com.ll.llgame.login.AccountManager
import com.ll.llgame.login.LoginStateListener
import com.ll.llgame.module.common.model.GameModels.StatusRecord
import com.ll.llgame.module.main.item.HolderGameListData
import com.ll.llgame.module.reservation.contract.ReservationContract
import com.ll.llgame.module.reservation.presenter.ReservationPresenter
import com.ll.llgame.module.reservation.view.holder.ReservationGameItemHolder
import com.ll.llgame.module.reservation.view.holder.SubTitleHolder
import com.xxlib.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllReservationGameList: ReservationGameListBaseActivity(), LoginStateListener {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Both registrations are undone in onDestroy; an EventBus subscriber that is never
        // unregistered stays referenced by the default bus after the activity is destroyed.
        EventBus.getDefault().register(this)
        AccountManager.getInstance().addStateListener(this)

        setupRecyclerView()
    }

    override fun getTitleText(): String {
        return getString(R.string.reservation_all_game_title)
    }

    override fun createPresenter(): ReservationContract.Presenter {
        return ReservationPresenter(this)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return SpaceItemDecoration()
    }

    private fun setupRecyclerView() {
        val entrance = HolderReservationEntranceBinding.inflate(layoutInflater)
        entrance.entrance.setOnClickListener(ReservationEntranceClickListener.instance)
        entrance.reservationList.setOnClickListener(ReservationListClickListener.instance)
        adapter.b(entrance.root)
    }

    override fun getEmptyText(): String {
        return "暂无可预约的游戏"
    }

    /**
     * The state value i is ignored, so every login state change leads to the same adapter.v()
     * call.
     */
    override fun onStateChanged(i: Int) {
        adapter.v()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AccountManager.getInstance().removeStateListener(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReservationErrorEvent(record: StatusRecord?) {
        if (record == null) return
        // Status 1001 removes the first row whose reservationInfo.id equals record.time; for
        // example, with rows [subtitle, game id 5, game id 7] and time 7, index 2 is removed and
        // [subtitle, game id 5] is copied into a new ArrayList for adapter.a.
        if (record.status == 1001) {
            // Remove the item whose reservation matches the event
            val dataList = adapter.o()
            if (dataList.isNotEmpty()) {
                for ((index, item) in dataList.withIndex()) {
                    // Entries that are not HolderGameListData, such as subtitles, are
                    // skipped.
                    val subItem = (item as? HolderGameListData) ?: continue
                    val data = subItem.data
                    val reservationInfo = data.reservationInfo
                    if (reservationInfo.id == record.time) {
                        dataList.removeAt(index)
                        adapter.a(ArrayList(dataList))
                        // Returning right after removeAt stops the loop from iterating on the list
                        // it just changed.
                        return
                    }
                }
            }
        }
        else if (record.status == 1000) {
            // Any status other than 1000 or 1001 is ignored.
            adapter.v()
        }
    }

    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val viewHolder = parent.getChildViewHolder(view)
            // Views held by any other holder type keep the offsets RecyclerView passes in, which
            // are zero.
            if (viewHolder !is ReservationGameItemHolder && viewHolder !is SubTitleHolder) return

            if (viewHolder is SubTitleHolder) {
                outRect.bottom = DensityUtils.dp2px(this@AllReservationGameList, 15f)
            }
            if (viewHolder is ReservationGameItemHolder) {
                outRect.bottom = DensityUtils.dp2px(this@AllReservationGameList, 10f)
            }
        }
    }
}
