/*
 * Loads heavy-recommendation data for one soft id and turns the response into an ordered list of
 * rows for a BaseListAdapter. Each row type is added only when its fields in the response pass a
 * check, and a "more" row and a spacer always close the list. Both the first page and later pages
 * send the same request, and every failure path ends in callback.onFailed.
 */
package com.ll.llgame.module.heavy_recommend

import android.text.TextUtils
import com.chad.library.a.a.c.c_2
import com.game.proto.GameData
import com.game.proto.GameProto2
import com.game.proto.net.ApiResponse
import com.game.proto.net.RequestCallback
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType2
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType3
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType4
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType5
import com.ll.llgame.module.heavy_recommend.data.HeavyItemType6
import com.ll.llgame.module.heavy_recommend.data.RecommendMoreItem
import com.ll.llgame.module.heavy_recommend.data.RecommendSpaceItem
import com.ll.llgame.module.heavy_recommend.request.HeavyRecommendRequest
import com.ll.llgame.view.widget.list.BaseListAdapter
import com.ll.llgame.view.widget.list.BaseListAdapter.LoadCallback
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.ServerTimeUtils

class HeavyRecommendDataSource(mSoftData: GameProto2.FuzzyData) : BaseListAdapter<c_2>() {

  /**
   * Supplies the soft id for every request; it is the only input the request uses.
   */
  private val softData = mSoftData

  override fun loadFirstPage(num: Int, callback: LoadCallback<*>) {
    requestData(callback);
  }

  /**
   * pageNum and num are ignored, so each further page sends the same request as the first.
   */
  override fun loadPage(pageNum: Int, num: Int, callback: LoadCallback<*>) {
    requestData(callback);
  }

  private fun requestData(callback: LoadCallback<*>) {
    val requestSuccess = HeavyRecommendRequest.INSTANCE.requestRecommend(softData.getSoftId(), object:
        RequestCallback {
      override fun onSuccess(pbRsp: ApiResponse) {
        // Missing data and a non-zero result both go to onFailure, which only reports the failure
        // to the callback.
        if (pbRsp.data == null) {
          onFailure(pbRsp)
          return
        }
        val typedRsp = pbRsp.data as GameData.GameProto
        if (typedRsp.getResult() != 0) {
          onFailure(pbRsp)
          return
        }
        val itemList = ArrayList<c_2>()
        val item = typedRsp.getHeavyRecommendRes()
        val userInfo = UserInfoManager.getUserInfo()

        // Shown to logged-out users, or to logged-in users with a positive count
        if (!userInfo.isLogined || item.getQualifyCount() > 0) {
          val type2Item = HeavyItemType2()
          type2Item.setData(item)
          itemList.add(type2Item)
        }

        // Added when the flag is set or when tips text is present, even if the flag is false.
        if (item.getHasExclusiveGift() || !TextUtils.isEmpty(item.getExclusiveGiftTips())) {
          val type3Item = HeavyItemType3()
          type3Item.setData(item)
          itemList.add(type3Item)
        }

        // Added when the flag is set or the count is positive.
        if (item.getHasLevelReward() || item.getLevelRewardCount() > 0) {
          val type4Item = HeavyItemType4()
          type4Item.setData(item)
          itemList.add(type4Item)
        }

        if (item.hasGift()) {
          // For example, an end time of 100 seconds becomes 100000 ms, so the row appears only
          // while server time is below 100000.
          val giftInfo = item.getGift()
          // End time is in seconds, server time in milliseconds
          if (giftInfo.getEndTime() * 1000 > ServerTimeUtils.getServerTime()) {
            val type5Item = HeavyItemType5()
            type5Item.setData(item)
            itemList.add(type5Item)
          }
        }

        // Both the title and the URL must be non-empty for this row.
        if (!TextUtils.isEmpty(item.getFollowGiftTitle())
            && !TextUtils.isEmpty(item.getFollowGiftUrl())) {
          val type6Item = HeavyItemType6()
          type6Item.setData(item)
          itemList.add(type6Item)
        }

        // These last two rows are appended on every success, so the list has at least two entries
        // even when no conditional row passes.
        val moreItem = RecommendMoreItem()
        moreItem.setText("更多福利，请前往游戏专区查看")
        itemList.add(moreItem)
        // 86 dp is converted to pixels with the context of the base class's mView.
        val topSpaceHeight = DensityUtils.dip2px(mView.view.context, 86f)
        val topViewSpaceItem = RecommendSpaceItem(topSpaceHeight)
        itemList.add(topViewSpaceItem)

        callback.onLoaded(itemList)
      }

      override fun onProgress(current: Int, total: Int) {
      }

      override fun onFailure(errMsg: ApiResponse) {
        callback.onFailed()
      }

    })
    // A false return means nothing was sent, so the failure is reported at once.
    if (!requestSuccess) {
      callback.onFailed()
    }
  }


}
