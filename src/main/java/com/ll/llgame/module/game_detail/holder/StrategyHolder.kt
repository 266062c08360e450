/*
 * Renders one strategy post card with author, time, title, content, first photo, tag, like and
 * comment buttons and an optional cancel-favorite button, sending stat events on clicks. The
 * whole-row click listener is set once in init and reads t_3 at click time. Each call to a rewires
 * every other view. Margins are written only when positive. The app name stays hidden until a
 * one-shot pre-draw listener has measured the row and capped its width.
 */
package com.ll.llgame.module.game_detail.holder

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.d_2
import com.veltevio.basic_lib.util.DrawableUtils
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.binding.HolderGameStrategyBinding
import com.ll.llgame.module.common.model.ModelInfo
import com.ll.llgame.module.favorite.manager.FavoriteManager
import com.ll.llgame.module.game_detail.model.StrategyItem
import com.ll.llgame.util.DateFormatter
import com.xxlib.utils.DensityUtils

class StrategyHolder(itemView: View) : d_2<StrategyItem>(itemView) {

    private val binding = HolderGameStrategyBinding.bind(itemView)

    /**
     * Set once for the holder's life, so the opened url and logged fields come from t_3 as it is
     * when the click happens.
     */
    init {
        itemView.setOnClickListener{
            ViewJumpManager.openSimpleWebView(itemView.context, "", t_3.strategyInfo.url)

            StatManager.getInstance().newEvent().put("appName", t_3.strategyInfo.appName)
                    .put("title", t_3.strategyInfo.title)
                    .put("strategyID", t_3.strategyInfo.id.toString())
                    .put("source", t_3.source)
                    .send(101797)
        }
    }

    override fun a(data: StrategyItem) {
        super.a(data)
        binding.userIcon.loadImage(data.strategyInfo.icon.url, itemView.context.resources.getDrawable(R.drawable.icon_default_user_header))
        binding.userName.text = data.strategyInfo.userName
        // Multiplying by the Long 1000L makes the product a Long, so it cannot overflow the Int
        // range the way an Int times 1000 could.
        binding.time.text = DateFormatter.formatTime(data.strategyInfo.time * 1000L)
        // The app name starts hidden on every call. Only the showAppName branch at the end makes
        // it visible again, after measuring.
        binding.name.visibility = View.GONE
        binding.name.text = data.strategyInfo.appName + " • "
        binding.title.text = data.strategyInfo.title

        binding.content.text = data.strategyInfo.content

        // A margin of 0 or less leaves the params untouched, so a reused holder keeps whatever
        // margin an earlier item set.
        if (data.leftMargin > 0) {
            val leftMargin = data.leftMargin
            val layoutParams = binding.root.layoutParams
            val lp = layoutParams as RecyclerView.LayoutParams
            lp.leftMargin = leftMargin
        }

        if (data.rightMargin > 0) {
            val rightMargin = data.rightMargin
            val layoutParams = binding.root.layoutParams
            val lp = layoutParams as RecyclerView.LayoutParams
            lp.rightMargin = rightMargin
        }

        // Only the first photo is shown; a count of 0 or less hides the image.
        if (data.strategyInfo.photosCount <= 0) {
            binding.image.visibility = View.GONE
        } else {
            binding.image.visibility = View.VISIBLE

            binding.image.background = DrawableUtils.getDefaultBackground()
            val icon = data.strategyInfo.photosList[0]
            binding.image.setImage(icon.url)
        }

        // 标签
        if (data.strategyInfo.tag.isNullOrEmpty()) {
            binding.tag.visibility = View.GONE
        } else {
            binding.tag.visibility = View.VISIBLE
            binding.tag.text = data.strategyInfo.tag
        }

        // 点赞
        binding.likeBtn.setLikeData(ModelInfo(11102).apply {
            id = data.strategyInfo.id
            updateTime = data.strategyInfo.updateTime
        })

        // The like, comment and cancel listeners are reassigned on every call to a, replacing the
        // previous item's. The like and comment listeners log events 101798 and 101799.
        binding.likeBtn.setOnLikeClickListener {
            StatManager.getInstance().newEvent().put("appName", t_3.strategyInfo.appName).put("source", t_3.source)
                    .send(101798)
        }

        // 评论
        binding.commentBtn.setStrategyData(data.strategyInfo)
        binding.commentBtn.setClickListener(View.OnClickListener {
            StatManager.getInstance().newEvent().put("appName", t_3.strategyInfo.appName).put("source", t_3.source)
                    .send(101799)
        })

        // 取消收藏
        binding.cancelBtn.visibility = if (data.showCancelBtn) View.VISIBLE else View.GONE
        binding.cancelBtn.setOnClickListener {
            // Removes the favorite by strategy id, passing 3 unchanged, then logs event 102184
            // with that id.
            FavoriteManager.instance.removeFavorite(data.strategyInfo.id, 3)
            StatManager.getInstance().newEvent().put("appName", t_3.strategyInfo.appName)
                    .put("strategyID", t_3.strategyInfo.id.toString())
                    .send(102184)
        }

        if (data.showAppName) {
            // Widths are known only after layout, so the cap is computed in a pre-draw listener
            // that removes itself first.
            binding.name.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.name.viewTreeObserver.removeOnPreDrawListener(this)
                    // The cap is the row width minus four 12dp gaps and the avatar, time and
                    // cancel widths. At 3px per dp: 1080 - 144 - 120 - 150 - 90 = 576px.
                    binding.name.maxWidth = itemView.width - DensityUtils.dpToPx(itemView.context, 12f) * 4 -
                            binding.userIcon.width - binding.time.width - binding.cancelBtn.width
                    // When showAppName is false, name stays GONE from the earlier reset.
                    binding.name.visibility = View.VISIBLE
                    return true
                }
            })
        }
    }
}
