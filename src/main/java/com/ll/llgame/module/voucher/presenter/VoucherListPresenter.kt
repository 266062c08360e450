/*
 * Builds the voucher list page by page. showItems requests vouchers with
 * TaskRequest.sendTaskReward and wraps each one in a VoucherData. For page 0 only, addNoDataTips
 * chains a second request, sendTaskAll, whose FundDataCallback puts a VoucherFundData header for
 * the monthly and special funds at index 0. If no vouchers came back, that callback also adds a
 * SubNoDataModel carrying the no-data text. Later pages go straight to callBack.a. Failures show a
 * toast, or a login dialog for code 1001, before callBack.a() is called.
 */
package com.ll.llgame.module.voucher.presenter

import android.text.TextUtils
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.veltevio.stat.core.StatManager
import com.proto.data.FundProto
import com.proto.data.VoucherProto
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.ll.llgame.R
import com.ll.llgame.backsdk.AccountCenter.AccountCenterHolder
import com.ll.llgame.module.voucher.contract.AdapterContract
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import com.ll.llgame.module.voucher.view.adapter.model.VoucherFundData
import com.ll.llgame.network.request.TaskRequest
import com.ll.llgame.view.dialog.DialogUtils
import com.ll.llgame.view.widget.list.model.SubNoDataModel
import com.xxlib.utils.ApplicationUtils
import com.xxlib.utils.ToastUtils

class VoucherListPresenter : AdapterContract.AdapterView {
  private lateinit var view: AdapterContract.AdapterItem
  override fun addItem(view: AdapterContract.AdapterItem) {
    this.view = view
  }

  /**
   * Sends the fund-entrance request for the first page and passes along the voucher list that is
   * already filled. The tip string, formatted with R.string.voucher_name, is only used if that
   * list turns out empty.
   */
  private fun addNoDataTips(list: MutableList<c_2>, callBack: e_2<*>) {
    val noDataTips = ApplicationUtils.getApplication().getString(R.string.my_voucher_no_data_tips,
        ApplicationUtils.getApplication().getString(R.string.voucher_name))

    if (!TaskRequest.sendTaskAll(createFundCallback(list, callBack, noDataTips))) {
      callBack.a()
    }
  }

  /**
   * Holds the first-page vouchers so that the fund header is merged into the same list that is
   * finally passed on.
   */
  private class FundDataCallback internal constructor(private val list: MutableList<c_2>,
      private val noDataTips: String, private val callBack: e_2<*>) : RequestCallback {

    /**
     * 当数据请求成功的时候回调
     *
     * @param apiResponse 请求到的数据实体
     */
    override fun onSuccess(apiResponse: ApiResponse) {
      if (apiResponse.data == null) {
        onError(apiResponse)
        return
      }

      val response = apiResponse.data as VoucherProto.VoucherResult
      if (response.errorCode == 0) {
        // The header is added when at least one of the two fund entries is present. If neither is,
        // the voucher list goes out unchanged, with no no-data tip even when it is empty.
        if (response.voucherFundInfoRes.hasMonthly() || response.voucherFundInfoRes.hasSpecial()) {
          val monthlyInfo: FundProto.FundInfo = response.voucherFundInfoRes.monthly
          val specialInfo: FundProto.FundInfo = response.voucherFundInfoRes.special

          // Both infos are set even when only one is present, and VoucherFundViewHolder decides
          // what to show from each one's isValid.
          val voucherFundData = VoucherFundData()
              .setInfo(monthlyInfo)
              .setSpecialInfo(specialInfo)

          // These runnables only report stat events; opening the web page is done by
          // VoucherFundViewHolder before it runs them.
          voucherFundData.setMonthlyClick(Runnable {
            StatManager.get().event.report(102179)
          })
          voucherFundData.setSpecialClick(Runnable {
            StatManager.get().event.report(102193)
          })

          if (response.voucherFundInfoRes.hasMonthly()) {
            StatManager.get().event.report(102178)
          }

          if (response.voucherFundInfoRes.hasSpecial()) {
            StatManager.get().event.report(102192)
          }

          // 列表为空时加一个无数据提示
          if (list.isEmpty()) {
            val noDataModel = SubNoDataModel().setNoDataTips(noDataTips)
            list.add(noDataModel)
          }

          // The header is inserted after the empty check, so an empty voucher list ends up as
          // header followed by the no-data tip.
          list.add(0, voucherFundData)
        }

        callBack.a(list as List<Nothing>)
      } else {
        onError(apiResponse)
      }
    }

    /**
     * 当数据请求失败的时候回调
     *
     * @param apiResponse 请求到的数据实体
     */
    override fun onError(apiResponse: ApiResponse) {
      // Any error other than 1001 still delivers the vouchers already fetched, so a failed fund
      // request does not hide them. On 1001 a login dialog is shown and an empty list is passed
      // instead.
      if (apiResponse.code() != 1001) {
        callBack.a(list as List<Nothing>)
      } else {
        DialogUtils.showLoginDialog(AccountCenterHolder.get().get())
        callBack.a(ArrayList<c_2>())
      }
    }

    /**
     * 当数据请求过程中的时候回调
     *
     * @param progress 当前请求的进度
     * @param total 请求数据的总量
     */
    override fun onProgress(progress: Int, total: Int) {}
  }

  /**
   * 创建一个新的基金回调
   *
   * @param list    原有的list
   * @param noDataTips 没有优惠券时的提示
   * @param callBack 回调
   * @return 新的回调
   */
  private fun createFundCallback(list: MutableList<c_2>, callBack: e_2<*>,
      noDataTips: String): RequestCallback {
    return FundDataCallback(list, noDataTips, callBack)
  }

  override fun showItems(type: Int, page: Int, count: Int,
      callBack: e_2<*>) {
    val isTaskSuc = TaskRequest.sendTaskReward(type, page, count,
        object : RequestCallback {

          override fun onSuccess(apiResponse: ApiResponse) {
            if (apiResponse.data == null) {
              onError(apiResponse)
              return
            }

            val response = apiResponse.data as VoucherProto.VoucherResponse
            // Only result 0 is a success; any other value, like a null body, goes to onError.
            if (response.result == 0) {
              val list: MutableList<c_2> = ArrayList()

              // 成功拉到优惠券数据
              val res = response.voucherList
              val size: Int = res.voucherCount
              var i = 0
              // Copies voucherCount entries in server order, passing the constant 2 as each
              // VoucherData's first argument.
              while (i < size) {
                val voucherData = VoucherData(2, res.getVoucher(i))
                list.add(voucherData)
                i++
              }

              // 第一页时还要请求基金入口
              if (page == 0) {
                // callBack.a is not called here. FundDataCallback makes that one call when the
                // fund request ends, or addNoDataTips calls callBack.a() if the request cannot be
                // sent.
                addNoDataTips(list, callBack)
              } else {
                callBack.a(list as List<Nothing>)
              }
            } else {
              onError(apiResponse)
            }
          }

          override fun onError(apiResponse: ApiResponse) {
            if (apiResponse.code() != 1001) {
              // The server's message is shown when the body carries a non-empty one; otherwise the
              // generic gp_game_no_net string is used.
              if (apiResponse.data != null) {
                val response = apiResponse.data as VoucherProto.VoucherResponse

                if (!TextUtils.isEmpty(response.message)) {
                  ToastUtils.show(response.message)
                } else {
                  ToastUtils.show(R.string.gp_game_no_net)
                }
              } else {
                ToastUtils.show(R.string.gp_game_no_net)
              }
            } else {
              DialogUtils.showLoginDialog(AccountCenterHolder.get().get())
            }

            // Reached on every error path, after the toast or the login dialog.
            callBack.a()
          }

          /**
           * 当数据请求过程中的时候回调
           *
           * @param progress 当前请求的进度
           * @param total 请求数据的总量
           */
          override fun onProgress(progress: Int, total: Int) {}
        })

    // A false return means the request was not sent, so the caller is answered here with
    // callBack.a().
    if (!isTaskSuc) {
      callBack.a()
    }
  }
}
