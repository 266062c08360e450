/*
 * Shows one game reservation entry in a list: icon, reservation count, first category, first tag,
 * description, open-server info and a download button. Each optional label is hidden when it has
 * no value. Binding copies the game's identity into fields, so the row click listener, set once at
 * construction, opens the detail screen and reports an event for the most recently bound item. The
 * title stays hidden until a one-shot pre-draw listener caps its width from a screen-based budget
 * and then makes it visible.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.a.a.d_2
import com.veltevio.stat.core.StatManager
import com.ll.llgame.binding.HolderReservationBinding
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.main.item.ReservationItem
import com.ll.llgame.utils.AppCommonTimeUtils
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.ViewUtils

/**
 * Description: 游戏预约
 */
class ReservationHolder(itemView: View) : d_2<ReservationItem>(itemView) {

    private lateinit var binding: HolderReservationBinding
    /**
     * These fields are set on each bind and read by the row click listener, so a bind must happen
     * before any click.
     */
    private lateinit var appName: String
    private lateinit var pkgName: String
    private var softId: Long = 0L
    private var reservationId: Long = 0L
    /**
     * This is the title's width budget: screen width minus 200dp, computed once per holder. For
     * example, a 1080px screen at density 3 gives 1080 − 600 = 480px.
     */
    private val maxContentWidth =
        DensityUtils.getScreenWidth() - DensityUtils.dip2px(AppContext.getContext(), 200f)

    init {
        binding = HolderReservationBinding.bind(itemView)

        itemView.setOnClickListener {
            ViewJumpManager.openGameDetail(itemView.context, appName, pkgName, softId)
            StatManager.getInstance().newEvent()
                .put("appName", appName)
                .put("reservationId", reservationId.toString())
                .report(101549)
        }
    }


    override fun a(data: ReservationItem) {
        super.a(data)

        val soft = data.reservationData.soft
        appName = soft.base.appName
        pkgName = soft.base.pkgName
        softId = soft.softId
        reservationId = data.reservationData.reservationId

        binding.gameIcon.setImage(soft.base.thumbnail.url)
        binding.holderReservationTitle.text = appName
        // The title is hidden here and shown only by the pre-draw listener below, so it never
        // draws before its maxWidth is capped.
        binding.holderReservationTitle.visibility = View.GONE
        binding.holderReservationLabel.setReservationCount(data.reservationData.reservationCount)

        // 检查分类信息，是否不存在
        if (soft.categorysCount > 0) {
            // Only the first category is shown. An empty name hides the label, just as an empty
            // list does.
            val category = soft.categorysList[0]
            val name = category.name
            if (!name.isNullOrEmpty()) {
                binding.holderReservationType.text = name
                binding.holderReservationType.visibility = View.VISIBLE
            } else {
                binding.holderReservationType.visibility = View.GONE
            }
        } else {
            binding.holderReservationType.visibility = View.GONE
        }

        // 检查开服信息是否存在
        var displayServerInfo = ""
        var displayTime = ""
        // Without open-service info, both strings stay empty and both labels are hidden.
        if (soft.hasOpenServiceInfo()) {
            val openServiceInfo = soft.openServiceInfo
            displayServerInfo =
                if (TextUtils.isEmpty(openServiceInfo.serverName)) "" else openServiceInfo.serverName
            // With openType 1, a timeMode other than 1 replaces the server name with fixed text
            // and shows no time, while timeMode 1 keeps the name and shows the date only. With
            // other openTypes, the name is kept and timeMode 1 gives the date while any other mode
            // gives date and time.
            if (openServiceInfo.openType == 1) {
                if (openServiceInfo.timeMode != 1) {
                    displayServerInfo = "动态开服"
                } else {
                    // openTime is treated as seconds and widened to Long milliseconds before
                    // formatting, so 90 becomes 90000.
                    displayTime = AppCommonTimeUtils.formatDate(openServiceInfo.openTime * 1000L)
                }
            } else {
                displayTime = if (openServiceInfo.timeMode == 1) {
                    AppCommonTimeUtils.formatDate(openServiceInfo.openTime * 1000L)
                } else {
                    AppCommonTimeUtils.formatDateTime(openServiceInfo.openTime * 1000L)
                }
            }
        }
        if (displayServerInfo.isNotEmpty()) {
            binding.holderReservationServerName.text = displayServerInfo
            binding.holderReservationServerName.visibility = View.VISIBLE
        } else {
            binding.holderReservationServerName.visibility = View.GONE
        }
        if (displayTime.isNotEmpty()) {
            binding.holderReservationServerTime.text = displayTime
            binding.holderReservationServerTime.visibility = View.VISIBLE
        } else {
            binding.holderReservationServerTime.visibility = View.GONE
        }

        // 下载信息绑定
        binding.downloadBtn.fillData(data.reservationData.soft)
        // The listener is replaced on each bind. Codes 2005 to 2008 report event 101550 using the
        // holder's fields; other codes report nothing.
        binding.downloadBtn.setOnButtonClickListener {
            when (it) {
                2005,
                2006,
                2007,
                2008 -> StatManager.getInstance().newEvent()
                    .put("appName", appName)
                    .put("reservationId", reservationId.toString())
                    .report(101550)
            }
        }

        // 处理标签
        if (data.reservationData.tagsCount > 0) {
            // Only the first tag is used, with the same empty-name rule as the category.
            val tag = data.reservationData.tagsList[0]
            val name = tag.name
            if (!name.isNullOrEmpty()) {
                binding.holderReservationTag.text = name
                binding.holderReservationTag.visibility = View.VISIBLE
            } else {
                binding.holderReservationTag.visibility = View.GONE
            }
        } else {
            binding.holderReservationTag.visibility = View.GONE
        }

        // 处理描述
        binding.holderReservationDesc.text = soft.base.desc

        // 计算左右宽度
        binding.holderReservationTitle.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first, so the calculation runs once for this
                    // bind.
                    binding.holderReservationTitle.viewTreeObserver.removeOnPreDrawListener(this)
                    // The full budget applies when there are no reservations.
                    var leftContentWidth = maxContentWidth
                    // 处理预约人数
                    if (data.reservationData.reservationCount > 0) {
                        val reservationLabelWidth = ViewUtils.getViewWidth(binding.holderReservationLabel)
                        // The label's start margin plus one extra pixel. For example, a 480px
                        // budget, a 120px label and 8+1px of margin leave 351px for the title.
                        val titleMarginLeft =
                            (binding.holderReservationLabel.layoutParams as ConstraintLayout.LayoutParams).marginStart +
                                    1
                        leftContentWidth = maxContentWidth - reservationLabelWidth - titleMarginLeft
                    }

                    // 计算游戏名的最大宽度
                    binding.holderReservationTitle.maxWidth = leftContentWidth
                    // The title becomes visible only after its cap is set, undoing the GONE set
                    // during bind.
                    binding.holderReservationTitle.visibility = View.VISIBLE
                    return true
                }
            })
    }

}
