/*
 * Binds an ImportantGameItem to a game card: it loads the icon and background, and shows or hides
 * each optional text, the play button and the discount label depending on whether its value is
 * empty or positive. After each bind, a one-shot pre-draw listener reads the measured width of the
 * name row and caps the widths of the game name and the new-server text so they fit beside their
 * siblings. A click on the play button opens the video, and a click anywhere else on the card
 * opens the recommended game page. Both clicks send a stat event, and the download button sends
 * one when clicked in state 2002.
 */
package com.ll.llgame.module.main.view.widget

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.a.a.d_2
import com.veltevio.basic_lib.util.ImageConfig
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.binding.ImportantGameHolderBinding
import com.ll.llgame.module.main.item.ImportantGameItem
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.xxlib.utils.ViewUtils

class ImportantGameHolder(itemView: View) : d_2<ImportantGameItem>(itemView), View.OnClickListener {

    private val binding = ImportantGameHolderBinding.bind(itemView)

    // 首次预绘制时需要把游戏名的最大宽度传给滚动文本
    private var firstLayout = true

    init {
        // Both the play button and the whole item route to this holder's onClick, which tells them
        // apart by view id.
        binding.playVideo.setOnClickListener(this)
        itemView.setOnClickListener(this)
        binding.downloadButton.setOnButtonClickListener(object: DownloadProgressBar.OnButtonClickListener {
            override fun onClick(gameState: Int) {
                // The stat is sent only when the reported state equals 2002, and every other state
                // sends nothing; the t_3!! calls throw if t_3 is null.
                if(gameState == 2002) {
                    StatManager.getInstance().newEvent().addParam("appName", t_3!!.gameName())
                        .addParam("pkgName", t_3!!.pkgName())
                        .addParam("appID", t_3!!.appId.toString())
                        .send(101526)
                }
            }
        })
    }

    override fun a(data: ImportantGameItem) {
        super.a(data)
        // This is read once here and handed to the download button at the end of the bind.
        val recommendSoft = data.recommendData().recommendSoft()
        binding.icon.loadImage(data.icon(), ImageConfig.defaultIcon())
        with(binding.gameName) {
            setText(data.gameName())
        }
        // Each optional field sets its visibility in both branches, so nothing left over from an
        // earlier bind of this view survives.
        if (!TextUtils.isEmpty(data.category())) {
            with(binding.category) {
                visibility = View.VISIBLE
                text = data.category()
            }
        } else {
            with(binding.category) {
                visibility = View.GONE
            }
        }

        if (!TextUtils.isEmpty(data.newServer())) {
            with(binding.newServer) {
                text = data.newServer()
                visibility = View.VISIBLE
            }
        } else {
            with(binding.newServer) {
                visibility = View.GONE
            }
        }
        if (!TextUtils.isEmpty(data.serverTime())) {
            with(binding.serverTime) {
                text = data.serverTime()
                visibility = View.VISIBLE
            }
        } else {
            with(binding.serverTime) {
                visibility = View.GONE
            }
        }
        if (!TextUtils.isEmpty(data.desc())) {
            with(binding.desc) {
                visibility = View.VISIBLE
                text = data.desc()
            }
        } else {
            with(binding.desc) {
                visibility = View.GONE
            }
        }
        if (!TextUtils.isEmpty(data.videoUrl())) {
            with(binding.playVideo) {
                visibility = View.VISIBLE
            }
        } else {
            with(binding.playVideo) {
                visibility = View.GONE
            }
        }

        // 显示背景图片
        if (!TextUtils.isEmpty(data.bgImage())) {
            with(binding.background) {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            binding.background.setImage(data.bgImage())
        } else {
            // The drawable is cleared first so an image from an earlier bind does not cover the
            // fallback card background.
            binding.background.setImageDrawable(null)
            binding.background.setBackgroundResource(R.drawable.bg_common_card)
        }

        // 显示折扣标签
        if (data.discount() > 0) {
            with(binding.discountLabel) {
                visibility = View.VISIBLE
                setDiscount(data.discount(), 1)
            }
        } else {
            with(binding.discountLabel) {
                visibility = View.GONE
            }
        }

        // 根据名字栏的宽度限制游戏名和新服信息的最大宽度
        binding.nameLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.nameLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val showNameLayoutWidth = binding.nameLayout.width

                if (data.discount() > 0) {
                    var maxNameWidth = 0
                    val tagWidth = ViewUtils.getViewWidth(binding.discountLabel)
                    val tagLeftMargin = (binding.discountLabel.layoutParams as LinearLayout.LayoutParams).leftMargin
                    // For example, a name row 600 wide with a 80-wide tag and a 10 left margin
                    // gives the name a max width of 510.
                    maxNameWidth = showNameLayoutWidth - tagWidth - tagLeftMargin
                    with(binding.gameName) {
                        setMaxWidth(maxNameWidth)
                    }
                } else {
                    with(binding.gameName) {
                        maxWidth = showNameLayoutWidth
                    }
                }

                // 首次绘制时把游戏名的最大宽度传给滚动文本
                if (firstLayout) {
                    // This reuses the maxWidth chosen just above, whichever branch set it.
                    binding.gameName.setScrollWidth(binding.gameName.maxWidth)
                    firstLayout = false
                }

                // 限制新服信息的最大宽度
                var usedWidth = 0
                val categoryWidth = ViewUtils.getViewWidth(binding.category)
                val serverTimeWidth = ViewUtils.getViewWidth(binding.serverTime)
                val categoryLeftRightMargin = (binding.category.layoutParams as LinearLayout.LayoutParams).leftMargin +
                        (binding.category.layoutParams as LinearLayout.LayoutParams).rightMargin
                val newServerLeftRightMargin = (binding.newServer.layoutParams as LinearLayout.LayoutParams).leftMargin +
                        (binding.newServer.layoutParams as LinearLayout.LayoutParams).rightMargin
                val serverTimeLeftRightMargin = (binding.serverTime.layoutParams as LinearLayout.LayoutParams).leftMargin +
                        (binding.serverTime.layoutParams as LinearLayout.LayoutParams).rightMargin
                // The game name's width is not counted here. For example, category 100 plus
                // margins 16, new-server margins 8, and server time 120 plus margins 16 give 260,
                // so in a 600-wide row the new-server text may use 340.
                usedWidth += categoryWidth + categoryLeftRightMargin + newServerLeftRightMargin + serverTimeWidth + serverTimeLeftRightMargin
                binding.newServer.maxWidth = showNameLayoutWidth - usedWidth
                // Returning true lets the current frame draw with the new limits.
                return true
            }
        })
        binding.downloadButton.setSoftData(recommendSoft)
    }

    // 点击播放按钮打开视频播放，其余点击跳转到推荐游戏
    override fun onClick(v: View) {
        if (v.id == R.id.holder_important_play_video) {
            // The top activity is used to open the video, and the !! throws if there is none.
            ViewJumpManager.openImportantVideo(AccountCenter.holder.getInstance().getTopActivity()!!, t_3!!.videoUrl(),
                    t_3!!.videoCover(), t_3!!.videoName())
            StatManager.getInstance().newEvent().addParam("appName", t_3!!.gameName())
                    .addParam("pkgName", t_3!!.pkgName())
                    .send(101528)
        } else {
            val recommendSoft = t_3!!.recommendData().recommendSoft()
            ViewJumpManager.openHeavyRecommend(s_4, recommendSoft)
            StatManager.getInstance().newEvent().addParam("appName", t_3!!.gameName())
                    .addParam("pkgName", t_3!!.pkgName())
                    .addParam("appID", t_3!!.appId.toString())
                    .send(101546)
        }
    }
}
