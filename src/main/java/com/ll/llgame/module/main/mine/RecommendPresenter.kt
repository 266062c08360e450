/*
 * Builds the recommendation list from two chained requests. refreshList may add a weekly tip item,
 * then fetches the recommend info (an optional highlighted game plus a title and description),
 * keeps that title and description in the presenter, and starts requestFeaturedList for the first
 * 15 entries. requestFeaturedList turns each returned soft into a download-button item with click
 * and download reporting listeners, adds an end-of-list title when fewer than count arrive, puts a
 * header text item in front on the first page, and passes the list to callback.a. The title and
 * desc fields are the state shared between the two requests, so the page-0 header depends on a
 * refresh having succeeded first.
 */
package com.ll.llgame.module.main.mine

import android.view.View
import app.config.RankConfig
import com.game.proto.GameProto2
import com.app.proto.RecommendProto
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.chad.library.a.a.e_2
import com.chad.library.a.a.c.c_2
import com.veltevio.stat.core.StatManager
import com.ll.llgame.backsdk.UserConfigManager
import com.ll.llgame.module.request.api.MainRequests
import com.ll.llgame.module.main.contract.FeaturedListContract
import com.ll.llgame.module.main.item.DownloadButtonItem
import com.ll.llgame.module.main.item.SoftDataItem
import com.ll.llgame.module.main.item.TextItem
import com.ll.llgame.module.main.item.TitleItem
import com.ll.llgame.module.main.item.WeekTipItem
import com.ll.llgame.view.widget.download.DownloadProgressBar
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.ServerTimeUtils

class RecommendPresenter(private val view: FeaturedListContract.FeaturedListModel) : FeaturedListContract.FeaturedListPresenter {

    /**
     * Set from the recommend response in refreshList and used as the header item's title on page
     * 0; empty until a refresh succeeds.
     */
    private var title = ""

    /**
     * Set together with title and used as the header item's content.
     */
    private var desc = ""

    /**
     * Reports the tapped game's app and package names together with the title name that
     * refreshList saves in UserConfigManager.
     */
    private class RecommendItemClickListener(private val soft: GameProto2.FuzzyData) : View.OnClickListener {

        override fun onClick(v: View?) {
            val base = soft.getBase()
            StatManager.getInstance().newEvent()
                .addParam("appName", base.getAppName())
                .addParam("pkgName", base.getPkgName())
                .addParam("title", UserConfigManager.getManager().getTitleName())
                .report(101554)
        }
    }

    /**
     * Sends the same parameters as the item click report, but the event id depends on the state
     * passed to onClick.
     */
    private class RecommendDownloadClickListener(private val soft: GameProto2.FuzzyData) : DownloadProgressBar.OnButtonClickListener {
        override fun onClick(state: Int) {
            // 按下载按钮状态选择上报事件，其他状态不上报
            var reportId = 0
            when (state) {
                2001 -> reportId = 101556
                2002 -> reportId = 101555
                else -> {
                }
            }
            // reportId stays 0 for any other state, and this check is what skips the report.
            if (reportId > 0) {
                val base = soft.getBase()
                StatManager.getInstance().newEvent()
                    .addParam("appName", base.getAppName())
                    .addParam("pkgName", base.getPkgName())
                    .addParam(
                        "title",
                        UserConfigManager.getManager().getTitleName()
                    )
                    .report(reportId)
            }
        }
    }

    override fun refreshList(callback: e_2<*>) {
        val newData = ArrayList<c_2>()
        // 距上次更新不足7天(604800000ms)时显示提示项
        if (ServerTimeUtils.currentTime() - UserConfigManager.getManager().getLastUpdateTime() * 1000L < 604800000L) {
            val eliteItem = WeekTipItem()
            newData.add(eliteItem)
        }
        // newData is captured by the callback and handed to requestFeaturedList as featuraData, so
        // the success order is tip, highlighted game, header text, soft items, then the end title.
        val ret = MainRequests.requestRecommend(RankConfig.categoryId, RankConfig.channelName,
                CallbackAdapter(object : RequestCallback {
                    override fun onSuccess(response: ApiResponse?) {
                        val data = response?.data ?: run {
                            onFailure(response)
                            return
                        }
                        val res = data as RecommendProto.Response
                        if (res.getCode() == 0) {
                            val info = res.getInfo()
                            val userManager = UserConfigManager.getManager()
                            // The highlighted game is also saved in UserConfigManager, and its
                            // item is marked selected when that id is selected there.
                            if (info.hasImportantGame()) {
                                userManager.setImportantGame(info.getImportantGame())
                                val item = SoftDataItem()
                                item.bindData(info.getImportantGame())
                                item.setSelected(userManager.isSelected(info.getImportantGame().getId()))
                                newData.add(item)
                            }
                            val title = info.getTitleData()
                            userManager.setTitleName(title.getName())
                            // The local title shadows the field, hence the qualified this; both
                            // fields must be set before requestFeaturedList runs, since its first
                            // page reads them.
                            this@RecommendPresenter.title = title.getName()
                            this@RecommendPresenter.desc = title.getDesc()
                            // The first page always uses offset 0, which is what makes the header
                            // text item appear.
                            requestFeaturedList(0, 15, newData, callback)
                        } else {
                            onFailure(response)
                        }
                    }

                    override fun onFailure(response: ApiResponse?) {
                        // Items already gathered in newData are dropped, and only the no-argument
                        // callback.a() runs.
                        callback.a()
                    }

                    override fun onProgress(progress: Int, total: Int) {

                    }
                }, view.getRequest())
                )
        // An unsent request ends the same way as a failed response.
        if (!ret) {
            callback.a()
        }
    }

    override fun requestFeaturedList(
        offset: Int, count: Int,
        featuraData: MutableList<c_2>?, callback: e_2<*>
    ) {
        val ret = MainRequests.requestFeaturedPage(offset, count,
                CallbackAdapter(object : RequestCallback {
                    override fun onSuccess(response: ApiResponse?) {
                        val data = response?.data ?: run {
                            onFailure(response)
                            return
                        }
                        val res = data as RecommendProto.Response
                        if (res.getCode() == 0) {
                            val softList = res.getSoftListList()
                            val newData = ArrayList<c_2>()
                            for (soft in softList) {
                                val item = DownloadButtonItem(soft)
                                val userManager = UserConfigManager.getManager()
                                item.setDisplayMode(if (userManager.isSelected(soft.getId())) 3 else 1)
                                item.setWidth(DensityUtils.dip2px(AppContext.getContext(), 15f))
                                item.setHeight(
                                    DensityUtils.dip2px(
                                        AppContext.getContext(),
                                        15f
                                    )
                                )
                                // Each item gets its own listeners bound to its soft, so every
                                // report carries that game's names.
                                item.setClickListener(RecommendItemClickListener(soft))
                                item.setProgressListener(RecommendDownloadClickListener(soft))
                                newData.add(item)
                            }
                            // Checked before the header is added, so only soft items count; with
                            // count 15, nine softs add the end title but fifteen do not.
                            if (newData.size < count) {
                                val item = TitleItem()
                                item.count = DensityUtils.dip2px(AppContext.getContext(), 25f)
                                item.title = "我也是有底线的"
                                newData.add(item)
                            }
                            //只在首页(offset为0)且有数据时添加头部文本项
                            if (offset == 0 && newData.size > 0) {
                                val textItem = TextItem()
                                textItem.title = this@RecommendPresenter.title
                                textItem.content = this@RecommendPresenter.desc
                                // Index 0 of this page only, so the header comes after anything
                                // already in featuraData.
                                newData.add(0, textItem)
                            }
                            // When given, the caller's list is extended in place and passed on;
                            // otherwise only this page's items are passed.
                            if (null != featuraData) {
                                featuraData.addAll(newData)
                                callback.a(featuraData as List<Nothing>)
                            } else {
                                callback.a(newData as List<Nothing>)
                            }
                        } else {
                            onFailure(response)
                        }
                    }

                    override fun onFailure(response: ApiResponse?) {
                        // A failed page passes no list, so items gathered earlier in featuraData
                        // are not delivered.
                        callback.a()
                    }

                    override fun onProgress(progress: Int, total: Int) {

                    }
                }, view.getRequest())
                )
        // An unsent request ends with the same no-argument callback.a() as a failure.
        if (!ret) {
            callback.a()
        }
    }
}
