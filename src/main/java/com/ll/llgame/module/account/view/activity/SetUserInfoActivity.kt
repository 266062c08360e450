/*
 * Lets the user edit their nickname, or shows a setting layout that hides the nickname input and
 * tips but keeps the avatar picker. onCreate inflates the binding, registers with EventBus and
 * reads the mode from the intent. setupTitleBar then reshapes the views for that mode. In nickname
 * mode the finish button stays disabled until the text is non-blank and differs from nickName, and
 * a click hands the text to submitProfile. Picking an avatar stores the chosen file in headFile,
 * and main-thread loading events can fill an empty input from UserInfoManager until onDestroy
 * unregisters.
 */
package com.ll.llgame.module.account.view.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import com.ll.llgame.R
import com.ll.llgame.binding.SetUserInfoBinding
import com.ll.llgame.core.media.picker.ImagePicker
import com.ll.llgame.core.media.picker.ImagePickerCallback
import com.ll.llgame.backsdk.UserInfoManager
import com.ll.llgame.module.common.model.GameModels
import com.ll.llgame.view.widget.GameInputView
import com.xxlib.utils.DensityUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetUserInfoActivity : GPUserBaseActivity(), View.OnClickListener {

    /**
     * Mode read from the intent; setupTitleBar branches on TYPE_NICK_NAME_ONLY or TYPE_SETTING,
     * and any other value gets only the left-image setup.
     */
    private var type : Int = TYPE_NICK_NAME_ONLY
    private lateinit var binding : SetUserInfoBinding
    /**
     * Set from the first path returned by the image picker.
     */
    private var headFile : File? = null
    /**
     * Baseline the text watcher compares against; set in setupTitleBar and refreshed by
     * onLoginResultEvent.
     */
    private var nickName : String = ""

    companion object {
        const val TYPE_EXTRA = "type"
        const val TYPE_NICK_NAME_ONLY = 2
        const val TYPE_SETTING = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SetUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // type must be read before setupTitleBar, which branches on it.
        readIntentType()
        initViews()
        setupTitleBar(type)
    }

    private fun initViews() {
        val nickNameInput : GameInputView = binding.nicknameInput
            setupInput(
                nickNameInput
            )
        binding.chooseHeadImage.setOnClickListener(this)
        binding.finishButton.setOnClickListener(this)
    }

    // Goes straight to the base class back handling
    private val backClickListener = View.OnClickListener {
        super.onBackPressed()
    }

    private fun setupTitleBar (type : Int) {
        // Both known modes later call reset and install backClickListener, which goes to
        // super.onBackPressed instead of this onBackPressed.
        binding.titleBar.setLeftImg(
            R.drawable.icon_black_back, View.OnClickListener {
                onBackPressed()
            }
        )
        if (type == TYPE_NICK_NAME_ONLY) {
            binding.titleBar.apply {
                reset()
                setLeftImgOnClickListener(backClickListener)
                setTitle("修改昵称")
            }
            // Nickname mode hides both avatar choices and drops the top margin above them.
            binding.rootLayout.setBackgroundColor(resources.getColor(R.color.dark_bg))
            binding.chooseHeadImage.visibility = View.GONE
            binding.choosePhotoImage.visibility = View.GONE
            val lp = binding.chooseParent.layoutParams as LinearLayout.LayoutParams
            lp.topMargin = 0

            nickName = UserInfoManager.getUserInfo().nickName
            val inputLp = binding.nicknameInput.layoutParams as LinearLayout.LayoutParams
            inputLp.setMargins(0, DensityUtils.dp2px(this, 10f) , 0, 0)
            binding.nicknameInput.editText.setPadding(DensityUtils.dp2px(this, 15f), 0, 0, 0)
            binding.nicknameInput.layoutParams = inputLp
            binding.nicknameInput.setText(nickName)
            // Puts the cursor after the prefilled name.
            binding.nicknameInput.editText.setSelection(UserInfoManager.getUserInfo().nickName.length)
            binding.nicknameInput.setDivider(8)

            val lBtn = binding.finishButton.layoutParams as LinearLayout.LayoutParams
            lBtn.setMargins(DensityUtils.dp2px(this, 15f), DensityUtils.dp2px(this, 20f), DensityUtils.dp2px(this, 15f), 0)
            binding.finishButton.layoutParams = lBtn
            // Starts disabled because the prefilled text equals nickName.
            binding.finishButton.isEnabled = false

            binding.nicknameInput.setTextWatcher(object : TextWatcher{
                override fun afterTextChanged(editable: Editable) {
                    // Emptiness uses trimmed text but the comparison uses raw text: with nickName
                    // "Tom", "Tom" and "  " disable the button, while "Tom " enables it.
                    binding.finishButton.isEnabled = !(TextUtils.isEmpty(
                        editable.toString().trim { it <= ' ' })
                            || editable.toString() == nickName)
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            })

            val tipsLp = binding.tipsText.layoutParams as LinearLayout.LayoutParams
            tipsLp.leftMargin = DensityUtils.dp2px(this, 13f)

        } else if (type == TYPE_SETTING) {
            binding.nicknameInput.visibility = View.GONE
            binding.tipsText.visibility = View.GONE
            binding.titleBar.apply {
                reset()
                setLeftImgOnClickListener(backClickListener)
            }
        }
    }

    private fun readIntentType() {
        val intent = this.intent
        intent?.let {
            // Falls back to TYPE_NICK_NAME_ONLY when the extra is absent.
            type = it.getIntExtra(TYPE_EXTRA, TYPE_NICK_NAME_ONLY)
        }
    }

    private fun chooseHeadImage () {
        ImagePicker.getInstance().pickImages(this, object : ImagePickerCallback {
            override fun onResult(code: Int, paths: MutableList<String>?) {
                // Only result code 0 is handled; view updates are posted with runOnUiThread, so
                // the callback may arrive on another thread.
                if (code == 0) {
                    runOnUiThread {
                        headFile = File(paths!![0])
                        binding.chooseHeadImage.apply {
                            setImage(paths[0])
                            // Rounds the preview with a 42dp corner radius.
                            setCornerRadius(DensityUtils.dipToPixel(this@SetUserInfoActivity, 42f))
                        }
                    }
                }
            }
        }, true)
    }

    private fun submitNickName () {
        // Submits the untrimmed text, or an empty name when only blanks were entered
        val nickName = if (binding.nicknameInput.text.trim { it <= ' ' }.isNotEmpty()) binding.nicknameInput.text else ""
        // Only nickname mode submits; in TYPE_SETTING the click returns without action.
        if (type == TYPE_NICK_NAME_ONLY) {
            // Reached only for blank input, e.g. "   " becomes "" and shows the empty-name toast.
            if (TextUtils.isEmpty(nickName)) {
                showToast("昵称不能为空")
                return
            }
            // Null stands in the head-image slot, so only the nickname is sent.
            submitProfile(null, nickName, TYPE_NICK_NAME_ONLY)
        }
    }

    override fun onClick(v: View) {
        // Only these two ids are dispatched; other clicks routed here are ignored.
        when (v.id) {
            R.id.activity_set_user_info_choose_head -> {
                chooseHeadImage()
            }

            R.id.activity_set_user_info_btn_finish -> {
                submitNickName()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginResultEvent(resultData: GameModels.LoadingState?) {
        // A null event is ignored.
        resultData ?: return
        // Fills the input only while loading, when it is empty and a stored nickname exists, and
        // updates nickName so the unchanged text keeps finish disabled.
        if (resultData.isLoading) {
            if (binding.nicknameInput.text.isEmpty()) {
                if (UserInfoManager.getUserInfo().nickName.isNotEmpty()) {
                    binding.nicknameInput.setText(UserInfoManager.getUserInfo().nickName)
                    binding.nicknameInput.editText.setSelection(UserInfoManager.getUserInfo().nickName.length)
                    nickName = UserInfoManager.getUserInfo().nickName
                }
            }

        }

    }

}
