/*
 * Renders a row of tappable category tags on the search page and handles taps on them. Each time
 * data arrives, the container is emptied and refilled with one styled TextView per category, and
 * each view carries its GameBase.SoftDataCategory in its tag. onClick reads that tag back to open
 * the category's detail and report a statistics event with the category name.
 */
package com.ll.llgame.module.search.view.widget

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.chad.library.a.a.d_2
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.binding.HolderSearchHotCategoryBinding
import com.ll.llgame.helper.navigation.Navigator
import com.ll.llgame.module.search.model.SearchHotCategoryData
import com.proto.game.GameBase
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.StringUtils2

class SearchHotCategoryHolder(itemView: View) :
    d_2<SearchHotCategoryData>(itemView), View.OnClickListener {

    private val binding: HolderSearchHotCategoryBinding = HolderSearchHotCategoryBinding.bind(itemView)

    override fun a(data: SearchHotCategoryData) {
        super.a(data)
        // Throws if categories is null, while an empty list simply leaves the container empty.
        val categories: List<GameBase.SoftDataCategory> = data.categories!!
        // Clearing first stops tags from a previous data set from piling up when this holder is
        // reused.
        binding.categoryContainer.removeAllViews()

        categories.forEach {
            val categoryName = it.categoryName

            val tagView = TextView(mContext).apply {
                gravity = Gravity.CENTER
                text = StringUtils2.toCharSequence(mContext.getString(R.string.search_hot_category, categoryName))
                setTextColor(mContext.resources.getColor(R.color.font_gray_666))
                // The size is set in pixels converted from 13 dp, so the system font scale does
                // not enlarge it.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dpToPx(mContext, 13.0f).toFloat())
                isSingleLine = true

                setPadding(
                    DensityUtils.dpToPx(mContext, 8.0f),
                    DensityUtils.dpToPx(mContext, 5.0f),
                    DensityUtils.dpToPx(mContext, 8.0f),
                    DensityUtils.dpToPx(mContext, 5.0f)
                )

                ellipsize = TextUtils.TruncateAt.END
                setBackgroundResource(R.drawable.bg_search_game_tag)
            }

            // The category object travels in the tag, so onClick needs no reference back to the
            // data list.
            tagView.tag = it
            tagView.setOnClickListener(this)
            binding.categoryContainer.addView(tagView)
        }

    }

    override fun onClick(v: View) {
        if (v.tag == null) {
            return
        }

        // Views whose tag is any other type are ignored.
        if (v.tag is GameBase.SoftDataCategory) {
            val tag = v.tag as GameBase.SoftDataCategory
            Navigator.openDetailById(tag.categoryId)

            StatManager.getInstance().createEvent().addParam("categoryName", tag.categoryName).report(101209)
        }

    }

}
