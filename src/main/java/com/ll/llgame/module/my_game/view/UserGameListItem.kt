/*
 * A row view for one user game. setData fills in the icon, the name, the discount label and the
 * last-login text from a UserGameListItemData. A click on the row or on its button opens the
 * recharge welfare screen for the game, then calls the data's own click listener. The name's
 * maximum width is set by a one-shot pre-draw listener, because the name layout's width is only
 * known after it has been measured.
 */
package com.ll.llgame.module.my_game.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.veltevio.basic_lib.util.ImageOptionsUtil
import com.ll.llgame.R
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.binding.UserGameListItemViewBinding
import com.ll.llgame.module.my_game.data.UserGameListItemData
import com.xxlib.utils.ViewUtils

class UserGameListItem : FrameLayout, View.OnClickListener {
    private val binding: UserGameListItemViewBinding
    /**
     * Null until setData runs; openGameDetail uses !!, so setData must be called before any click.
     */
    private var mData: UserGameListItemData? = null

    constructor(context: Context) : super(context) {
        binding = UserGameListItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        bindListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = UserGameListItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        bindListeners()
    }

    private fun bindListeners() {
        binding.userGameListItemButton.setOnClickListener(this)
        this.setOnClickListener(this)
    }

    fun setData(data: UserGameListItemData) {
        this.mData = data
        binding.userGameListItemIcon.setImage(data.title, ImageOptionsUtil.getDefaultOptions())
        binding.userGameListItemName.text = data.summary

        // A score of 1 or more hides the label; a score of 0.8, for example, shows it through
        // setDiscount(0.8, 1).
        if (data.score >= 1) {
            binding.userGameListItemDiscount.visibility = GONE
        } else {
            binding.userGameListItemDiscount.setDiscount(data.score, 1)
            binding.userGameListItemDiscount.visibility = VISIBLE
        }

        binding.userGameListItemLastLoginTime.text = context.getString(R.string.my_rights_game_login_time,
                data.updateTime)
        binding.userGameListItemNameLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed straight away so it runs only once per setData, since each call to
                // setData adds a new listener.
                binding.userGameListItemNameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val width = binding.userGameListItemNameLayout.width
                // Only a score strictly between 0 and 1 reserves room for the label. For example,
                // a layout width of 300, a label width of 60 and a left margin of 8 give the name
                // a maximum width of 232.
                if (data.score > 0 && data.score < 1) {
                    val labelWidth = ViewUtils.getViewWidth(binding.userGameListItemDiscount)
                    val lp = binding.userGameListItemDiscount.layoutParams as LinearLayout.LayoutParams
                    val labelLeftMargin = lp.leftMargin
                    binding.userGameListItemName.maxWidth = width - labelWidth - labelLeftMargin
                } else {
                    binding.userGameListItemName.maxWidth = width
                }
                // Returning true lets the current frame draw.
                return true
            }
        })

    }

    private fun openGameDetail() {
        val gameItem = mData!!.gameInfo
        ViewJumpManager.openRechargeWelfare(context, gameItem.game)
    }

    /**
     * The screen jump starts first; the optional listener from the data runs after it.
     */
    override fun onClick(v: View) {
        openGameDetail()
        mData?.clickListener?.onClick(v)
    }

    fun setRootBackground(drawable: Drawable?) {
        binding.root.background = drawable
    }
}
