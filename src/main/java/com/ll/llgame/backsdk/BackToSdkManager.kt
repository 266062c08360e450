/*
 * Shows a floating shortcut over the current activity that, when tapped, brings the task stored in
 * info to the front. The shortcut goes away when info is missing or when the user taps it or
 * closes it. The shared instance holds the info and at most one floating view. Each show call
 * reuses an attached view by moving it from the window of the activity that created it to the new
 * activity's window, instead of inflating a new one. clear resets info and detaches the view
 * through a live tracked activity.
 */
package com.ll.llgame.backsdk

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.ll.llgame.R
import com.ll.llgame.binding.ViewBackToSdkBinding
import com.ll.llgame.utils.ActivityStack
import com.xxlib.utils.AppContext
import com.xxlib.utils.DensityUtils
import com.xxlib.utils.ToastUtils

class BackToSdkManager {

    companion object {
        /**
         * The lazy delegate creates the instance on the first read of instance. Kotlin's default
         * lazy mode synchronizes that first creation.
         */
        private val instanceHolder = lazy { BackToSdkManager() }

        val instance by instanceHolder
    }

    /**
     * The one floating view this manager knows about, or null when none has been added or after
     * removeFloatingView. A non-null view may already be detached, so callers check windowToken.
     */
    private var view: LinearLayout? = null
    /**
     * Callers set this before show; without it show removes any view. clear resets it to null
     * after a tap or a close.
     */
    var info: BackToSdkInfo? = null

    fun show(activity: Activity) {
        val info = this.info
        // A finishing or destroyed activity cannot host a new window, so in that case, as with
        // missing info, the view is taken down instead.
        if (info == null || activity.isFinishing || activity.isDestroyed) {
            removeFloatingView()
            return
        }
        // Without an icon nothing is shown, and any existing view is left as it is.
        val icon = info.icon ?: return

        showIcon(activity, icon)
    }

    private fun removeFloatingView() {
        val curView = this.view ?: return
        // The view may have been added through any tracked activity, so the first live one drops
        // it once, if it is still attached, before the reference is cleared.
        var attached = curView.windowToken != null
        ActivityStack.getActivities().forEach {
            if (attached && !it.isFinishing && !it.isDestroyed) {
                it.windowManager.removeView(curView)
                attached = false
            }
        }
        // The reference is cleared even when no live activity removed the view, so the next show
        // inflates a fresh one.
        this.view = null
    }

    private fun clear() {
        this.info = null
        removeFloatingView()
    }

    private fun showIcon(activity: Activity, icon: Drawable) {
        val curView = this.view
        // An attached view is detached through the activity it was inflated with and added again
        // to the new activity, keeping its listeners. The icon argument is not applied on this
        // path.
        if (curView != null && curView.windowToken != null) {
            (curView.context as Activity).windowManager.removeView(curView)
            addViewToWindow(activity, curView)
            return
        }
        // Otherwise a fresh view is inflated with no parent, so the window layout params from
        // addViewToWindow set its size.
        ViewBackToSdkBinding.bind(
            LayoutInflater.from(activity).inflate(R.layout.view_back_to_sdk, null)
        ).apply {
            this.icon.setImageDrawable(icon)
            root.setOnClickListener {
                val curInfo = this@BackToSdkManager.info
                // With no package name the tap does nothing, and the shortcut stays.
                if (TextUtils.isEmpty(curInfo?.packageName)) {
                    return@setOnClickListener
                }
                val packageManager = AppContext.getContext().packageManager
                    ?: return@setOnClickListener
                // A package with no launch intent is treated as not installed: a toast is shown
                // and the shortcut is cleared.
                if (packageManager.getLaunchIntentForPackage(info!!.packageName) == null) {
                    ToastUtils.show("未安装应用")
                    clear()
                    return@setOnClickListener
                }

                val context = AppContext.getContext()
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
                        as ActivityManager
                val taskId = info!!.taskId
                // 回到宿主SDK
                activityManager.moveTaskToFront(taskId, ActivityManager.MOVE_TASK_WITH_HOME)

                // After the task is moved, the shortcut is always dismissed.
                clear()
            }
            close.setOnClickListener {
                clear()
            }

            // The view is stored before it is added, so later show and removeFloatingView calls
            // can find it.
            this@BackToSdkManager.view = this.root
            addViewToWindow(activity, root)
        }
    }

    private fun addViewToWindow(activity: Activity, view: View) {
        val manager = activity.windowManager
        // This is an application window tied to the activity. FLAG_NOT_FOCUSABLE and
        // FLAG_NOT_TOUCH_MODAL let key input and touches outside the view reach the activity
        // below. The width is 70 + 14 = 84 dp, converted to pixels by DensityUtils.dp2px.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.apply {
            flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            type = WindowManager.LayoutParams.TYPE_APPLICATION
            format = PixelFormat.TRANSPARENT
            gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            width = DensityUtils.dp2px(activity, 70f + 14f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            manager.addView(view, layoutParams)
        }
    }

    /**
     * icon is drawn in the view, taskId is the task brought forward, and packageName decides
     * whether the app is still installed. label is not read in this class.
     */
    class BackToSdkInfo {
        var icon: Drawable? = null
        var taskId = 0
        var packageName = ""
        var label = ""
    }
}
