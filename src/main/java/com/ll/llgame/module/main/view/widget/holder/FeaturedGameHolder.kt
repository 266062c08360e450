/*
 * Binds one featured game entry into a list row: icon, name, and optional category, server, open
 * time, description and discount labels, each hidden when its value is empty or not positive.
 * After the values are set, a one-shot pre-draw listener measures the laid-out row. It then caps
 * the widths of the name and server labels so they share the row with the labels beside them. Row
 * taps open the game detail screen. Row taps, download button taps and taps on the alternative
 * card each report a statistics event with the app name, package name and a fixed title.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.chad.library.a.a.d_2
import com.veltevio.basic_lib.util.ImageUtils
import com.veltevio.stat.core.StatManager
import com.ll.llgame.binding.HolderFeaturedImportantGameBinding
import com.ll.llgame.backsdk.UserConfigManager
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.main.item.SoftDataItem
import com.xxlib.utils.ViewUtils

class FeaturedGameHolder(itemView: View) : d_2<SoftDataItem>(itemView),
    View.OnClickListener {

    /**
     * Created once per holder from itemView and reused on every bind.
     */
    private val binding = HolderFeaturedImportantGameBinding.bind(itemView)

    /**
     * These listeners are registered once, when the holder is created, not on each bind.
     */
    init {
        itemView.setOnClickListener(this)
        binding.downloadBtn.setOnButtonClickListener {
            // Maps the button's callback code to a report id: 2001 reports 101556 and 2002 reports
            // 101555. Any other code still sends the event, with id 0.
            val buttonId = when (it) {
                2001 -> 101556
                2002 -> 101555
                else -> 0
            }
            StatManager.getInstance().newEvent()
                .put("appName", t_3.appName)
                .put("pkgName", t_3.pkgName)
                .put("title", "重磅推荐").report(buttonId)
        }
    }

    /**
     * Each optional label follows one rule: it shows its text when the value is non-empty and is
     * set to GONE otherwise, so a recycled row never keeps the previous item's label.
     */
    override fun a(data: SoftDataItem) {
        super.a(data)

        binding.gameIcon.setImage(data.iconUrl, ImageUtils.defaultImageOption())
        binding.gameName.text = data.appName

        if (!TextUtils.isEmpty(data.categoryName)) {
            binding.gameCategory.visibility = View.VISIBLE
            binding.gameCategory.text = data.categoryName
        } else {
            binding.gameCategory.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.serverName)) {
            binding.gameNewServer.text = data.serverName
            binding.gameNewServer.visibility = View.VISIBLE
        } else {
            binding.gameNewServer.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.openTime)) {
            binding.gameServerTime.text = data.openTime
            binding.gameServerTime.visibility = View.VISIBLE
        } else {
            binding.gameServerTime.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.shortDesc)) {
            binding.gameDesc.visibility = View.VISIBLE
            binding.gameDesc.text = data.shortDesc
        } else {
            binding.gameDesc.visibility = View.GONE
        }

        // The discount shows only for positive values; zero or negative hides it. The same test
        // decides below whether the name width is reduced.
        if (data.discount > 0) {
            binding.discount.visibility = View.VISIBLE
            binding.discount.setDiscount(data.discount, 1)
        } else {
            binding.discount.visibility = View.GONE
        }

        // Widths are known only after layout, so the caps are computed in the pre-draw pass. The
        // listener removes itself first, so it runs once per registration.
        binding.gameNameLayout.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.gameNameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    // The name layout's width is the whole space the row offers to both caps
                    // below.
                    val maxContentWidth = binding.gameNameLayout.width
                    if (data.discount > 0) {
                        val discountWidth = ViewUtils.getViewWidth(binding.discount)
                        val discountMarginLeft =
                            (binding.discount.layoutParams as LinearLayout.LayoutParams).marginStart
                        // For example, a 300px layout with a 60px discount and an 8px start margin
                        // caps the name at 232px.
                        binding.gameName.maxWidth = maxContentWidth - discountWidth -
                                discountMarginLeft
                    }

                    // The server name gets what is left after the category and server time widths
                    // and the start and end margins of all three labels. For example, 300px minus
                    // 80px, 90px and 24px of margins leaves 106px.
                    val categoryWidth = ViewUtils.getViewWidth(binding.gameCategory)
                    val serverTimeWidth = ViewUtils.getViewWidth(binding.gameServerTime)
                    val leftRightMargin =
                        (binding.gameCategory.layoutParams as LinearLayout.LayoutParams).marginStart +
                                (binding.gameCategory.layoutParams as LinearLayout.LayoutParams).marginEnd +
                                (binding.gameNewServer.layoutParams as LinearLayout.LayoutParams).marginStart +
                                (binding.gameNewServer.layoutParams as LinearLayout.LayoutParams).marginEnd +
                                (binding.gameServerTime.layoutParams as LinearLayout.LayoutParams).marginStart +
                                (binding.gameServerTime.layoutParams as LinearLayout.LayoutParams).marginEnd
                    binding.gameNewServer.maxWidth =
                        maxContentWidth - categoryWidth - serverTimeWidth - leftRightMargin

                    // Returning true lets the current draw pass proceed.
                    return true
                }
            })

        // 处理按钮的显示
        if (data.isSelected) {
            // When selected, the card replaces the download button. Its click listener is set on
            // this bind, so it captures this item's data.
            binding.downloadBtn.visibility = View.GONE
            binding.weeklyCard.visibility = View.VISIBLE
            binding.weeklyCard.setOnClickListener {
                UserConfigManager.getInstance().onWeeklyCardClick(data.data, 1)
                StatManager.getInstance().newEvent()
                    .put("appName", data.appName)
                    .put("pkgName", data.pkgName)
                    .put("title", "重磅推荐").report(101552)
            }
        } else {
            // Otherwise the card is hidden and the button is filled from the item's data.
            binding.weeklyCard.visibility = View.GONE
            binding.downloadBtn.visibility = View.VISIBLE
            binding.downloadBtn.fillData(data.data)
        }
    }

    /**
     * Opens the detail screen using appName, pkgName and softId as read at click time, then
     * reports event 101554 with the same title.
     */
    override fun onClick(v: View) {
        ViewJumpManager.openGameDetail(
            s_4, t_3.appName, t_3.pkgName,
            t_3.data.softId
        )
        StatManager.getInstance().newEvent()
            .put("appName", t_3.appName)
            .put("pkgName", t_3.pkgName)
            .put("title", "重磅推荐").report(101554)
    }
}
