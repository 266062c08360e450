/*
 * Lists gifts the user has claimed, page by page. GotGiftPresenter.loadById gets 0 for page 0. For
 * later pages it gets the gift id of the last element of adapter.o(), so each request continues
 * from an id and not from a page count.
 */
package com.ll.llgame.module.gift.fragment

import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.chad.library.a.a.f_2
import com.ll.llgame.module.gift.model.HasGotGiftItem as MyGiftGotData
import com.ll.llgame.module.gift.presenter.GiftPresenter
import com.ll.llgame.module.gift.presenter.GotGiftPresenter

/**
 * 已领取礼包
 */
class GotGiftFragment : BaseGiftFragment() {

    override fun createPresenter(): GiftPresenter = GotGiftPresenter(this)

    override fun initRequestListener() {
        adapter.a( object : f_2<c_2> {
            override fun onRequestData(page: Int, pageSize: Int, callback: e_2<c_2>) {
                 // Page 0 turns into id 0. Any other page uses an id taken from the list, so the
                 // page value itself is not sent.
                 if (page == 0){
                    createPresenter().loadById(page.toLong(), pageSize, callback)
                }else{
                    // This cast holds only while adapter.o() contains HasGotGiftItem objects,
                    // which GotGiftCallback is what produces.
                    val item = adapter.o()[adapter.o().size - 1] as MyGiftGotData
                    val giftId =  item.giftInfo.id
                    createPresenter().loadById(giftId,pageSize,callback)
                }
            }
        })
    }

    override fun getEmptyText(): String {
        return "暂无已领取的礼包哦~"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
