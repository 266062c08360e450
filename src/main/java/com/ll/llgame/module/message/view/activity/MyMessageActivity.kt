/*
 * Hosts a two-tab message screen, notices on tab 0 and interactions on tab 1, each backed by a
 * MessageListFragment subclass inside a ViewPager. onCreate inflates the binding, runs initViews
 * to build the title bar, both fragments and the tab indicator, and only then attaches the page
 * listener. The title bar's right-hand action passes a type number to the current tab's fragment
 * through setCurrentPage. MessageRedDotManager's interaction flag decides whether tab 1 starts
 * with a dot, and selecting any tab other than 0 clears that flag.
 */
package com.ll.llgame.module.message.view.activity

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.binding.ActivityCommonTabIndicatorBinding
import com.ll.llgame.common.util.MessageRedDotManager
import com.ll.llgame.module.message.view.fragment.LikeFragment
import com.ll.llgame.module.message.view.fragment.MessageListFragment
import com.ll.llgame.module.message.view.fragment.NoticeFragment
import com.ll.llgame.view.activity.BaseActivity
import com.xxlib.utils.DensityUtils

class MyMessageActivity : BaseActivity() {
  companion object

  private lateinit var binding: ActivityCommonTabIndicatorBinding
  /**
   * Both fragment fields stay null until initViews assigns them; the title bar action dereferences
   * them with !!, so it depends on initViews having run first.
   */
  private var noticeFragment: MessageListFragment? = null
  private var interactionFragment: MessageListFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityCommonTabIndicatorBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initViews()
    setupViewPagerListener()
  }

  private fun setupViewPagerListener() {
    binding.activityCommonViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
      }

      override fun onPageSelected(position: Int) {
        // Hides the badge of whichever tab was just selected; position 0 only sends its stat
        // event, while every other position also clears the stored interaction dot before sending
        // a different event.
        binding.activityCommonTabIndicator.hideMsg(position)
        if (position == 0) {
          StatManager.getInstance().newEvent().send(102164)
        } else {
          MessageRedDotManager.getInstance().setInteractRedDot(false)
          StatManager.getInstance().newEvent().send(102165)
        }
      }

      override fun onPageScrollStateChanged(state: Int) {
      }
    })
  }

  private fun initViews() {
    binding.titleBar.setLeftImg(R.drawable.icon_black_back) {
      finish()
    }
    binding.titleBar.setTitle(getString(R.string.my_message))

    binding.titleBar.setRightText("标记为已读") {
      // Tab 0 passes 0 to the notice fragment and tab 1 passes 3 to the interaction fragment; the
      // stat event then records the visible title text of the current tab.
      if (binding.activityCommonViewPager.currentItem == 0) {
        noticeFragment!!.setCurrentPage(0)
      } else {
        interactionFragment!!.setCurrentPage(3)
      }

      val type = binding.activityCommonTabIndicator.slidingTabLayout
        .getTitleView(binding.activityCommonViewPager.currentItem).text.toString()
      StatManager.getInstance().newEvent().put("Types", type).send(102109)
    }

    val list = arrayListOf<TabIndicator.TabInfo>()

    noticeFragment = NoticeFragment()
    interactionFragment = LikeFragment()

    list.add(TabIndicator.TabInfo(0, "通知消息", noticeFragment))
    list.add(TabIndicator.TabInfo(1, "互动消息", interactionFragment))

    val adapter = TabPagerAdapter(supportFragmentManager, list)

    binding.activityCommonTabIndicator.init(0, list, binding.activityCommonViewPager, supportFragmentManager)
    binding.activityCommonViewPager.adapter = adapter
    // With only two pages, a limit of 1 keeps the other page's fragment alive while either one is
    // shown.
    binding.activityCommonViewPager.offscreenPageLimit = 1
    binding.activityCommonViewPager.currentItem = 0

    if (MessageRedDotManager.getInstance().hasInteractRedDot()) {
      binding.activityCommonTabIndicator.showDot(1)
      val view = binding.activityCommonTabIndicator.getMsgView(1)
      // place the dot to the right of the tab title
      val param = view.layoutParams as RelativeLayout.LayoutParams
      // Moves the dot down by 5 dp, converted to pixels for this screen's density, on top of
      // whatever top margin it already had.
      param.topMargin += DensityUtils.dip2px(this, 5f)
      param.leftMargin = 0
      param.addRule(RelativeLayout.RIGHT_OF, R.id.tv_tab_title)
    } else {
      binding.activityCommonTabIndicator.hideMsg(1)
    }
  }
}
