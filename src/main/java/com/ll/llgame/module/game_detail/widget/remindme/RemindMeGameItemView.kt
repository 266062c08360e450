/*
 * Shows one game in a remind-me list. setSoftData fills the icon, name, download button, discount
 * label and server text from a GameDetailInfo, and keeps that data for later clicks. Tapping the
 * whole item opens the game detail page, calls the close listener and reports one stat event. A
 * download-button click in state 2002 calls the close listener and reports a different event. Both
 * click paths read the stored data with !!, so setSoftData must run before the item can be tapped.
 * The name's maximum width is fixed on the next pre-draw, once the layout has real widths.
 */
package com.ll.llgame.module.game_detail.widget.remindme

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.veltevio.basic_lib.util.ImageUtils
import com.veltevio.stat.core.StatManager
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.binding.OpenServerRemindMeGameItemBinding
import com.ll.llgame.module.common.view.widget.DiscountLabelView
import com.ll.llgame.module.game_detail.model.GameDetailInfo
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.xxlib.utils.ViewUtils

/**
 * 预约游戏列表item
 */
class RemindMeGameItemView : FrameLayout, View.OnClickListener {

    private lateinit var binding: OpenServerRemindMeGameItemBinding
    /** 上下文 */
    private lateinit var context: Context
    /** item的数据 */
    private var gameItemData: GameDetailInfo? = null
    /** 关闭 */
    private var closeListener: OnClickListener? = null

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true adds the item layout as the child of this FrameLayout.
        binding = OpenServerRemindMeGameItemBinding.inflate(LayoutInflater.from(context), this, true)
        this.context = context
        bindClickListener()
    }

    /**
     * 监听item点击事件
     */
    private fun bindClickListener() {
        this.setOnClickListener(this)
    }

    fun setSoftData(data: GameDetailInfo) {
        gameItemData = data
        binding.icon.loadImage(data.iconUrl, ImageUtils.getDefaultIcon())
        binding.name.text = data.name
        binding.downloadButton.setData(data.softData)
        binding.downloadButton.setOnButtonClickListener(object : DownloadProgressBar.OnButtonClickListener {
            override fun onClick(state: Int) {
                // Only state 2002 closes and reports; every other state passes through here
                // without action.
                if (state == 2002) {
                    closeListener?.onClick(binding.downloadButton)
                    StatManager.getInstance().newEvent()
                            .addParam("appName", gameItemData!!.name)
                            .report(101768)
                }
            }
        })
        /** 折扣 */
        if (data.discount > 0) {
            binding.discount.setDiscount(data.discount)
            binding.discount.visibility = VISIBLE
        } else {
            binding.discount.visibility = GONE
        }
        /** 开服信息 */
        if (!TextUtils.isEmpty(data.serviceText)) {
            binding.serverInfo.text = data.serviceText
            binding.serverInfo.visibility = VISIBLE
        } else {
            binding.serverInfo.visibility = GONE
        }
        /** 限定最大宽度 */
        binding.nameLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so the width is worked out once per
                // setSoftData call. Returning true lets this frame draw.
                binding.nameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val nameLayoutWidth = binding.nameLayout.width
                if (data.discount > 0) {
                    /** 控件的宽度 */
                    val discountWidth = ViewUtils.getViewWidth(binding.discount)
                    /** 折扣间距 */
                    val layoutParams = binding.discount.layoutParams as LinearLayout.LayoutParams
                    val currentMargin = layoutParams.leftMargin
                    // Example: nameLayout 300 px, discount 60 px, margin 8 px gives the name a max
                    // width of 232 px, which leaves room for the discount label on the same row.
                    binding.name.maxWidth = nameLayoutWidth - discountWidth - currentMargin
                } else {
                    binding.name.maxWidth = nameLayoutWidth
                }
                return true
            }
        })
    }

    override fun onClick(v: View) {
        // 跳转到游戏详情页
        ViewJumpManager.openGameDetail(context, gameItemData!!.name, gameItemData!!.softData.base.pkgName,
                gameItemData!!.softData.id)
        // The close listener runs after navigation to the detail page has been started.
        closeListener?.onClick(v)
        StatManager.getInstance().newEvent()
                .addParam("appName", gameItemData!!.name)
                .report(101767)
    }

    fun setCloseListener(listener: OnClickListener?) {
        closeListener = listener
    }
}
