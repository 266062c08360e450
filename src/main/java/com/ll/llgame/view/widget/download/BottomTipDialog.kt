/*
 * Shows a non-cancelable bottom sheet with an install tip chosen by the device brand. The tip is
 * looked up in brand.json by the lowercased Build.BRAND. If the brand has no entry, the tip stays
 * empty and show() does nothing. Both buttons save the "don't show again" checkbox and dismiss,
 * and confirm then calls the callback.
 */
package com.ll.llgame.view.widget.download

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import com.ll.llgame.R
import com.ll.llgame.binding.DownloadBottomTipBinding
import com.veltevio.basic_lib.util.AssetReader
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xxlib.utils.StringUtils2
import com.xxlib.utils.preference.PreferenceHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * 下载底部的安装设备重要提示
 */
class BottomTipDialog(private val context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    /**
     * Remains empty when brand.json has no key for this brand, which keeps show() from displaying
     * the dialog.
     */
    private var brandTip = ""

    var binding: DownloadBottomTipBinding
        private set

    var callback: BottomTipCallback? = null
        private set

    init {
        val brandJson = AssetReader.read("brand.json")
        val json = JSONObject(brandJson)
        val brand = Build.BRAND.lowercase()
        // getString throws JSONException for a missing brand key; catching it lets the dialog
        // still build with an empty tip.
        try {
            brandTip = json.getString(brand)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        binding = DownloadBottomTipBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back press and outside touches won't dismiss it, so only the close and confirm buttons
        // do.
        setCancelable(false)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation)

        binding.apply {
            // The same brand tip fills both placeholders of the string resource.
            tipContentText.text = StringUtils2.toDisplayString(context.getString(R.string.download_bottom_tip, brandTip, brandTip))

            closeButton.setOnClickListener {
                // Writes the checkbox state either way, so closing with it unticked stores false.
                PreferenceHelper.putBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", noMoreCheckBox.isChecked)
                dismiss()
            }

            confirmButton.setOnClickListener {
                PreferenceHelper.putBoolean("KEY_DOWNLOAD_BOTTOM_IMPORTANT_TIP", noMoreCheckBox.isChecked)
                // Dismisses before notifying, so onConfirm runs with the dialog already gone.
                dismiss()
                callback?.onConfirm()
            }

            noMoreCheckBox.setOnClickListener {
                // Fires onSkip only when a click leaves the box ticked; unticking it sends
                // nothing.
                if (noMoreCheckBox.isChecked) {
                    callback?.onSkip()
                }
            }
        }
    }

    override fun show() {
        if (!TextUtils.isEmpty(brandTip)) {
            super.show()
        }
    }

    /**
     * Returns this so a caller can chain it straight into show().
     */
    fun setCallback(callback: BottomTipCallback): BottomTipDialog {
        this.callback = callback
        return this
    }

    interface BottomTipCallback {
        fun onConfirm()

        fun onSkip()
    }
}
