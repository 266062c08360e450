/*
 * Loads one page of a category's software ranking. loadData passes its page value to
 * NoticeRequests as headId, the rank offset. SoftRankCallback numbers each returned entry from
 * headId + 1 and appends an end marker when the page comes back short. The list goes to
 * callback.a, and an unsent request or failed response calls callback.a() without arguments.
 */
package com.ll.llgame.module.leaderboard.presenter

import com.app.proto.GameBoardData
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.ll.llgame.module.leaderboard.data.LeaderBoardCommonEntity
import com.ll.llgame.module.main.item.TitleItem
import com.ll.llgame.module.main.mine.LeaderBoardPresenter
import com.ll.llgame.network.request.NoticeRequests
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils

/**
 * categoryId is fixed for the presenter's lifetime; it is sent with every request and stamped on
 * each row as tabType.
 */
class SoftRankPresenter(private val categoryId: Int) : LeaderBoardPresenter() {
    override fun loadData(page: Int, pageSize: Int, callback: e_2<c_2>) {
        requestSoftRank(categoryId, page, pageSize, callback);
    }

    /**
     * headId receives loadData's page argument and is used as the number of ranks before this
     * page.
     */
    private fun requestSoftRank(categoryId: Int, headId: Int, pageSize: Int, callback: e_2<c_2>) {
        val callbackAdapter =
            CallbackAdapter(SoftRankCallback(headId, callback, categoryId, pageSize), hostProvider!!.requestHost);
        val netSuccess = NoticeRequests.requestSoftRankList(categoryId, headId, pageSize, callbackAdapter);

        if (!netSuccess) {
            callback.a();
        }
    }

    class SoftRankCallback(private val headId: Int, private val callback: e_2<c_2>,
                           private val categoryId: Int, private val pageSize: Int)
        : RequestCallback {
        override fun onProgress(current: Int, total: Int) {
        }

        override fun onSuccess(result: ApiResponse?) {
            // A null response or payload takes the failure path before the cast.
            if (result?.payload == null) {
                onFailure(result);
                return;
            }
            val response = result.payload as GameBoardData.GameBoardProto;

            if (response.result == 0) {
                val homeRankNewPackPb: GameBoardData.SoftListRes = response.softListRes;

                val list = ArrayList<c_2>();
                // An empty first page returns an empty list with no end marker. An empty later
                // page falls through and gets only the marker, because 0 < pageSize for any
                // positive pageSize.
                if (homeRankNewPackPb.softDataCount == 0 && headId == 0) {
                    callback.a(list);
                    return;
                }
                for (softData in homeRankNewPackPb.softDataList) {
                    LeaderBoardCommonEntity().let {
                        it.softData = softData;
                        // Rank is the offset plus the row's place; for example, headId 20 and the
                        // third entry give 20 + 2 + 1 = 23.
                        it.position = headId + list.size + 1;
                        it.tabType = categoryId;

                        list.add(it);
                    }
                }
                // A short page marks the end; for example, pageSize 20 with 7 entries appends the
                // marker, which has a 10dp count converted to pixels.
                if (homeRankNewPackPb.softDataCount < pageSize) {
                    TitleItem().let {
                        it.count = DensityUtils.dip2px(AppContext.getContext(), 10f);
                        it.title = "全部加载完毕";

                        list.add(it);
                    }
                }
                callback.a(list);
            } else {
                onFailure(result);
            }
        }

        /**
         * Every failure reports through the no-argument a.
         */
        override fun onFailure(result: ApiResponse?) {
            callback.a();
        }
    }
}
