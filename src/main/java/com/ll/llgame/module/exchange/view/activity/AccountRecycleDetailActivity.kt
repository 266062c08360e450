/*
 * Shows the recycle details for one game account passed in as a serialized GameUinInfo extra, and
 * drives what happens after the user picks a recycle mode. initData parses the extras and, only
 * when the account parses, creates the presenter and sets up a paged list. The presenter's
 * loadData answers through onAccountDetailLoaded, which builds the rows and hands them to the
 * loader captured in onRequestData. Toggling the consignment option in the base-info row leads to
 * a phone-binding prompt, an overlay form for area and second password, or the verify-code screen.
 * The submit outcome arrives later as an EventBus TextFlag event, which shows either a result
 * overlay or a toast.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.a.a.c.c_2
import com.chad.library.a.a.d.b_2
import com.chad.library.a.a.e_2
import com.proto.model.AccountProto
import com.proto.msg.RecycleProto
import com.common.core.ResponseProto
import com.app.proto.net.ActivityHost
import com.veltevio.stat.core.StatManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.protobuf.InvalidProtocolBufferException
import com.ll.llgame.R
import com.ll.llgame.binding.ActivityRecycleDetailBinding
import com.ll.llgame.binding.RecycleConsignmentDialogBinding
import com.ll.llgame.binding.RecycleResultDialogBinding
import com.ll.llgame.binding.RecycleUnsuportGameBottomBinding
import com.ll.llgame.common.utils.keyboard.KeyboardUtils
import com.ll.llgame.login.AccountManager
import com.ll.llgame.login.PhoneBindCallback
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.backsdk.ViewJumpManager
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.module.exchange.adapter.RecycleInfoAdapter
import com.ll.llgame.module.exchange.contract.RecycleDetailContract
import com.ll.llgame.module.exchange.data.RecycleBaseInfoData
import com.ll.llgame.module.exchange.data.RecycleVoucherData
import com.ll.llgame.module.exchange.presenter.AccountRecycleDetailPresenter
import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.dialog.CommonDialog
import com.ll.llgame.view.dialog.DialogUtils
import com.ll.llgame.view.widget.LinkSpan
import com.xxlib.utils.ApplicationUtils
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 账号回收页面
 */
class AccountRecycleDetailActivity : BaseActivity(), RecycleDetailContract.View {

    companion object

    private lateinit var binding: ActivityRecycleDetailBinding
    /**
     * Filled from the loaded detail's soft data and sent with the statistics events; both stay
     * empty until onAccountDetailLoaded runs.
     */
    private var appName: String = ""
    private var pkgName: String = ""
    /**
     * Null when the account extra is missing or fails to parse; the presenter!! uses in initView's
     * data callback rely on createPresenter having run first.
     */
    private var presenter: RecycleDetailContract.Presenter? = null
    private var adapter: RecycleInfoAdapter? = null
    /**
     * Each showConsignmentPanel call replaces this with a freshly inflated overlay.
     */
    private var consignmentBinding: RecycleConsignmentDialogBinding? = null
    /**
     * Decoded from the RECYCLE_GAME_UIN extra; its gameId and uin key the detail request, and it
     * is put into both AccountRecycleRequest builds.
     */
    private var gameAccount: AccountProto.GameUinInfo? = null
    /**
     * The loader last passed to onRequestData, kept so the asynchronous detail response can be
     * handed to it; null until the first request.
     */
    private var dataLoader: e_2<Any>? = null
    /**
     * Totals from the intent extras, used only to format the two voucher section titles; each
     * stays 0 when its extra is absent.
     */
    private var commonVoucherValue: Int = 0
    private var transformVoucherValue: Int = 0
    private var unSupportGameSheet: BottomSheetDialog? = null
    /**
     * Last state of the consignment checkbox; the result overlay and success notice pick their
     * text and the WeChat prompt from it.
     */
    private var weChatLogin: Boolean = false

    override fun getActivityHost(): ActivityHost = this

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityRecycleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registering before initData lets onRecycleResultHandle receive results; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A malformed byte array is only logged and leaves gameAccount null, which gives the same
     * outcome as a missing extra.
     */
    private fun initData() {
        if (intent.hasExtra("RECYCLE_GAME_UIN")) {
            val byteArrayExtra = intent.getByteArrayExtra("RECYCLE_GAME_UIN")
            if (byteArrayExtra != null) {
                try {
                    gameAccount = AccountProto.GameUinInfo.parseFrom(byteArrayExtra)
                } catch (e: InvalidProtocolBufferException) {
                    e.printStackTrace()
                }
            }
        }

        if (intent.hasExtra("COMMON_VOUCHER_ALL_VALUE")) {
            commonVoucherValue = intent.getIntExtra("COMMON_VOUCHER_ALL_VALUE", 0)
        }

        if (intent.hasExtra("TRANSFORM_VOUCHER_ALL_VALUE")) {
            transformVoucherValue = intent.getIntExtra("TRANSFORM_VOUCHER_ALL_VALUE", 0)
        }

        if (gameAccount != null) {
            createPresenter()
            initView()
        } else {
            // Without an account only the title bar is set up; no presenter or adapter is created,
            // so the list stays empty.
            binding.titleBar.setTitle(R.string.recycle_title)
            // 初始化标题栏
            binding.titleBar.setBackIcon(R.drawable.icon_black_back, View.OnClickListener { onBackPressed() })
        }
    }

    /**
     * Must run before initView, because the list's data callback calls presenter!!.
     */
    private fun createPresenter() {
        presenter = AccountRecycleDetailPresenter()
        presenter!!.attachView(this)
    }

    /**
     * Builds the list with a loading item and a data callback; the adapter asks for data through
     * onRequestData, and the loader stored there is what onAccountDetailLoaded later hands the
     * rows to.
     */
    private fun initView() {
        binding.titleBar.setTitle(R.string.recycle_title)
        // 初始化标题栏
        binding.titleBar.setBackIcon(R.drawable.icon_black_back, View.OnClickListener { onBackPressed() })

        val loadingItem = b_2()
        loadingItem.a(this)
        adapter = RecycleInfoAdapter()
        adapter!!.a(loadingItem)
        adapter!!.d(false)
        adapter!!.a(object : com.chad.library.a.a.f_2<c_2> {
            override fun onRequestData(page: Int, pageSize: Int, iPageLoader: e_2<c_2>) {
                // Stored as e_2<Any> so the ArrayList<Any> of rows built in onAccountDetailLoaded
                // can be passed to it.
                this@AccountRecycleDetailActivity.dataLoader = iPageLoader as e_2<Any>
                // The page and pageSize arguments are not used; the request is keyed only by the
                // account's gameId and uin.
                presenter!!.loadData(gameAccount!!.gameId, gameAccount!!.uin, iPageLoader)
            }
        })
        binding.recycleAccountDetail.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false)

        binding.recycleAccountDetail.adapter = adapter
        // Adds 15dp above position 0; below a row it adds 15dp at the position one less than
        // adapter!!.a() and 10dp everywhere else, so row 0 can get both a top and a bottom offset.
        binding.recycleAccountDetail.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView,
                                        state: RecyclerView.State) {
                val viewAdapterPosition = recyclerView.getChildAdapterPosition(view)
                if (viewAdapterPosition == 0) {
                    rect.top = DensityUtils.dp2px(this@AccountRecycleDetailActivity, 15f)
                }
                if (viewAdapterPosition == adapter!!.a() - 1) {
                    rect.bottom = DensityUtils.dp2px(this@AccountRecycleDetailActivity, 15f)
                } else {
                    rect.bottom = DensityUtils.dp2px(this@AccountRecycleDetailActivity, 10f)
                }
            }
        })
    }

    /**
     * Every toggle is recorded in weChatLogin first, even when the user has no phone number and
     * only the bind dialog appears. With a phone number, checking opens the consignment overlay,
     * and unchecking sends a request with empty area and second password straight to the
     * verify-code screen.
     */
    private fun createBindPhoneCallback(): RecycleBaseInfoHolder.ConsignmentListener {
        return object : RecycleBaseInfoHolder.ConsignmentListener {
            override fun onConsignmentChecked(checked: Boolean) {
                weChatLogin = checked
                val userInfo = UserInfoManager.getUserInfo()
                if (TextUtils.isEmpty(userInfo.phoneNum)) {
                    /*如果未验证手机号则验证手机号*/
                    showBindPhoneDialog()
                } else {
                    if (checked) {
                        /*显示寄售回收选项*/
                        showConsignmentPanel()
                    } else {
                        /*进入手机验证码输入界面*/
                        val param = RecycleProto.AccountRecycleRequest.newBuilder()
                                .setArea("")
                                .setSecondPassword("")
                                .setGameUinInfo(gameAccount)
                                .build()
                        ViewJumpManager.INSTANCE.openAccountExchangeVerifyCodeForAccount(param, 2)
                    }
                }
            }
        }
    }

    /**
     * Called by the presenter with the detail response. Rows are added in a fixed order: base info
     * always first, then the universal voucher row and the transform voucher row only when their
     * lists are non-empty. The statistics event is sent even when no loader was captured.
     */
    override fun onAccountDetailLoaded(successData: ResponseProto.GameAccountDetailResponse) {

        val recycleGame = successData.gameAccountDetail
        val recycleData = ArrayList<Any>()

        // 记录游戏名称和包名，用于统计
        appName = recycleGame.softData.base.appName
        pkgName = recycleGame.softData.base.pkgName

        // 构建账号基本信息
        val btData = RecycleBaseInfoData()
        btData.setSoftData(recycleGame.softData)
        btData.setGameUinInfo(recycleGame.gameUinInfo)
        btData.setConsignmentInfo(recycleGame.consignmentInfo)
        btData.setConsignmentListener(createBindPhoneCallback())
        recycleData.add(btData)

        // 通用回收卡券信息
        if (recycleGame.universalGameVoucherCount > 0) {
            var noSupportedGame = ""
            // Each name is appended after a comma and a space, so [A, B] builds ", A, B"; an empty
            // list leaves the string empty, which later selects the no-unsupported-games text.
            for (game in recycleGame.notSupportGameNameList) {
                noSupportedGame = "$noSupportedGame, $game"
            }
            if (!TextUtils.isEmpty(noSupportedGame)) {
                // 去除拼接产生的逗号
                noSupportedGame = noSupportedGame.removePrefix(",")
            }
            val cvData = RecycleVoucherData()

            cvData.setTitle(getString(R.string.recycle_common_voucher_title,
                    commonVoucherValue.toString()))
            cvData.setVoucherList(recycleGame.universalGameVoucherList)
            // Only the first voucher's validDays decides the validity text; the count check above
            // guarantees index 0 exists.
            val voucher = recycleGame.universalGameVoucherList[0] as RecycleProto.GameVoucher

            cvData.setValidTimeText(buildCommonVoucherText(voucher, ApplicationUtils.getContext(), noSupportedGame))
            recycleData.add(cvData)
        }

        // 转游卡券信息
        if (recycleGame.transformGameVoucherCount > 0) {
            val tvData = RecycleVoucherData()
            tvData.setTitle(getString(R.string.recycle_transform_voucher_title,
                    transformVoucherValue.toString()))
            tvData.setVoucherList(recycleGame.transformGameVoucherList)
            // As with the universal row, the count check guarantees a first element and only its
            // validDays is read.
            val tmpVoucher = recycleGame.transformGameVoucherList[0] as RecycleProto.GameVoucher

            // buildTransformVoucherText returns null when validDays is not positive, and that null
            // is what this row's validity text receives.
            tvData.setValidTimeText(buildTransformVoucherText(tmpVoucher, ApplicationUtils.getContext()))
            tvData.setTips(recycleGame.transformVoucherTips)
            recycleData.add(tvData)
        }

        // Rows reach the list only through the loader captured in onRequestData; if none was
        // captured, the ?. skips the call.
        dataLoader?.a(recycleData)

        StatManager.getInstance().newEvent()
                .put("appName", appName)
                .put("pkgName", pkgName)
                .send(102962)
    }

    /**
     * With validDays above 0 and a non-empty unsupported list it returns the valid-time string;
     * with validDays above 0 and no unsupported games, the no-support string; with validDays 0 or
     * below, a fixed literal. Only the first case can carry a link span.
     */
    private fun buildCommonVoucherText(voucher: RecycleProto.GameVoucher, context: Context, noSupportedGame: String):
            SpannableString? {
        if (voucher.validDays > 0) {
            var commonVoucherText: SpannableString
            if (!TextUtils.isEmpty(noSupportedGame)) {
                commonVoucherText = SpannableString(context.getString(R.string
                        .recycle_common_voucher_valid_time, voucher.validDays.toString()))
                // Context.getColor needs API 23, so the blue clickable span over the last nine
                // characters, which opens the unsupported-games sheet, is only added there; below
                // API 23 the same text is rebuilt without a span.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    commonVoucherText.setSpan(LinkSpan(context.getColor(R.color.common_blue)
                            , false, View.OnClickListener { showUnsupportGameSheet(noSupportedGame) }), commonVoucherText.length - 9, commonVoucherText.length,
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    commonVoucherText = SpannableString(context.getString(R.string
                            .recycle_common_voucher_valid_time, voucher.validDays.toString()))
                }
                return commonVoucherText
            } else {
                return SpannableString(context.getString(R.string.recycle_common_no_support_game,
                        voucher.validDays.toString()))
            }
        } else {
            return SpannableString("暂无不适用游戏")
        }
    }

    private fun showUnsupportGameSheet(noSupportedGame: String) {
        // A new sheet is built on every click and overwrites the stored reference.
        unSupportGameSheet = BottomSheetDialog(this)

        val bf = RecycleUnsuportGameBottomBinding.inflate(layoutInflater)

        unSupportGameSheet!!.setContentView(bf.root)
        // Dragging is disabled, so the sheet cannot be swiped away; the close button dismisses it.
        unSupportGameSheet?.behavior?.setDraggable(false)
        if (unSupportGameSheet?.window != null) {
            // Restyles the Material bottom-sheet container, found by its design_bottom_sheet id,
            // with the app's rounded background drawable.
            unSupportGameSheet!!.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
        }
        bf.recycleCommonVoucherNotSupportGameList.movementMethod = ScrollingMovementMethod.getInstance() // 让内容滚动
        bf.closeButton.setOnClickListener { _ -> unSupportGameSheet?.dismiss() }
        bf.recycleCommonVoucherNotSupportGameList.text = noSupportedGame

        // Skips show() when the activity is already finishing.
        if (!isFinishing) {
            unSupportGameSheet?.show()
        }
    }

    /**
     * Returns null rather than text when validDays is 0 or negative, so the transform row's
     * validity text is null in that case.
     */
    private fun buildTransformVoucherText(voucher: RecycleProto.GameVoucher, context: Context): SpannableString? {
        if (voucher.validDays > 0) {
            return SpannableString(context.getString(R.string.recycle_transform_voucher_valid_time
                    , voucher.validDays.toString()))
        }
        return null
    }

    /**
     * 显示寄售回收界面
     */
    private fun showConsignmentPanel() {
        // A fresh overlay is inflated every time and added to consignmentContainer at full size;
        // cancel or a confirm with an area removes it.
        consignmentBinding = RecycleConsignmentDialogBinding
                .inflate(layoutInflater, null, false)
        // Both fields share one listener instance that clears the hint while the field has focus.
        consignmentBinding!!.areaEdit.onFocusChangeListener = HintToggleFocusListener.instance
        consignmentBinding!!.secondPasswordEdit.onFocusChangeListener = HintToggleFocusListener.instance
        var layout: FrameLayout
        layout = consignmentBinding!!.root
        // A clickable root consumes taps inside the overlay so they do not reach the views
        // beneath, and its click listener hides the soft keyboard.
        layout.isClickable = true
        layout = consignmentBinding!!.root
        layout.setOnClickListener { _ -> KeyboardUtils.hideSoftInput(binding.root) }
        consignmentBinding!!.areaEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            // Any edit to the area field hides the tip that an empty-area confirm shows.
            override fun afterTextChanged(editable: Editable) {
                consignmentBinding!!.consignmentTip.visibility = View.GONE
            }
        })
        // Area is required, the second password may be empty. A non-empty area removes the overlay
        // and opens the verify-code screen with both values and gameAccount; an empty area only
        // shows the tip and keeps the overlay open.
        consignmentBinding!!.confirmButton.setOnClickListener { _ ->
            val strArea = consignmentBinding!!.areaEdit.text.toString()
            val userPwd = consignmentBinding!!.secondPasswordEdit.text.toString()
            if (!TextUtils.isEmpty(strArea)) {
                consignmentBinding!!.consignmentTip.visibility = View.GONE
                binding.consignmentContainer.removeView(consignmentBinding!!.root)
                /*进入手机验证码输入界面*/

                val param = RecycleProto.AccountRecycleRequest.newBuilder()
                        .setArea(strArea)
                        .setSecondPassword(userPwd)
                        .setGameUinInfo(gameAccount)
                        .build()
                ViewJumpManager.INSTANCE.openAccountExchangeVerifyCodeForAccount(param, 2)
            } else {
                /*提示请选择区服*/
                consignmentBinding!!.consignmentTip.visibility = View.VISIBLE
            }
        }

        consignmentBinding!!.cancelButton.setOnClickListener { _ ->
            if (null != consignmentBinding) {
                binding.consignmentContainer.removeView(consignmentBinding!!.root)
            }
        }
        binding.consignmentContainer.addView(consignmentBinding!!.root,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * 显示绑定手机号的提示框
     */
    private fun showBindPhoneDialog() {
        // The binding result is ignored, so nothing in this activity resumes the consignment flow
        // after the user binds a phone.
        val commonDialog = CommonDialog()
        commonDialog.setCancelable(true)
        commonDialog.setTitle(getString(R.string.tips))
        commonDialog.setMessage(getString(R.string.recycle_bind_phone))
        commonDialog.setPositiveText(getString(R.string.bind_phone))
        commonDialog.setNegativeText(getString(R.string.cancel))
        commonDialog.setListener(BindPhoneDialogListener())
        DialogUtils.show(this, commonDialog)
    }

    /**
     * EventBus delivers the event on the main thread, so the handler can update views directly.
     * isChecked true shows the result overlay; otherwise a non-empty label is toasted, and a null
     * or empty label shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecycleResultHandle(event: GameModels.TextFlag) {
        if (event.isChecked) {
            showRecycleSuccessDialog()
        } else {
            // 提交失败，显示TOAST提示
            if (null != event.getLabel() && !TextUtils.isEmpty(event.getLabel())) {
                showToast(event.getLabel()!!)
            }
        }
    }

    /**
     * Clears recyclePopUpsContent before adding a freshly inflated result view, so repeated
     * success events never stack overlays.
     */
    private fun showRecycleSuccessDialog() {
        // 提交成功，显示提交结果弹窗
        binding.recyclePopUpsContent.removeAllViews()
        val viewBinding = RecycleResultDialogBinding
                .inflate(layoutInflater, null, false)

        val userInfo = UserInfoManager.getUserInfo()

        // The WeChat notice row appears only when the consignment option was ticked and the user
        // has no WeChat nickname.
        if (TextUtils.isEmpty(userInfo.weChatNickName) && weChatLogin) {
            viewBinding.weChatNotice.visibility = View.VISIBLE
            viewBinding.weChatNotice.setOnClickListener(WeChatSuccessClickListener.instance)
        } else {
            viewBinding.weChatNotice.visibility = View.GONE
        }

        viewBinding.resultContent.text = buildSuccessNotice()
        // LinkMovementMethod makes the link spans in the notice clickable, and the transparent
        // highlight hides the tap highlight on them.
        viewBinding.resultContent.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.resultContent.highlightColor = Color.TRANSPARENT
        viewBinding.backArrow.setOnClickListener { _ -> onBackPressed() }
        viewBinding.backButton.setOnClickListener { _ -> onBackPressed() }
        viewBinding.serviceQq.setOnClickListener { _ ->
            ViewJumpManager.openQqChat(UserInfoManager.getServiceQQ(), 1)
        }
        binding.recyclePopUpsContent.addView(viewBinding.root)
        binding.recyclePopUpsContent.visibility = View.VISIBLE

        // One extra event is sent when the option was ticked, then the name and package event is
        // always sent.
        if (weChatLogin) {
            StatManager.getInstance().newEvent()
                    .send(102966)
        }

        StatManager.getInstance().newEvent()
                .put("appName", appName)
                .put("pkgName", pkgName)
                .send(102967)
    }

    /**
     * Picks one of three strings: option ticked with no nickname, option ticked with a nickname,
     * or option not ticked. On API 23 and up each gets a blue link span over characters 10 to 15
     * that opens the voucher list, and the first two also get a red span (24 to 28 and 23 to 27).
     * The offsets are fixed character positions, so the string resources must stay long enough,
     * since setSpan throws when an end passes the text length.
     */
    private fun buildSuccessNotice(): SpannableString {
        lateinit var successNotice: SpannableString
        if (weChatLogin) {
            val userInfo = UserInfoManager.getUserInfo()
            if (TextUtils.isEmpty(userInfo.weChatNickName)) {
                successNotice = SpannableString(getString(R.string.recycle_success_no_we_chat_notice))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    successNotice.setSpan(
                            LinkSpan(getColor(R.color.common_blue), false,
                                    NoWeChatNoticeClickListener.instance), 10, 15,
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE)
                    successNotice.setSpan(ForegroundColorSpan(getColor(R.color.common_red)), 24,
                            28,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return successNotice
            }
        }

        // Reached when the option was not ticked or a nickname is present; the user info is read
        // again here.
        val userInfo = UserInfoManager.getUserInfo()
        if (!TextUtils.isEmpty(userInfo.weChatNickName) && weChatLogin) {
            successNotice = SpannableString(getString(R.string.recycle_success_has_we_chat_notice))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                successNotice.setSpan(
                        LinkSpan(getColor(R.color.common_blue), false,
                                WeChatBoundNoticeClickListener.instance), 10, 15,
                        Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE)
                successNotice.setSpan(ForegroundColorSpan(getColor(R.color.common_red)), 23,
                        27,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            successNotice = SpannableString(getString(R.string.recycle_success_only_voucher_notice))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                successNotice.setSpan(
                        LinkSpan(getColor(R.color.common_blue), false,
                                VoucherNoticeClickListener.instance), 10, 15,
                        Spannable
                                .SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return successNotice

    }

    private fun showToast(s: String) {
        ToastUtils.show(s)
    }

    /**
     * Parks the hint in the EditText's tag when focus arrives and restores it from the tag when
     * focus leaves. One lazily created instance can serve several fields because the hint is
     * stored on each view, not in the listener.
     */
    private class HintToggleFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            val editText = v as EditText
            if (hasFocus) {
                editText.tag = editText.hint.toString()
                editText.hint = ""
            } else {
                editText.hint = editText.tag.toString()
            }
        }

        companion object {
            val instance by lazy {
                HintToggleFocusListener()
            }
        }
    }

    /**
     * Confirm closes the dialog and starts phone binding with a callback that ignores the result;
     * cancel only closes the dialog.
     */
    private class BindPhoneDialogListener : CommonDialog.ConfirmDialogListener {

        override fun onConfirm(dialog: Dialog, context: Context) {
            dialog.dismiss()
            AccountManager.getInstance().startPhoneBind(context,
                    EmptyResultCallback.instance)
        }

        override fun onCancel(dialog: Dialog, context: Context) {
            dialog.dismiss()
        }

        // 绑定结果不做处理
        private class EmptyResultCallback : PhoneBindCallback {
            override fun onResult(result: Int) {

            }

            companion object {
                val instance by lazy {
                    EmptyResultCallback()
                }
            }
        }
    }

    /**
     * Opens an in-app web page at the WeChat guide URL from the app config and sends a click event
     * tagged with the success-page name.
     */
    private class WeChatSuccessClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            ViewJumpManager.openSimpleWebView(v.context, "绑定微信", app.config.UrlConfig.wxGuideUrl)
            StatManager.getInstance().newEvent()
                    .put("page", "小号回收成功页")
                    .send(102170)
        }

        companion object {
            val instance by lazy {
                WeChatSuccessClickListener()
            }
        }
    }

    /**
     * Opens the voucher list with the same arguments as the other two notice listeners; each is a
     * lazily created singleton reused as its own span's click target.
     */
    private class NoWeChatNoticeClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            ViewJumpManager.openMyVoucher(0, 102968)
        }

        companion object {
            val instance by lazy {
                NoWeChatNoticeClickListener()
            }
        }
    }

    /**
     * Target of the link span in the notice shown when the option was ticked and a WeChat nickname
     * is present.
     */
    private class WeChatBoundNoticeClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            ViewJumpManager.openMyVoucher(0, 102968)
        }

        companion object {
            val instance by lazy {
                WeChatBoundNoticeClickListener()
            }
        }
    }

    /**
     * Target of the link span in the notice shown when the consignment option was not ticked.
     */
    private class VoucherNoticeClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            ViewJumpManager.openMyVoucher(0, 102968)
        }

        companion object {
            val instance by lazy {
                VoucherNoticeClickListener()
            }
        }
    }

}
