/*
 * Binds a group title row with optional left and right text entrances. Each entrance is shown only
 * when the item supplies one, taking its label and click listener. The right divider is hidden
 * first and shown again only with a right entrance. The row's RecyclerView margins and background
 * are then set from the item, with defaults for values of 0 or less.
 */
package com.ll.llgame.module.game_detail.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.d_2
import com.ll.llgame.binding.HolderGameDetailTitleBinding
import com.ll.llgame.module.game_detail.model.GroupItem
import com.xxlib.utils.DensityUtils

class TitleHolder(itemView: View) : d_2<GroupItem>(itemView) {

    private val binding = HolderGameDetailTitleBinding.bind(itemView)

    override fun a(data: GroupItem) {
        super.a(data)
        binding.gameDetailTitle.text = data.groupTitle
        // Reset on every call so a reused row never keeps the divider from an item that had a
        // right entrance.
        binding.gameDetailTitleRightDivider.visibility = View.GONE

        val leftButton = data.leftEntrance
        if (leftButton == null) {
            binding.gameDetailTitleLeftEntrance.visibility = View.GONE
        } else {
            binding.gameDetailTitleLeftEntrance.text = leftButton.label
            binding.gameDetailTitleLeftEntrance.setOnClickListener(leftButton.clickListener)
            binding.gameDetailTitleLeftEntrance.visibility = View.VISIBLE
        }

        val rightButton = data.rightEntrance
        if (rightButton == null) {
            binding.gameDetailTitleRightEntrance.visibility = View.GONE
        } else {
            binding.gameDetailTitleRightEntrance.text = rightButton.label
            binding.gameDetailTitleRightEntrance.setOnClickListener(rightButton.clickListener)
            binding.gameDetailTitleRightEntrance.visibility = View.VISIBLE
            binding.gameDetailTitleRightDivider.visibility = View.VISIBLE
        }

        val lp = itemView.layoutParams as RecyclerView.LayoutParams
        // A bottomMargin of 0 or less clears the margin. A topMargin of 0 or less falls back to
        // 25dp, which is 75px at 3px per dp.
        if (data.bottomMargin > 0) {
            lp.bottomMargin = data.bottomMargin
        } else {
            lp.bottomMargin = 0
        }

        if (data.topMargin > 0) {
            lp.topMargin = data.topMargin
        } else {
            lp.topMargin = DensityUtils.dpToPx(itemView.context, 25f)
        }

        // A color of 0 leaves the background as it was, so a reused row keeps the last non-zero
        // color set on it.
        if (data.backgroundColor != 0) {
            itemView.setBackgroundColor(data.backgroundColor)
        }
    }
}
