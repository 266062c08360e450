/*
 * On click, calls ViewJumpManager.INSTANCE.openMyReward and sends a StatManager event with id
 * 101551 and no fields; AllReservationGameList attaches the shared companion instance to its
 * reservationList view.
 */
package com.ll.llgame.module.reservation.view.activity

import android.view.View
import com.veltevio.stat.core.StatManager
import com.ll.llgame.backsdk.ViewJumpManager

internal class ReservationListClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        ViewJumpManager.INSTANCE.openMyReward()
        StatManager.getInstance().newEvent().send(101551)
    }

    companion object {
        val instance = ReservationListClickListener()
    }
}
