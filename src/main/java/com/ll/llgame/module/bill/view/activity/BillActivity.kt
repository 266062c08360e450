/*
 * Shows the recharge and consume record fragments as two tabs in a view pager, under a title bar
 * whose right text clears the records of the selected tab. currentPosition is the shared state:
 * the page listener sets it, and the clear click, doClearRecords and billApiCallback read it to
 * choose the stat page, the request and the fragment to refresh. The right text starts hidden. It
 * is shown when the selected tab's fragment has data or when an IndexRecord event arrives, and it
 * is hidden after a successful clear.
 */
package com.ll.llgame.module.bill.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.proto.model.PayData
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.TabPagerAdapter
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.module.bill.view.fragment.BaseRecordFragment
import com.ll.llgame.module.bill.view.fragment.ConsumeRecordFragment
import com.ll.llgame.module.bill.view.fragment.RechargeRecordFragment
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.network.request.OrderRequest
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.ll.llgame.view.widget.GPGameTitleBar
import com.xxlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BillActivity : BaseActivity() {

    private lateinit var titleBar: GPGameTitleBar
    private lateinit var tabIndicator: TabIndicator
    private lateinit var viewPager: ViewPagerCompat

    /**
     * Tab index matching the TabInfo ids built in initViews: 0 is recharge, 1 is consume; only
     * onPageSelected changes it after start.
     */
    private var currentPosition: Int = 0

    /**
     * Created in initViews; the page listener and billApiCallback dereference them, so they must
     * not run before onCreate has finished.
     */
    private lateinit var rechargeFragment: BaseRecordFragment
    private lateinit var consumeFragment: BaseRecordFragment

    /**
     * One handler serves both clear requests, so it works out which list to refresh from
     * currentPosition when the response arrives, not from the tab that was selected when the
     * request was sent.
     */
    private val billApiCallback: CallbackAdapter = CallbackAdapter(object : RequestCallback {
        override fun onProgress(current: Int, total: Int) {

        }

        override fun onSuccess(result: ApiResponse) {
            dismissProgressDialog()
            // A missing payload goes down the failure path, so the user sees the generic failure
            // toast instead of a crash on the cast below.
            if (result.payload == null) {
                onFailure(result)
                return
            }
            val proto = result.payload as PayData.PayProto
            // Only result 0 counts as cleared; the button is hidden again and the matching
            // fragment reloads its now-empty list.
            if (proto.result == 0) {
                ToastUtils.show("清空记录成功")
                titleBar.hideRightText()
                when (currentPosition) {
                    0 -> rechargeFragment.refresh()
                    1 -> consumeFragment.refresh()
                }
            } else onFailure(result)
        }

        override fun onFailure(result: ApiResponse) {
            dismissProgressDialog()
            // Error code 1001 skips the toast and asks the user to log in again.
            if (result.errorCode == 1001) {
                DialogUtils.showReLoginDialog(this@BillActivity)
                return
            }
            // The server's errMsg is shown when present; otherwise the fixed failure text is used.
            if (result.payload != null) {
                val proto = result.payload as PayData.PayProto
                if (!TextUtils.isEmpty(proto.errMsg)) ToastUtils.show(proto.errMsg)
                else ToastUtils.show("清空记录失败")
            } else
                ToastUtils.show("清空记录失败")
        }
    }, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the bill screen out of screenshots and non-secure displays.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_common_tab_indicator_viewpager)

        // initViews must run first because initListeners uses titleBar, viewPager and the
        // fragments it assigns.
        initViews()
        initListeners()

        StatManager.getInstance().newEvent().report(102301)

        // Registration lets onIncomeOutlayLoadSuccessEvent receive IndexRecord events; onDestroy
        // undoes it.
        EventBus.getDefault().register(this)
    }

    private fun initViews() {
        titleBar = findViewById(R.id.activity_common_title_bar)
        tabIndicator = findViewById(R.id.activity_common_tab_indicator)
        viewPager = findViewById(R.id.activity_common_view_pager)

        titleBar.setTitle(getString(R.string.bill_title))
        titleBar.setLeftImg(R.drawable.icon_black_back, object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        titleBar.setRightText(R.string.gp_game_clear_record)

        rechargeFragment = RechargeRecordFragment()
        consumeFragment = ConsumeRecordFragment()

        // Tab ids 0 and 1 are the same values that currentPosition, doClearRecords and the success
        // handler switch on.
        val infos = ArrayList<TabIndicator.TabInfo>()
        infos.add(TabIndicator.TabInfo(0,
                getString(R.string.gp_game_my_bill_recharge),
                rechargeFragment))
        infos.add(TabIndicator.TabInfo(1,
                getString(R.string.gp_game_my_bill_consume),
                consumeFragment))
        val tabPagerAdapter = TabPagerAdapter(supportFragmentManager, infos)
        tabIndicator.setup(0, infos, viewPager, supportFragmentManager)

        viewPager.setOffscreenPageLimit(1)
        viewPager.setAdapter(tabPagerAdapter)
        // currentPosition is still 0 here, so the pager always opens on the recharge tab.
        viewPager.setCurrentItem(currentPosition)
    }

    private fun initListeners() {
        titleBar.setRightTextOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The title of the selected tab is sent as the page name, which is read from the
                // indicator's infos by currentPosition.
                StatManager.getInstance().newEvent()
                        .put("page", tabIndicator.getTabInfos()[currentPosition].title)
                        .report(102303)

                showConfirmDialog(getString(R.string.tips), "清空后将无法查询到历史记录，您确定要清空记录吗？", getString(R.string.ok)
                        , getString(R.string.cancel), object : CommonDialog.ConfirmDialogListener {
                    override fun onConfirm(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                        // The confirm dialog is dismissed before doClearRecords shows its own
                        // progress dialog.
                        doClearRecords()
                    }

                    override fun onCancel(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                    }
                })


            }
        })
        // Hidden until a fragment reports data, either through an IndexRecord event or on a later
        // page change.
        titleBar.hideRightText()

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The button follows the newly selected tab; for example, switching to consume with
            // getDataSize() of 0 hides it even if recharge has rows.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                if (position == 0) {
                    if (rechargeFragment.getDataSize() > 0)
                        titleBar.showRightText()
                    else
                        titleBar.hideRightText()
                } else {
                    if (consumeFragment.getDataSize() > 0)
                        titleBar.showRightText()
                    else
                        titleBar.hideRightText()
                }

                if (position == 0) {
                    StatManager.getInstance().newEvent().report(102301)
                } else if (position == 1) {
                    StatManager.getInstance().newEvent().report(102302)
                }
            }
        })
    }

    private fun doClearRecords() {
        showProgressDialog(false, "清除中...", null)

        // Stays false for any position other than 0 or 1, which falls into the no-network branch
        // below.
        var result = false
        // The local copy shadows the field so the request choice uses one value for the whole
        // method.
        val currentPosition = currentPosition
        when (currentPosition) {
            0 -> result = OrderRequest.sendOrderList(billApiCallback)
            1 -> result = OrderRequest.sendOrderStatus(billApiCallback)
        }

        // A false return means the request was not sent, so the progress dialog is closed here,
        // because the callback would otherwise be the one to close it.
        if (!result) {
            dismissProgressDialog()
            ToastUtils.show(getString(R.string.load_no_net))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread because it changes the title bar. A null event is ignored,
     * index 1 or 2 shows the clear button whichever tab is selected, and any other index does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncomeOutlayLoadSuccessEvent(event: GameModels.IndexRecord?) {
        event ?: return

        when {
            event.index == 1 -> titleBar.showRightText()
            event.index == 2 -> titleBar.showRightText()
        }
    }
}
