/*
 * Renders tag chips in a flow layout and reports taps. Each call to a clears the layout and builds
 * one styled, single-line, end-ellipsized TextView per entry of tagInfos. Each chip stores its tag
 * object, so the one shared click listener can read it back. A tap opens the tag's url in a simple
 * web view with an empty title and sends stat event 101800 with the tag name.
 */
package com.ll.llgame.module.game_detail.holder

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.chad.library.a.a.d_2
import com.veltevio.stat.core.StatManager
import com.game.proto.GameProto
import com.ll.llgame.R
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.binding.HolderGameDetailQaTagBinding
import com.ll.llgame.module.game_detail.model.TagItem
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.ViewUtils

class QaTagHolder(itemView: View) : d_2<TagItem>(itemView) {

    private val binding = HolderGameDetailQaTagBinding.bind(itemView)

    override fun a(data: TagItem) {
        super.a(data)

        // Clearing first stops chips from piling up when the holder is reused for another item. An
        // empty tagInfos leaves the layout empty.
        binding.flowLayout.removeAllViews()
        for (tagInfo in data.tagInfos) {
            val tagView = TextView(mContext)
            tagView.gravity = Gravity.CENTER
            tagView.text = tagInfo.name
            tagView.setTextColor(mContext.resources.getColor(R.color.font_gray_666))
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPxFloat(mContext, 12f))
            tagView.setSingleLine()
            tagView.setPadding(DensityUtils.dpToPx(mContext, 10f), DensityUtils.dpToPx(mContext, 4f),
                    DensityUtils.dpToPx(mContext, 10f), DensityUtils.dpToPx(mContext, 4f))
            tagView.ellipsize = TextUtils.TruncateAt.END
            tagView.setBackgroundResource(R.drawable.bg_category_item)
            // The click listener casts this tag back to GameProto.QaTag, so entries must be of
            // that type.
            tagView.tag = tagInfo
            tagView.setOnClickListener(tagClickListener)

            ViewUtils.setupView(tagView)
            binding.flowLayout.addView(tagView)
        }
    }

    /**
     * One listener instance serves every chip. It is created with the holder, before any call to a
     * adds chips.
     */
    private val tagClickListener = View.OnClickListener {
        val taginfo = it.tag as GameProto.QaTag
        ViewJumpManager.openSimpleWebView(mContext, "", taginfo.url)

        StatManager.getInstance().newEvent().put("appName", t_3.appName).put("source", t_3.source)
                .put("labelName", taginfo.name).send(101800)
    }
}
