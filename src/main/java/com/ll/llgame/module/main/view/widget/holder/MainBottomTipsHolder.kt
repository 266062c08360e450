/*
 * Binds a bottom tip row, using the item's count as the row's top margin in pixels and its title
 * as the row's text.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.a.a.d_2
import com.ll.llgame.binding.HolderMainBottomTipsBinding
import com.ll.llgame.module.main.item.TitleItem

class MainBottomTipsHolder(itemView: View) : d_2<TitleItem>(itemView) {

    private val binding = HolderMainBottomTipsBinding.bind(itemView)

    override fun a(data: TitleItem) {
        super.a(data)
        (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = data.count
        binding.bottomViewText.text = data.title
    }

}
