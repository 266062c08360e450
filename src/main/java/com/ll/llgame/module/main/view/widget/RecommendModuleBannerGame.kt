/*
 * Shows a recommended game as a banner card, filling an inflated layout from a
 * RecommendModuleBannerGameData in setData. setData binds the name, icon, download button and
 * banner image, and shows or hides the discount label and each optional text label depending on
 * the item's values. Real label widths are only known after layout, so setData also registers a
 * one-shot pre-draw listener on the name row. That listener caps the widths of the name and
 * new-server labels and stores each cap in the view's tag. The init block creates the binding, so
 * it exists before any setData call.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltevio.basic_lib.util.ImageLoadUtil
import com.ll.llgame.binding.RecommendModuleBannerGameBinding
import com.ll.llgame.module.main.item.RecommendModuleBannerGameData
import com.xxlib.utils.ViewUtils

class RecommendModuleBannerGame(context: Context,
                                attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigned once from init; setData dereferences it with !! on the strength of that.
     */
    private var binding: RecommendModuleBannerGameBinding? = null

    private var context: Context? = null
    /**
     * Holds the last non-null item passed to setData and is only written there.
     */
    private var data: RecommendModuleBannerGameData? = null

    init {
        this.context = context
        initBinding()
    }

    private fun initBinding() {
        binding = RecommendModuleBannerGameBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * A null item returns early, so the view keeps whatever it showed before.
     */
    fun setData(item: RecommendModuleBannerGameData?) {
        if (item == null) {
            return
        }

        this.data = item

        binding!!.gameModuleBannerGameName.text = item.gameName
        binding!!.icon.setImage(item.icon, ImageLoadUtil.getDefaultOption())
        binding!!.downloadButton.setDownloadInfo(item.downloadInfo)
        binding!!.downloadButton.setExtraInfo(item.extraInfo)

        // A zero or negative discount hides the label, and the pre-draw pass then skips capping
        // the name width.
        if (item.discount > 0) {
            binding!!.gameModuleBannerGameDiscount.visibility = View.VISIBLE
            binding!!.gameModuleBannerGameDiscount.setDiscount(item.discount, 1)
        } else {
            binding!!.gameModuleBannerGameDiscount.visibility = View.GONE
        }

        // 分类
        if (!TextUtils.isEmpty(item.category)) {
            binding!!.gameModuleBannerGameCategory.text = item.category
            binding!!.gameModuleBannerGameCategory.visibility = View.VISIBLE
        } else {
            binding!!.gameModuleBannerGameCategory.visibility = View.GONE
        }

        // 新服字段
        if (!TextUtils.isEmpty(item.newServer)) {
            binding!!.gameModuleBannerGameNewServer.text = item.newServer
            binding!!.gameModuleBannerGameNewServer.visibility = View.VISIBLE
        } else {
            binding!!.gameModuleBannerGameNewServer.visibility = View.GONE
        }

        // 开服字段
        if (!TextUtils.isEmpty(item.serverTime)) {
            binding!!.gameModuleBannerGameServerTime.text = item.serverTime
            binding!!.gameModuleBannerGameServerTime.visibility = View.VISIBLE
        } else {
            binding!!.gameModuleBannerGameServerTime.visibility = View.GONE
        }

        // banner描述
        if (!TextUtils.isEmpty(item.desc)) {
            binding!!.gameModuleBannerGameDesc.text = item.desc
            binding!!.gameModuleBannerGameDesc.visibility = View.VISIBLE
        } else {
            binding!!.gameModuleBannerGameDesc.visibility = View.GONE
        }

        // Each setData call adds a new listener, which removes itself on its first pre-draw so it
        // measures once after this item's layout. Returning true lets that frame draw.
        binding!!.gameModuleBannerGameNameLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding!!.gameModuleBannerGameNameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val nameLayoutWidth = binding!!.gameModuleBannerGameNameLayout.width
                // Stays 0 when there is no discount, so the name's tag becomes 0 and its maxWidth
                // is left unchanged.
                var nameWidth = 0
                // 如果有折扣标签，则需要减去折扣标签的宽度
                if (item.discount > 0) {
                    val discountLabelWidth = ViewUtils.getViewWidth(binding!!.gameModuleBannerGameDiscount)
                    // For example, a row width of 300, a discount label width of 60 and a left
                    // margin of 8 give a name max width of 232.
                    nameWidth =
                        nameLayoutWidth - discountLabelWidth - (binding!!.gameModuleBannerGameDiscount.layoutParams as LinearLayout.LayoutParams).leftMargin
                    binding!!.gameModuleBannerGameName.maxWidth = nameWidth
                }
                // 保存名字的宽度
                binding!!.gameModuleBannerGameName.tag = nameWidth

                val categoryTextWidth = ViewUtils.getViewWidth(binding!!.gameModuleBannerGameCategory)
                val serverTimeTextWidth = ViewUtils.getViewWidth(binding!!.gameModuleBannerGameServerTime)

                val leftMargin = (binding!!.gameModuleBannerGameCategory.layoutParams as ConstraintLayout.LayoutParams).leftMargin
                val rightMargin = (binding!!.gameModuleBannerGameCategory.layoutParams as ConstraintLayout.LayoutParams).rightMargin
                // Adds the left and right margins of the category, new-server and server-time
                // labels, so the cap below leaves room for all the spacing.
                var newServerTextWidth = leftMargin + rightMargin + (binding!!.gameModuleBannerGameNewServer.layoutParams as ConstraintLayout.LayoutParams).leftMargin + (binding!!.gameModuleBannerGameNewServer.layoutParams as ConstraintLayout.LayoutParams).rightMargin
                newServerTextWidth += (binding!!.gameModuleBannerGameServerTime.layoutParams as ConstraintLayout.LayoutParams).leftMargin + (binding!!.gameModuleBannerGameServerTime.layoutParams as ConstraintLayout.LayoutParams).rightMargin
                // 新服字段的最大宽度 = 总宽度 - 分类文案宽度 - 开服文案宽度 - 各自间距
                val maxNewServerTextWidth = nameLayoutWidth - categoryTextWidth - serverTimeTextWidth - newServerTextWidth
                binding!!.gameModuleBannerGameNewServer.maxWidth = maxNewServerTextWidth
                binding!!.gameModuleBannerGameNewServer.tag = maxNewServerTextWidth
                return true
            }
        })

        // The banner image loads straight away, outside the deferred width pass.
        binding!!.banner.setImage(item.banner, ImageLoadUtil.getDefaultOption())
    }

}
