package com.ll.llgame.module.gift.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.chad.library.a.a.d.a_2
import com.chad.library.a.a.d.b_2
import com.veltevio.basic_lib.util.ImageOptionsHelper
import com.game.proto.GameProto2.FuzzyData
import com.game.proto.GameData
import com.proto.data.GiftProto.GiftInfo
import com.gp.proto.GiftProto.GiftResponse
import com.game.proto.net.ApiResponse
import com.game.proto.net.CallbackAdapter
import com.game.proto.net.RequestCallback
import com.ll.llgame.R
import com.ll.llgame.app.ActivityStack
import com.ll.llgame.backsdk.BuildConfigFlags
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.login.AccountManager
import com.ll.llgame.login.LoginStateListener
import com.ll.llgame.binding.ActivityGiftDetailBinding
import com.ll.llgame.module.game_detail.request.RequestHelper
import com.ll.llgame.network.request.GiftRequest
import com.ll.llgame.view.activity.BaseActivity
import com.xxlib.utils.TimeUtils
import com.xxlib.utils.ToastUtils
import com.xxlib.utils.log.Logger

/**
 * 礼包详情
 */
class GiftDetailActivity : BaseActivity(), LoginStateListener {

    companion object {

        /**
         * Callers must put the extras under these exact strings.
         */
        private const val INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_ID = "INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_ID"
        private const val INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_CODE = "INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_CODE"
    }

    private lateinit var binding: ActivityGiftDetailBinding
    private lateinit var statusView: a_2

    private var giftId: Long = 0
    private var giftCode = ""
    private var giftInfo: GiftInfo? = null
    private var downloadTask: FuzzyData? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding must exist first, because initIntentData attaches statusView to binding.root,
        // and the two calls below need statusView.
        binding = ActivityGiftDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initIntentData()
        initToolbar()
        setupStatusView()
        loadGiftInfo()
        AccountManager.getInstance().addStateListener(this)
    }

    private fun setupStatusView() {
        statusView.a(object : b_2.a_2 {
            override fun onClickStateView(state: Int) {
                // 点击错误页或失败页时重新加载
                if (state == 3 ||
                        state == 4) {
                    loadGiftInfo()
                }
            }
        })

    }


    private fun loadGiftInfo() {
        statusView.a(1)
        val isSuccess = GiftRequest.sendGiftCode(giftId, giftCode, CallbackAdapter(object : RequestCallback {
            override fun onSuccess(result: ApiResponse) {
                statusView.a()
                // A null body goes to onFailure, which sets state 4. A non-zero code or an empty
                // item list also goes there, which shows the server message if there is one and
                // otherwise sets state 3.
                if (result.data == null) {
                    onFailure(result)
                    return
                }
                val responseProto = (result.data as GiftResponse)
                if (responseProto.code == 0) {
                    val giftInfoProto = responseProto.data
                    if (giftInfoProto.itemsList != null &&
                            giftInfoProto.itemsCount > 0) {
                        // Only the first item is used; any others are ignored.
                        giftInfo = giftInfoProto.getItems(0)
                        refreshGiftUi()
                    } else {
                        onFailure(result)
                    }
                } else {
                    onFailure(result)
                }
            }

            override fun onFailure(result: ApiResponse) {
                if (result.data == null) {
                    statusView.a(4)
                    return
                }
                val giftResponseProto = result.data as GiftResponse
                // When a message is shown, the status view is left as it is.
                if (!TextUtils.isEmpty(giftResponseProto.msg)) {
                    // 后台返回了提示信息则直接提示
                    ToastUtils.show(giftResponseProto.msg)
                } else {
                    statusView.a(3)
                }
            }

            override fun onProgress(total: Int, progress: Int) {}
        }, this))


        // A false return is treated like a reply that has no message.
        if (!isSuccess) {
            statusView.a(3)
        }
    }

    private fun initIntentData() {
        // -1 marks a missing id. It is logged and the activity is closed.
        giftId = intent.getLongExtra(INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_ID, -1)
        if (giftId == -1L) {
            Logger.error("GiftDetailActivity", "GiftId没有传过来")
            finish()
        }

        // Without the extra, giftCode stays empty. If the key is present but its value is null,
        // the !! throws.
        if (intent.hasExtra(INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_CODE)) {
            giftCode = intent.getStringExtra(INTENT_KEY_OF_GIFT_DETAIL_DATA_GIFT_CODE)!!
        }

        statusView = a_2()
        statusView.a(binding.root as ViewGroup, R.id.layout_gift_detail_content)
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.gp_game_gift_detail)
        binding.toolbar.setLeftIcon(R.drawable.icon_black_back) { finish() }
        binding.toolbar.setRightText("我的礼包") {
                ViewJumpManager.openMyGift(this)
        }

        binding.giftDetailDownloadBtn.setIsLargeBtn(true)
        binding.giftDetailDownloadBtn.setButtonTextSize(17)
    }

    /**
     * 刷新礼包内容View
     */
    private fun refreshGiftUi() {
        // Only called from onSuccess after giftInfo has been set.
        val giftInfoProto = this.giftInfo!!

        binding.giftTitle.text = giftInfoProto.title

        // 礼包图标
        if (giftInfoProto.iconImage != null) {
            val iconInfo = giftInfoProto.iconImage
            binding.giftIcon.setImage(iconInfo.url, ImageOptionsHelper.getDefaultOptions())
        }

        // 已有下载数据时，拦截礼包按钮的安装点击
        if (downloadTask != null) {
            binding.giftButton.setClickInstallListener(GiftDownloadingClickListener)
        }

        binding.giftButton.setGiftInfo(giftInfoProto)
        binding.remainProgressBar.setGiftInfo(giftInfoProto)
        binding.percentTextView.setGiftInfo(giftInfoProto)
        binding.codeTextView.setGiftInfo(giftInfoProto)
        binding.giftHowToUseValue.text = giftInfoProto.howToUse
        binding.giftContentValue.text = giftInfoProto.content

        // 全局格式化时间格式
        val dateFormat = TimeUtils.DATE_FORMAT

        // Start and end are both formatted with the shared format and joined as "start至end". Long
        // times are cut to Int before formatting.
        binding.giftGetTimeLimitValue.text = String.format("%s至%s",
                TimeUtils.formatTime(dateFormat, giftInfoProto.startTime.toInt()),
                TimeUtils.formatTime(dateFormat, giftInfoProto.endTime.toInt()))

        binding.giftUseTimeLimitValue.text = String.format("%s至%s",
                TimeUtils.formatTime(dateFormat, giftInfoProto.useStartTime.toInt()),
                TimeUtils.formatTime(dateFormat, giftInfoProto.useEndTime.toInt()))

        // Type 2 is the recharge label; every other value gets the normal label.
        binding.giftType.text = if (giftInfoProto.giftType == 2) "充值礼包" else "普通礼包"

        if (!TextUtils.isEmpty(giftInfoProto.condition)) {
            binding.giftConditionTitle.visibility = View.VISIBLE
            binding.giftConditionContent.visibility = View.VISIBLE
            binding.giftConditionContent.text = giftInfoProto.condition
        } else {
            binding.giftConditionTitle.visibility = View.GONE
            binding.giftConditionContent.visibility = View.GONE
        }

        if (BuildConfigFlags.hideDownloadBtn) {
            // 隐藏下载
            binding.giftDetailDownloadBtn.visibility = View.GONE
            return
        }

        // Only type 1 hides the button here. Type 2 and any other value go on to the download
        // section.
        if (giftInfoProto.giftType == 1) {
            // 普通礼包不显示底部下载
            binding.giftDetailDownloadBtn.visibility = View.GONE
            return
        }

        binding.giftDetailDownloadBtn.visibility = View.VISIBLE

        // Once game data has been fetched it is kept in downloadTask, so later refreshes reuse it
        // and skip the request.
        val downloadTask = this.downloadTask
        if (downloadTask != null) {
            binding.giftDetailDownloadBtn.setDownloadData(downloadTask)
        } else {
            // 请求游戏信息
            binding.giftDetailDownloadBtn.visibility = View.GONE
            RequestHelper.requestPostComment(giftInfoProto.appId, 0, CallbackAdapter(object : RequestCallback {
                override fun onSuccess(result: ApiResponse) {
                    try {
                        val receiveData = result.data as GameData.GameProto
                        if (receiveData.result == 0) {
                            val dataProto = receiveData.softDataRes
                            if (dataProto.softDataCount > 0) {
                                val info = dataProto.getSoftData(0)
                                this@GiftDetailActivity.downloadTask = info
                                binding.giftDetailDownloadBtn.setDownloadData(this@GiftDetailActivity.downloadTask)
                                binding.giftDetailDownloadBtn.visibility = View.VISIBLE

                                // 自动下载
                                if (ActivityStack.isDirectDownload()) {
                                    binding.giftButton.setDownloadDirectly(this@GiftDetailActivity.downloadTask)
                                }
                            } else {
                                binding.giftDetailDownloadBtn.visibility = View.GONE
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.giftDetailDownloadBtn.visibility = View.GONE
                    }

                }

                override fun onFailure(result: ApiResponse) {

                }

                override fun onProgress(total: Int, progress: Int) {}
            }, this))
        }
    }

    override fun onGiftEvent(status: Int) {
        // Any other status is ignored.
        if (status == 1 || status == 2) {
            loadGiftInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the addStateListener in onCreate, so no login events reach a destroyed activity.
        AccountManager.getInstance().removeStateListener(this)
    }

    /**
     * 对下载状态点击的页面行为进行拦截
     * 下载进行点击：弹出Toast
     */
    private object GiftDownloadingClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtils.show("正在下载")
        }
    }
}
