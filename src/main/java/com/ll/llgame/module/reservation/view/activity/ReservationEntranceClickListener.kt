/*
 * On click, calls ViewJumpManager.openMyReservationList, then sends a StatManager event with a
 * name field and id 102105; the companion holds one shared instance that AllReservationGameList
 * attaches to its entrance view.
 */
package com.ll.llgame.module.reservation.view.activity

import android.view.View
import com.veltevio.stat.core.StatManager
import com.ll.llgame.backsdk.ViewJumpManager

internal class ReservationEntranceClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ViewJumpManager.openMyReservationList()
        StatManager.getInstance().newEvent()
            .add("name", "预约列表")
            .send(102105)
    }
    companion object {
        val instance = ReservationEntranceClickListener()
    }
}
