/*
 * Builds the rows of the Mine tab by chaining network requests: app settings and user card,
 * user-center counts, banner and user items, commonly played games, guess-you-like, then tasks.
 * Each step starts the next whether its request succeeds or fails, except that the chain stops
 * when the first request cannot be sent. bindAdapter starts the chain and stores the completion
 * callback, and loadTaskList ends it by appending the task section and handing the collected items
 * list to that callback. Every step appends to the shared items list, and each one starts only
 * after the previous one returns, so rows keep the chain's order. The loading flag blocks a second
 * chain while one runs, attachView must come first because every request takes its host from
 * viewProxy, and start empties the lists before a reload.
 */
package com.ll.llgame.module.main.mine

import android.view.View
import com.common.proto.AppInfoProto.PlatformId
import com.protocol.pb.AppSettingProto.AppSettingMsg
import com.protocol.pb.UserCenterProto.UserCenterMsg
import com.common.proto.TaskProto.TaskResponse
import com.app.proto.net.ActivityHost
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.e_2
import com.ll.llgame.R
import com.ll.llgame.backsdk.BuildConfigFlags
import com.ll.llgame.backsdk.ExchangeDataHolder
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.login.AccountManager
import com.ll.llgame.model.UserInfo
import com.ll.llgame.module.account.request.AccountRequest
import com.ll.llgame.module.guessyoulike.GuessYouLikeItem
import com.ll.llgame.module.guessyoulike.GuessYouLikeSection
import com.ll.llgame.module.guess.GuessManager
import com.ll.llgame.module.main.contract.SearchResultContract
import com.ll.llgame.module.main.contract.SearchResultContract.SearchResultView
import com.ll.llgame.module.main.item.MineTabUserGameData
import com.ll.llgame.module.main.item.LinkEntryData
import com.ll.llgame.module.main.item.RecommendTitleItem
import com.ll.llgame.module.main.item.SectionTitleItem
import com.ll.llgame.module.main.item.TaskListItem
import com.ll.llgame.module.main.item.TaskRowItem
import com.ll.llgame.module.main.item.MineData
import com.ll.llgame.module.main.view.widget.DividerItem
import com.ll.llgame.module.main.view.widget.MineBanner
import com.ll.llgame.module.my_game.model.MyGameRequest
import com.ll.llgame.network.request.SetRequest
import com.ll.llgame.network.request.UserRequests
import com.veltevio.stat.core.StatManager
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils
import app.config.RankConfig
import java.util.concurrent.CopyOnWriteArrayList

/**
 * loadGameList, loadAiRecommend and loadTaskList are public, so calling one directly runs the
 * chain from that step onward, and loadTaskList then reports to whatever loadCallback holds.
 */
class MineTabPresenter : SearchResultContract.SearchResultPresenter {

  private var viewProxy: ViewProxy? = null
  /**
   * True from bindAdapter until loadTaskList reports or the first request cannot be sent; while it
   * is true, bindAdapter returns at once.
   */
  private var loading = false
  /**
   * Set by bindAdapter and read only at the end of loadTaskList; the failure paths there
   * dereference it with !!, so bindAdapter must have run first.
   */
  private var loadCallback: e_2<c_2>? = null
  /**
   * Rows built so far, appended by each step in chain order; start clears it, bindAdapter does
   * not.
   */
  private var items: CopyOnWriteArrayList<c_2>? = null

  // 任务模块员素
  private var taskItems: CopyOnWriteArrayList<c_2>? = null

  /**
   * Kept so loadTaskList can check with contains whether the title is already in items; after
   * start clears items, the next load builds a fresh title.
   */
  private var taskTitle: SectionTitleItem? = null

  /**
   * Wraps the view in a new ViewProxy on each call; the request methods dereference viewProxy with
   * !!, so this must run before bindAdapter.
   */
  override fun attachView(view: SearchResultView) {
    viewProxy = ViewProxy()
    viewProxy?.view = view
  }

  override fun bindAdapter(onLoadDataCompleteCallback: e_2<c_2>) {
    // A call made while a chain is running is dropped, so its callback is never stored or called.
    if (loading) {
      return
    }
    if (items == null) {
      items = CopyOnWriteArrayList()
    }
    loading = true
    loadCallback = onLoadDataCompleteCallback

    // 加载顺序：用户信息 -> banner -> 常玩 -> 猜你喜欢 -> 任务
    val callback = object : RequestCallback {
      override fun onSuccess(response: ApiResponse?) {
        // A missing payload is treated like a failed request, so the logged-out card and the rest
        // of the chain still appear.
        if (response?.dataList == null) {
          onFailure(response)
          return
        }

        val dataResponse = response.dataList as AppSettingMsg
        if (dataResponse.result == 0) {
          // Missing userData with result 0 also takes the logged-out path; the return leaves
          // onSuccess so no logged-in card is added.
          val myQqInfo = dataResponse.userData ?: run {
            onFailure(response)
            return
          }

          // 缓存用户信息
          AccountManager.getInstance().applyUserInfo(myQqInfo)
          // The voucher, gift and reservation counts are set later by loadUserCenter on this same
          // object, which is already in items, so the row shows them without being added again.
          val mineData = MineData()
                            .setLogined(true)
                            .setUserName(myQqInfo.userName)
                            .setGender(myQqInfo.gender)
                            .setSignature(myQqInfo.signature)
                            .setUserIcon(myQqInfo.userIcon)
                            .setLevel(myQqInfo.level)
                            .setVipLevel(myQqInfo.vipLevel)
                            .setMyHatIcon(myQqInfo.hatPic.url)
                            .setCreditCount(myQqInfo.creditData.creditCount)
                            .setCreditLevel(myQqInfo.creditData.creditLevel)
                            .setCreditLeft(myQqInfo.creditData.creditLeft)
                            .setBalance(myQqInfo.balance)
          items?.apply {
            // 添加用户卡片
            add(DividerItem())
            add(mineData)
          }
          // Banner and user items are added only after the user-center request returns, so the
          // card stays above them.
          loadUserCenter(mineData)

        } else {
          onFailure(response)
        }
      }

      override fun onProgress(current: Int, total: Int) {
      }

      // Handles real failures and the fallbacks above: it adds a logged-out card, then the banner
      // and user items directly, and skips the user-center counts.
      override fun onFailure(response: ApiResponse?) {
        if (items == null) {
          items = CopyOnWriteArrayList()
        }
        items?.add(MineData().setLogined(false))
        addBanner()
        addUserItems()
      }

    }

    // If the request cannot be sent, the chain stops here: loading is reset and the stored
    // callback's a is called with no arguments, so nothing from later steps is passed on.
    if (!AccountRequest.requestAppSettings(CallbackAdapter(callback, viewProxy!!.request))) {
      loading = false
      onLoadDataCompleteCallback.a()
    }
  }

  /**
   * Reads sMineTabBanner again at click time, so the reported title and id come from the value
   * held then, not from the banner that was built.
   */
  object BannerClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
      // 上报点击事件
      StatManager.getInstance().newEvent()
              .addParam("title", ExchangeDataHolder.sMineTabBanner.title)
              .addParam("adID", ExchangeDataHolder.sMineTabBanner.id.toString())
              .report(102107)
    }

  }

  /**
   * Empties both lists so the next bindAdapter starts from an empty page; taskTitle is then absent
   * from items, and loadTaskList builds a new one.
   */
  override fun start() {
    // 清空已有数据
    items?.clear()
    taskItems?.clear()
  }

  private fun addBanner() {
    // The banner row is skipped in simple mode or when no banner is held, and the chain goes on
    // the same way.
    if (!BuildConfigFlags.isSimpleMode && ExchangeDataHolder.sMineTabBanner != null) {
      //构建banner
      items?.apply {
        add(MineBanner()
                .setData(ExchangeDataHolder.sMineTabBanner)
                .setClickListener(BannerClickListener))
      }
    }
  }

  /**
   * 加载用户卡片的代金券、礼包、预约数，再加载 banner 和用户模块
   */
  private fun loadUserCenter(mineData: MineData) {
    val callback = object : RequestCallback {
      override fun onSuccess(response: ApiResponse?) {
        val dataResponse = response?.dataList as? UserCenterMsg
        if (dataResponse?.result == 0) {
          mineData.setVoucherCount(dataResponse.voucherCount)
                  .setGiftCount(dataResponse.giftCount)
                  .setReservationCount(dataResponse.reservationCount)
        }
        // onFailure also runs after every success, so the banner and user items are added exactly
        // once whatever the result; with a non-zero result the counts stay unset.
        onFailure(response)
      }

      override fun onProgress(current: Int, total: Int) {
      }

      // Without the counts the card shows 0, and the banner and user items still load.
      override fun onFailure(response: ApiResponse?) {
        addBanner()
        addUserItems()
      }

    }
    // If the request cannot be sent, the same two steps run at once.
    if (!UserRequests.INSTANCE.sendUserCenter(CallbackAdapter(callback, viewProxy!!.request))) {
      addBanner()
      addUserItems()
    }
  }

  private fun addUserItems() {
    // Only the PI_XXAppStore channel outside simple mode gets user-specific rows; every other case
    // goes straight to guess-you-like.
    val defaultChannelType = RankConfig.defaultChannel
    if (defaultChannelType != PlatformId.PI_XXAppStore) {
      loadAiRecommend()
      return
    }

    if (BuildConfigFlags.isSimpleMode) {
      loadAiRecommend()
      return
    }

    val userInfo: UserInfo = UserInfoManager.getUserInfo()
    // Logged in, loadGameList carries the chain on; logged out, a login entry row is added here
    // before guess-you-like.
    if (userInfo.isLogined) {
      // 若登录显示常玩模块
      loadGameList(0, 3)
    } else {
      // 若未登录显示 登录引导栏
      items?.apply {
        add(LinkEntryData())
      }
      loadAiRecommend()
    }
  }

  /**
   * 加载常玩模块
   */
  fun loadGameList(offset: Int, count: Int) {
    // Needed when this public method runs before bindAdapter has created the list.
    if (items == null) {
      items = CopyOnWriteArrayList()
    }
    val callback = object : RequestCallback {
      override fun onSuccess(response: ApiResponse?) {
        if (response?.dataList == null) {
          onFailure(response)
          return
        }
        val dataResponse = response.dataList as com.game.proto.GameData.GameProto
        if (dataResponse.result == 0) {
          if (dataResponse.myGameRes == null) {
            onFailure(response)
            return
          }

          // A zero or negative count adds no row but still goes on to guess-you-like through
          // onFailure.
          if (dataResponse.myGameRes.gameCount <= 0) {
            onFailure(response)
            return
          }

          // 展示回数大于0时展示模块
          if (dataResponse.myGameRes.gameCount > 0) {
            items?.apply {
              add(MineTabUserGameData().setGameList(dataResponse.myGameRes.gameList))
            }
          }

          // 加载猜你喜欢
          loadAiRecommend()

        } else {
          onFailure(response)
        }
      }

      override fun onProgress(current: Int, total: Int) {
      }

      override fun onFailure(response: ApiResponse?) {
        // 加载猜你喜欢
        loadAiRecommend()
      }

    }
    // The first argument is fixed at 0 and offset is passed second; whether the call is sent,
    // succeeds or fails, the chain continues with loadAiRecommend.
    if (!MyGameRequest.requestUserGames(0, offset,
            CallbackAdapter(callback, viewProxy!!.request))) {
      // 加载猜你喜欢
      loadAiRecommend()
    }
  }

  /**
   * 加载猜你喜欢
   */
  fun loadAiRecommend() {
    val callback = object : RequestCallback {
      override fun onSuccess(response: ApiResponse?) {
        if (response?.dataList == null) {
          onFailure(response)
          return
        }

        if (items == null) {
          items = CopyOnWriteArrayList()
        }
        val dataSource = ArrayList<GuessYouLikeItem>()
        val dataResponse = response.dataList as com.game.proto.GameData.GameProto
        if (dataResponse.result == 0) {
          val aiRes = dataResponse.aiRecommendRes
          // Each game gets its own click listener, which captures that game to open its detail
          // page and report its name and package.
          aiRes.gamesList.forEach {
            val item = GuessYouLikeItem()
            item.setGameData(it)
                    .setListener(object : View.OnClickListener {
                      override fun onClick(v: View?) {
                        ViewJumpManager.openGameDetail(AppContext.getContext(), it.base.appName, it.base.packageName, it.appId)
                        StatManager.getInstance().newEvent().addParam("appName", it.base.appName)
                                .addParam("pkgName", it.base.packageName)
                                .addParam("page", "我的tab")
                                .report(101569)
                      }

                    })
            dataSource.add(item)
          }
          // An empty recommendation list adds no section, but the chain still moves on to tasks.
          if (dataSource.isNotEmpty()) {
            val section = GuessYouLikeSection()
            // The refresh button passes this same itemType and spanCount to GuessManager, so a
            // refreshed batch is laid out like the first one.
            section.itemType = 2
            section.spanCount = 4
            section.marginLeft = DensityUtils.dip2px(AppContext.getContext(), 10f)
            val titleItem = RecommendTitleItem()
                    .setTitle("猜你喜欢")
                    .setActionText("换一批")
                    .setActionClickListener(object : View.OnClickListener {
                      override fun onClick(v: View?) {
                        // The refreshed list goes to the view through viewProxy.showList and is
                        // not written into items, so items keeps the first batch.
                        GuessManager.instance.loadGuessList(section.itemType, section.spanCount, 0L,
                                object : GuessManager.GuessRefreshCallback {
                                  override fun onLoaded(dataList: ArrayList<GuessYouLikeItem>) {
                                    viewProxy?.showList(dataList)
                                  }
                                })

                        StatManager.getInstance().newEvent().addParam("page", "我的Tab")
                                .report(101570)
                      }

                    })
            section.title = titleItem
            section.items = dataSource
            items?.add(section)
            // 加载偏移量
            GuessManager.setMineOffset(4)
          }

          // 加载任务列表
          loadTaskList()
        } else {
          onFailure(response)
        }
      }

      override fun onProgress(current: Int, total: Int) {
      }

      override fun onFailure(response: ApiResponse?) {
        // 加载任务列表
        loadTaskList()
      }

    }
    // Whatever the outcome, including a request that cannot be sent, the chain moves on to
    // loadTaskList.
    if (!UserRequests.requestAiRecommend(2, 0L, 0, 4,
            CallbackAdapter(callback, viewProxy!!.request))) {
      // 加载任务列表
      loadTaskList()
    }
  }

  /**
   * 加载任务列表
   */
  fun loadTaskList() {
    val callback = object : RequestCallback {
      override fun onSuccess(response: ApiResponse?) {
        if (response?.dataList == null) {
          onFailure(response)
          return
        }

        if (items == null) {
          items = CopyOnWriteArrayList()
        }

        val dataResponse = response.dataList as TaskResponse
        if (dataResponse.result == 0) {
          val taskListRes = dataResponse.taskListRes
          // A null taskListRes skips all task rows, but the code still reaches the final block, so
          // a TaskListItem is appended either way.
          taskListRes?.let {
            val newList = it.taskListList

            // With no tasks, taskItems is emptied and no title is added, but the final block still
            // appends a TaskListItem over the empty taskItems.
            if (newList.size <= 0) {
              // 清理所有已经存在数据源
              taskItems?.clear()
              // 为空时不显示此模块
              return@let
            }

            if (taskItems == null) {
              taskItems = CopyOnWriteArrayList()
            }

            // 列表中还没有任务标题时添加标题
            if (!items!!.contains(taskTitle)) {
              // Built and added only when absent, so a second pass without start adds no second
              // title, while new rows keep being appended to taskItems.
              taskTitle = SectionTitleItem()
                      .setTitle(AppContext.getContext().getString(
                              R.string.mine_tab_task_module_title))
                      .setShowMore(false)
                      .setPaddingLeft(AppContext.getContext().resources.getDimensionPixelSize(
                              R.dimen.common_padding))
                      .setPaddingRight(AppContext.getContext().resources.getDimensionPixelSize(
                              R.dimen.common_padding))
              items?.add(taskTitle!!)
            }

            // 精简模式下跳过类型为 2 的任务
            for (taskInfo in newList) {
              if (BuildConfigFlags.isSimpleMode) {
                if (taskInfo.type == 2) {
                  continue
                }
              }
              taskItems?.add(TaskRowItem().setTaskInfo(taskInfo))
            }
          }
          // Reset here only for result 0; the else branch resets it through onFailure.
          loading = false

        } else {
          onFailure(response)
          return
        }

        //加载任务分区
        loadCallback?.apply {
          // taskItems is still null when the first load returned no task list or an empty one, so
          // it is created here before being wrapped.
          if (taskItems == null) {
            taskItems = CopyOnWriteArrayList()
          }
          // The TaskListItem holds the taskItems list itself, so all task rows go into items as
          // one entry after the title.
          items?.add(TaskListItem(taskItems!!))

          // On success, items reaches loadCallback.a only here; if loadCallback was never set,
          // nothing is reported and no task section is added.
          a(items!!)
        }
      }

      override fun onProgress(current: Int, total: Int) {
      }

      override fun onFailure(response: ApiResponse?) {
        // Reached on a failed request, a missing payload or a non-zero result: whatever the
        // earlier steps added is passed on with no task section.
        loading = false
        // 失败，已有数据的话显示已有数据，没有的话显示空
        loadCallback!!.a(items)
      }

    }
    // 请求任务列表
    if (!SetRequest.sendSetQuery(0, 50,
            CallbackAdapter(callback, viewProxy!!.request))) {
      // Same outcome when the request cannot be sent.
      loading = false
      loadCallback!!.a(items)
    }
  }

  /**
   * Forwards to the attached view; getRequest throws if no view has been set, and every request in
   * the chain asks it for its host.
   */
  private inner class ViewProxy : SearchResultView {

    var view: SearchResultView? = null

    override fun getRequest(): ActivityHost {
      return view!!.request
    }

    override fun showList(list: ArrayList<GuessYouLikeItem>) {
      view?.showList(list)
    }
  }

  companion object

}
