/*
 * Shows the user's gifts in two tabs: got gifts on page 0 and expired gifts on page 1, with a
 * title-bar clear button that appears only for the expired tab when it holds data. onCreate builds
 * the pager, attaches the page listener and registers for EventBus events; onDestroy unregisters.
 * Pressing the clear button opens a confirm dialog; confirming runs clearExpiredGifts, which sends
 * a request and, on a zero result code, empties the expired fragment and hides the button. Page
 * changes and ReportEvent posts decide whether the button is visible.
 */
package com.ll.llgame.module.gift.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter
import com.veltevio.stat.core.StatManager
import com.GPXX.Proto.LiuLiuXGameGiftData
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.binding.ActivityCommonTabIndicatorBinding
import com.ll.llgame.module.common.model.GameModels.ReportEvent
import com.ll.llgame.module.gift.fragment.BaseGiftFragment
import com.ll.llgame.module.gift.fragment.ExpiredGiftFragment
import com.ll.llgame.module.gift.fragment.GotGiftFragment
import com.ll.llgame.network.request.GiftRequest
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.xxlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class MyGiftActivity : BaseActivity() {

  companion object {

  }

  private lateinit var binding: ActivityCommonTabIndicatorBinding
  /**
   * Kept so the page listener and the clear request can reach the same fragment shown on page 1;
   * it is assigned in initView, so both uses depend on initView having run first.
   */
  private var expiredGiftFragment: BaseGiftFragment? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityCommonTabIndicatorBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // initView must run before setupPageListener and before any event arrives, because both read
    // expiredGiftFragment with a non-null assertion.
    initView()
    setupPageListener()

    StatManager.getInstance().getReporter().report(102134)

    // Paired with the unregister in onDestroy; from here on, ReportEvent posts reach
    // onExpiredGiftLoadSuccessEvent.
    EventBus.getDefault().register(this)
  }

  private fun initView() {
    val indicator = findViewById<TabIndicator>(R.id.activity_common_tab_indicator)
    binding.activityCommonTitleBar.setTitle(getString(R.string.gp_game_my_gift))
    binding.activityCommonTitleBar.setLeftButton(R.drawable.icon_black_back, object : View.OnClickListener {
      override fun onClick(view: View?) {
        finish()
      }
    })
    // The click only asks for confirmation; the actual clearing runs only from the dialog's
    // positive button.
    binding.activityCommonTitleBar.setRightText("一键清除", object : View.OnClickListener {
      override fun onClick(view: View?) {
        StatManager.getInstance().getReporter()
            .report(102137)

        val confirmDialog = CommonDialog()
        confirmDialog.message = "确定清空已过期的礼包？"
        confirmDialog.title = getString(R.string.tips)
        confirmDialog.negativeText = getString(R.string.cancel)
        confirmDialog.positiveText = getString(R.string.ok)
        confirmDialog.listener = object : CommonDialog.ConfirmDialogListener {
          override fun onPositiveClick(dialog: Dialog, context: Context) {
            dialog.cancel()
            clearExpiredGifts()
          }

          override fun onNegativeClick(dialog: Dialog, context: Context) {
            dialog.cancel()
          }
        }
        DialogUtils.showDialog(this@MyGiftActivity, confirmDialog)
      }
    })
    // Hidden at start because page 0, the got tab, is the first page shown.
    binding.activityCommonTitleBar.hideRightText()

    val tabInfoList = ArrayList<TabIndicator.TabInfo>()
    // Created before being added at index 1, so the stored reference is the same instance the
    // pager shows on the expired page.
    expiredGiftFragment = ExpiredGiftFragment()
    tabInfoList.add(TabIndicator.TabInfo(0, getString(R.string.gp_game_gift_has_got), GotGiftFragment()))
    tabInfoList.add(TabIndicator.TabInfo(1, getString(R.string.gp_game_gift_out_of_date), expiredGiftFragment))

    val tabPagerAdapter = TabPagerAdapter(supportFragmentManager, tabInfoList)

    indicator.setup(0, tabInfoList, binding.activityCommonViewPager, supportFragmentManager)
    // With only two pages, a limit of 1 keeps both fragments alive, so the expired fragment's data
    // stays available to getDataSize while page 0 is showing.
    binding.activityCommonViewPager.setOffscreenPageLimit(1)
    binding.activityCommonViewPager.setAdapter(tabPagerAdapter)
    binding.activityCommonViewPager.setCurrentItem(0)
  }

  private fun setupPageListener() {
    binding.activityCommonViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      // Position 0 always hides the button; position 1 shows it only when the expired fragment has
      // data, e.g. 3 expired gifts shows it and 0 hides it.
      override fun onPageSelected(position: Int) {
        if (position == 0) {
          StatManager.getInstance().getReporter().report(102134)
          binding.activityCommonTitleBar.hideRightText()
        } else if (position == 1) {
          StatManager.getInstance().getReporter().report(102136)
          expiredGiftFragment!!.let {
            if (it.getDataSize() > 0) {
              binding.activityCommonTitleBar.showRightText()
            } else {
              binding.activityCommonTitleBar.hideRightText()
            }
          }
        }
      }
    })
  }

  /**
   * Shows a progress dialog, then sends the clear request; every outcome dismisses the dialog,
   * either in a callback or when the send returns false.
   */
  fun clearExpiredGifts() {
    this.showProgressDialog(false, "请求中...", null)
    val requestSuccess = GiftRequest.queryGiftAll(object : RequestCallback {
      override fun onSuccess(pbRsp: ApiResponse) {
        this@MyGiftActivity.dismissProgressDialog()
        // A response with no data is routed to onFailure, whose null-data branch shows the generic
        // failure toast.
        if (null == pbRsp.data) {
          onFailure(pbRsp)
        } else {
          val catchGiftAllInfo = pbRsp.data as LiuLiuXGameGiftData.LiuLiuXGameGiftProto
          var resCode = catchGiftAllInfo.getCode()
          if (resCode == 0) {
            // Success clears the fragment's list and hides the button, since nothing is left to
            // clear.
            expiredGiftFragment!!.clearData()
            binding.activityCommonTitleBar.hideRightText()
            ToastUtils.show("清空成功")
          }
          else {
            // Here data is non-null, so onFailure shows the server's message if it is non-empty.
            onFailure(pbRsp)
          }
        }
      }

      override fun onProgress(current: Int, total: Int) {
      }

      override fun onFailure(errMsg: ApiResponse) {
        this@MyGiftActivity.dismissProgressDialog()
        val resCode = errMsg.getResultCode()
        // Result code 1001 shows the re-login dialog instead of a toast, using the context from
        // AccountCenter.
        if (resCode == 1001) {
          DialogUtils.showReLoginDialog(AccountCenter.AccountCenterHolder.getInstance().getContext())
        }
        else {
          if (null == errMsg.data) {
            ToastUtils.show( "清空失败")

            return
          }
          var retMsg: String
          val resMsg = errMsg.data as LiuLiuXGameGiftData.LiuLiuXGameGiftProto
          // Falls back to the generic failure text when the server message is empty.
          retMsg = if (!TextUtils.isEmpty(resMsg.getMsg())) {
            resMsg.getMsg()
          }
          else {
            "清空失败"
          }
          ToastUtils.show( retMsg)
        }

      }

    })
    // A false return means the request was not sent, so the progress dialog is dismissed here and
    // the no-network message is shown.
    if (!requestSuccess) {
      this.dismissProgressDialog()
      ToastUtils.show(R.string.load_no_net)
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  /**
   * A ReportEvent shows the clear button only while the expired tab is current.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onExpiredGiftLoadSuccessEvent(event: ReportEvent) {
    // The event's contents are not read; any ReportEvent counts, and nothing is done while page 0
    // is current.
    if (binding.activityCommonViewPager.getCurrentItem() == 1) {
      binding.activityCommonTitleBar.showRightText()
    }
  }
}
