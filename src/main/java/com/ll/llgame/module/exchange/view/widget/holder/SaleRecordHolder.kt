/*
 * Fills one row of a sale-record list from a SaleRecordData: the override of a writes the time,
 * game name, server, price and remark, then bindState picks one show* method by the sale's numeric
 * state. Each show* method sets the state label, text colours and button row, and ends in
 * loadIcon. loadIcon reads the state field, so bindState must store it before calling any show*
 * method. Last, the counter-offer row is shown with a count capped at "99+", or hidden.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.net.proto.AccountProto2
import com.veltevio.basic_lib.util.PlaceholderUtils
import com.ll.llgame.R
import com.ll.llgame.binding.HolderSaleRecordItemBinding
import com.ll.llgame.module.exchange.model.SaleRecordData
import com.ll.llgame.util.DateFormatter
import com.ll.llgame.util.MoneyFormat
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.StringUtils2

/**
 * 出售记录
 */
class SaleRecordHolder(itemView: View) :
    com.chad.library.a.a.d_2<SaleRecordData>(
        itemView
    ) {

    /**
     * The state last passed to bindState; loadIcon reads it to choose between the normal and the
     * grey icon view.
     */
    private var state: Int = 0
    private val binding = HolderSaleRecordItemBinding.bind(itemView)

    override fun a(data: SaleRecordData) {
        super.a(data)
        // With no sale item nothing below runs, so every view keeps what it held before.
        val sale = data.saleItem ?: return
        // The time is scaled by 1000, assumed to turn seconds into milliseconds; the Long literal
        // makes the product a Long, so 1,700,000,000 becomes 1,700,000,000,000 rather than
        // overflowing an Int.
        binding.recordItemOrderTime.text = DateFormatter.formatTime(sale.time * 1000L)
        binding.recordItemGameName.text = sale.item.softData.base.name
        binding.recordItemNickName.text =
            StringUtils2.format("区服：%s", sale.item.serverName)
        // 12dp is turned into pixels for the currency symbol's size, and toInt drops the fraction.
        binding.recordItemPrice.setRMBSymbolSize(DensityUtils.dpToPx(s_4.resources, 12f).toInt())
        binding.recordItemPrice.setTextColor(f(R.color.exchange_color))
        binding.recordItemPrice.text = s_4.getString(
            R.string.price_with_rmb_symbol,
            MoneyFormat.formatPrice(sale.item.price, 2)
        )

        // An empty or null remark hides the remark view; otherwise updateRemark styles it, places
        // it and makes it visible.
        if (!TextUtils.isEmpty(sale.item.remark)) {
            updateRemark(sale)
        } else {
            binding.recordItemTvRemark.visibility = View.GONE
        }

        // The icon starts as the placeholder before bindState calls loadIcon; states 4 to 6 then
        // hide this view and use the grey one.
        binding.recordItemIcon.setImageDrawable(PlaceholderUtils.getDefaultPlaceholder())
        // Sets the state field before any show* method, which loadIcon depends on.
        bindState(sale)

        val saleItem = data.saleItem
        // The row appears only when counter-offer data exists and its count is above zero, so a
        // count of 0 hides it.
        if (saleItem.item.hasCounterOfferData() && saleItem.item.counterOfferData.count > 0) {

            // Counts over 99 are capped for display: 150 shows "99+", while 5 shows "5".
            val count = if (saleItem.item.counterOfferData.count > 99) {
                "99+"
            } else {
                saleItem.item.counterOfferData.count.toString()
            }
            setCounterOfferVisibility(View.VISIBLE)
            binding.recordItemCounterOfferText.text =
                StringUtils2.fromHtml(s_4.getString(R.string.counter_offer_count, count))
            c(binding.recordItemCounterOfferText.id)
            c(R.id.record_item_counter_offer_next)
        } else {
            setCounterOfferVisibility(View.GONE)
        }
    }

    /**
     * The button container and both buttons always change together, so no button is left showing
     * inside a hidden container.
     */
    private fun setButtonLayoutVisibility(visibility: Int) {
        binding.recordItemBtnLayout.visibility = visibility
        binding.recordItemBtnCancel.visibility = visibility
        binding.recordItemBtnChangePrice.visibility = visibility
    }

    /**
     * The counter-offer text, its arrow and the divider are shown or hidden as one group.
     */
    private fun setCounterOfferVisibility(visibility: Int) {
        binding.recordItemCounterOfferText.visibility = visibility
        binding.recordItemCounterOfferNext.visibility = visibility
        binding.recordItemDivider.visibility = visibility
    }

    private fun loadIcon(url: String) {
        // States 4, 5 and 6 (no pass, off, not on shelf in bindState) get the grey-filtered view;
        // every other state uses the normal one.
        when (state) {
            4, 5, 6 -> {
                binding.recordItemGrayIcon.loadImage(
                    url, PlaceholderUtils.getDefaultPlaceholder()
                )
                //灰度处理
                val ma = ColorMatrix(
                    floatArrayOf(
                        0.213f, 0.715f, 0.072f, 0.2f, 0f,
                        0.213f, 0.715f, 0.072f, 0.2f, 0f,
                        0.213f, 0.715f, 0.072f, 0.2f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
                val maF = ColorMatrixColorFilter(ma)
                // The colour filter is set on the grey view each time, so it applies to whatever
                // image that view loads.
                binding.recordItemGrayIcon.colorFilter = maF
                // Exactly one of the two icon views is visible after either branch.
                binding.recordItemIcon.visibility = View.GONE
                binding.recordItemGrayIcon.visibility = View.VISIBLE
            }
            else -> {
                //正常icon
                binding.recordItemIcon.loadImage(
                    url, PlaceholderUtils.getDefaultPlaceholder()
                )
                binding.recordItemIcon.visibility = View.VISIBLE
                binding.recordItemGrayIcon.visibility = View.GONE
            }
        }
    }

    private fun updateRemark(sale: AccountProto2.SaleItem) {
        val remarkParams: ConstraintLayout.LayoutParams =
            binding.recordItemTvRemark.layoutParams as ConstraintLayout.LayoutParams
        // States 7 and 9 anchor the remark below the icon at 12sp in the exchange colour; state 8
        // does the same in grey; any other state places it below the state label at 14sp.
        when (sale.state) {
            7, 9 -> {
                remarkParams.topToBottom = R.id.record_item_icon
                binding.recordItemTvRemark.setTextColor(f(R.color.exchange_color))
                // The textSize setter takes sp units.
                binding.recordItemTvRemark.textSize = 12f
            }

            8 -> {
                remarkParams.topToBottom = R.id.record_item_icon
                binding.recordItemTvRemark.setTextColor(f(R.color.font_gray_666))
                binding.recordItemTvRemark.textSize = 12f
            }

            else -> {
                binding.recordItemTvRemark.setTextColor(f(R.color.exchange_color))
                binding.recordItemTvRemark.textSize = 14f
                // The remark is anchored to the state label here, even though showDefaultState
                // hides that label.
                remarkParams.topToBottom = R.id.record_item_order_state
            }
        }
        // The remark is made visible only after it is styled and placed.
        binding.recordItemTvRemark.visibility = View.VISIBLE
        binding.recordItemTvRemark.text = sale.item.remark
    }

    private fun showDefaultState(sale: AccountProto2.SaleItem) {
        // The state label gets its text but is hidden. Text colours and the button row are not set
        // here, so they keep earlier values.
        binding.recordItemOrderState.text = e(R.string.sale_item_state_none)
        binding.recordItemOrderState.visibility = View.GONE
        loadIcon(sale.item.softData.base.thumbnail.url)
    }

    /**
     * Finished: label and price in the exchange colour, name in black, no buttons.
     */
    private fun showFinishedState(sale: AccountProto2.SaleItem) {
        binding.recordItemOrderState.text = e(R.string.sale_item_state_finish)
        binding.recordItemOrderState.setTextColor(f(R.color.exchange_color))
        binding.recordItemPrice.setTextColor(f(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(f(R.color.common_black))
        setButtonLayoutVisibility(View.GONE)
        loadIcon(sale.item.softData.base.thumbnail.url)
    }

    /**
     * On sale is one of only two states that show the cancel and change-price buttons.
     */
    private fun showOnSaleState(sale: AccountProto2.SaleItem) {
        binding.recordItemOrderState.text = e(R.string.sale_item_state_on_sale)
        setButtonLayoutVisibility(View.VISIBLE)
        binding.recordItemOrderState.setTextColor(f(R.color.exchange_record_blue))
        binding.recordItemPrice.setTextColor(f(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(f(R.color.common_black))
        val url = sale.item.softData.base.thumbnail.url
        loadIcon(url)
        // The button ids are passed to c only in the two states whose buttons are visible.
        c(binding.recordItemBtnCancel.id)
        c(binding.recordItemBtnChangePrice.id)
    }

    /**
     * Reviewing matches on sale except for the label text.
     */
    private fun showReviewingState(sale: AccountProto2.SaleItem) {
        binding.recordItemOrderState.text = e(R.string.sale_item_state_reviewing)
        setButtonLayoutVisibility(View.VISIBLE)
        binding.recordItemOrderState.setTextColor(f(R.color.exchange_record_blue))
        binding.recordItemPrice.setTextColor(f(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(f(R.color.common_black))
        val url = sale.item.softData.base.thumbnail.url
        loadIcon(url)
        c(binding.recordItemBtnCancel.id)
        c(binding.recordItemBtnChangePrice.id)
    }

    /**
     * No pass greys the label and price, uses the darker grey for the name, and hides the buttons.
     */
    private fun showNoPassState(sale: AccountProto2.SaleItem) {
        binding.recordItemOrderState.text = e(R.string.sale_item_state_no_pass)
        binding.recordItemOrderState.setTextColor(f(R.color.font_gray_999))
        binding.recordItemPrice.setTextColor(f(R.color.font_gray_999))
        binding.recordItemGameName.setTextColor(f(R.color.font_gray_666))
        setButtonLayoutVisibility(View.GONE)
        loadIcon(sale.item.softData.base.thumbnail.url)
    }

    /**
     * Off greys label, price and name alike; loadIcon then shows the grey icon because the state
     * is 5.
     */
    private fun showOffState(sale: AccountProto2.SaleItem) {
        binding.recordItemOrderState.text = e(R.string.sale_item_state_off)
        binding.recordItemOrderState.setTextColor(f(R.color.font_gray_999))
        binding.recordItemPrice.setTextColor(f(R.color.font_gray_999))
        binding.recordItemGameName.setTextColor(f(R.color.font_gray_999))
        setButtonLayoutVisibility(View.GONE)
        loadIcon(sale.item.softData.base.thumbnail.url)
    }

    /**
     * Not on shelf is styled exactly like off; only the label differs.
     */
    private fun showNotOnShelfState(sale: AccountProto2.SaleItem) {
        binding.recordItemOrderState.text = e(R.string.sale_item_not_on_shelf)
        binding.recordItemOrderState.setTextColor(f(R.color.font_gray_999))
        binding.recordItemPrice.setTextColor(f(R.color.font_gray_999))
        binding.recordItemGameName.setTextColor(f(R.color.font_gray_999))
        setButtonLayoutVisibility(View.GONE)
        loadIcon(sale.item.softData.base.thumbnail.url)
    }

    /**
     * Consignment success uses the finished styling with its own label.
     */
    private fun showConsignSuccessState(sale: AccountProto2.SaleItem) {
        binding.recordItemOrderState.text = e(R.string.sale_list_consignment_success)
        binding.recordItemOrderState.setTextColor(f(R.color.exchange_color))
        binding.recordItemPrice.setTextColor(f(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(f(R.color.common_black))
        setButtonLayoutVisibility(View.GONE)
        loadIcon(sale.item.softData.base.thumbnail.url)
    }

    /**
     * Consignment failure greys every text but keeps the normal icon, since state 9 is outside
     * loadIcon's grey set.
     */
    private fun showConsignFailureState(sale: AccountProto2.SaleItem) {
        binding.recordItemOrderState.text = e(R.string.sale_list_consignment_failure)
        binding.recordItemOrderState.setTextColor(f(R.color.font_gray_999))
        binding.recordItemPrice.setTextColor(f(R.color.font_gray_999))
        binding.recordItemGameName.setTextColor(f(R.color.font_gray_999))
        setButtonLayoutVisibility(View.GONE)
        loadIcon(sale.item.softData.base.thumbnail.url)
    }

    /**
     * On consignment uses the blue label like on sale, but its buttons stay hidden.
     */
    private fun showOnConsignmentState(sale: AccountProto2.SaleItem) {
        binding.recordItemOrderState.text = e(R.string.sale_list_on_consignment)
        binding.recordItemOrderState.setTextColor(f(R.color.exchange_record_blue))
        binding.recordItemPrice.setTextColor(f(R.color.exchange_color))
        binding.recordItemGameName.setTextColor(f(R.color.common_black))
        setButtonLayoutVisibility(View.GONE)
        loadIcon(sale.item.softData.base.thumbnail.url)
    }

    /**
     * 根据状态显示
     */
    private fun bindState(sale: AccountProto2.SaleItem) {
        state = sale.state
        // States 1 to 9 each map to one show* method; any other value, including 0, falls to
        // showDefaultState.
        when (sale.state) {
            1 -> showFinishedState(sale)
            2 -> showOnSaleState(sale)
            3 -> showReviewingState(sale)
            4 -> showNoPassState(sale)
            5 -> showOffState(sale)
            6 -> showNotOnShelfState(sale)
            7 -> showOnConsignmentState(sale)
            8 -> showConsignSuccessState(sale)
            9 -> showConsignFailureState(sale)
            else -> showDefaultState(sale)
        }
    }
}
