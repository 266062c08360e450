/*
 * Shows the no-comment tip text and stretches the row to the free list height. After each call to
 * a, the row's minimum height is set on the next pre-draw pass. That height is the parent
 * RecyclerView's height minus the heights of the counted children and fixed dp gaps. The listener
 * then unregisters itself, so the measuring runs once per call.
 */
package com.ll.llgame.module.game_detail.holder

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.d_2
import com.ll.llgame.binding.HolderGameDetailNoCommentBinding
import com.ll.llgame.module.game_detail.model.NoCommentItem
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.log.Logger

class NoCommentHolder(itemView: View) : d_2<NoCommentItem>(itemView) {

    private val binding = HolderGameDetailNoCommentBinding.bind(itemView)

    override fun a(data: NoCommentItem) {
        super.a(data)

        // Stretch this item so it fills the list height left below the items before it
        itemView.viewTreeObserver.addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                // The cast needs the row to sit directly in a RecyclerView when the listener
                // fires; by pre-draw the parent has its laid-out height.
                val parent = itemView.parent as RecyclerView
                val height = parent.height
                Logger.log("GameDetailNoCommentHolder", "parent height : $height")

                val childCount = e()
                if (childCount > 0) {
                    var otherItemHeight = 0
                    for (i in 0 until childCount) {
                        val view = parent.getChildAt(i)
                        // The first counted child adds 15dp and each later one adds 10dp. For
                        // example, children of 200px and 300px at density 1 sum to 215 + 310 =
                        // 525.
                        val topMargin = if (i == 0) DensityUtils.dpToPx(mContext, 15f) else DensityUtils.dpToPx(mContext, 10f)
                        otherItemHeight = otherItemHeight + view.height + topMargin
                    }

                    // Continuing the example with a 1000px parent, 1000 - (525 + 20) = 455px
                    // becomes the minimum height, with a further 20dp reserved.
                    val itemHeight = height - (otherItemHeight + DensityUtils.dpToPx(mContext, 10f) * 2)
                    Logger.log("GameDetailNoCommentHolder", "itemHeight : $itemHeight")

                    itemView.minimumHeight = itemHeight
                } else {
                    // With no counted children only 25dp is reserved, so a 1000px parent at
                    // density 1 gives 975px.
                    val itemHeight = height - DensityUtils.dpToPx(mContext, 25f)
                    Logger.log("GameDetailNoCommentHolder", "itemHeight : $height")

                    itemView.minimumHeight = itemHeight
                }

                // Removing the listener keeps the sizing to one pass, and returning true lets the
                // current frame draw.
                itemView.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

        binding.tvNoDataTips.text = data.subLabel
    }

    companion object
}
