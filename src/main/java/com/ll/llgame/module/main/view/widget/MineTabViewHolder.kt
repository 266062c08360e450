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
import com.ll.llgame.databinding.MineTabUserInfoLayoutBinding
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

  private val binding: MineTabUserInfoLayoutBinding = MineTabUserInfoLayoutBinding.bind(itemView)
  private lateinit var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener

  companion object {

    private val screenWidth = DensityUtils.getScreenWidth()
    private val entranceItemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dipToPx(ApplicationUtils.getContext(), 30f)) / 4
  }

  init {
    AccountManager.getInstance().addStateListener(this)
    binding.fragmentMineUserHead.setOval(true)
    with(binding.mineTabEntranceLayout) {
      mineTabEntranceMsg.setEntranceId(1)
          .setImageResource(R.drawable.icon_mine_tab_msg)
          .setTitleText("我的消息")

      mineTabEntranceComment.setEntranceId(2)
          .setImageResource(R.drawable.icon_mine_tab_comment)
          .setTitleText("我的点评")

      mineTabMyGame.setEntranceId(3)
          .setImageResource(R.drawable.icon_my_game)
          .setTitleText("我的游戏")

      mineTabQuestionAndAnswer.setEntranceId(5)
          .setImageResource(R.drawable.icon_mine_tab_strategy)
          .setTitleText("问答攻略")

      mineTabEntranceWechat.setEntranceId(6)
          .setImageResource(R.drawable.icon_mine_tab_wechat)
          .setTitleText("微信提醒")

      mineTabEntranceFavorite.setEntranceId(7)
          .setImageResource(R.drawable.icon_mine_tab_favorite)
          .setTitleText("我的收藏")

      mineTabEntranceRebate.setEntranceId(9)
          .setImageResource(R.drawable.icon_mine_tab_rebates)
          .setTitleText("游戏返利")

      mineTabEntranceAccountExchange.setEntranceId(10)
          .setImageResource(R.drawable.icon_mine_tab_account_exchange)
          .setTitleText("小号回收")
    }

    refreshEntranceItems()

    // 接受未读消息红点刷新事件
    EventBus.getDefault().register(this)

    if (BuildConfigFlags.hideMineEntrance) {
      binding.mineTabEntranceLayout.root.visibility = View.GONE
    }
  }

  private fun refreshEntranceItems() {
    with(binding.mineTabEntranceLayout) {
      mineTabEntranceMsg.visibility = View.GONE
      mineTabEntranceComment.visibility = View.GONE
      mineTabMyGame.visibility = View.GONE
      mineTabQuestionAndAnswer.visibility = View.GONE
      mineTabEntranceWechat.visibility = View.GONE
      mineTabEntranceFavorite.visibility = View.GONE
      mineTabEntranceRebate.visibility = View.GONE
      mineTabEntranceAccountExchange.visibility = View.GONE
    }

    for (id in RankConfig.rankTypeIds) {
      if (id == binding.mineTabEntranceLayout.mineTabEntranceMsg.getEntranceId()) {
        with(binding.mineTabEntranceLayout.mineTabEntranceMsg) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.mineTabEntranceLayout.mineTabEntranceComment.getEntranceId()) {
        with(binding.mineTabEntranceLayout.mineTabEntranceComment) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.mineTabEntranceLayout.mineTabMyGame.getEntranceId()) {
        with(binding.mineTabEntranceLayout.mineTabMyGame) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.mineTabEntranceLayout.mineTabQuestionAndAnswer.getEntranceId()) {
        with(binding.mineTabEntranceLayout.mineTabQuestionAndAnswer) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.mineTabEntranceLayout.mineTabEntranceWechat.getEntranceId()) {
        with(binding.mineTabEntranceLayout.mineTabEntranceWechat) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.mineTabEntranceLayout.mineTabEntranceFavorite.getEntranceId()) {
        with(binding.mineTabEntranceLayout.mineTabEntranceFavorite) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.mineTabEntranceLayout.mineTabEntranceRebate.getEntranceId()) {
        with(binding.mineTabEntranceLayout.mineTabEntranceRebate) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
      if (id == binding.mineTabEntranceLayout.mineTabEntranceAccountExchange.getEntranceId()) {
        with(binding.mineTabEntranceLayout.mineTabEntranceAccountExchange) {
          visibility = View.VISIBLE
          layoutParams.width = entranceItemWidth
        }
      }
    }
  }

  override fun a(data: MineData) {
    super.a(data)
    binding.fragmentMineUserHead.setOnClickListener(this)
    binding.fragmentMineUserNickname.setOnClickListener(this)

    with(binding.mineVoucher) {
      setTitle(ApplicationUtils.getContext().getString(R.string.mine_tab_voucher))
      setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.mineGift) {
      setTitle(ApplicationUtils.getContext().getString(R.string.gift))
      setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.mineReservation) {
      setTitle(ApplicationUtils.getContext().getString(R.string.common_reservation))
      setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.mineWallet) {
      setTitle(ApplicationUtils.getContext().getString(R.string.wallet))
      setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.mineTabEntranceLayout) {
      mineTabEntranceMsg.setOnClickListener(this@MineTabViewHolder)
      mineTabEntranceComment.setOnClickListener(this@MineTabViewHolder)
      mineTabMyGame.setOnClickListener(this@MineTabViewHolder)
      mineTabQuestionAndAnswer.setOnClickListener(this@MineTabViewHolder)
      mineTabEntranceWechat.setOnClickListener(this@MineTabViewHolder)
      mineTabEntranceFavorite.setOnClickListener(this@MineTabViewHolder)
      mineTabEntranceRebate.setOnClickListener(this@MineTabViewHolder)
      mineTabEntranceAccountExchange.setOnClickListener(this@MineTabViewHolder)
    }

    with(binding.mineTabVipItem) {
      root.setOnClickListener(this@MineTabViewHolder)
    }

    binding.mineVipIcon.setOnClickListener(this@MineTabViewHolder)
    binding.creditEntrance.setOnClickListener(this@MineTabViewHolder)


    if (UserInfoManager.getUserInfo().isLogined()) {
      binding.fragmentMineUserHead.setImage(UserInfoManager.getUserInfo().headImgUrl, R.drawable.icon_default_user_header)
      binding.fragmentMineUserNickname.text = getNickName()
      binding.fragmentMineUserNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          val resources = itemView.context.resources
          val availableWidth = (screenWidth - 2 * resources.getDimensionPixelSize(R.dimen.common_padding))
              .minus(binding.userIconShadow.width)
              .minus((binding.userIconShadow.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
              .minus((binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
              .minus((binding.fragmentMineUserNicknameLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
              .minus((binding.fragmentMineUserNicknameLayout.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
          binding.fragmentMineUserNickname.maxWidth = availableWidth

          binding.fragmentMineUserNickname.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
      })

      if (data.isVip) { //用户信息
        with(binding.mineTabVipItem) {
          vipItemNotLoginIcon.visibility = View.GONE
          binding.mineVipIcon.visibility = View.VISIBLE
          vipItemLevelIcon.visibility = View.VISIBLE
          vipItemLevelIcon.setImageResource(UserInfoManager.getVipLevelIcon(data.vipLevel))
          vipItemGrowth.visibility = View.VISIBLE
          vipItemGrowth.text = ApplicationUtils.getContext().getString(R.string.growth_value, formatGrowthValue(data.growth))
        }
        with(binding) {
          mineVoucher.setNum(if (data.voucherCount > 99) "99+" else data.voucherCount.toString())
          mineGift.setNum(if (data.giftCount > 99) "99+" else data.giftCount.toString())
          mineReservation.setNum(if (data.reservationCount > 99) "99+" else data.reservationCount.toString())
          mineWallet.setNum(MoneyFormat.format(data.balance))
          mineVipIcon.apply {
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
      binding.fragmentMineUserHead.setImage("", R.drawable.icon_default_user_header)
      binding.fragmentMineUserNickname.setText(R.string.main_mine_login_now_tips)
      binding.fragmentMineUserNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          val resources = itemView.context.resources
          val availableWidth = (screenWidth - 2 * resources.getDimensionPixelSize(R.dimen.common_padding)).minus(binding.fragmentMineUserHead.width)
              .minus((binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
              .minus((binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)

          binding.fragmentMineUserNickname.maxWidth = availableWidth

          binding.fragmentMineUserNickname.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
      })

      resetUserStats()
    }

    refreshMessageRedDot()

    if (MineUnReadMessageHelper.getInstance().unReadGetLikeCount(1) > 0) {
      binding.mineTabEntranceLayout.mineTabEntranceComment.setRedDotVisibility(View.VISIBLE)
    } else {
      binding.mineTabEntranceLayout.mineTabEntranceComment.setRedDotVisibility(View.GONE)
    }
    initScrollListener()
    binding.fragmentMineUserHead.viewTreeObserver.addOnScrollChangedListener(mOnScrollChangedListener)
  }

  private fun resetUserStats() {
    //用户信息
    with(binding.mineTabVipItem) {
      vipItemNotLoginIcon.visibility = View.VISIBLE
      vipItemLevelIcon.visibility = View.GONE
      vipItemGrowth.visibility = View.GONE
    }
    with(binding) {
      mineVoucher.setNum("0")
      mineGift.setNum("0")
      mineReservation.setNum("0")
      mineWallet.setNum("0.00")
      mineVipIcon.visibility = View.GONE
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
      binding.fragmentMineUserHead.getLocationOnScreen(values)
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
        ViewJumpManager.openUserInfo()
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
        ViewJumpManager.openMyReservation()
        StatManager.getInstance().createEvent().addParam("name", "我的tab").report(102105)
      }
      R.id.mine_wallet -> {
        ViewJumpManager.recharge(ApplicationUtils.getContext(), null)
        StatManager.getInstance().createEvent().report(102106)
      }
      R.id.mine_tab_vip_item -> {
        ViewJumpManager.openHelpPage()
        if (UserInfoManager.getUserInfo().isLogined()) {
          StatManager.getInstance().createEvent().addParam("VIPLevel", UserInfoManager.getUserInfo().vipLevel.toString())
              .report(102155)
        } else {
          StatManager.getInstance().createEvent().report(102154)
        }
      }
      R.id.mine_tab_entrance_msg -> {
        EventBus.getDefault().post(FlagPair().apply { isEnabled = true })
        ViewJumpManager.openMyMessage()
        StatManager.getInstance().createEvent().addParam("name", "我的tab").report(102101)
      }
      R.id.mine_tab_entrance_comment -> {
        EventBus.getDefault().post(FlagPair().apply { isVisible = true })
        ViewJumpManager.openMyComment()
        binding.mineTabEntranceLayout.mineTabEntranceComment.setRedDotVisibility(View.GONE)
        StatManager.getInstance().createEvent().report(102150)
      }
      R.id.mine_tab_entrance_wechat -> {
        ViewJumpManager.openAgreementPage()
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
        ViewJumpManager.openMyFavorite()
        StatManager.getInstance().createEvent().report(102173)
      }
      R.id.mine_tab_entrance_rebate -> {
        ViewJumpManager.openSimpleWebViewWithLogin(itemView.context, "游戏返利", UrlConfig.rebateMineUrl)
      }
      R.id.mine_tab_entrance_account_exchange -> {
        ViewJumpManager.openAccountExchange()
        StatManager.getInstance().createEvent().addParam("page", "我的Tab").report(102958)
      }
      R.id.mine_vip_icon -> {
        ViewJumpManager.openHelpPage()
        StatManager.getInstance().createEvent().report(102153)
      }
      R.id.credit_entrance -> {
        ViewJumpManager.openSimpleWebViewWithLogin(itemView.context, "拿去玩", UrlConfig.emptyText)
        StatManager.getInstance().createEvent().report(102161)
      }
    }
  }

  override fun onUserInfoChanged(logout: Int) {
    if (logout == 2) {
      binding.fragmentMineUserHead.setImage("", R.drawable.icon_default_user_header)
      binding.fragmentMineUserNickname.setText(R.string.main_mine_login_now_tips)
      binding.fragmentMineUserNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
          val resources = itemView.context.resources
          val availableWidth = (screenWidth - 2 * resources.getDimensionPixelSize(R.dimen.common_padding)).minus(binding.fragmentMineUserHead.width)
              .minus((binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
              .minus((binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)

          binding.fragmentMineUserNickname.maxWidth = availableWidth

          binding.fragmentMineUserNickname.viewTreeObserver.removeGlobalOnLayoutListener(this)
        }
      })

      resetUserStats()
    } else {
      binding.mineWallet.setNum(MoneyFormat.format(UserInfoManager.getUserInfo().balance))
      binding.fragmentMineUserNickname.text = getNickName()
      binding.fragmentMineUserHead.setImage(UserInfoManager.getUserInfo().headImgUrl, R.drawable.icon_default_user_header)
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
      binding.mineTabEntranceLayout.mineTabEntranceComment.setRedDotVisibility(View.GONE)
    } else {
      binding.mineTabEntranceLayout.mineTabEntranceComment.setRedDotVisibility(View.VISIBLE)
    }
  }

  private fun refreshMessageRedDot() {
    if (MineUnReadMessageHelper.getInstance().unReadMessageCount > 0) {
      binding.mineTabEntranceLayout.mineTabEntranceMsg.setRedDotVisibility(View.VISIBLE)
    } else {
      binding.mineTabEntranceLayout.mineTabEntranceMsg.setRedDotVisibility(View.GONE)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onClickMessageEvent(eventRecord: FlagPair?) {
    if (eventRecord == null) {
      return
    }
    if (eventRecord.isEnabled) {
      MineUnReadMessageHelper.getInstance().clean()
      binding.mineTabEntranceLayout.mineTabEntranceMsg.setRedDotVisibility(View.GONE)
    }
    if (eventRecord.isVisible) {
      binding.mineTabEntranceLayout.mineTabEntranceComment.setRedDotVisibility(View.GONE)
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
