/*
 * Binds one item of the rights-game list and turns taps on it into page jumps and stat events. The
 * bind method a() sums the real and protected amounts over the item's accounts and fills in the
 * icon, name, account count and login time. It then picks one of three tabs (price protect,
 * account exchange, discount report) as the default through selectButton. selectButton records the
 * choice in selectedType, moves the indicator view under that tab and sets the action button and
 * description. onClick reads selectedType to decide where the action button leads, so a() must
 * have run before any tap is handled.
 */
package com.ll.llgame.module.my_game.adapter.holder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.RelativeLayout
import com.veltevio.basic_lib.util.ImageOptions
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.binding.MyRightsGameItemBinding
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.my_game.data.MyRightsGameItemData
import com.ll.llgame.util.MoneyFormat
import com.xxlib.utils.StringUtils2
import com.xxlib.utils.TimeUtils
import com.xxlib.utils.log.Logger

/**
 * Holds one row and is its own click listener for all five clickable views. The view passed in
 * must be non-null, because the binding is built with view!!.
 */
class MyRightsGameHolder(
    view: View?
) : com.chad.library.a.a.d_2<MyRightsGameItemData>(view), View.OnClickListener {

    /**
     * Tag for the Logger calls in a().
     */
    private val tag: String = "MyRightsGameHolder"
    /**
     * Tab picked last: 0 for price protect, 1 for account exchange, 2 for discount report. It is
     * set only in selectButton and read by the action-button branch of onClick.
     */
    private var selectedType = 0
    /**
     * Total protected amount of the bound item. a() writes it and the price-protect branch of
     * selectButton reads it for the description text.
     */
    private var protectAmount = 0.0

    // 绑定
    private val binding = MyRightsGameItemBinding.bind(view!!)

    /**
     * Tab clicks are not matched by id in onClick and fall through to its else branch. Only the
     * action button and the root get their own branches.
     */
    init {
        binding.myRightsGameListItemPriceProtect.setOnClickListener(this)
        binding.myRightsGameListItemAccountExchange.setOnClickListener(this)
        binding.myRightsGameListItemDiscountReport.setOnClickListener(this)
        binding.myRightsGameListItemBtn1.setOnClickListener(this)
        binding.myRightsGameListItemRoot.setOnClickListener(this)
    }

    override fun a(data: MyRightsGameItemData) {
        super.a(data)

        // 图标
        binding.myRightsGameListItemIcon.setImage(
            data.mySoftData.soft.base.thumbnail.url,
            ImageOptions.getDefault()
        )

        // 实充金额
        var realAmount: Double = 0.0
        // Reset before summing, because a recycled holder still has the previous item's total.
        protectAmount = 0.0
        // An empty account list leaves both totals at 0.0.
        for (account in data.mySoftData.gameUinList) {
            realAmount += account.realAmount
            protectAmount += account.protectAmount
        }
        var realAmountStr = getString(R.string.account_price_unit)
        realAmountStr = String.format(
            realAmountStr,
            MoneyFormat.format(realAmount, 2)
        )
        Logger.d(tag, "实充金额 : $realAmount")
        Logger.d(tag, "价保金额 : $protectAmount")
        // The smaller text runs from the first "." to the end of the formatted amount. For a text
        // such as 12.50, ".50" is drawn at half size and "12" at full size.
        val span = SpannableString(realAmountStr)
        span.setSpan(
            RelativeSizeSpan(0.5f),
            realAmountStr.indexOf("."),
            realAmountStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.myRightsGameListItemMoney.text = span

        // 游戏名称
        binding.myRightsGameListItemName.text = data.mySoftData.soft.base.name

        // 账号
        var accountStr = getString(R.string.my_rights_game_account_num)
        accountStr = String.format(accountStr, data.mySoftData.accountNum)
        binding.myRightsGameListItemInfo.text = accountStr

        // 登入时间
        var loginTimeStr = getString(R.string.my_rights_game_login_time)
        loginTimeStr = String.format(loginTimeStr, TimeUtils.formatTime(data.mySoftData.loginTime))
        binding.myRightsGameTag.setText(loginTimeStr)

        // 标识各个按钮
        val discountRate = data.mySoftData.soft.discount.discountRate

        // 两个折扣比率都不小于1，或者价保金额大于0，则显示价保
        if (discountRate >= 1 && data.mySoftData.soft.discount.protectRate >= 1 || protectAmount > 0) {
            // Reports 103005 with the game's name and package each time this tab is shown on bind.
            StatManager.getInstance().createEvent()
                .put("appName", mData!!.mySoftData.soft.base.name)
                .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                .report(103005)
            binding.myRightsGameListItemPriceProtect.visibility = View.VISIBLE
            // init = true selects the tab without reporting the tab-click event. Price protect
            // takes priority as the default tab.
            selectButton(R.id.my_rights_game_list_item_price_protect, true)
        } else {
            binding.myRightsGameListItemPriceProtect.visibility = View.GONE
        }

        // 可交易时显示账号交易
        if (data.mySoftData.soft.canAccountExchange()) {
            binding.myRightsGameListItemAccountExchange.visibility = View.VISIBLE
            // Account exchange becomes the default only when price protect is hidden.
            if (binding.myRightsGameListItemPriceProtect.visibility != View.VISIBLE) {
                StatManager.getInstance().createEvent()
                    .put("appName", mData!!.mySoftData.soft.base.name)
                    .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                    .report(103010)
                selectButton(R.id.my_rights_game_list_item_account_exchange, true)
            }
        } else {
            binding.myRightsGameListItemAccountExchange.visibility = View.GONE
            // Neither of the first two tabs applies, so discount report is selected. This reports
            // the same event id, 103005, as the price-protect branch.
            if (binding.myRightsGameListItemPriceProtect.visibility != View.VISIBLE) {
                StatManager.getInstance().createEvent()
                    .put("appName", mData!!.mySoftData.soft.base.name)
                    .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                    .report(103005)
                selectButton(R.id.my_rights_game_list_item_discount_report, true)
            }
        }
    }

    /**
     * Dispatches by view id: the action button, the row root, and otherwise the three tabs.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.my_rights_game_list_item_btn_1 -> {
                // The action button's target depends on the tab chosen last. An unmatched
                // selectedType does nothing.
                when (selectedType) {
                    // 返还到游戏账号
                    0 -> {
                        StatManager.getInstance().createEvent()
                            .put("appName", mData!!.mySoftData.soft.base.name)
                            .put(
                                "pkgName",
                                mData!!.mySoftData.soft.base.pkgName
                            )
                            .report(103009)
                        // Opens the pay-result page with the current user's name and token from
                        // UserInfoManager.
                        ViewJumpManager.openPayResult(
                            UserInfoManager.getInstance().getUserName(), UserInfoManager.getUserToken()
                        )
                    }
                    // 出售交易
                    1 -> {
                        StatManager.getInstance().createEvent()
                            .put("appName", mData!!.mySoftData.soft.base.name)
                            .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                            .report(103012)
                        // Opens the account-for-sale page for this game's softId.
                        ViewJumpManager.openAccountForSale(mData!!.mySoftData.soft.softId)
                    }
                    // 折扣举报
                    2 -> {
                        StatManager.getInstance().createEvent()
                            .put("appName", mData!!.mySoftData.soft.base.name)
                            .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                            .report(103014)
                        // Opens the discount-report page using the game's name.
                        ViewJumpManager.openReportDiscount(mData!!.mySoftData.soft.base.name)
                    }
                }
            }
            R.id.my_rights_game_list_item_root -> {
                // Tapping anywhere else on the row opens the game detail page with its name,
                // package and softId.
                val soft = mData!!.mySoftData.soft
                ViewJumpManager.openGameDetail(
                    mContext, soft.base.name, soft.base.pkgName, soft.softId
                )
            }
            else -> {
                // Reached by the three tab views. init = false, so the chosen tab's click event is
                // reported.
                selectButton(v.id, false)
            }
        }
    }

    /**
     * Applies one tab's selected state. init is true when called from a() and false from a user
     * tap, and only a user tap reports the tab's stat event. An id outside the three tabs changes
     * nothing but still reassigns the layout params.
     */
    private fun selectButton(buttonViewId: Int, init: Boolean) {
        // Edits the indicator view's existing params in place and reassigns them at the end.
        val lp =
            binding.myRightsGameListItemSelected.layoutParams as RelativeLayout.LayoutParams

        when (buttonViewId) {
            R.id.my_rights_game_list_item_price_protect -> {
                if (!init) {
                    StatManager.getInstance().createEvent()
                        .put("appName", mData!!.mySoftData.soft.base.name)
                        .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                        .report(103006)
                }
                // onClick maps this value to the return-to-game-account action.
                selectedType = 0

                // addRule stores one anchor per verb, so these three calls replace the previous
                // tab's anchors. The indicator then lines up under this tab, edge to edge, without
                // removing the old rules first.
                lp.addRule(RelativeLayout.ALIGN_LEFT, R.id.my_rights_game_list_item_price_protect)
                lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.my_rights_game_list_item_price_protect)
                lp.addRule(RelativeLayout.BELOW, R.id.my_rights_game_list_item_price_protect)

                // The selected tab is drawn in common_blue2 and the other two in font_gray_333.
                // Each branch sets all three colours, so no earlier highlight remains.
                binding.myRightsGameListItemPriceProtect.setTextColor(mContext.resources.getColor(R.color.common_blue2))
                binding.myRightsGameListItemAccountExchange.setTextColor(mContext.resources.getColor(R.color.font_gray_333))
                binding.myRightsGameListItemDiscountReport.setTextColor(
                    mContext.resources.getColor(R.color.font_gray_333)
                )

                binding.myRightsGameListItemBtn1.visibility = View.VISIBLE
                binding.myRightsGameListItemBtn1.setText(R.string.my_rights_game_apply_for_return)
                // The description embeds protectAmount to two places, so this branch relies on a()
                // having summed it first.
                binding.myRightsGameListItemContent.text = StringUtils2
                    .filter(
                        mContext.getString(
                            R.string.my_rights_game_price_protect_content,
                            MoneyFormat.format(protectAmount, 2)
                        )
                    )
            }
            R.id.my_rights_game_list_item_account_exchange -> {
                if (!init) {
                    StatManager.getInstance().createEvent()
                        .put("appName", mData!!.mySoftData.soft.base.name)
                        .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                        .report(103011)
                }
                // onClick maps this value to the account-for-sale page.
                selectedType = 1

                lp.addRule(
                    RelativeLayout.ALIGN_LEFT,
                    R.id.my_rights_game_list_item_account_exchange
                )
                lp.addRule(
                    RelativeLayout.ALIGN_RIGHT,
                    R.id.my_rights_game_list_item_account_exchange
                )
                lp.addRule(RelativeLayout.BELOW, R.id.my_rights_game_list_item_account_exchange)

                binding.myRightsGameListItemPriceProtect.setTextColor(
                    mContext.resources.getColor(R.color.font_gray_333)
                )
                binding.myRightsGameListItemAccountExchange.setTextColor(mContext.resources.getColor(R.color.common_blue2))
                binding.myRightsGameListItemDiscountReport.setTextColor(
                    mContext.resources.getColor(R.color.font_gray_333)
                )

                binding.myRightsGameListItemBtn1.visibility = View.VISIBLE
                binding.myRightsGameListItemBtn1.setText(R.string.my_rights_game_sale)
                // Account exchange shows a fixed description string with no amount.
                binding.myRightsGameListItemContent.setText(R.string.my_rights_game_account_exchange_content)
            }
            R.id.my_rights_game_list_item_discount_report -> {
                if (!init) {
                    StatManager.getInstance().createEvent()
                        .put("appName", mData!!.mySoftData.soft.base.name)
                        .put("pkgName", mData!!.mySoftData.soft.base.pkgName)
                        .report(103013)
                }
                // onClick maps this value to the discount-report page.
                selectedType = 2

                lp.addRule(
                    RelativeLayout.ALIGN_LEFT,
                    R.id.my_rights_game_list_item_discount_report
                )
                lp.addRule(
                    RelativeLayout.ALIGN_RIGHT,
                    R.id.my_rights_game_list_item_discount_report
                )
                lp.addRule(RelativeLayout.BELOW, R.id.my_rights_game_list_item_discount_report)

                binding.myRightsGameListItemPriceProtect.setTextColor(
                    mContext.resources.getColor(R.color.font_gray_333)
                )
                binding.myRightsGameListItemAccountExchange.setTextColor(mContext.resources.getColor(R.color.font_gray_333))
                binding.myRightsGameListItemDiscountReport.setTextColor(
                    mContext.resources.getColor(R.color.common_blue2)
                )

                binding.myRightsGameListItemBtn1.visibility = View.VISIBLE
                binding.myRightsGameListItemBtn1.setText(R.string.my_rights_game_report)
                // Discount report also uses a fixed description string.
                binding.myRightsGameListItemContent.setText(R.string.my_rights_game_discount_report_content)
            }
        }

        // Assigning the params back through the layoutParams setter makes the indicator lay out
        // again in its new position.
        binding.myRightsGameListItemSelected.layoutParams = lp
    }

    companion object
}
