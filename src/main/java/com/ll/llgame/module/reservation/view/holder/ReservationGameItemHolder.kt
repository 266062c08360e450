/*
 * Binds one HolderGameListData row to a CommonGameListItemView and handles its clicks. a stores
 * the row's FuzzyData in mSoftData, passes it through a SoftInfoHolder with the row's display
 * mode, wires the download callback, and sets the lottery label's visibility and the item's
 * margins. The click listener and the cancel-favorite callback read mSoftData later, so a must
 * have run before any click.
 */
package com.ll.llgame.module.reservation.view.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.a.a.d_2
import com.veltevio.stat.core.StatManager
import com.game.proto.GameProto2.FuzzyData
import com.ll.llgame.binding.HolderReservationGameListBinding
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.common.view.widget.CommonGameListItemView
import com.ll.llgame.module.main.item.HolderGameListData
import com.ll.llgame.module.main.item.SoftInfoHolder

class ReservationGameItemHolder(itemView: View): d_2<HolderGameListData>(itemView) {
    private val binding = HolderReservationGameListBinding.bind(itemView)

    /**
     * Assigned only in a; when a row's data is null, a returns before assigning, so the value from
     * an earlier bind remains, and reading it before any bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSoftData: FuzzyData

    private val clickListener = View.OnClickListener { v: View ->
        // Type 103 opens the package file's URL in a web view instead of the game detail page
        if (mSoftData.base.type == 103) {
            ViewJumpManager.openSimpleWebView(s_4, "",
                mSoftData.base.packageFile.url)
        } else {
            ViewJumpManager.openGameDetail(v.context,
                mSoftData.base.name,
                mSoftData.base.packageName,
                mSoftData.appId, -1)
        }
        // After navigation the click is forwarded to t_3's clickListener if one is set; the !!
        // throws when t_3 is null.
        t_3!!.clickListener?.onClick(v)
    }

    init {
        binding.reservationGameListItem.setClickCancelFavoriteListener( object : CommonGameListItemView.CancelFavoriteListener {
            override fun onCancelFavorite() {
                // Without a base there is no app name to report, so the 102176 stat event is
                // skipped.
                if (mSoftData.base == null) return
                StatManager.getInstance().newEvent()
                    .add("appName", mSoftData.base.name)
                    .send(102176)
            }
        })

        binding.reservationGameListItem.setWeeklyCardListener( object : CommonGameListItemView.WeeklyCardListener {

        })

        itemView.setOnClickListener(clickListener)
    }

    override fun a(data: HolderGameListData) {
        super.a(data)
        mSoftData = data.data ?: return
        binding.reservationGameListItem.run {
                val softInfoHolder = SoftInfoHolder()
                softInfoHolder.bindData(mSoftData)
                softInfoHolder.setStatus(data.displayMode)
                setData(softInfoHolder)
                setDownloadClickCallback(data.progressListener)

                val reservationInfo = mSoftData.reservationInfo
                // TextUtils.isEmpty treats both a null and an empty label as empty, which hides
                // the lottery label.
                if (!TextUtils.isEmpty(reservationInfo.lotteryLabel)) {
                    binding.newGameLotteryLabel.visibility = View.VISIBLE
                } else {
                    binding.newGameLotteryLabel.visibility = View.GONE
                }
            }
        // Width sets the start margin and height sets the end margin, and a value of zero or less
        // resets the margin to 0, so a recycled holder does not keep the previous row's margin;
        // for example, width 24 gives marginStart 24 and width 0 gives 0.
        if (data.width > 0) {
            (binding.reservationGameListItem.layoutParams
                    as ViewGroup.MarginLayoutParams).marginStart = data.width
        }else {
            (binding.reservationGameListItem.layoutParams
                    as ViewGroup.MarginLayoutParams).marginStart = 0
        }
        if (data.height > 0) {
            (binding.reservationGameListItem.layoutParams
                    as ViewGroup.MarginLayoutParams).marginEnd = data.height
        }
        else {
            (binding.reservationGameListItem.layoutParams
                    as ViewGroup.MarginLayoutParams).marginEnd = 0
        }
    }
}
