/*
 * Binds a "guess you like" section into a list row made of a title bar and a four-column grid of
 * recommended games. The holder's a method sets the row's vertical margins and title from the
 * GuessYouLikeSection. It then gives the grid a fresh GridLayoutManager and a GuessGameAdapter
 * over the section's items. The adapter inflates guess_game_list_item for each game and hands the
 * item to GuessYouLikeViewHolder.bind.
 */
package com.ll.llgame.module.guess.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.d_2
import com.ll.llgame.R
import com.ll.llgame.binding.HolderGuessGameListItemBinding
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem
import com.ll.llgame.module.guessyoulike.GuessYouLikeSection
import com.ll.llgame.module.guessyoulike.viewholder.GuessYouLikeViewHolder

/**
 * 猜你喜欢holder类
 */
class GuessGameHolder(itemView: View) : d_2<GuessYouLikeSection>(itemView) {

    private val binding: HolderGuessGameListItemBinding = HolderGuessGameListItemBinding.bind(itemView)

    override fun a(data: GuessYouLikeSection) {
        super.a(data)
        // The cast needs the container's layout params to be RecyclerView.LayoutParams; any other
        // type throws ClassCastException.
        val layoutParams = binding.container.layoutParams as RecyclerView.LayoutParams

        // The top and bottom margins take the section's getMarginLeft and getMarginRight values.
        layoutParams.topMargin = data.getMarginLeft()
        layoutParams.bottomMargin = data.getMarginRight()

        // If the section's title is not a RecommendTitleItem, the more text falls back to an empty
        // string.
        binding.guessYouLikeTitle.setData(com.ll.llgame.module.main.item.RecommendModuleTitleData().setTitle(data.title.title)
            .setMoreText((data.title as? com.ll.llgame.module.main.item.RecommendTitleItem)?.actionText ?: "")
            .setMoreListener(data.title.moreClickListener))

        val list = data.getItems()
        binding.guessGameGrid.run {
            // Every bind sets a new layout manager and adapter, replacing those from an earlier
            // bind of this recycled holder.
            layoutManager = GridLayoutManager(this@GuessGameHolder.itemView.context, 4, GridLayoutManager.VERTICAL, false)
            adapter = GuessGameAdapter(list)
        }
    }


    class GuessGameAdapter(gameList: java.util.ArrayList<GuessYouLikeItem>) :
        RecyclerView.Adapter<GuessYouLikeViewHolder>() {

        /**
         * Holds the given list as passed in; getItemCount and onBindViewHolder read it directly.
         */
        private val list = gameList

        /**
         * Each row inflates guess_game_list_item without attaching it, leaving the RecyclerView to
         * add it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuessYouLikeViewHolder {
            return GuessYouLikeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.guess_game_list_item,
                    parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: GuessYouLikeViewHolder, position: Int) {
           holder.bind(list[position])
        }
    }

}
