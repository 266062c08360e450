/*
 * Shows one phone screen in three modes picked by the "type" intent extra: binding a new number,
 * confirming a code sent to the number already bound, or an intro page for changing it. onCreate
 * inflates the view binding, registers with EventBus, reads the type, wires the listeners and then
 * lays out the views. readTypeFromIntent must run before applyTypeLayout, because that call is
 * given the field's value at that moment. The code button and the confirm button both branch on
 * the type and pass 102 for binding or 105 for a change to the base class's sendVerifyCode and
 * requestPhoneVerify. Countdown callbacks switch the code button off and on, and any
 * GameModels.UpdateEvent on EventBus closes the screen.
 */
package com.ll.llgame.module.account.view.activity

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.RelativeLayout
import com.veltevio.stat.core.StatManager
import com.ll.llgame.R
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.binding.ActivityPhoneBindBinding
import com.ll.llgame.login.AccountManager
import com.ll.llgame.module.common.model.GameModels
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.StringUtils2
import com.xxlib.utils.activity.ActivityTransitionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GPPhoneBindActivity : GPUserBaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Intent extra key for one of the TYPE_ values below; a missing extra gives
         * TYPE_BIND_REGISTER, and any other number matches no branch, so no layout is applied and
         * confirm does nothing.
         */
        private const val PARAM_TYPE = "type"
        // bind a new phone number
        private const val TYPE_BIND_REGISTER = 1
        // change the bound phone number after verifying a code sent to it
        private const val TYPE_CHANGE_PHONE = 2
        // intro page for changing the bound phone number
        private const val TYPE_VERIFY_ORIGINAL_PHONE = 3
    }

    /**
     * Starts as binding mode and is replaced only from the intent in onCreate; the click handlers
     * read it when clicked, not when they were set up.
     */
    private var type = TYPE_BIND_REGISTER

    private lateinit var binding: ActivityPhoneBindBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneBindBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy, so onFinish gets UpdateEvent only between these
        // two calls.
        EventBus.getDefault().register(this)
        readTypeFromIntent()
        setupListeners()
        applyTypeLayout(type)

    }


    private fun readTypeFromIntent() {
        val intent = intent
        if (intent != null) {
            type = intent.getIntExtra(PARAM_TYPE, TYPE_BIND_REGISTER)
        }
    }

    private fun setupListeners() {
        // The title bar's back arrow goes through onBackPressed, so it gets the same leave dialog
        // and bind-result handling as the system back key.
        binding.activityPhoneBindTitleBar.setLeftImgOnClickListener(View.OnClickListener { onBackPressed() })

        binding.activityPhoneBindInputPhoneNum.setInputType(InputType.TYPE_CLASS_PHONE)
        setupInputView(binding.activityPhoneBindInputPhoneNum)
        val inputVerifiedCodeView = binding.activityPhoneBindInputVerifiedCode
        inputVerifiedCodeView.setInputType(InputType.TYPE_CLASS_NUMBER)
        // In binding mode the code goes to the typed number, and in change mode to the stored
        // bound number; in intro mode the field is hidden and a click does nothing.
        inputVerifiedCodeView.setRightTextClickListener(View.OnClickListener {
            // 102: code for binding a new phone, 105: code for changing the bound phone
            if (type == TYPE_BIND_REGISTER) {
                sendVerifyCode(false, binding.activityPhoneBindInputPhoneNum.getText(), 102)
            } else if (type == TYPE_CHANGE_PHONE) {
                val userInfo = UserInfoManager.getUserInfo()
                sendVerifyCode(false, userInfo.phoneNum,
                        105)
            }
        })
        binding.activityPhoneBindBtnConfirm.setOnClickListener(this)
    }

    private fun applyTypeLayout(type: Int) {

        // The code field's edit text gets a 15 dp left margin in every mode; the phone field gets
        // the same margin only in binding mode, the one mode where it is visible.
        val params = binding.activityPhoneBindInputVerifiedCode.editText.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = DensityUtils.dp2px(this, 15f)
        if (type == TYPE_BIND_REGISTER) {
            binding.activityPhoneBindTitleBar.setTitle(R.string.my_info_bind_phone_title)
            binding.activityPhoneBindTips.setText(R.string.register_phone_tips)
            binding.activityPhoneBindSubTips.setVisibility(View.GONE)
            binding.activityPhoneBindInputPhoneNum.setVisibility(View.VISIBLE)
            binding.activityPhoneBindInputVerifiedCode.setVisibility(View.VISIBLE)
            binding.activityPhoneBindInputVerifiedCode.setRightMargin(15)
            binding.activityPhoneBindBtnConfirm.setText(R.string.my_info_bind_phone_btn)
            binding.activityPhoneBindBelowTips.setVisibility(View.VISIBLE)
            binding.activityPhoneBindBelowTips.setText(R.string.register_phone_bind_tips)
            val params2 = binding.activityPhoneBindInputPhoneNum.editText.layoutParams as RelativeLayout.LayoutParams
            params2.leftMargin = DensityUtils.dp2px(this, 15f)
        } else if (type == TYPE_CHANGE_PHONE) {
            binding.activityPhoneBindTitleBar.setTitle(R.string.my_info_change_phone_title)
            binding.activityPhoneBindTips.setText(R.string.my_info_has_bind_phone_tips)
            // The masked bound number is appended after the fixed tip text, so the setText above
            // must come first or it would wipe the number out.
            run {
                val userInfo = UserInfoManager.getUserInfo()
                binding.activityPhoneBindTips.append(StringUtils2.maskPhoneNum(userInfo.phoneNum))
            }
            binding.activityPhoneBindSubTips.setVisibility(View.VISIBLE)
            binding.activityPhoneBindSubTips.setText(R.string.phone_bind_sub_tips)
            binding.activityPhoneBindInputPhoneNum.setVisibility(View.GONE)
            binding.activityPhoneBindInputVerifiedCode.setVisibility(View.VISIBLE)
            binding.activityPhoneBindInputVerifiedCode.setRightMargin(15)
            binding.activityPhoneBindBtnConfirm.setText(R.string.ok)
            binding.activityPhoneBindBelowTips.setVisibility(View.GONE)
        } else if (type == TYPE_VERIFY_ORIGINAL_PHONE) {
            binding.activityPhoneBindTitleBar.setTitle(R.string.my_info_change_phone_title)
            binding.activityPhoneBindTips.setText(R.string.my_info_has_bind_phone_tips)
            run {
                val userInfo = UserInfoManager.getUserInfo()
                binding.activityPhoneBindTips.append(StringUtils2.maskPhoneNum(userInfo.phoneNum))
            }
            binding.activityPhoneBindSubTips.setVisibility(View.VISIBLE)
            binding.activityPhoneBindSubTips.setText(R.string.view_guopan_logined_change_phone_num_content)
            binding.activityPhoneBindInputPhoneNum.setVisibility(View.GONE)
            // Intro mode shows no inputs; confirm only reports a statistic and calls
            // verifyOldPhone.
            binding.activityPhoneBindInputVerifiedCode.setVisibility(View.GONE)
            binding.activityPhoneBindBtnConfirm.setText(R.string.my_info_change_phone_title)
            binding.activityPhoneBindBelowTips.setVisibility(View.GONE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * When isPageActive is true, the code button is disabled, greyed and relabelled with the
     * remaining count through a format string; for example, a countdown of 60 puts 60 into that
     * string.
     */
    override fun onCountdown(countdown: Int) {
        if (isPageActive) {
            val inputVerifiedCodeView = binding.activityPhoneBindInputVerifiedCode
            inputVerifiedCodeView.setRightTextEnabled(false)
            inputVerifiedCodeView.getRightTextView().setTextColor(inputVerifiedCodeView.getResources().getColor(R.color.font_gray_ccc))
            inputVerifiedCodeView.setRightText(getString(R.string.gp_game_input_get_vcode_again, countdown))
        }
    }

    /**
     * Has no isPageActive check; it re-enables the button in blue with the retry label.
     */
    override fun onCountdownFinish() {
        val inputVerifiedCodeView = binding.activityPhoneBindInputVerifiedCode
        inputVerifiedCodeView.setRightTextEnabled(true)
        inputVerifiedCodeView.getRightTextView().setTextColor(inputVerifiedCodeView.getResources().getColor(R.color.common_blue))
        inputVerifiedCodeView.setRightText(getString(R.string.login_get_verified_code_again))
    }

    /**
     * A type outside the three constants falls through this when with no action.
     */
    private fun submit() {
        when (type) {
            TYPE_BIND_REGISTER -> {
                submitBindPhone()

            }
            TYPE_CHANGE_PHONE -> {
                submitChangePhone()
            }
            TYPE_VERIFY_ORIGINAL_PHONE -> {
                StatManager.getInstance().statistics.report(102124)
                verifyOldPhone()
            }
        }
    }

    private fun submitChangePhone() {
        val userInfo = UserInfoManager.getUserInfo()
        val phoneNum = userInfo.phoneNum
        // The phone number comes from stored user info because the phone input is hidden in this
        // mode; only the code is read from the screen and trimmed.
        val verifyCode = binding.activityPhoneBindInputVerifiedCode.getText().trim().toString()
        requestPhoneVerify(phoneNum, verifyCode, 105)
    }

    private fun submitBindPhone() {
        val phoneNum = binding.activityPhoneBindInputPhoneNum.getText().trim().toString()
        val verifyCode = binding.activityPhoneBindInputVerifiedCode.getText().trim().toString()
        requestPhoneVerify(phoneNum, verifyCode, 102)
    }

    /**
     * The exit transition is applied first on every path. While a countdown runs in binding or
     * change mode, a leave dialog is shown instead of closing. Binding mode without a countdown
     * reports result 1 to AccountManager before closing, and intro mode always closes directly.
     */
    override fun onBackPressed() {
        ActivityTransitionUtils.applyExitTransition(this)
        if (type == TYPE_CHANGE_PHONE && isCountingDown) {
            showLeaveDialog(null)
        } else if (type == TYPE_BIND_REGISTER && isCountingDown) {
            showLeaveDialog(null)
        } else if (type == TYPE_BIND_REGISTER) {
            AccountManager.getInstance().onPhoneBindResult(1)
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Closes the screen on the main thread for any UpdateEvent; the event's contents are never
     * read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinish(updateEvent: GameModels.UpdateEvent) {
        //finish操作
        finish()
    }


    /**
     * Only the confirm button registers this listener, and the id check keeps any other view from
     * submitting.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.activity_phone_bind_btn_confirm) {
            submit()
        }
    }

}
