/*
 * Fetches one page of coupons through TaskRequest.sendTaskBonus and hands the result to the
 * caller's callBack. showFundList delegates to requestCoupons, which wraps a CouponListCallback in
 * a CallbackAdapter built from the attached view's request info. attachView must run first,
 * because mViewWrapper is lateinit and reading it earlier throws. On success each card becomes a
 * DownloadButtonItem, and every failure path ends in callBack.a() with no arguments.
 */
package com.ll.llgame.module.voucher.presenter

import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.proto.data.VoucherProto
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.ll.llgame.module.main.item.DownloadButtonItem
import com.ll.llgame.module.voucher.contract.FundContract
import com.ll.llgame.network.request.TaskRequest

class VoucherCouponPresenter : FundContract.FundPresenterApi {
  private lateinit var mViewWrapper: FundContract.FundView

  /**
   * Keeps the requested page so that onSuccess can treat an empty first page apart from later
   * pages.
   */
  private class CouponListCallback(val page: Int, val callBack: e_2<c_2>) : RequestCallback {

    override fun onSuccess(apiResponse: ApiResponse?) {
      // A missing body is handled exactly like a server error, so the caller gets callBack.a()
      // rather than a list.
      if (apiResponse?.data == null) {
        onError(apiResponse)
        return
      }

      val response = apiResponse.data as VoucherProto.VoucherResponse
      // Only result 0 counts as success; any other value is routed to onError.
      if (response.result == 0) {
        val couponList = response.couponList
        val list: MutableList<c_2> = ArrayList()
        // 首页且没有数据时直接返回空列表
        if (couponList.code == 0 && page == 0) {
          callBack.a(list)
          return
        }
        for (item in couponList.cardsList) {
          val downloadButtonItem = DownloadButtonItem(item)
          list.add(downloadButtonItem)
        }
        callBack.a(list)
      } else {
        onError(apiResponse)
      }
    }

    override fun onError(apiResponse: ApiResponse?) {
      callBack.a()
    }

    override fun onProgress(progress: Int, max: Int) {
    }
  }

  private fun requestCoupons(type: Int, id: Long, page: Int, count: Int,
      callBack: e_2<c_2>) {

    val innerCallback = CouponListCallback(page, callBack)
    val outerCallback = CallbackAdapter(innerCallback, mViewWrapper.getRequestInfo())

    // A false return means the request was not sent, so the caller is answered directly with
    // callBack.a().
    val isTaskSuc = TaskRequest.sendTaskBonus(type, page, count, id, outerCallback)
    if (!isTaskSuc) {
      callBack.a()
    }
  }

  override fun loadItems() {
  }

  override fun attachView(view: FundContract.FundView) {
    this.mViewWrapper = view
  }

  override fun showFundList(type: Int, id: Long, page: Int, count: Int,
      callBack: e_2<c_2>) {
    requestCoupons(type, id, page, count, callBack)
  }
}
