/*
 * Binds a plain label row: each call to a rebinds the views from itemView, shows the label, and
 * converts the item's dp top margin to pixels on the row's layout params.
 */
package com.ll.llgame.module.game_detail.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.d_2
import com.ll.llgame.binding.GameDetailSubNoDataBinding
import com.ll.llgame.module.game_detail.model.TitledItem
import com.xxlib.utils.DensityUtils

class NoDataHolder(itemView: View) : d_2<TitledItem>(itemView) {

    private lateinit var binding: GameDetailSubNoDataBinding

    override fun a(data: TitledItem) {
        super.a(data)
        binding = GameDetailSubNoDataBinding.bind(itemView)
        binding.gameDetailNoDataText.text = data.label

        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        // Unlike the margins in StrategyHolder and TitleHolder, which are used as pixels,
        // topMargin here is treated as dp.
        layoutParams.topMargin = DensityUtils.dpToPx(mContext, data.topMargin)
    }
}
