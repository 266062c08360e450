/*
 * Shows the monthly-card and special-coupon entrances that VoucherListPresenter places at the top
 * of the voucher list. Click listeners are set once in init and read the bound item when clicked.
 * Each one opens that item's URL in a simple web view and then runs its click runnable. a(data)
 * chooses a layout from which of info and specialInfo are valid, hides any entrance whose info is
 * invalid, and in some cases reports an exposure event.
 */
package com.ll.llgame.module.voucher.view.adapter.holder

import android.view.View
import android.widget.LinearLayout
import com.chad.library.a.a.d_2
import com.veltevio.stat.core.StatManager
import com.proto.data.FundProto
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.databinding.HolderVoucherFundBinding
import com.ll.llgame.module.voucher.view.adapter.model.VoucherFundData
import com.ll.llgame.module.voucher.view.widget.VoucherFundEntrance
import com.xxlib.utils.DensityUtils

/**
 * 月卡和特惠券入口的holder
 */
class VoucherFundViewHolder(itemView: View) : d_2<VoucherFundData>(itemView) {

  private val binding: HolderVoucherFundBinding

  init {
    binding = HolderVoucherFundBinding.bind(itemView)

    binding.monthlyCard.setOnClickListener {
      // t_3 is read at click time rather than captured, and the click does nothing while it is
      // null.
      val data = t_3
      if (data != null) {
        ViewJumpManager.openSimpleWebView(s_4, "月卡", data.info.url)
        data.monthlyClick?.run()
      }
    }

    binding.largeCoupon.setOnClickListener {
      val data = t_3
      if (data != null) {
        ViewJumpManager.openSimpleWebView(s_4, "特惠券", data.specialInfo.url)
        data.specialClick?.run()
      }
    }
  }

  override fun a(data: VoucherFundData) {
    super.a(data)

    // When both are valid, the two entrances sit side by side with 5 dp margins on their inner
    // edges and use setData with 1 and 2. When only one is valid, it gets the title, subtitle and
    // desc through bindEntrance and the other is hidden.
    if (data.info.isValid && data.specialInfo.isValid) {
      binding.monthlyCard.visibility = View.VISIBLE
      binding.largeCoupon.visibility = View.VISIBLE

      binding.monthlyCard.setData(data.info.title, 1)

      val params = binding.monthlyCard.layoutParams as LinearLayout.LayoutParams
      params.marginEnd = DensityUtils.dp2px(s_4, 5f)

      binding.largeCoupon.setData(data.specialInfo.title, 2)
      val params2 = binding.largeCoupon.layoutParams as LinearLayout.LayoutParams
      params2.marginStart = DensityUtils.dp2px(s_4, 5f)

      reportExposure()
    } else if (data.info.isValid && !data.specialInfo.isValid) {
      bindEntrance(binding.monthlyCard, data.info)
      binding.largeCoupon.visibility = View.GONE
    } else if (!data.info.isValid && data.specialInfo.isValid) {
      bindEntrance(binding.largeCoupon, data.specialInfo)
      binding.monthlyCard.visibility = View.GONE
      reportExposure()
    } else {
      binding.monthlyCard.visibility = View.GONE
      binding.largeCoupon.visibility = View.GONE
    }
  }

  private fun bindEntrance(entrance: VoucherFundEntrance, info: FundProto.FundInfo) {
    entrance.setInfo(info.title, info.subTitle, info.desc)
  }

  /**
   * 上报曝光
   */
  private fun reportExposure() {
    StatManager.get().event.addParam("appName", t_3.appName)
        .addParam("pkgName", t_3.pkgName).report(101813)
  }
}
