/*
 * Loads one page of income log entries from the server and turns them into BillRechargeItem rows
 * for the bill list. onItemAction sends the request through OrderRequest with the pay info from
 * delegate. The anonymous RequestCallback then converts the reply and passes the rows to
 * callback.a. On the first page with data it also posts an IndexRecord event carrying getType().
 * An unsent request, a reply without data, or a failure code other than 1001 each end in
 * callback.a() with no arguments.
 */
package com.ll.llgame.module.bill.income

import com.chad.library.a.a.e_2
import com.ll.llgame.backsdk.AccountCenter
import com.ll.llgame.module.bill.callback.BillContract
import com.ll.llgame.module.bill.view.item.BillRechargeItem
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.network.request.OrderRequest
import com.ll.llgame.view.dialog.DialogUtils
import com.proto.model.PayData
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import org.greenrobot.eventbus.EventBus

/**
 * 收入日志
 */
class IncomeLogLoader(billInfo: BillContract.BillInfo) : BillPresenter(billInfo) {

    override fun onItemAction(page: Int, pageSize: Int, callback: e_2<*>) {
        val b = OrderRequest.sendOrderInfo(pageSize, page,
            CallbackAdapter(object : RequestCallback {
                override fun onSuccess(response: ApiResponse) {
                    // A reply with no data goes through onFailure, so it gets the same 1001 check
                    // as a real failure.
                    if (response.data == null) {
                        onFailure(response)
                        return
                    }
                    val wrapper = response.data as PayData.PayProto
                    val list = ArrayList<BillRechargeItem>()
                    val billRechargeList = wrapper.incomeLogRes
                    // A null log list leaves list empty, so callback.a still receives an empty
                    // list and no event is posted.
                    if (billRechargeList.incomeLogList != null) {
                        for (recharge in billRechargeList.incomeLogList) {
                            list.add(BillRechargeItem(recharge))
                        }
                    }
                    callback.a(list)
                    // Only page 0 with at least one row posts the event. Example: page 0 with 3
                    // rows posts an IndexRecord with index 1, while page 1 or an empty page 0
                    // posts nothing.
                    if (page == 0 && list.size > 0) {
                        val event = GameModels.IndexRecord()
                        event.index = getType()
                        EventBus.getDefault().post(event)
                    }
                }

                override fun onFailure(response: ApiResponse) {
                    // Code 1001 shows the money-not-enough dialog over the top activity and does
                    // not call callback.a.
                    if (response.code == 1001) {
                        DialogUtils.showMoneyNotEnoughDialog(AccountCenter.getInstance().getTopActivity())
                    } else {
                        callback.a()
                    }
                }

                fun onReject(error: Int, msg: Int) {
                }
            }, delegate.getPayInfo()))
        // A false return from sendOrderInfo is answered here with callback.a(), without waiting on
        // the request callback.
        if (!b) {
            callback.a()
        }
    }

    /**
     * Index carried by the IndexRecord event posted for this loader.
     */
    fun getType(): Int = 1
}
