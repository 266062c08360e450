package com.ll.llgame.module.main.view.widget

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.chad.library.a.a.d_2
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.login.AccountManager
import com.ll.llgame.login.LoginStateListener
import com.ll.llgame.backsdk.BuildConfigFlags
import com.ll.llgame.core.manager.MineUnReadMessageHelper
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.binding.FragmentMineBinding
import com.ll.llgame.module.common.model.GameModels.EnabledRecord
import com.ll.llgame.module.common.model.GameModels.FlagPair
import com.ll.llgame.module.common.model.GameModels.LevelRecord
import com.ll.llgame.module.main.item.MineData
import com.ll.llgame.util.MoneyFormat
import com.common.proto.AppInfoProto
import com.xxlib.utils.ApplicationUtils
import com.xxlib.utils.DensityUtils
import app.config.RankConfig
import app.config.UrlConfig

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** 我的 Tab */
class MineTabViewHolder(itemView: View) : d_2<MineData>(itemView), View.OnClickListener, LoginStateListener {

  private val binding: FragmentMineBinding = FragmentMineBinding.bind(itemView)
  private lateinit var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener

  companion object {

    private val screenWidth = DensityUtils.getScreenWidth()
    private val entranceItemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dipToPx(ApplicationUtils.getContext(), 30f)) / 4
  }

  init {
    AccountManager.getInstance().addStateListener(this)
    binding.userHead.setOval(true)
    with(binding.tabEntrance) {
      message.setEntranceId(1)
          .setImageResource(R.drawable.icon_mine_tab_msg)
          .setTitleText("我的消息")

      comment.setEntranceId(2)
          .setImageResource(R.drawable.icon_mine_tab_comment)
          .setTitleText("我的点评")

      myGame.setEntranceId(3)
          .setImageResource(R.drawable.icon_my_game)
          .setTitleText("我的游戏")

      questionAndAnswer.setEntranceId(5)
          .setImageResource(R.drawable.icon_mine_tab_strategy)
          .setTitleText("问答攻略")

      wechat.setEntranceId(6)
          .setImageResource(R.drawable.icon_mine_tab_wechat)
          .setTitleText("微信提醒")

      favorite.setEntranceId(7)
          .setImageResource(R.drawable.icon_mine_tab_favorite)
          .setTitleText("我的收藏")

      rebate.setEntranceId(9)
          .setImageResource(R.drawable.icon_mine_tab_rebates)
          .setTitleText("游戏返利")

      accountExchange.setEntranceId(10)
          .setImageResource(R.drawable.icon_mine_tab_account_exchange)
          .setTitleText("小号回收")
    }

    refreshEntranceItems()

    // 接受未读消息红点刷新事件
    EventBus.getDefault().register(this)
    // 离开窗口时注销，回到窗口时重新注册
    itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        AccountManager.getInstance().addStateListener(this@MineTabViewHolder)
        if (!EventBus.getDefault().isRegistered(this@MineTabViewHolder)) {
          EventBus.getDefault().register(this@MineTabViewHolder)
        }
      }

      override fun onViewDetachedFromWindow(v: View) {
        AccountManager.getInstance().removeStateListener(this@MineTabViewHolder)
        if (EventBus.getDefault().isRegistered(this@MineTabViewHolder)) {
          EventBus.getDefault().unregister(this@MineTabViewHolder)
        }
      }
    })

    if (BuildConfigFlags.hideMineEntrance) {
      binding.tabEntrance.root.visibility = View.GONE
    }
  }

  private fun refreshEntranceItems() {
    with(binding.tabEntrance) {
      message.visibility = View.GONE
      comment.visibility = View.GONE
      myGame.visibility = View.GONE
      questionAndAnswer.visibility = View.GONE
      wechat.visibility = View.GONE
      favorite.visibility = View.GONE
      rebate.visibility = View.GONE
      accountExchange.visibility = View.GONE
    }

    for (id in RankConfig.rankTypeIds) {
      if (id == binding.tabEntrance.message.getEntranceId()) {
        with(binding.tabEntrance.message) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.tabEntrance.comment.getEntranceId()) {
        with(binding.tabEntrance.comment) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.tabEntrance.myGame.getEntranceId()) {
        with(binding.tabEntrance.myGame) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.tabEntrance.questionAndAnswer.getEntranceId()) {
        with(binding.tabEntrance.questionAndAnswer) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.tabEntrance.wechat.getEntranceId()) {
        with(binding.tabEntrance.wechat) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.tabEntrance.favorite.getEntranceId()) {
        with(binding.tabEntrance.favorite) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.tabEntrance.rebate.getEntranceId()) {
        with(binding.tabEntrance.rebate) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.tabEntrance.accountExchange.getEntranceId()) {
        with(binding.tabEntrance.accountExchange) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
    }
  }

  override fun a(data: MineData) {
    super.a(data)
    binding.userHead.setOnClickListener(this)
    binding.userNickname.setOnClickListener(this)

    with(binding.voucher) {
      setTitle(ApplicationUtils.getContext().getString(R.string.mine_tab_voucher))
      setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.gift) {
      setTitle(ApplicationUtils.getContext().getString(R.string.gift))
      setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.reservation) {
      setTitle(ApplicationUtils.getContext().getString(R.string.common_reservation))
      setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.wallet) {
      setTitle(ApplicationUtils.getContext().getString(R.string.wallet))
      setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.tabEntrance) {
      message.setOnClickListener(this@MineTabViewHolder)
      comment.setOnClickListener(this@MineTabViewHolder)
      myGame.setOnClickListener(this@MineTabViewHolder)
      questionAndAnswer.setOnClickListener(this@MineTabViewHolder)
      wechat.setOnClickListener(this@MineTabViewHolder)
      favorite.setOnClickListener(this@MineTabViewHolder)
      rebate.setOnClickListener(this@MineTabViewHolder)
      accountExchange.setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.tabVip) {
      root.setOnClickListener(this@MineTabViewHolder)
    }

    binding.vipIcon.setOnClickListener(this@MineTabViewHolder)
    binding.creditEntrance.setOnClickListener(this@MineTabViewHolder)


    if (UserInfoManager.getUserInfo().isLogined()) {
      binding.userHead.setImage(UserInfoManager.getUserInfo().headImgUrl, R.drawable.icon_default_user_header)
      binding.userNickname.text = getNickName()
      binding.userNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          val resources = itemView.context.resources
          val availableWidth = (screenWidth - 2 * resources.getDimensionPixelSize(R.dimen.common_padding))
              .minus(binding.userIconShadow.width)
              .minus((binding.userIconShadow.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
              .minus((binding.userHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
              .minus((binding.userNicknameLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
              .minus((binding.userNicknameLayout.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
          binding.userNickname.maxWidth = availableWidth

          binding.userNickname.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
      })

      if (data.isVip) { //用户信息
        with(binding.tabVip) {
          notLoginIcon.visibility = View.GONE
          binding.vipIcon.visibility = View.VISIBLE
          levelIcon.visibility = View.VISIBLE
          levelIcon.setImageResource(UserInfoManager.getVipLevelIcon(data.vipLevel))
          growth.visibility = View.VISIBLE
          growth.text = ApplicationUtils.getContext().getString(R.string.growth_value, formatGrowthValue(data.growth))
        }
        with(binding) {
          voucher.setNum(if (data.voucherCount > 99) "99+" else data.voucherCount.toString())
          gift.setNum(if (data.giftCount > 99) "99+" else data.giftCount.toString())
          reservation.setNum(if (data.reservationCount > 99) "99+" else data.reservationCount.toString())
          wallet.setNum(MoneyFormat.format(data.balance))
          vipIcon.apply {
            if (data.vipLevel > 0) {
              text = "VIP${data.vipLevel}"
              visibility = View.VISIBLE
            } else {
              visibility = View.GONE
            }
          }
          if (RankConfig.defaultChannel == AppInfoProto.PlatformId.PI_LiuLiu_APP) {
            binding.creditEntrance.visibility = View.VISIBLE
            if (data.isCreditEnabled) {
              binding.creditAmount.apply {
                setDecimalPointSize(DensityUtils.dipToPx(s_4, 10f))
                setDecimalNumberSize(DensityUtils.dipToPx(s_4, 10f))

                text = MoneyFormat.format(data.creditBalance, 2)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
              }
            } else {
              binding.creditAmount.apply {
                setText(R.string.credit_entrance_tip)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
              }
            }
          } else {
            binding.creditEntrance.visibility = View.GONE
          }
        }
      } else {
        resetUserStats()
      }
    } else {
      binding.userHead.setImage("", R.drawable.icon_default_user_header)
      binding.userNickname.setText(R.string.main_mine_login_now_tips)
      binding.userNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          val resources = itemView.context.resources
          val availableWidth = (screenWidth - 2 * resources.getDimensionPixelSize(R.dimen.common_padding)).minus(binding.userHead.width)
              .minus((binding.userHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
              .minus((binding.userHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)

          binding.userNickname.maxWidth = availableWidth

          binding.userNickname.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
      })

      resetUserStats()
    }

    refreshMessageRedDot()

    if (MineUnReadMessageHelper.getInstance().unReadGetLikeCount(1) > 0) {
      binding.tabEntrance.comment.setRedDotVisibility(View.VISIBLE)
    } else {
      binding.tabEntrance.comment.setRedDotVisibility(View.GONE)
    }
    initScrollListener()
    binding.userHead.viewTreeObserver.addOnScrollChangedListener(mOnScrollChangedListener)
  }

  private fun resetUserStats() {
    //用户信息
    with(binding.tabVip) {
      notLoginIcon.visibility = View.VISIBLE
      levelIcon.visibility = View.GONE
      growth.visibility = View.GONE
    }
    with(binding) {
      voucher.setNum("0")
      gift.setNum("0")
      reservation.setNum("0")
      wallet.setNum("0.00")
      vipIcon.visibility = View.GONE
      if (RankConfig.defaultChannel == AppInfoProto.PlatformId.PI_LiuLiu_APP) {
        binding.creditEntrance.visibility = View.VISIBLE
        binding.creditAmount.apply {
          setText(R.string.credit_entrance_tip)
          setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        }
      } else {
        binding.creditEntrance.visibility = View.GONE
      }
    }
  }

  private fun initScrollListener() {
    mOnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
      val values = IntArray(2)
      binding.userHead.getLocationOnScreen(values)
      if (values[1] > 0) {
        EventBus.getDefault().post(EnabledRecord().apply { isEnabled = false })
      } else {
        EventBus.getDefault().post(EnabledRecord().apply { isEnabled = true })
      }
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      // 我的tab
      R.id.fragment_mine_user_head, R.id.fragment_mine_user_nickname -> {
        ViewJumpManager.openMyInfo()
        StatManager.getInstance().createEvent().report(102100)
      }
      R.id.mine_voucher -> {
        ViewJumpManager.openMyVoucher()
        StatManager.getInstance().createEvent().report(102103)
      }
      R.id.mine_gift -> {
        ViewJumpManager.openMyGift(ApplicationUtils.getContext())
        StatManager.getInstance().createEvent().report(102104)
      }

      R.id.mine_reservation -> {
        ViewJumpManager.openMyReservationList()
        StatManager.getInstance().createEvent().addParam("name", "我的tab").report(102105)
      }
      R.id.mine_wallet -> {
        ViewJumpManager.recharge(ApplicationUtils.getContext(), null)
        StatManager.getInstance().createEvent().report(102106)
      }
      R.id.mine_tab_vip_item -> {
        ViewJumpManager.INSTANCE.openHelpPage()
        if (UserInfoManager.getUserInfo().isLogined()) {
          StatManager.getInstance().createEvent().addParam("VIPLevel", UserInfoManager.getUserInfo().vipLevel.toString())
              .report(102155)
        } else {
          StatManager.getInstance().createEvent().report(102154)
        }
      }
      R.id.mine_tab_entrance_msg -> {
        EventBus.getDefault().post(FlagPair().apply { isEnabled = true })
        ViewJumpManager.INSTANCE.openMyMessage()
        StatManager.getInstance().createEvent().addParam("name", "我的tab").report(102101)
      }
      R.id.mine_tab_entrance_comment -> {
        EventBus.getDefault().post(FlagPair().apply { isVisible = true })
        ViewJumpManager.INSTANCE.openMyComment()
        binding.tabEntrance.comment.setRedDotVisibility(View.GONE)
        StatManager.getInstance().createEvent().report(102150)
      }
      R.id.mine_tab_entrance_wechat -> {
        ViewJumpManager.INSTANCE.openRegisterAgreement(itemView.context)
        StatManager.getInstance().createEvent().addParam("page", "我的tab").report(102170)
      }
      R.id.mine_tab_my_game -> {
        ViewJumpManager.openMyGame(s_4)
        StatManager.getInstance().createEvent().report(102149)
      }
      R.id.mine_tab_question_and_answer -> {
        ViewJumpManager.openMyQuestionAndAnswer()
        StatManager.getInstance().createEvent().report(102166)
      }
      R.id.mine_tab_entrance_favorite -> {
        ViewJumpManager.INSTANCE.openMyFavorite()
        StatManager.getInstance().createEvent().report(102173)
      }
      R.id.mine_tab_entrance_rebate -> {
        ViewJumpManager.openSimpleWebViewWithLogin(itemView.context, "游戏返利", UrlConfig.rebateMineUrl)
      }
      R.id.mine_tab_entrance_account_exchange -> {
        ViewJumpManager.openAccountExchangeMainTab()
        StatManager.getInstance().createEvent().addParam("page", "我的Tab").report(102958)
      }
      R.id.mine_vip_icon -> {
        ViewJumpManager.INSTANCE.openHelpPage()
        StatManager.getInstance().createEvent().report(102153)
      }
      R.id.credit_entrance -> {
        ViewJumpManager.openSimpleWebViewWithLogin(itemView.context, "拿去玩", UrlConfig.emptyText)
        StatManager.getInstance().createEvent().report(102161)
      }
    }
  }

  override fun onStateChanged(logout: Int) {
    if (logout == 2) {
      binding.userHead.setImage("", R.drawable.icon_default_user_header)
      binding.userNickname.setText(R.string.main_mine_login_now_tips)
      binding.userNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          val resources = itemView.context.resources
          val availableWidth = (screenWidth - 2 * resources.getDimensionPixelSize(R.dimen.common_padding)).minus(binding.userHead.width)
              .minus((binding.userHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
              .minus((binding.userHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)

          binding.userNickname.maxWidth = availableWidth

          binding.userNickname.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
      })

      resetUserStats()
    } else {
      binding.wallet.setNum(MoneyFormat.format(UserInfoManager.getUserInfo().balance))
      binding.userNickname.text = getNickName()
      binding.userHead.setImage(UserInfoManager.getUserInfo().headImgUrl, R.drawable.icon_default_user_header)
    }
  }

  private fun formatGrowthValue(growth: Int): String {
    val integerValue = growth / 10000
    if (integerValue >= 1) {
      val decimalValue = growth % 10000 / 100
      val string: String = if (decimalValue >= 10) {
        "$decimalValue"
      } else {
        "0$decimalValue"
      }
      return "$integerValue" + "." + string + "万"
    } else {
      return "$growth"
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onUnReadMessageEvent(event: LevelRecord) {
    refreshMessageRedDot()
    if (event.level <= 0) {
      binding.tabEntrance.comment.setRedDotVisibility(View.GONE)
    } else {
      binding.tabEntrance.comment.setRedDotVisibility(View.VISIBLE)
    }
  }

  private fun refreshMessageRedDot() {
    if (MineUnReadMessageHelper.getInstance().unReadMessageCount > 0) {
      binding.tabEntrance.message.setRedDotVisibility(View.VISIBLE)
    } else {
      binding.tabEntrance.message.setRedDotVisibility(View.GONE)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onClickMessageEvent(eventRecord: FlagPair?) {
    if (eventRecord == null) {
      return
    }
    if (eventRecord.isEnabled) {
      MineUnReadMessageHelper.getInstance().clean()
      binding.tabEntrance.message.setRedDotVisibility(View.GONE)
    }
    if (eventRecord.isVisible) {
      binding.tabEntrance.comment.setRedDotVisibility(View.GONE)
      MineUnReadMessageHelper.getInstance().updateUnReadStateToServer(1)
    }
  }

  private fun getNickName(): String {
    return if (UserInfoManager.getUserInfo().nickName.isNullOrEmpty()) {
      "还没设置昵称呢"
    } else {
      UserInfoManager.getUserInfo().nickName
    }
  }
}
