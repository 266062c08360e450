/*
 * Lists expired gifts page by page. The request listener calls ExpiredGiftPresenter.loadById with
 * 0 for page 0. For each later page it passes the gift id of the last element of adapter.o(), so
 * the next request is keyed by a gift id, not by a page number.
 */
package com.ll.llgame.module.gift.fragment

import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.chad.library.a.a.f_2
import com.ll.llgame.module.gift.model.OutOfDateGiftItem as MyGiftOutOfDateData
import com.ll.llgame.module.gift.presenter.ExpiredGiftPresenter
import com.ll.llgame.module.gift.presenter.GiftPresenter

/**
 * 已过期礼包
 */
class ExpiredGiftFragment : BaseGiftFragment(){

    override fun createPresenter(): GiftPresenter =  ExpiredGiftPresenter(this)

    override fun initRequestListener() {
        adapter.a( object : f_2<c_2> {
            override fun onRequestData(page: Int, pageSize: Int, callback: e_2<c_2>) {
                 // Example: page 0 sends id 0. Page 1, when the last element holds gift id 5123,
                 // sends loadById(5123, pageSize, callback).
                 if (page == 0){
                    createPresenter().loadById(page.toLong(), pageSize, callback)
                }else{
                    // The cast needs every element of adapter.o() to be an OutOfDateGiftItem; the
                    // presenter below builds only that type.
                    val item = adapter.o()[adapter.o().size - 1] as MyGiftOutOfDateData
                    val giftId = item.giftInfo.id
                    createPresenter().loadById(giftId,pageSize,callback)
                }
            }
        })
    }

    override fun getEmptyText(): String {
        return "暂无已过期的礼包哦~"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
